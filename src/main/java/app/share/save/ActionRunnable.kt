package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment

class ActionRunnable(private val target: Any, private val action: Int) : Runnable {
    override fun run() {
        // Only action 0 (the share sheet's save animation) is left: the other codes were SDK
        // lambdas or had no caller.
        when (action) {
            0 -> {
                val fragment = target as ShareFragment
                val binding = fragment.binding
                // A null binding or view makes this step a no-op rather than a crash.
                if (binding != null) {
                    val view = binding.loadingAnimation
                    if (view != null) {
                        view.playAnimation()
                    }
                }
            }
        }
    }
}
