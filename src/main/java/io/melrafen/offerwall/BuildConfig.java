package io.melrafen.offerwall;

public final class BuildConfig {
}
