/*
 * Each call, whatever its Unit argument, runs DefaultAction on the fragment straight away.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class SkyFragmentActionLambda(
    private val fragment: SkyFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        fragment.runAction(DefaultAction)
    }
}
