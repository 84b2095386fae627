/*
 * Reports the stroke tab picked in a toggle group (color, glow or size) as a TaggedState tag to a
 * BackdropViewModel shared with the parent fragment. A tag goes out on view creation, on each
 * check through BackdropToggleListener and again on unhide, so the view model follows the visible
 * tab. A state observer enables the primary and secondary buttons only while a stroke state
 * exists.
 */
package app.base.fragment

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.backdrop4.BackdropBindingAlt as FragmentBackdropStrokeBinding
import com.velvenia.pictroEdit.R
import dagger.hilt.android.AndroidEntryPoint
import filter.state.UiState.TaggedState
import transition.TransitionFactory

@AndroidEntryPoint
class BackdropStrokeFragment : HiltBaseFragment() {

    private var binding: FragmentBackdropStrokeBinding? = null
    /**
     * Scoped to the parent fragment, so this panel shares one view model instance and its state
     * with the parent.
     */
    val viewModel by viewModels<BackdropViewModel>({ requireParentFragment() })

    // Select stroke color on first load.
    private val selectColorOnStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransitionFactory(requireContext()).let { factory ->
            exitTransition = factory.create()
            enterTransition = factory.create()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBackdropStrokeBinding.inflate(
            layoutInflater,
            container,
            false
        ).apply {
            setViewModel(this@BackdropStrokeFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the destroyed view is not held; every later binding use is null-safe.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hidden panels keep their view, so on reshow the checked tab is re-sent; with no checked
        // button or no binding nothing is sent.
        if (!hidden) {
            when (binding?.toggleGroup?.checkedButtonId) {
                R.id.btnBackdropColor -> {
                    viewModel.handleUIAction2(TaggedState("strokeColor"))
                }

                R.id.btnBackdropGlow -> {
                    viewModel.handleUIAction2(TaggedState("strokeGlow"))
                }

                R.id.btnBackdropSize -> {
                    viewModel.handleUIAction2(TaggedState("strokeSize"))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("BackdropStrokeFragment", "onViewCreated: ")

        if (selectColorOnStart) {
            viewModel.handleUIAction2(TaggedState("strokeColor"))
        }

        // Added after the initial color tag, so it only fires on later checks.
        binding?.toggleGroup?.addOnButtonCheckedListener(BackdropToggleListener(this@BackdropStrokeFragment))

        // Enable primary and secondary buttons only while
        // a stroke state is present.

        viewModel.state.observe(viewLifecycleOwner) { state ->
            val isStateNotNull = state.strokeState != null

            binding?.secondaryButton?.isEnabled = isStateNotNull

            binding?.primaryButton?.isEnabled = isStateNotNull
        }
    }

    companion object
}
