/*
 * Opens a private SharedPreferences file from the application context that ContextHolder supplies,
 * and exposes it per instance.
 */
package app.graph.progress

import android.content.Context
import android.content.SharedPreferences

class AccessTokenPreferences {
    val preferences: SharedPreferences
    init {
        preferences = ContextHolder.getApplicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
        Marker()
    }

    class Marker
}
