/*
 * Reloads the share fragment each time the observed Unit event fires.
 */
package app.share.save

import ai.prinolix.photoeditor.feature.save.ShareFragment

class ReloadHandler(
    private val fragment: ShareFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.reload()
    }
}
