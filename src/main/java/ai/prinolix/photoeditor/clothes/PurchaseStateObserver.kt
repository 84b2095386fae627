/*
 * Calls ClothesFragment.continueAfterSave when the event is non-null and getContentIfNotHandled
 * returns a non-null value.
 */
package ai.prinolix.photoeditor.clothes

import kotlin.jvm.internal.Lambda
import app.framework.utils.Event

class PurchaseStateObserver(val mfragment: ClothesFragment) : Lambda<Unit>(1), (Event<Boolean>?) -> Unit {

    override fun invoke(p0: Event<Boolean>?) {
        p0
            ?.getContentIfNotHandled()
            ?.let {
                ClothesFragment.continueAfterSave(mfragment)
            }
    }
}
