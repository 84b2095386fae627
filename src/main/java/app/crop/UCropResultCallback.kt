package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import state.CropChanges
import state.CropState
import kotlin.jvm.internal.Lambda

class UCropResultCallback(@JvmField val fragment: UCropFragment) : Lambda<Unit>(1), Function1<CropChanges, Unit> {

    override fun invoke(result: CropChanges) {
        // The tabs show which edits are applied; without tabs (no view) the result is dropped.
        fragment.tabsController?.appliedState = CropState(result.hasCropChanges, result.hasRotationChanges, result.hasFlipChanges)
    }
}
