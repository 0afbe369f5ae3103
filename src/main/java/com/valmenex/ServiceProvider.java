package com.valmenex;

import com.google.firebase.inject.Provider;

/**
 * Provider that picks its supplier by kind; any value other than 0 to 2 falls through to the
 * remote-config supplier.
 * firebase-perf and firebase-config are not served here, so every supplier is removed and get() returns null.
 */
public final class ServiceProvider implements Provider {

    public final int kind;

    public ServiceProvider(int kind) {
      this.kind = kind;
    }

    @Override
    public final Object get() {

      switch (kind) {

        case 0:
        case 1:
        case 2:
        default:
      }
      return null;

    }

}
