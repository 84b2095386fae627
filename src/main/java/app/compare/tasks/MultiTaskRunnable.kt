/*
 * Runs one of six posted jobs chosen by kind, casting its two untyped arguments per branch. Kind 0
 * clears the seek listener on the container's comparison view. Kind 2 sends a click event with an
 * empty float array, and kind 3 fails a job's result with the given exception. The remaining kinds
 * pass their arguments to ad and threading helpers.
 */
package app.compare.tasks

import ai.prinolix.photoeditor.framework.custom.compare.CompareContainer
import com.applovin.impl.ic_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.ironsource.environment.thread.IronSourceThreadManager
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import common.Checks
import events.ClickEventProcessor
import java.util.concurrent.CountDownLatch
import tasks.TaskExecutor

/**
 * Runs one of several posted tasks, chosen by [kind].
 */
class MultiTaskRunnable(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val container = first as CompareContainer
                Checks.verify(second)
                container.compareView?.setCompareSeekListener(null)
            }
            1 -> ic_2.K(first as AppLovinBidTokenCollectionListener, second as String)
            2 -> {
                val queriedEvent = first as String
                val buttonText = second as String
                ClickEventProcessor.process(queriedEvent, buttonText, FloatArray(0))
            }
            3 -> {
                val job = first as TaskExecutor.Job
                val exception = second as Exception
                // Completes the job's result exceptionally, so anyone awaiting it receives this
                // exception.
                job.result.setException(exception)
            }
            4 -> IronSourceThreadManager.b(first as Runnable, second as CountDownLatch)
            else -> BiddingBaseManager.c(first as BiddingBaseManager, second as BiddingSignals)
        }
    }
}
