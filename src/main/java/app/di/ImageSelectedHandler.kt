/*
 * Opens HomeActivity with the chosen image, then finishes MainActivity so that pressing back from
 * home does not return to it.
 */
package app.di

import ai.prinolix.photoeditor.framework.models.InAppImage
import ai.prinolix.photoeditor.home.HomeActivity
import com.velvenia.pictroEdit.ui.MainActivity

class ImageSelectedHandler(
    val activity: MainActivity
) : (InAppImage) -> Unit {

    override fun invoke(image: InAppImage) {
        with(activity) {
            startActivity(HomeActivity.createIntent(this, inAppImage = image))
            finish()
        }
    }
}
