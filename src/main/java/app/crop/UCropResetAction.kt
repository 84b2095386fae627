/*
 * One-argument Unit callback that calls applyFlip(false) on the held fragment on every invocation.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import kotlin.jvm.internal.Lambda

class UCropResetAction(@JvmField val fragment: UCropFragment)
    : Lambda<Unit>(1),
    Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        fragment.applyFlip(false)
    }
}
