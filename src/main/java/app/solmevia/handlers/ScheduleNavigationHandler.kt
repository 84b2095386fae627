/*
 * Hands the fragment's navigation scheduler a new LaunchInScopeAction2 for each signal and ignores
 * the Unit value.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

class ScheduleNavigationHandler(
    private val fragment: SkyFragment
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        fragment.scheduleNavigation(
            LaunchInScopeAction2(fragment)
        )
    }
}
