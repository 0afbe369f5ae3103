// Stand-in for the Alvarel offer-wall SDK's settings (an outside ad SDK that no registry serves).
package com.alvarel.sdkone.offerwall;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alvarel.sdkone.offerwall.models.errors.MissingConfigException;

/**
 * Settings of the offer wall, made with Builder: the context and app id are required, the user's
 * unique id and the loader images are optional, and the wall is not full screen unless set.
 */
public final class OfferWallConfig {
    public final Context context;
    public final String appId;
    public final String uniqueId;
    public final Bitmap loaderBackgroundBitmap;
    public final Bitmap loaderForegroundBitmap;
    public final boolean fullscreenEnabled;

    private OfferWallConfig(Builder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.uniqueId = builder.uniqueId;
        this.loaderBackgroundBitmap = builder.loaderBackgroundBitmap;
        this.loaderForegroundBitmap = builder.loaderForegroundBitmap;
        this.fullscreenEnabled = builder.fullscreenEnabled;
    }

    public static final class Builder {
        private final Context context;
        private final String appId;
        private String uniqueId;
        private Bitmap loaderBackgroundBitmap;
        private Bitmap loaderForegroundBitmap;
        private boolean fullscreenEnabled;

        public Builder(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setLoaderBackgroundBitmap(Bitmap bitmap) {
            this.loaderBackgroundBitmap = bitmap;
            return this;
        }

        public Builder setLoaderForegroundBitmap(Bitmap bitmap) {
            this.loaderForegroundBitmap = bitmap;
            return this;
        }

        public Builder setFullscreenEnabled(boolean fullscreenEnabled) {
            this.fullscreenEnabled = fullscreenEnabled;
            return this;
        }

        public OfferWallConfig build() throws MissingConfigException {
            if (context == null) {
                throw new MissingConfigException("context is missing");
            }
            if (TextUtils.isEmpty(appId)) {
                throw new MissingConfigException("app id is missing");
            }
            return new OfferWallConfig(this);
        }
    }
}
