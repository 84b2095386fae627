/*
 * Routes navigation enter and exit events to the fragment's matching static handlers, passing the
 * fragment along.
 */
package app.clothes

import ai.prinolix.photoeditor.clothes.ClothesFragment
import app.animation.NavigationEvent

class ClothesModeListener(private val fragment: ClothesFragment) : (NavigationEvent) -> Unit {

    override fun invoke(navigation: NavigationEvent) {
        when (navigation) {
            NavigationEvent.ENTER -> ClothesFragment.onNavigationEnter(fragment)
            NavigationEvent.EXIT -> ClothesFragment.onNavigationExit(fragment)
        }
    }
}
