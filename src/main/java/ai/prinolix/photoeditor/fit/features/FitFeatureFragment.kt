/*
 * Shows the feature items for one feature tag in a list and sends each selection to a view model
 * shared with the grandparent fragment. The view is set up once in onViewCreated, where the
 * adapter is bound and each emission of the view model's feature list is submitted to it. The
 * feature job that fills that list starts again on every resume, not once per view, so the items
 * for the tag are loaded again each time the fragment returns.
 */
package ai.prinolix.photoeditor.fit.features

import app.editor.items.SelectionAdapter
import ai.prinolix.photoeditor.fit.FitViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding4.RecyclerBinding
import com.velvenia.pictroEdit.R
import decoration.OptionListItemDecoration
import app.feature.effect.FeatureItem
import app.feature.ui.FitFeatureFragmentArgs
import app.feature.ui.HiltFitFeatureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.Observer

class FitFeatureFragment : HiltFitFeatureFragment(), SelectionAdapter.SelectionListener {

    private val argsLazy = navArgs<FitFeatureFragmentArgs>()

    /**
     * The grandparent fragment owns this view model, so this instance and its feature list are
     * shared with other fragments under the same host.
     */
    val viewModel by viewModels<FitViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    private lateinit var secondaryAdapter: SelectionAdapter
    var binding: RecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerBinding.inflate(layoutInflater, container, false).also {
            binding = it
            it.setLifecycleOwner(viewLifecycleOwner)
        }.root
    }

    override fun onResume() {
        super.onResume()
        // The job runs on the IO dispatcher in the view model's scope, so it outlives this
        // fragment. A null tag falls back to "background".
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.featureJob(argsLazy.value.featureTag ?: "background") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("FitFeatureFragment ${argsLazy.value.featureTag}", "onViewCreated()")
        secondaryAdapter = SelectionAdapter(this)
        binding?.rv?.addItemDecoration(OptionListItemDecoration())
        (binding?.rv?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        binding?.rv?.adapter = secondaryAdapter

        viewModel.featureLiveData.observe(viewLifecycleOwner, Observer {
            Log.d("FitFeatureFragment ${argsLazy.value.featureTag}", "secondaryItemsSize: ${it.size}")
            secondaryAdapter.submitList(it)
        })
    }

    /**
     * Notified when an item is selected.
     *
     * @param featureItem The item selected.
     */
    override fun onItemSelected(featureItem: FeatureItem) {
        viewModel.onSecondarySelected(featureItem)
    }

    companion object
}
