package app.dialog2

import ai.prinolix.photoeditor.home.gallery.ui.ExtendedGalleryFragment
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import app.listing.binding.ToolItemBindingBase
import com.applovin.impl.e0_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.inmobi.media.be_2
import com.inmobi.media.e9_2
import com.inmobi.media.m1_2
import com.inmobi.media.v1_2
import com.ironsource.ue
import java.util.Collections

/**
 * Runs one action chosen by kind. A target of the wrong type for its kind throws
 * ClassCastException. Any kind above 9 falls to the last branch.
 */
class RunnableDispatcher(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ToolItemBindingBase
                // Sweeps 0 to numStars + 1 over 1500 ms. For five stars that is 0 to 6. The end
                // listener then resets the rating to zero.
                ValueAnimator.ofInt(0, binding.ratingBar.numStars + 1).apply {
                    addUpdateListener(RatingAnimationListener(binding))
                    addListener(RateUsAnimatorListener(binding))
                    duration = 1500
                    start()
                }
            }

            1 -> {
                val fragment = target as ExtendedGalleryFragment
                val scope = fragment.lifecycleScope
                // The coroutine scope is tied to the fragment's lifecycle.
                fragment.eventChannel.a(ExtendedGalleryFragment.CameraLaunch(fragment, null), scope)
            }

            2 -> androidx.activity.h_2.a(target as androidx.activity.h_2)
            3 -> {
                // This path always ends in a NullPointerException.
                Collections.emptyList<Any>()
                throw NullPointerException()
            }

            4 -> e0_2.v(target as e0_2)
            5 -> MaxAdPlacer.b(target as MaxAdPlacer)
            6 -> be_2.a(target as be_2)
            7 -> e9_2.z(target as e9_2)
            8 -> m1_2.c(target as m1_2)
            9 -> v1_2.a(target as v1_2)
            else -> ue.P(target as ue)
        }
    }
}
