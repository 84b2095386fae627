package app.tapjoy;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.Map;

import app.metrics.Clock2;
import app.metrics.ConnectEvents;

/**
 * One connect attempt. If not yet connected, a cached response is tried first. The live request is
 * sent either way.
 */
public final class ConnectTask implements Runnable {
    public final ConnectCallback callback;

    public
    ConnectTask(final ConnectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // getClass() throws NullPointerException here if the owner's request is null.
        this.callback.owner.request.getClass();

        Logger2.log(Log.DEBUG, "TapjoyConnect", "starting connect call...");

        int quickConnectMode = 0;

        // Connect with server url if provided
        String connectUrl = TapjoyConnectCore.getServerUrl();
        if (connectUrl != "https://ws.tapjoyads.com/") {
            connectUrl = TapjoyConnectCore.getServerUrl();
        } else {
            connectUrl = "https://connect.tapjoy.com/";
        }

        if (!TapjoyConnectCore.connected) // Not connected yet
        {
// Gets the saved connect call response if it matches the current parameters and has not expired
            boolean quickConnect;
// Attempt a quick connect with the saved response until the response can be downloaded
            FontItemBindingBase store = FontItemBindingBase.instance;
            String paramsHash = TapjoyConnectCore.getConnectParamsHash();
            long now = Clock2.now();
            SharedPreferences prefs = store.prefs;
            String cachedConnectResponse = null;
            String storedResult = prefs.getString("connectResult", null);
            // The cached result is reused only when the current parameter hash matches the saved
            // one; an empty hash or empty result skips the cache.
            if (!TextUtils.isEmpty(storedResult) && !TextUtils.isEmpty(paramsHash)
                    && paramsHash.equals(prefs.getString("connectParamsHash", null))) {
                // A negative expiry means the stored result never expires
                long expires = prefs.getLong("connectResultExpires", -1L);
                // An expiry equal to now still counts as valid.
                if (expires < 0L || expires >= now) {
                    cachedConnectResponse = storedResult;
                }
            }
            if (cachedConnectResponse != null) {
// Processes the connect data
                quickConnect = TapjoyConnectCore.processConnectResult(cachedConnectResponse, true);
            } else {
                quickConnect = false;
            }

            if (quickConnect) // Quick connect call has succeeded!
            {
                Logger2.log(Log.INFO, "TapjoyConnect", "Connect using stored connect result");

// Assumes success if can only quick connect (return saved data)
                TapjoyConnectCore.connected = true;
                if (TapjoyConnectCore.connectListener != null) {
                    TapjoyConnectCore.connectListener.onConnectSuccess();
                }

                ConnectEvents.onConnect.notifyObservers();
                // Records that success was already reported, so a later live success won't notify
                // listeners again.
                quickConnectMode = 1;
            }
        }

        // The live request is sent even after a quick connect, so the stored data can be replaced
        // by a fresh response.
        HttpClient httpClient = TapjoyConnectCore.httpClient;

        // Set parameters for connect call
        String urlParams = com.huawei.hms.adapter.a_2.h(connectUrl, "api/connect/v3.json?");
        final Map<String, String> connectParams = TapjoyConnectCore.getUrlParams();
        connectParams.putAll(TapjoyConnectCore.getExtraUrlParams());
        // Fails here with NullPointerException if the shared client is null, even though request
        // is static.
        httpClient.getClass();
        HttpResponse response = HttpClient.request(urlParams, "", 1, "application/x-www-form-urlencoded",
                QueryEncoder.encode(connectParams, false));

        int responseCode = response.code;

        boolean requestSuccess = false;

        // connect success
        if (responseCode == HttpURLConnection.HTTP_OK) {
// Processes the connect data
            String responseStr = response.body;
            if (TapjoyConnectCore.processConnectResult(responseStr, false)) {
                Logger2.log(Log.INFO, "TapjoyConnect", "Successfully connected to Tapjoy");
                TapjoyConnectCore.connected = true;
                requestSuccess = true;

                for (Map.Entry<String, String> entry : TapjoyConnectCore.getUrlParams().entrySet()) {
                    Logger2.log(Log.DEBUG, "TapjoyConnect", entry.getKey() + ": " + entry.getValue());
                }

                // Skipped after a quick connect, which already notified listeners and observers.
                if (quickConnectMode != 1) {
                    if (TapjoyConnectCore.connectListener != null) {
                        TapjoyConnectCore.connectListener.onConnectSuccess();
                    }
                    ConnectEvents.onConnect.notifyObservers();
                }
            }
        }

        if (requestSuccess) {
            ConnectEvents.onConnectResult.notifyObservers(Boolean.TRUE);
        } else {
            // After a quick connect, a failed live request is not handled as a connect failure,
            // but the result event still reports false.
            if (quickConnectMode != 1) {// Call failed, neither regular connect or the quick connect succeeded
                TapjoyConnectCore.handleConnectFailure();
            }
            ConnectEvents.onConnectResult.notifyObservers(Boolean.FALSE);
        }
    }
}
