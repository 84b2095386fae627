// Stand-in for Firebase Remote Config settings (firebase-config, not served): stores what the builder was given.
package com.google.firebase.remoteconfig;

/**
 * Unlike Firebase's class, this stub holds no fetch timeout setting, only the minimum fetch
 * interval.
 */
public class FirebaseRemoteConfigSettings {
    private final long minimumFetchInterval;

    private FirebaseRemoteConfigSettings(Builder builder) { minimumFetchInterval = builder.minimumFetchInterval; }

    public long getMinimumFetchIntervalInSeconds() { return minimumFetchInterval; }

    public static class Builder {
        private long minimumFetchInterval = 12 * 60 * 60L;

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            minimumFetchInterval = duration;
            return this;
        }
        public long getMinimumFetchIntervalInSeconds() { return minimumFetchInterval; }
        public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(this); }
    }
}
