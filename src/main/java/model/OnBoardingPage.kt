package model

import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A page of the onboarding pager.
 */
sealed class OnBoardingPage {

    /** A feature shown as a before/after comparison, with its title, description and colour. */
    data class ComparisonPage(
        val beforeImage: Bitmap,
        val afterImage: Bitmap,
        @StringRes val title: Int,
        @StringRes val description: Int,
        @ColorRes val color: Int,
        val showHint: Boolean
    ) : OnBoardingPage()

    /** The closing page, where the premium offer (or the way on) is shown. */
    data class FinalPage(val bitmap: Bitmap) : OnBoardingPage()
}
