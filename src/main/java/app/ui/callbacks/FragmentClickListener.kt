/*
 * Handles clicks for three fragments, with kind choosing the fragment type the stored fragment is
 * cast to. Kind 0 goes back within the main fragment's navigation, kind 1 opens the home drawer,
 * and any other kind loads a native ad for the language screen. A fragment that does not match its
 * kind throws when clicked.
 */
package app.ui.callbacks

import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.photoeditor.home.home.HomeFragment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import com.velvenia.pictroEdit.ui.language.LanguageFragment
import com.velvenia.pictroEdit.ui.language.LanguageFragmentAction
import androidx.navigation.fragment.NavHostFragment
import ads.loader.AdLoadHelper
import language2.LanguageActionWrapper

/** Click listener shared by the main, home and language fragments; [kind] selects the action. */
class FragmentClickListener(@JvmField val kind: Int, @JvmField val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val mainFragment = fragment as MainFragment
                // Skip the current entry and look for an earlier one that is not a graph.
                val iterator = mainFragment.navController.currentBackStack.value.reversed().iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                }
                // For example, the back stack [graph, A, B] reversed gives B, A, graph; B is
                // skipped, A is found, and the listener navigates up. With [graph, A], only the
                // graph remains after A, so the result is null and the keyboard is hidden instead.
                val previousEntry = iterator.asSequence().firstOrNull { it.destination !is NavGraph }
                if (previousEntry != null) {
                    NavHostFragment.findNavController(mainFragment.navHostFragment).navigateUp()
                } else {
                    mainFragment.hideKeyboard()
                }
            }
            1 -> {
                val homeFragment = fragment as HomeFragment
                // If the binding or drawer is null, the click does nothing.
                homeFragment.binding?.drawerLayout?.open()
            }
            else -> {
                val languageFragment = fragment as LanguageFragment
                val activity = languageFragment.requireActivity()
                val scope = languageFragment.lifecycleScope
                val action = LanguageFragmentAction(languageFragment)
                val googleManager = languageFragment.googleManager
                val wrapper = LanguageActionWrapper(action)
                // The wrapper carries the language action into the ad load, and the fragment's
                // lifecycle scope bounds the work started there.
                AdLoadHelper.loadAd(googleManager, activity, scope, googleManager.getNativeAd(), wrapper)
            }
        }
    }
}
