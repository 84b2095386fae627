package app.ui.home

import ai.prinolix.photoeditor.home.home.HomeFragment
import app.imaging.getLifecycleScope

/**
 * requireActivity throws if the fragment is detached, so run this only while it is attached.
 */
suspend fun GoogleManagerSetupCoroutine(fragment: HomeFragment) = fragment.googleManager.run {
    load(
        fragment.requireActivity(), fragment.getLifecycleScope(), nativeAd,
        IncludedLayoutBinding(RefreshHomeModelAction(fragment))
    )
}
