/*
 * Ignores its Unit argument and calls applyFlip(true) on the crop fragment.
 */
package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment

class ExitCropAction(
    private val fragment: UCropFragment
) : (Unit) -> Unit {

    override fun invoke(ignore: Unit) {
        fragment.applyFlip(true)
    }
}
