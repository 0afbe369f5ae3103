package com.valmenex;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Provider that picks its supplier by kind; any value other than 0 to 2 falls through to the
 * remote-config supplier.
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
          return GaugeManager.b();
        case 1:
          return GaugeManager.e();
        case 2:
          return GaugeManager.d();
        default:
          return RemoteConfigComponent.a();
      }

    }

}
