/*
 * Each call creates a RunModelAction for the fragment and runs it.
 */
package app.solmevia.handlers

import ai.prinolix.solmevia.ui.SkyFragment

internal class FragmentRefreshAction(val fragment: SkyFragment): () -> Unit {
  override fun invoke() {
    RunModelAction(fragment)()
  }
}
