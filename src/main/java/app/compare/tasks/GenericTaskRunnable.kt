/*
 * Runs one of seven posted jobs chosen by kind, casting its two untyped arguments to the types
 * that branch expects. Kind 0 detaches a replaced comparison view from its container, which is the
 * delayed step ContainerUpdateRunnable posts. The other kinds hand their arguments to queue, media
 * and ad components.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer
import com.inmobi.ads.AdMetaInfo
import com.ironsource.sdk.controller.v_2
import com.unity3d.services.ads.operation.show.ShowOperationState
import common.Checks
import media.MediaPeriod

/**
 * Runs one of several posted tasks, chosen by [kind].
 */
class GenericTaskRunnable(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val oldView = first as CompareSliderView?
                val container = second as CompareContainer
                // This is null when the container had no view before the swap, so there is nothing
                // to remove.
                if (oldView != null) {
                    container.removeView(oldView)
                }
            }
            1 -> {
                val queue = first as androidx.lifecycle.k_2
                val runnable = second as Runnable
                // If offer returns false, check throws IllegalStateException with this message and
                // queue.a() is never reached.
                check(queue.d.offer(runnable)) { "cannot enqueue any more runnables" }
                queue.a()
            }
            2 -> {
                val reference = first as com.google.android.exoplayer2.drm.b_2.d_2
                val mediaPeriod = second as MediaPeriod
                val manager = reference.`this$0`
                // Acts only when manager.p is nonzero and reference.d is false; manager.t must
                // then be non-null or the !! throws.
                if (manager.p != 0 && !reference.d) {
                    val looper = manager.t!!
                    reference.c = manager.a(looper, reference.b, mediaPeriod, false)
                    manager.n.add(reference)
                }
            }
            3 -> {
                Checks.verify(first)
                throw NullPointerException()
            }
            4 -> com.inmobi.ads.controllers.d_2.B(first as com.inmobi.ads.controllers.d_2, second as AdMetaInfo)
            5 -> v_2.i(first as v_2, second as String)
            else -> ShowOperationState.b(first as ShowOperationState, second as String)
        }
    }
}
