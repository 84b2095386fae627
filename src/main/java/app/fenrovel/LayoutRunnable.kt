/*
 * Dispatches a deferred action chosen by kind, casting target to the type each branch needs, with
 * kinds above 7 going to the last branch. Kind 0 posts the fragment's reveal to the main looper
 * after 350 ms, so it follows the adapter's list commit. Kind 3 rebalances a row of views against
 * an overflow group to fit the host's inner width, and starts the header animation only when the
 * row fits.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.t1_2
import com.inmobi.media.g6_2
import com.inmobi.media.`h2_2$b_2$a`
import com.inmobi.media.m1_2
import com.ironsource.fe_2
import com.ironsource.j3_2
import java.util.ArrayList
import java.util.Collections

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class LayoutRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as FenroVelFragment
                // Reveal the controls shortly after the list has been submitted
                Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(fragment, 0), 350L)
            }
            1 -> (target as t1_2).c(false)
            2 -> {
                target as nf.s_2
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            3 -> {
                val layout = target as jm.m_2
                val row = layout.f
                if (row != null) {
                    val overflow = layout.g
                    if (overflow != null) {
                        val host = layout.a
                        // Inner width of the host; e.g. width 360 with padding 30 on each side
                        // gives 300.
                        val available = host.width - host.paddingLeft - host.paddingRight
                        // Move all but the last child of the overflow group back to the front of the row
                        while (overflow.childCount > 1) {
                            // Taking the second-to-last child each time and inserting at row index
                            // 0 keeps the order: overflow A,B,X moves B, then A, so the row starts
                            // A,B while X stays.
                            val index = overflow.childCount - 2
                            val child = overflow.getChildAt(index)
                            overflow.removeViewAt(index)
                            row.addView(child, 0)
                        }
                        val more = layout.k
                        // Hidden first; it is shown again only when the row still exceeds the
                        // available width.
                        more?.visibility = View.GONE
                        var used = jm.m_2.d(layout.i)
                        // The row's last child is left out of both the sum and the moving loop
                        // below, so it never leaves the row.
                        val count = row.childCount - 1
                        for (index in 0 until count) {
                            used += jm.m_2.d(row.getChildAt(index))
                        }
                        // Example: available 300, d of layout.i is 50 and three counted children
                        // give 100 each, so used is 350 and the row overflows.
                        if (used > available) {
                            if (more != null) {
                                more.visibility = View.VISIBLE
                                // In that example adding d of more as 40 raises used to 390.
                                used += jm.m_2.d(more)
                            }
                            val moved = ArrayList<View>()
                            // Children leave from the front until used fits: removing one with 100
                            // drops 390 to 290, at most 300, so only one moves.
                            for (index in 0 until count) {
                                val child = row.getChildAt(index)
                                used -= jm.m_2.d(child)
                                moved.add(child)
                                if (used <= available) {
                                    break
                                }
                            }
                            if (moved.isNotEmpty()) {
                                row.removeViews(0, moved.size)
                                for (child in moved) {
                                    // Inserting before the overflow's last child keeps that child
                                    // last and keeps the moved children in row order.
                                    overflow.addView(child, overflow.childCount - 1)
                                }
                            }
                            // Returning here skips the header animation whenever the row
                            // overflowed.
                            return
                        }
                        val header = layout.h
                        if (header != null && header.visibility == View.VISIBLE) {
                            val animator: ValueAnimator = layout.r
                            // The start is guarded so a running animation is not restarted; q is
                            // cancelled before r starts.
                            if (!animator.isStarted) {
                                layout.q.cancel()
                                animator.start()
                            }
                        }
                    }
                }
            }
            4 -> com.inmobi.ads.controllers.e_2.u(target as com.inmobi.ads.controllers.e_2)
            5 -> g6_2.b(target as g6_2)
            6 -> `h2_2$b_2$a`.a(target as WebView)
            7 -> m1_2.d(target as m1_2)
            else -> j3_2.b(target as fe_2)
        }
    }
}
