package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.result.PurchaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Whether the user holds premium. The state is stored under [KEY_SUBSCRIBED] in [prefs]: the
 * purchase flow sets it when billing answers a purchased item, and on creation [validator] asks
 * billing for the active purchases and stores the answer (a billing error keeps the stored state).
 * Every change of the key is emitted by [observeSubscribed].
 */
class PurchasePreferences(context: Context, val validator: PurchaseValidator) {

    val prefs: SharedPreferences = context.getSharedPreferences("purchase_preferences", Context.MODE_PRIVATE)

    private val subscribed = MutableStateFlow(prefs.getBoolean(KEY_SUBSCRIBED, false))

    // Held in a field: SharedPreferences keeps its listeners only weakly.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
        if (key == KEY_SUBSCRIBED) subscribed.value = p.getBoolean(KEY_SUBSCRIBED, false)
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(listener)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val purchases: List<PurchaseInfo> = validator.getActivePurchases() ?: return@launch
            prefs.edit().putBoolean(KEY_SUBSCRIBED, purchases.isNotEmpty()).apply()
        }
    }

    fun isSubscribed(): Boolean = subscribed.value

    fun observeSubscribed(): Flow<Boolean> = subscribed

    companion object {
        const val KEY_SUBSCRIBED = "sub_key"
    }
}
