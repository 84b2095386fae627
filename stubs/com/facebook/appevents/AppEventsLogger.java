// Stand-in for the Facebook app-events logger: the served SDK sends every event to its servers, so
// every run of the app and its tests would send them data. It records nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
