/*
 * Shows the text colour tab: two RecyclerViews of colour items, filled and kept in sync through
 * LiveData observers. The view binding exists from onCreateView until onDestroyView, adapters are
 * attached in onViewCreated, and observers are registered in onResume against the view lifecycle.
 * The colour lists and the chosen gradient come from this fragment's ColorTextViewModel, while the
 * selected text id comes from a TextViewModel owned by an ancestor fragment.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.text

import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.colortext.ColorTextFragmentBase
import app.colortext.ColorTextGradientListObserver
import app.colortext.ColorTextGradientSelector
import app.colortext.ColorTextGradientUpdater
import app.colortext.ColorTextItemClickListener
import app.colortext.ColorTextItemSelectListener
import app.colortext.ColorTextSolidListObserver
import app.databinding5.SolidGradientBindingBase
import app.editor.items.SelectionAdapter
import colorfeature.ColorItemDecoration
import com.velvenia.pictroEdit.R

class ColorTextFragment : ColorTextFragmentBase() {

    /**
     * Nulled in onDestroyView so the fragment keeps no reference to a destroyed view, which is why
     * onViewCreated reaches it through a safe call.
     */
    private var binding: SolidGradientBindingBase? = null
    val viewModel by viewModels<ColorTextViewModel>()
    /**
     * Holds a Lazy, so callers read it through value; the owner is the fifth ancestor fragment,
     * and requireParentFragment throws IllegalStateException if any level has no parent fragment.
     */
    val textViewModel = viewModels<TextViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment().requireParentFragment() }
    )
    lateinit var solidAdapter:SelectionAdapter
    lateinit var gradientAdapter:SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return SolidGradientBindingBase.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        /***
         * This will observe the selected textId from TextViewModel and set it to the fragment observer to update
         * adapter list selected
         */
        textViewModel.value.selectedTextId.removeObservers(viewLifecycleOwner)
        // Each observer is removed before being added again because onResume can run many times
        // with the same view lifecycle owner, and repeated observe calls would otherwise stack
        // duplicate callbacks.
        textViewModel.value.selectedTextId.observe(viewLifecycleOwner, ColorTextGradientUpdater(this))
        viewModel.gradients.removeObservers(viewLifecycleOwner)
        viewModel.gradients.observe(viewLifecycleOwner, ColorTextGradientListObserver(this))
        viewModel.solids.removeObservers(viewLifecycleOwner)
        viewModel.solids.observe(viewLifecycleOwner, ColorTextSolidListObserver(this))
        viewModel.gradient.removeObservers(viewLifecycleOwner)
        viewModel.gradient.observe(viewLifecycleOwner, ColorTextGradientSelector(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // New adapters are built each time a view is created, so they are bound to the current
        // view's lists rather than a destroyed one's.
        solidAdapter = SelectionAdapter(ColorTextItemClickListener(this))
        gradientAdapter = SelectionAdapter(ColorTextItemSelectListener(this))
        binding?.apply {
            gradientList.adapter=solidAdapter
            gradientList.addItemDecoration(ColorItemDecoration())
            solidList.adapter = gradientAdapter
            solidList.addItemDecoration(ColorItemDecoration())
        }
    }

    companion object
}
