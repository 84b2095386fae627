/*
 * Ignores the string's content: any result simply makes the fragment handle EmptyAction.
 */
package app.fenrovel

import ai.prinolix.photoeditor.fenrovel.FenroVelFragment

class StringResultHandler(
    private val fragment: FenroVelFragment
) : (String) -> Unit {

    override fun invoke(result: String) {
        fragment.handleAction(EmptyAction)
    }
}
