/*
 * Runs deferred work chosen by kind. Kind 0 posts the fragment's CameraFileCreator on
 * resultDispatcher within the fragment's lifecycle scope. Kinds 2–4 hand the target to fixed
 * static helpers. Every other kind, including 1, treats the target as a SocketModeClient. The
 * target must match the type its kind casts to.
 */
package app.ui.listeners

import ai.prinolix.custom.ui.usergallery.UserGalleryFragment
import app.imaging.getLifecycleScope
import com.inmobi.media.c0_2
import com.inmobi.media.m1_2
import com.slack.api.socket_mode.SocketModeClient
import socketclient.SocketModeClientTask

class DeferredAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as UserGalleryFragment) {
                val DEFAULT_INDEX = UserGalleryFragment.DEFAULT_INDEX
                resultDispatcher.post(
                    UserGalleryFragment.CameraFileCreator(this, null),
                    getLifecycleScope(this)
                )
            }

            2 -> com.applovin.impl.sdk.n_2.i(target as com.applovin.impl.sdk.n_2)

            3 -> c0_2.a(target as () -> Unit)

            4 -> m1_2.e(target as m1_2)

            else -> SocketModeClientTask.execute(target as SocketModeClient)
        }
    }
}
