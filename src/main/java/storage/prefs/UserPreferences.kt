package storage.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's app-wide settings (first launch, first ads, chosen language, ...).
 */
class UserPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
}
