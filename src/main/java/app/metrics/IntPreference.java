/*
 * Wraps one int entry of a SharedPreferences under a fixed key; getInt returns defaultValue when
 * the key is absent.
 */
package app.metrics;

import android.content.SharedPreferences;

public final class IntPreference extends PreferenceField<Integer> {
    public final int defaultValue;

    public IntPreference(SharedPreferences sharedPreferences, String key, int defaultValue) {
        super(sharedPreferences, key);
        this.defaultValue = defaultValue;
    }

    public final int getInt() {
        return this.preferences.getInt(this.key, this.defaultValue);
    }
}
