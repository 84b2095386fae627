package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment
import ai.prinolix.photoeditor.fit.features.CloseFeatureFragment
import animation.AnimationHolder
import app.feature.ui.FeatureClickListener
import com.applovin.impl.sdk.g_2
import com.inmobi.media.dd_2
import com.inmobi.media.je_2
import com.inmobi.media.s0_2
import tasks.TaskRunner
import java.util.HashMap

class ActionRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        // Each action code expects a specific target type; any code above 6 falls to the else
        // branch, and a wrong pairing throws ClassCastException.
        when (action) {
            0 -> {
                val fragment = target as ShareFragment
                val binding = fragment.binding
                // A null binding or view makes this step a no-op rather than a crash.
                if (binding != null) {
                    val view = binding.loadingAnimation
                    if (view != null) {
                        view.f()
                    }
                }
            }
            1 -> {
                val fragment2 = target as CloseFeatureFragment
                val binding = fragment2.binding
                if (binding != null) {
                    val closeButton = binding.btnClose
                    if (closeButton != null) {
                        closeButton.setOnClickListener(FeatureClickListener(fragment2, 0))
                    }
                }
            }
            2 -> {
                g_2.h(target as g_2)
            }
            3 -> {
                val step = target as TaskRunner.Step
                val outer = step.outer
                // Runs the pending task only if one is set; otherwise nothing happens.
                if (outer.pendingTask != null) {
                    outer.runPending()
                }
            }
            4 -> {
                val holder = target as AnimationHolder
                holder.animator.start()
            }
            5 -> {
                // The unchecked cast accepts any HashMap regardless of its key and value types.
                dd_2.a(target as HashMap<*, *>)
            }
            6 -> {
                je_2.a(target as je_2)
            }
            else -> {
                s0_2.a(target as s0_2)
            }
        }
    }
}
