/*
 * Shows a horizontal list of crop options backed by a CropViewModel shared with the parent
 * fragment. onCreateView inflates the binding and observes the view model's feature items for the
 * view's lifecycle. It then builds the adapter from that same view model and attaches it with
 * spacing decoration.
 */
package rotate

import ai.prinolix.photoeditor.ucrop.CropEffectAdapter
import ai.prinolix.photoeditor.ucrop.CropViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ucrop.binding.RecyclerBinding
import app.decoration.ItemSpacingDecoration

class CropFragment : Fragment() {

    private var binding: RecyclerBinding? = null
    private lateinit var cropListAdapter: CropEffectAdapter

    /**
     * Scoped to the parent fragment, so sibling fragments using that owner get this same instance.
     */
    private val cropViewModel: CropViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerBinding.inflate(inflater, container, false)
        cropViewModel.featureItems.observe(viewLifecycleOwner) {
            cropListAdapter.submitList(it)
        }

        cropListAdapter = CropEffectAdapter(cropViewModel)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding?.recyclerView?.addItemDecoration(ItemSpacingDecoration())
        binding?.recyclerView?.adapter = cropListAdapter

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }

    companion object
}
