/*
 * Shows a full-screen dialog with a search toolbar on top of a nested navigation graph. The dialog
 * needs a "configs" parcelable argument in onCreate, which sets its hint, title, icons and the
 * graph's start arguments. Submitting a search by button or editor action pushes a Query into the
 * view model's uiState. A "customImageResult" from a child fragment is passed on to the parent,
 * and then the dialog closes.
 */
package ai.prinolix.custom.ui.main

import ai.prinolix.custom.config.CustomConfig
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.binding.gallery.SearchToolbarBinding
import app.editor.EditingSession as EnterKeyListener
import app.framework.utils.setInsetMargins
import app.ui.callbacks.FragmentClickListener
import ai.prinolix.custom.config.sourceIcon
import com.velvenia.pictroEdit.R

class MainFragment : DialogFragment() {

    /**
     * This is set in onCreateView, and later code reaches it only through safe calls.
     */
    private var binding: SearchToolbarBinding? = null

    private val viewModel by viewModels<CustomViewModel>()

    /**
     * This is filled in onCreate, so reading it any earlier throws.
     */
    private lateinit var configs: CustomConfig

    /**
     * This looks up the child container from the inflated layout, so the first access must come
     * after onCreateView, as it does in onViewCreated.
     */
    val navHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
    }
    val navController by lazy { navHostFragment.navController }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before the dialog is built so that it applies to it.
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        // If the "configs" argument is missing, creation fails here rather than later in the view
        // code.
        configs = arguments?.getParcelable("configs")
            ?: throw IllegalArgumentException("Configurations cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = SearchToolbarBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        binding.apply {
            viewModel = this@MainFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            clickListener = FragmentClickListener(0, this@MainFragment)
            // Only "backdrop" and "clothes" have their own hints, and any other featureId gets the
            // else hint.
            val hintText = when (configs.featureId) {
                "backdrop" -> R.string.search_for_bg_backdrop
                "clothes"   -> R.string.search_for_bg_clothes
                else         -> R.string.search_for_bg_else
            }
            searchEditText.setHint(hintText)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("MainFragment", "onViewCreated: $configs")

        // Back presses and outside taps do not close the dialog, so here only the result listener
        // dismisses it.
        dialog?.setCancelable(false)

        // Set insets margins for widgets.
        binding?.apply {
            root.setInsetMargins(top = frameActionBar)
            titleText?.setText(configs.source.name)
            logoImage?.setImageResource(sourceIcon(configs.source))
            searchEditText?.setCompoundDrawablesWithIntrinsicBounds(sourceIcon(configs.source), 0, 0, 0)
        }

        navController.navInflater.inflate(R.navigation.nav_graph).let { graph ->
            graph.setStartDestination(R.id.categoryFragment)
            // The configs bundle is given as the start destination's arguments.
            navController.setGraph(graph, Bundle().apply { putParcelable("configs", configs) })
        }
        binding?.searchButton?.setOnClickListener {
            val query = binding?.searchEditText?.text?.toString() ?: ""
            // Empty text is ignored, and uiState stays unchanged.
            if(query.isEmpty()) return@setOnClickListener
            // Query does not override equals, so submitting "cat" twice gives two distinct values,
            // and the StateFlow emits both.
            viewModel.uiState.value =
                CustomViewModel.SearchAction.Query(binding?.searchEditText?.text!!.toString())
            hideKeyboard()
        }

        binding?.searchEditText?.setOnEditorActionListener(EnterKeyListener { query: String? ->
            if(query?.isEmpty() != false) return@EnterKeyListener
            viewModel.uiState.value = CustomViewModel.SearchAction.Query(
                query = query
            )
            hideKeyboard()
        })

        // The same key and bundle are set again as this fragment's own result, and the listener
        // stops with the view lifecycle.
        childFragmentManager.setFragmentResultListener(
            "customImageResult",
            viewLifecycleOwner
        ) { key, bundle ->
            setFragmentResult(key, bundle)
            dismiss()
        }
    }

    /**
     * This clears focus from the search field first, then hides the soft keyboard using the
     * field's window token.
     */
    fun hideKeyboard() {
        binding?.searchEditText?.let {
            it.clearFocus()
        }

        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val binder = binding?.searchEditText?.windowToken
        imm.hideSoftInputFromWindow(binder, 0)
    }
}
