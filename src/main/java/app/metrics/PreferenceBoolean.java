/*
 * Boolean preference field that passes its preferences and key straight to PreferenceField.
 */
package app.metrics;

import android.content.SharedPreferences;

public final class PreferenceBoolean extends PreferenceField<Boolean> {
  public PreferenceBoolean(SharedPreferences wrapper, String key) {
    super(wrapper, key);
  }
}
