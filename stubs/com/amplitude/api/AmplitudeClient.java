// Stand-in for the Amplitude Android SDK client (com.amplitude:android-sdk, not served): records and sends nothing.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import org.json.JSONObject;

public class AmplitudeClient {
    protected final String instanceName;

    public AmplitudeClient(String instance) { instanceName = Utils.normalizeInstanceName(instance); }

    public AmplitudeClient initialize(Context context, String apiKey) { return this; }
    public AmplitudeClient enableForegroundTracking(Application app) { return this; }
    public AmplitudeClient setFlushEventsOnClose(boolean flushEventsOnClose) { return this; }
    public void logEvent(String eventType, JSONObject eventProperties) { }
}
