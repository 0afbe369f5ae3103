/*
 * Wraps a Guava CacheLoader reload as a Callable for an executor; call blocks on the returned
 * future, and a failed reload surfaces from get as an exception.
 */
package com.valmenex;

import com.google.common.cache.CacheLoader;

import java.util.concurrent.Callable;

public final class CacheReloadCallable
        implements Callable {
    public final CacheLoader loader;
    public final Object key;
    public final Object oldValue;

    public CacheReloadCallable(CacheLoader cacheLoader, Object key, Object oldValue) {
        this.loader = cacheLoader;
        this.key = key;
        this.oldValue = oldValue;
    }

    @Override
    public final Object call() throws Exception {
        return this.loader.reload(this.key, this.oldValue).get();
    }
}
