package app.navigation

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * NavigationManager
 * @param fragmentManager provide fragment manager of the context in which fragment transactions will take place
 * @param containerId id of the container in view hierarchy in which fragments will be added
 * @param fragmentFactory fragment factory
 */
class NavigationManager(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val fragmentFactory: FragmentFactory
) {
    /**
     * Maps tag to fragment. Only addFragment writes it, so a tag found here was added to
     * containerId once.
     */
    private val fragmentMap = HashMap<String, Fragment>()

    // Adds the fragment under the given tag unless the tag is already registered
    fun addFragment(
        fragment: Fragment,
        tag: String
    ) {
        // A repeated tag is ignored, which keeps one fragment per tag in the container.
        if (!fragmentMap.containsKey(tag)) {
            // Add the new fragment to the host
            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(containerId, fragment, tag)
                .also {
                    // Save the mapping of tag and respective fragment
                    fragmentMap[tag] = fragment
                }.commit()
        }
    }

    /**
     * Hides each visible fragment in its own transaction. A failing commit is recorded and ends
     * the loop, which can leave later fragments visible.
     */
    fun hideAll() {
        try {
            fragmentMap.map { mapEntry ->
                if (!mapEntry.value.isHidden)
                    fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .hide(mapEntry.value).commit()
            }
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()

        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Shows the fragment for tag, creating and adding it on first use. It then hides every other
     * visible fragment, so only tag stays on screen.
     */
    fun navigateToFragment(tag: String) {
        Log.d(
            TAG,
            "navigateToFragment: $fragmentMap"
        )
        /* Check if the fragment with provided tag is available or not */
        val containsTag = try {
            fragmentMap.containsKey(tag)
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            return
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            return
        }

        try {
            if (containsTag) {
                /* we have visited tag in the past, so it must be available in the fragment map */
                val fragment = fragmentMap[tag]
                if (fragment != null) {
                    Log.d(TAG, "fragment in map is not null")
                    fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .show(fragment).commit()
                } else {
                    Log.d(TAG, "fragment in map is null")

                    /* the tag is registered but has no fragment: create a new one and show it */
                    val newTabFragment = fragmentFactory.createFragment(tag)
                    fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .show(newTabFragment)
                        .commit()
                }
            } else {
                Log.d(TAG, "creating and adding fragment to ")

                /* first time request, so create a new instance and add to host */
                val fragment = fragmentFactory.createFragment(tag)
                addFragment(fragment = fragment, tag = tag)
            }

            // Runs after the show or add. The key check keeps tag itself from being hidden,
            // including a fragment just added to the map.
            fragmentMap.forEach { (key, fragment) ->
                if (!fragment.isHidden && key != tag) {
                    Log.d(
                        TAG,
                        "hinding $key "
                    )
                    fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .hide(fragment).commit()
                }
            }
        } catch (e: IllegalStateException) {
            // A commit after the host's state is saved throws IllegalStateException. That is
            // recorded here instead of crashing navigation.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "NavigationManager"
    }
}
