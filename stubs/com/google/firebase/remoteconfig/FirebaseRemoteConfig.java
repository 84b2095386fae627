// Stand-in for Firebase Remote Config (firebase-config, not served): answers the in-app defaults;
// a fetch reads the published values from published.properties beside it, which stands for the server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    /**
     * One shared instance that needs no Firebase app; the real getInstance fails unless the
     * default Firebase app has been initialized.
     */
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> fetched = null;
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            map.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
        }
        this.defaults = map;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch(0);
        return fetch.isSuccessful() ? activate() : Tasks.forException(fetch.getException());
    }

    /** Reads the published values; they take effect on activate(). */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval argument and the stored settings are both ignored, so every fetch rereads
        // the bundled properties file and completes before returning; the real fetch goes to the
        // server and is throttled by the minimum fetch interval.
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("published.properties")) {
            if (in == null) throw new IOException("published.properties not found");
            Properties published = new Properties();
            published.load(in);
            Map<String, String> map = new HashMap<>();
            for (String key : published.stringPropertyNames()) map.put(key, published.getProperty(key));
            fetched = map;
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed", e));
        }
    }

    /** Makes the last fetched values active; true when they differ from the active ones. */
    public Task<Boolean> activate() {
        Map<String, String> last = fetched;
        if (last == null || last.equals(active)) return Tasks.forResult(false);
        active = last;
        return Tasks.forResult(true);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String v = active.get(key);
        if (v != null) return new Value(v, VALUE_SOURCE_REMOTE);
        v = defaults.get(key);
        return v == null ? new Value("", VALUE_SOURCE_STATIC) : new Value(v, VALUE_SOURCE_DEFAULT);
    }
    public String getString(String key) { return getValue(key).asString(); }
    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }
    public long getLong(String key) { return getValue(key).asLong(); }
    public double getDouble(String key) { return getValue(key).asDouble(); }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        for (String key : active.keySet()) all.put(key, getValue(key));
        return all;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;
        Value(String value, int source) { this.value = value; this.source = source; }

        @Override public String asString() { return value; }
        @Override public int getSource() { return source; }
        @Override public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_BOOLEAN;
            String v = value.trim();
            if (v.matches("(?i)1|true|t|yes|y|on")) return true;
            if (v.matches("(?i)0|false|f|no|n|off|")) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }
        @Override public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_LONG;
            try { return Long.parseLong(value.trim()); } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
            }
        }
        @Override public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return DEFAULT_VALUE_FOR_DOUBLE;
            try { return Double.parseDouble(value.trim()); } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.", e);
            }
        }
    }
}
