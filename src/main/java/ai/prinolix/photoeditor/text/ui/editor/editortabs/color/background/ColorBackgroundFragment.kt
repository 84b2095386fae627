/*
 * Shows solid and gradient color lists for choosing a text background. onViewCreated builds the
 * two SelectionAdapters, each with a click listener that receives this fragment, and attaches them
 * to the lists. onResume then observes the selected text id on the shared TextViewModel, and the
 * item lists and selected gradient on the local view model, handing this fragment to each
 * observer. Because onViewCreated runs before onResume, the lateinit adapters are set before any
 * observer is registered.
 */
package ai.prinolix.photoeditor.text.ui.editor.editortabs.color.background

import ai.prinolix.photoeditor.text.ui.TextViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import colorbackground.BackgroundGradientClickListener
import colorbackground.BackgroundSolidClickListener
import colorbackground.GradientListObserver
import colorbackground.GradientSelectedHandler
import colorbackground.SolidListObserver
import colorbackground.TextGradientUpdateLambda
import app.databinding5.SolidGradientBindingBase
import colorfeature.ColorItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.editor.items.SelectionAdapter
import textstyles.BaseFragment

@AndroidEntryPoint
class ColorBackgroundFragment() : BaseFragment() {

    internal val viewModel by viewModels<ColorBackgroundViewModel>()

    // Shared with the ancestor fragment five levels up that hosts the text editor
    val textViewModel by viewModels<TextViewModel>({
        // Each requireParentFragment call throws IllegalStateException if there is no parent at
        // that level, so this fragment must sit at least five fragments deep.
        requireParentFragment().requireParentFragment().requireParentFragment()
            .requireParentFragment().requireParentFragment()
    })
    lateinit var gradientAdapter: SelectionAdapter
    lateinit var solidAdapter: SelectionAdapter

    private var binding: SolidGradientBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = SolidGradientBindingBase.inflate(layoutInflater, group, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the foreground, and each observe call adds a new
        // observer instance, so the old observers are removed first to avoid duplicate callbacks.
        textViewModel.selectedTextId.removeObservers(viewLifecycleOwner)
        viewModel.gradientItems.removeObservers(viewLifecycleOwner)
        viewModel.solidItems.removeObservers(viewLifecycleOwner)
        viewModel.gradient.removeObservers(viewLifecycleOwner)
        textViewModel.selectedTextId.observe(viewLifecycleOwner, TextGradientUpdateLambda(this))
        viewModel.gradientItems.observe(
            viewLifecycleOwner,
            GradientListObserver(this)
        )
        viewModel.solidItems.observe(
            viewLifecycleOwner,
            SolidListObserver(this)
        )
        viewModel.gradient.observe(
            viewLifecycleOwner,
            GradientSelectedHandler(this)
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Reading either adapter before this point throws UninitializedPropertyAccessException.
        solidAdapter = SelectionAdapter(BackgroundSolidClickListener(this))
        gradientAdapter = SelectionAdapter(BackgroundGradientClickListener(this))

        binding?.run {
            solidList.apply {
                adapter = solidAdapter
                addItemDecoration(ColorItemDecoration())
            }
            gradientList.apply {
                adapter = gradientAdapter
                addItemDecoration(ColorItemDecoration())
            }
        }

    }

    companion object {
    }
}
