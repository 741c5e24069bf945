/*
 * Stand-in for the Tencent ad SDK's VideoOption (com.qq.e.ads.cfg). The ad service is not rebuilt:
 * the placeholder ads of this stand-in have no video, so the options are only kept.
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;

    private VideoOption(Builder builder) {
        autoPlayPolicy = builder.autoPlayPolicy;
        autoPlayMuted = builder.autoPlayMuted;
    }

    public static final class AutoPlayPolicy {
        /**
         * Autoplay only on Wi-Fi.
         */
        public static final int WIFI = 0;

        private AutoPlayPolicy() {
        }
    }

    public static final class Builder {
        private int autoPlayPolicy = AutoPlayPolicy.WIFI;
        private boolean autoPlayMuted = true;

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
