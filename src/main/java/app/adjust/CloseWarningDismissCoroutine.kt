/*
 * Dismisses the adjust fragment, after the close path has reverted the changes.
 */
package app.adjust

import ai.prinolix.photoeditor.adjust.AdjustFragment

suspend fun AdjustFragment.closeWarningDismissCoroutine() {
    dismissFragment()
}
