/*
 * Opens one private SharedPreferences file, under a fixed name, from the given Context at
 * construction; the named companion is empty.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(val context: Context){
    companion object PreferenceStoreFactory
    val prefs: SharedPreferences = context.getSharedPreferences("SharedPreferencePhotoStudio", Context.MODE_PRIVATE)
}
