// Stand-in for the Amplitude Android SDK's Utils (com.amplitude:android-sdk, not served).
package com.amplitude.api;

public class Utils {
    public static String normalizeInstanceName(String instance) {
        return (instance == null || instance.isEmpty() ? "$default_instance" : instance).toLowerCase();
    }
}
