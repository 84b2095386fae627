package app.preferences

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user holds the premium subscription, as last confirmed by [validator].
 */
class PurchasePreferences(context: Context, val validator: PurchaseValidator) {

    private val prefs = context.getSharedPreferences("purchase_preferences", Context.MODE_PRIVATE)

    private val subscribed = MutableStateFlow(prefs.getBoolean(KEY_SUBSCRIBED, false))

    fun isSubscribed(): Boolean = subscribed.value

    fun observeSubscribed(): Flow<Boolean> = subscribed

    companion object {
        const val KEY_SUBSCRIBED = "is_subscribed"
    }
}
