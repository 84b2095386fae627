/*
 * Shows the shadow editing panel and keeps it in step with the text selected in a TextViewModel
 * held by a fragment three levels up. When the selected id changes, that text's stored shadow is
 * pushed into ShadowViewModel. When the panel's state changes, a new Shadow is built and written
 * into the selected text's style in textModels, then published through shadowChange as an Event of
 * id and shadow. The binding exists only between onCreateView and onDestroyView, and observers and
 * the switch listener are attached in onViewCreated.
 */
package app.shadow

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.shadow.ShadowViewModel
import ai.prinolix.photoeditor.text.ui.model.Shadow
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding5.ShadowBindingBase
import ai.prinolix.photoeditor.text.ui.model.TextModel.Companion.withStyle
import app.framework.utils.Event

class ShadowFragment : HiltFragmentRootBase() {

    private var binding: ShadowBindingBase? = null
    val shadowViewModel: ShadowViewModel by viewModels()
    /**
     * Scoped to the great-grandparent fragment, so this panel uses that fragment's instance rather
     * than a private one; requireParentFragment throws if the nesting is shallower than three
     * levels.
     */
    private val textViewModel: TextViewModel by viewModels({ requireParentFragment().requireParentFragment().requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShadowBindingBase.inflate(layoutInflater, container, false)
        // Setting viewModel and lifecycleOwner lets the layout's binding expressions read
        // shadowViewModel and follow the view's lifecycle.
        binding?.apply {
            viewModel = shadowViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }


    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no reference to the destroyed view hierarchy;
        // other members reach binding through safe calls.
        binding = null
        super.onDestroyView()
    }

    private fun observeState() {
        textViewModel.selectedTextId.observe(viewLifecycleOwner) { selectedTextId ->
            val state = textViewModel.getTextModel(selectedTextId)
            state?.run {
                shadowViewModel.setShadowState(shadow = state.textStyle.shadow)
            }
        }
        shadowViewModel.shadowStateLive.observe(viewLifecycleOwner) { uiState ->
            Log.d("ShadowFragment", "uiState: $uiState")
            val viewModel = textViewModel
            viewModel.run {
                // Nothing is written while no text is selected.
                val textId = selectedTextId.value ?: return@observe
                val newShadow = Shadow(
                    isApplied = uiState.isEnabled,
                    x = uiState.x,
                    y = uiState.y,
                    blurIntensity = uiState.blur,
                )
                // The style is copied with the new shadow and the model rebuilt with withStyle; an
                // id missing from textModels makes the chain null and ends the update.
                val textModel = textModels[textId]?.textStyle?.copy(
                    shadow = newShadow
                )?.let {
                    textModels[textId]?.withStyle(it)
                } ?: return@observe
                textModels[textId] = textModel
                viewModel.shadowChange.value =
                    Event(Pair(textId, newShadow))
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here because viewLifecycleOwner only exists once the view has been created, and
        // the observers stop when the view is destroyed.
        observeState()
        binding?.silentSwitch?.setOnCheckedChangeListener(ShadowSwitchListener(this))

    }

    companion object {}
}
