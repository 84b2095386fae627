/*
 * Shows the backdrop shadow options and tells the shared view model which option is active:
 * "shadowColor", "shadowOpacity" or "shadowSoftness" goes to handleUIAction2 when the view is
 * created, on each toggle check through BackdropToggleListener, and whenever the fragment is shown
 * again. The two action buttons follow the view model state.
 */
package app.backdrop5

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.backdrop4.BackdropBinding
import com.velvenia.pictroEdit.R
import filter.state.UiState
import transition.TransitionFactory

class BackdropShadowFragment : BaseHiltFragment() {

    companion object {
    }

    /**
     * Set only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: BackdropBinding? = null

    // Shared with the parent fragment
    val viewModel: BackdropViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val shouldSelectColor: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionFactory(requireContext()).apply {
            exitTransition = create()
            enterTransition = create()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BackdropBinding.inflate(layoutInflater, container, false)
            .also {
                binding = it
                it.setViewModel(viewModel)
                it.lifecycleOwner = viewLifecycleOwner
            }.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("BackdropShadowFragment", "onHiddenChanged(hidden: $hidden)")
        if (!hidden) {
            // If no button is checked, the id matches no branch and nothing is sent. Otherwise the
            // visible option is announced again each time the panel reappears.
            when(binding?.toggleGroup?.checkedButtonId) {
                R.id.btnBackdropColor -> viewModel.handleUIAction2(UiState.TaggedState("shadowColor"))
                R.id.btnBackdropOpacity -> viewModel.handleUIAction2(UiState.TaggedState("shadowOpacity"))
                R.id.btnBackdropSoftness -> viewModel.handleUIAction2(UiState.TaggedState("shadowSoftness"))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("BackdropShadowFragment", "onViewCreated: ")
        // shouldSelectColor is always true, so colour is announced before the toggle listener is
        // attached.
        if (shouldSelectColor) viewModel.handleUIAction2(UiState.TaggedState("shadowColor"))

        binding?.toggleGroup?.addOnButtonCheckedListener(BackdropToggleListener(this))

        viewModel.state.observe(viewLifecycleOwner) {
            // Both buttons are enabled only while shadowState is non-null.
            binding?.primaryButton?.isEnabled = it.shadowState != null
            binding?.secondaryButton?.isEnabled = it.shadowState != null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
