/*
 * Runs one action chosen by the type given at construction, casting target to the class that type
 * expects. Type 0 schedules FragmentRunnable's first-load panel reveal. Types 5, 6 and 8 call
 * runTask, dispatch and complete on the target. Any type other than 0 to 9 treats target as a
 * list.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import android.os.Handler
import android.os.Looper
import app.callbacks.CallbackQueue
import app.jobs.PendingJob
import app.tasks.DeferredTask
import com.inmobi.media.o2_2

// Runs one of several posted actions, picked by type.
class TaskRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val fragment = this.target as FilterFragment
                // A new main-looper Handler runs the reveal on the UI thread 350 ms later,
                // whichever thread runs this action.
                Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(fragment, 0), 350L)
            }
            1 -> com.applovin.exoplayer2.ui.d_2.u(this.target as com.applovin.exoplayer2.ui.d_2)
            2 -> com.applovin.impl.sdk.e_2.k(this.target as com.applovin.impl.sdk.e_2)
            3 -> com.applovin.impl.sdk.k_2.s(this.target as com.applovin.impl.sdk.k_2)
            4 -> com.applovin.impl.sdk.network.b_2.d(this.target as com.applovin.impl.sdk.network.b_2)
            5 -> (this.target as DeferredTask).runTask()
            6 -> (this.target as CallbackQueue.Entry).dispatch()
            7 -> (this.target as com.google.android.exoplayer2.ui.b_2).f(false)
            8 -> (this.target as PendingJob).complete()
            9 -> com.inmobi.ads.controllers.b_2.a(this.target as com.inmobi.ads.controllers.b_2)
            else -> o2_2.b_2.a(this.target as List<*>)
        }
    }
}
