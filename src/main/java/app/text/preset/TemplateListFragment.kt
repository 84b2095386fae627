/*
 * Shows one preset category as a two-column grid and turns a tapped preset into either a premium
 * prompt or a new text sticker. The tap callback posts events to PresetListViewModel, and
 * observers registered earlier in onViewCreated relay them to the shared TextViewModel, either as
 * createTextSticker or as a confirmSave event. The category arrives as a Parcelable argument and
 * is set on the view model before the adapter reads its items.
 */
package app.text.preset

import ai.prinolix.photoeditor.text.ui.TextViewModel
import ai.prinolix.photoeditor.text.ui.model.TextModel
import ai.prinolix.photoeditor.text.ui.model.TextStyle
import ai.prinolix.photoeditor.text.ui.preset.model.PresetCategory
import ai.prinolix.photoeditor.text.ui.preset.tabs.PresetListViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding5.TemplateListBinding
import app.framework.utils.Event
import app.framework.utils.EventObserver
import preset.ui.SpacingItemDecoration
import java.util.UUID
import textstyles.BaseFragment

class TemplateListFragment : BaseFragment() {

    companion object {
        const val ARG_TEMPLATE_CATEGORY = "template_category"
    }

    private lateinit var binding: TemplateListBinding

    // scoped to the third parent fragment
    private val textViewModel: TextViewModel by viewModels(ownerProducer = {
        requireParentFragment()
            .requireParentFragment()
            .requireParentFragment()
    })

    /**
     * Scoped to this fragment, so it holds only this instance's category and events.
     */
    private val presetListViewModel: PresetListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TemplateListBinding.inflate(layoutInflater,
            container,
            false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handle passed argument
        arguments?.getParcelable<PresetCategory>(ARG_TEMPLATE_CATEGORY)
            ?.let {
                // This must run before the adapter is built, since the adapter reads the
                // category's items and name further down.
                presetListViewModel.presetCategory = it
            }

        // observer preset text model event
        presetListViewModel.textModel.observe(
            viewLifecycleOwner,
            EventObserver<TextModel> { textModel ->
                textViewModel.createTextSticker(textModel) // add new sticker
            }
        )

        // if user try to apply premium template
        presetListViewModel.actions.observe(
            viewLifecycleOwner,
            EventObserver<Unit> {
                // Forwards the premium-tap signal to the shared TextViewModel as a new Event.
                textViewModel.confirmSave.postValue(Event(Unit))
            }
        )

        // observe preset item click
        val items = presetListViewModel.presetCategory.presetItems
        val name = presetListViewModel.presetCategory.presetName
        val adapter = PresetListAdapter(items, name) { item ->

            Log.d("TemplateListFragment",
                "populateList: ${item.text}")
            if (item.isPremium) {
                // Premium presets create no sticker; only the actions event fires, which the
                // observer above turns into confirmSave.
                presetListViewModel.mutableActions.postValue(Event(Unit))
            } else {
                // Create non-premium preset copy with new properties
                val text = TextModel(
                    id = UUID.randomUUID().toString(),
                    text = item.text,
                    textStyle = item.style.run {
                        // Only these six style fields are copied into a new TextStyle, and the
                        // random UUID keeps each sticker distinct even when made from the same
                        // preset.
                        TextStyle(font = font,
                            textColor = textColor,
                            bgColor = bgColor,
                            stroke = stroke,
                            shadow = shadow,
                            positioning = positioning)
                    }
                )

                // Posted rather than calling createTextSticker directly; the textModel observer
                // above performs the add.
                presetListViewModel.mutableTextModel.postValue(Event(text))
            }
        }

        // Set adapter and two-column grid layout
        binding.recyclerView.adapter = adapter
        // GridLayoutManager extends LinearLayoutManager, so the orientation setter applies, and
        // two spans give two columns.
        val manager: LinearLayoutManager = GridLayoutManager(requireContext(), 2)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager


        // Add item spacing
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
    }
}
