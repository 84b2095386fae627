/*
 * Gives each language preference a PreferenceStore over the private "language" SharedPreferences
 * file. Subclasses build their typed GenericPreference in createStore.
 */
package app.language

import android.content.Context
import app.preferences2.GenericPreference
import store.PreferenceStore

internal abstract class BaseLanguagePreference<T>(context: Context) {
  val preferences: PreferenceStore =
      PreferenceStore(context.getSharedPreferences("language", Context.MODE_PRIVATE))

  abstract fun createStore(): GenericPreference<T>
}
