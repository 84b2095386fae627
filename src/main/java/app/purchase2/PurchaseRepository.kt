/*
 * Holds a PurchasePreferences instance as a public property for callers.
 */
package app.purchase2

import android.content.res.AssetManager
import app.preferences.PurchasePreferences

class PurchaseRepository(
    manager: AssetManager,
    val purchasePreferences: PurchasePreferences
)
