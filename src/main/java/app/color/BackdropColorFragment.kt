/*
 * Shows a list of colors in a RecyclerView and forwards each selection to the BackdropViewModel
 * shared with the parent fragment. The fragment's tag picks the kind of request: "strokeColor"
 * builds stroke color metadata, "shadowColor" builds shadow color metadata, and any other tag
 * sends nothing. The binding exists only between onCreateView and onDestroyView.
 */
package app.color

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import ai.prinolix.photoeditor.backdrop.feature.color.ColorViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import backdropbinding.BackdropColorBinding as FragmentBackdropColorBinding
import app.backdrop3.FeatureRequest
import app.feature.effect.FeatureItem
import app.backdrop3.Metadata2 as Metadata
import app.editor.items.SelectionAdapter
import model.metadata.GradientMetadata
import app.framework.utils.EventObserver

class BackdropColorFragment : HiltFragmentBase() {

    private val colorViewModel: ColorViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so requests land in the view model the parent shares;
     * requireParentFragment throws IllegalStateException if this fragment is not hosted inside
     * another fragment.
     */
    private val backdropViewModel: BackdropViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Set in onCreateView and cleared in onDestroyView, so the ?. calls below do nothing while no
     * view exists.
     */
    private var binding: FragmentBackdropColorBinding? = null
    private lateinit var colorAdapter: SelectionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBackdropColorBinding.inflate(layoutInflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Detaches colorAdapter from the RecyclerView before the binding reference is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("BackdropColorFragment", "onHiddenChanged(hidden: $hidden) ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize objects.
        colorAdapter = SelectionAdapter(colorViewModel)

        // Configure UI resources.
        binding?.recyclerView?.itemAnimator = null
        binding?.recyclerView?.addItemDecoration(ColorItemDecoration())
        binding?.recyclerView?.adapter = colorAdapter

        // Observe live data.
        colorViewModel.featureItemsLive.observe(viewLifecycleOwner) { colorAdapter.submitList(it) }
        // Items whose metadata is not GradientMetadata, or whose gradient is null, give a null
        // color and fall through to the empty or none fallback below.
        colorViewModel.selectedItemLive.observe(viewLifecycleOwner, EventObserver<FeatureItem> { featureItem ->
            val gradient = (featureItem.effectElement.metadata as? GradientMetadata)?.gradient
            val color = gradient?.startColor

            when (tag) {
                "strokeColor" -> {
                    val metadata = if (color != null) {
                        Metadata.StrokeColorMetadata(color)
                    } else {
                        // With no color, stroke requests use EmptyMetadata while shadow requests
                        // use NoneMetadata, so the two branches differ in their fallback.
                        Metadata.EmptyMetadata
                    }
                    backdropViewModel.onFeatureRequest(FeatureRequest(featureItem, metadata))
                }
                "shadowColor" -> {
                    val metadata = if (color != null) {
                        Metadata.ShadowColorMetadata(color)
                    } else {
                        Metadata.NoneMetadata
                    }
                    backdropViewModel.onFeatureRequest(FeatureRequest(featureItem, metadata))
                }
            }
        })

        // Colors are only loaded when the fragment was added with a tag.
        if (tag == null) return
        // Runs only after both observers are registered.
        colorViewModel.getColorList()
    }
}
