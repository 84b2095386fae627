// Stand-in for Firebase Remote Config's value type (firebase-config, not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();
    double asDouble();
    String asString();
    boolean asBoolean();
    int getSource();
}
