package app.language

import android.content.Context
import app.preferences2.GenericPreference
import app.preferences2.PreferenceSerializer
import app.preferences2.ScreenShownPreference
import settings.BasePreferences

/**
 * Language is stored through GenericPreference using each constant's name.
 */
internal class LanguagePreference(context: Context) : BasePreferences(context) {

  init {
    // Reads the screen shown flag; the value itself is not used.
    ScreenShownPreference(preferences.dispatcher, preferences.preferences, preferences.converter).value
  }

  /**
   * The shared preference class for language preference.
   *
   * @property preference The value to get/set preference.
   */
  override val preference: GenericPreference<Language> = GenericPreference(
      serializer = EnumNameSerializer(),
      dispatcher = preferences.dispatcher,
      preferences = preferences.preferences,
      converter = preferences.converter
  )

  /**
   * Serializes an enum value by its name.
   */
  class EnumNameSerializer<T : Enum<T>> : PreferenceSerializer<T> {
    // Only the constant name is written, so renaming a Language constant changes the stored value.
    override fun serialize(value: T): String = value.name
  }
}
