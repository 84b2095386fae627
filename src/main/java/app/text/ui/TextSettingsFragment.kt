/*
 * Shows the text settings panel. It binds the settings layout to its own SettingsViewModel and
 * shares a TextViewModel owned by the fragment three levels up. On each resume it wires four
 * LiveData observers through the updater classes. Selection changes refill the settings state, the
 * settings state drives the seek bars and chips, and spacing events write into the selected text
 * model. Chip taps write the chosen alignment into the model and signal colorChange.
 */
package app.text.ui

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.editor.editortabs.settings.SettingsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velvenia.pictroEdit.R
import app.databinding5.SettingsBindingBase
import app.framework.utils.Event
import app.framework.utils.EventObserver
import textstyles.BaseFragment

/**
 * Text settings fragment.
 */
class TextSettingsFragment : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView, so the updaters reach it only through safe
     * calls.
     */
    var binding: SettingsBindingBase? = null

    val settingsViewModelAccessor get() = settingsViewModel
    val textViewModelAccessor get() = textViewModel

    private val settingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Scoped to the fragment three levels up, so it is shared with anything else scoped there;
     * requireParentFragment throws if the chain is shorter.
     */
    private val textViewModel by viewModels<TextViewModel>({ requireParentFragment().requireParentFragment().requireParentFragment() })

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, collection: ViewGroup?, bundle: Bundle?): View {
        binding = SettingsBindingBase.inflate(layoutInflater, collection, false)
        binding!!.setSettingsViewModel(settingsViewModel)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views from the destroyed hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Drop this view's observers from the previous resume before registering them again.
        textViewModel.selectedTextId.removeObservers(viewLifecycleOwner)
        settingsViewModel.settingsState.removeObservers(viewLifecycleOwner)
        settingsViewModel.letterSpacingEvent.removeObservers(viewLifecycleOwner)
        settingsViewModel.lineSpacingEvent.removeObservers(viewLifecycleOwner)

        // Observe selected text model state.
        textViewModel.selectedTextId.observe(viewLifecycleOwner, Observer(TextPositionAlignmentUpdater(this)))

        // Observe and update the state of the text alignment.
        settingsViewModel.settingsState.observe(viewLifecycleOwner, Observer(AlignmentProgressUpdater(this)))

        // Observe y position of the selected text and update its state
        settingsViewModel.letterSpacingEvent.observe(viewLifecycleOwner, EventObserver(PositionYUpdater(this)))

        // Observe x position of the selected text and update its state
        settingsViewModel.lineSpacingEvent.observe(viewLifecycleOwner, EventObserver(PositionXUpdater(this)))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Set listener to text alignment chips.
        binding?.chipGroup?.setOnCheckedChangeListener { _, id ->
            val i = textViewModel.selectedTextId.value ?: return@setOnCheckedChangeListener
            val model = textViewModel.textModels[i] ?: return@setOnCheckedChangeListener
            val style = model.textStyle
            val position = style.positioning ?: return@setOnCheckedChangeListener
            // Any other chip id falls back to center.
            val positioning = when (id) {
                R.id.btnCenterAlign -> position.copy(alignment = "center")
                R.id.btnAlignLeft -> position.copy(alignment = "left")
                R.id.btnAlignRight -> position.copy(alignment = "right")
                else -> position.copy(alignment = "center")
            }
            val textModel = textViewModel.textModels[i] ?: return@setOnCheckedChangeListener
            val updatedTextStyle = textModel.textStyle.copy(positioning = positioning)
            textViewModel.textModels[i] = textModel.copy(textStyle = updatedTextStyle)
            // Uses setValue rather than postValue because this listener already runs on the main
            // thread.
            textViewModel.colorChange.value = Event(i to positioning.alignment)
        }
    }
}
