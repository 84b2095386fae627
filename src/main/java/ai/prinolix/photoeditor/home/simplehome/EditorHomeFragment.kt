package ai.prinolix.photoeditor.home.simplehome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.dialog2.NetworkConnectionDialog
import app.framework.utils.EventObserver
import app.framework.utils.navigateTo
import app.home.EditorHomeNoOpAction
import app.home.HiltEditorHomeFragmentBase
import app.home.actions.HomeNavigation
import app.network.NetworkUtils
import app.ui.binding.HomeButtonsBinding
import transition.EnterTransition

class EditorHomeFragment : HiltEditorHomeFragmentBase() {

    // Shared with the grandparent fragment that hosts this screen
    private val viewModel: EditorHomeViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    lateinit var editorHelper : AnalyticsTracker

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transition is in place before the fragment first enters.
        enterTransition = EnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: HomeButtonsBinding = HomeButtonsBinding.inflate(inflater)
        binding.run {
            viewModel = this@EditorHomeFragment.viewModel
            // Binding to the view lifecycle stops LiveData updates once the view is destroyed,
            // while the fragment itself may live on.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialog.observe(viewLifecycleOwner, EventObserver {
            // Navigation goes through the grandparent, the same fragment that owns the view model;
            // when offline, a connection dialog is shown instead of navigating.
            if (NetworkUtils.isOnline(requireContext())) requireParentFragment().requireParentFragment().navigateTo(HomeNavigation.ToPremiumAction())
            else NetworkConnectionDialog(
                    requireContext(),
                    EditorHomeNoOpAction(this)
                ).show()

        })

        viewModel.visible.observe(viewLifecycleOwner) { visible: Boolean ->

        }
    }


}
