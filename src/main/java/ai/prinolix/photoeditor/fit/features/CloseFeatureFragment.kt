/*
 * Shows the feature items for one feature tag next to a close button, and sends every selection to
 * a view model shared with the grandparent fragment. When the view is created, it picks a spacing
 * decoration from the tag, binds the list adapter and observes the view model's feature list. Each
 * emission refreshes the list and sets up the close button again. It then starts the view model's
 * feature job for the tag on the IO dispatcher, using "background" when no tag was passed.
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.databinding4.ButtonRecyclerBinding
import com.velvenia.pictroEdit.R
import decoration.BackgroundItemDecoration
import decoration.FitBoxItemDecoration
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.feature.ui.FitFeatureFragmentArgs
import app.feature.ui.HiltCloseFeatureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.filter.metadata.ResourceThumbMetadata
import androidx.lifecycle.Observer
import app.framework.utils.LatestJobRunner
import java.util.Locale

class CloseFeatureFragment : HiltCloseFeatureFragment(), SelectionAdapter.SelectionListener {

    private val argsLazy = navArgs<FitFeatureFragmentArgs>()

    /**
     * The grandparent fragment owns this view model, so sibling feature fragments under the same
     * host share this instance and its feature list.
     */
    val viewModel by viewModels<FitViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
    )

    private val throttle = LatestJobRunner(100)
    private lateinit var secondaryAdapter: SelectionAdapter

    var binding: ButtonRecyclerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ButtonRecyclerBinding.inflate(layoutInflater, container, false).also {
            binding = it
            it.setLifecycleOwner(viewLifecycleOwner)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        secondaryAdapter = SelectionAdapter(this)
        // Tags "color" and "gradient" get the background decoration, and any other tag, null
        // included, gets the fit box decoration.
        binding?.rv?.addItemDecoration(
            when (argsLazy.value.featureTag) {
                "color" -> BackgroundItemDecoration()
                "gradient" -> BackgroundItemDecoration()
                else -> FitBoxItemDecoration()
            }
        )
        // With no item animator, list updates appear at once without item animations.
        binding?.rv?.itemAnimator = null
        binding?.rv?.adapter = secondaryAdapter

        viewModel.featureLiveData.observe(viewLifecycleOwner, Observer {
            Log.d("CloseFeatureFragment ${argsLazy.value.featureTag}", "secondaryItemsSize: ${it.size}")
            // While the list is empty the button is hidden but still takes up layout space. It has
            // no click listener until the first emission arrives.
            binding?.btnClose?.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
            secondaryAdapter.submitList(it)
            // The close button selects the close option
            binding?.btnClose?.setOnClickListener {
                run {
                    // The title comes from "close" with its first character upper-cased in the
                    // default locale, giving "Close".
                    val item = FeatureEffect(
                        "background",
                        "close",
                        "close".replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        },
                        ResourceThumbMetadata(R.drawable.ic_close)
                    )

                    val featureItem = FeatureItem(EffectItemType.Option, item)
                    viewModel.onSecondarySelected(featureItem)
                }
            }
        })

        // The job runs in the view model's scope, so it keeps running after this fragment's view
        // is destroyed. It starts once each time the view is created.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.featureJob(argsLazy.value.featureTag ?: "background") }
    }

    /**
     * Notified when an item is selected.
     *
     * @param featureItem The item selected.
     */
    override fun onItemSelected(featureItem: FeatureItem) {
        // Taps on the list reach the view model through the same call the close button uses.
        viewModel.onSecondarySelected(featureItem)
    }

    companion object
}
