package com.alvarel.caterpillar.analytics

/**
 * Retrofit service of the analytics server, made by HoneyCombClient. Its endpoints are not in the
 * tree, and no code calls one.
 */
interface HoneyCombService
