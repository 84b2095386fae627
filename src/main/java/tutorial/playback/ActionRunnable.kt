/*
 * Puts several unrelated postable actions into one Runnable. The int code chooses a branch at run
 * time, and each branch casts the same target to the type it needs, so a code paired with a target
 * of another type throws ClassCastException when run. Any code outside 0 to 6 goes to the last
 * branch.
 */
package tutorial.playback

import ai.prinolix.tutorial.ui.VideoRecyclerView
import com.inmobi.ads.controllers.d_2
import com.inmobi.media.a1_2
import com.inmobi.media.dd_2
import com.inmobi.media.g6_2
import com.ironsource.gi_2
import jm.m_2
import om.j_2

/**
 * Runs one of several deferred actions on [target], chosen by [actionType].
 */
class ActionRunnable(
    private val target: Any,
    private val actionType: Int
) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> (target as VideoRecyclerView).playVideo(false)
            1 -> with(target as m_2) {
                l.start()
                a.postDelayed(u, 2000)
            }
            // Listeners are called only while j is set, and then i and j are released and cleared,
            // so running it a second time does nothing.
            2 -> with(target as j_2) {
                val surface = j
                surface?.let {
                    for (listener in b) {
                        listener.w()
                    }
                }
                i?.release()
                surface?.release()
                i = null
                j = null
            }
            3 -> d_2.A(target as d_2)
            4 -> a1_2.c(target as String)
            5 -> dd_2.a(target as Map<*, *>)
            6 -> g6_2.c(target as g6_2)
            else -> gi_2.f(target as gi_2)
        }
    }
}
