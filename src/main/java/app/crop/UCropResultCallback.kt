package app.crop

import ai.prinolix.photoeditor.ucrop.UCropFragment
import app.result.CropResult
import kotlin.jvm.internal.Lambda

class UCropResultCallback(@JvmField val fragment: UCropFragment) : Lambda<Unit>(1), Function1<CropResult, Unit> {

    override fun invoke(result: CropResult) {
        // When the fragment has no view model, the result is dropped without error.
        fragment.viewModel?.shortCardBinding = result
    }
}
