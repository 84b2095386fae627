/*
 * Shows the home screen's button layout with a fade-in and binds it to an EditorHomeViewModel
 * owned by the grandparent fragment, so other screens under that fragment share the same state.
 * Control flows from the view model's dialog stream: each event it delivers is checked against
 * network state, and then either the grandparent navigates to the premium destination or a
 * no-connection dialog is shown. Observers are tied to the view lifecycle, so they attach in
 * onViewCreated and detach when the view is destroyed.
 */
package ai.prinolix.photoeditor.home.simplehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import analytics.AnalyticsTracker
import app.dialog2.NoConnectionDialog
import app.framework.utils.EventObserver
import app.framework.utils.navigateFragment
import app.home.EditorHomeNoOpAction
import app.home.HiltEditorHomeFragmentBase
import ai.prinolix.photoeditor.home.home.HomeNavigation
import app.network.NetworkUtils
import app.ui.binding.HomeButtonsBinding
import com.google.android.material.transition.MaterialFadeThrough

class EditorHomeFragment : HiltEditorHomeFragmentBase() {

    // Shared with the grandparent fragment that hosts this screen
    private val viewModel: EditorHomeViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    lateinit var editorHelper : AnalyticsTracker

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: HomeButtonsBinding = HomeButtonsBinding.inflate(inflater)
        binding.run {
            viewModel = this@EditorHomeFragment.viewModel
            // Using the view lifecycle rather than the fragment's keeps data-bound LiveData from
            // updating a view that has already been torn down.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialog.observe(viewLifecycleOwner, EventObserver<Unit> {
            // Navigation runs on the grandparent, the same fragment that owns the view model,
            // rather than on this child.
            if (NetworkUtils.isOnline(requireContext())) requireParentFragment().requireParentFragment().navigateFragment(HomeNavigation.ToPremium())
            else NoConnectionDialog.build(
                    requireContext(),
                    EditorHomeNoOpAction(this), null
                ).create().show()

        })

        viewModel.visible.observe(viewLifecycleOwner) { visible: Boolean ->

        }
    }


}
