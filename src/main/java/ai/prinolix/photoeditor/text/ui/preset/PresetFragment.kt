/*
 * Shows text presets by inflating a data-bound layout whose variable is this fragment's own
 * PresetViewModel. Once the view exists, the category list goes to PresetTabsBinder, and preset
 * events, each unwrapped once by EventObserver, go to EditDialogOpener.
 */
package ai.prinolix.photoeditor.text.ui.preset

import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding5.PresetFragmentBinding
import app.framework.utils.EventObserver
import preset.ui.EditDialogOpener
import preset.ui.PresetTabsBinder
import textstyles.BaseFragment

/**
 * A fragment to show available text presets.
 */
class PresetFragment : BaseFragment() {

    // Scoped to the grandparent fragment so the instance is shared with it.
    val textViewModel: TextViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    private val presetViewModel: PresetViewModel by viewModels()

    /**
     * Set only between onCreateView and onDestroyView; null at all other times.
     */
    var binding: PresetFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        return PresetFragmentBinding
            .inflate(layoutInflater, group, false)
            .apply {
                binding = this
                viewModel = presetViewModel
            }.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view hierarchy be garbage collected while the
        // fragment itself lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // they never touch a stale view.
        presetViewModel.categories.observe(viewLifecycleOwner, PresetTabsBinder(this))
        presetViewModel.presetState.observe(viewLifecycleOwner, EventObserver(EditDialogOpener(this)))
    }

    companion object
}
