/*
 * Wraps one deferred action as a Runnable, picking its branch by kind and casting target to the
 * type that branch expects, so a target of any other type throws ClassCastException. Kind 0
 * reveals the fragment's controls, kind 1 runs and clears a pending task, and the other kinds pass
 * the target to a single call, with any kind above 8 going to the last branch.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.t1_2
import app.editor.ui.slideInFromOffset
import com.applovin.impl.aa_2
import com.applovin.impl.kl_2
import com.inmobi.media.e9_2
import com.ironsource.th_2

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class FragmentRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val f = target as FenroVelFragment
                // The flag makes the reveal one-shot: a repeated post finds it false and neither
                // shows nor slides the views again.
                if (f.pendingReveal) {
                    f.binding?.root?.visibility = View.VISIBLE
                    f.binding?.featuresList?.visibility = View.VISIBLE
                    f.binding?.root?.let { root ->
                        slideInFromOffset(f.viewModel.listConfig.offset, root)
                    }
                    f.binding?.featuresList?.let { list ->
                        slideInFromOffset(f.viewModel.listConfig.offset, list)
                    }
                    f.pendingReveal = false
                }
            }
            1 -> {
                val executor = target as ComponentActivity.f_2
                val pending = executor.c
                // The task is read once and the field is cleared only after it runs, so a second
                // run of this branch does nothing.
                if (pending != null) {
                    pending.run()
                    executor.c = null
                }
            }
            2 -> (target as t1_2).a()
            3 -> aa_2.L(target as aa_2)
            4 -> kl_2.a(target as kl_2)
            5 -> com.applovin.impl.sdk.k_2.p(target as com.applovin.impl.sdk.k_2)
            6 -> com.applovin.impl.w0_2.S(target as com.applovin.impl.w0_2)
            7 -> (target as com.facebook.internal.r_2.b_2).a()
            8 -> e9_2.D(target as e9_2)
            else -> th_2.b(target as th_2)
        }
    }
}
