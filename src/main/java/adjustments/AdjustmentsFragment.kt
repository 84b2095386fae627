/*
 * Fragment showing a draw/erase toggle whose choice goes to a view model shared with its parent
 * fragment. The view is inflated through a binding that is cleared when the view is destroyed. The
 * check listener is attached after the first default check, so that initial check does not call
 * the view model.
 */
package adjustments

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.velvenia.pictroEdit.R
import app.listing.binding.ToolToggleBinding

class AdjustmentsFragment : BaseHiltFragment() {

    var binding: ToolToggleBinding? = null
    /**
     * Scoped to the parent fragment, so fragments under the same parent get the same view model
     * instance.
     */
    val viewModel: ClothesViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Kept on the fragment instance rather than the view, so the default check runs only on the
     * first view creation and not again when the view is recreated.
     */
    private var firstLaunch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = ToolToggleBinding.inflate(layoutInflater, container, false)
        binding = inflated
        inflated.lifecycleOwner = viewLifecycleOwner
        return inflated.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Showing the fragment again resets the toggle to drawing.
            binding?.toggleGroup?.check(R.id.btnDraw)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (firstLaunch) {
            firstLaunch = false
            binding?.toggleGroup?.check(R.id.btnDraw)
        }
        // A new listener is added each time a view is created, because the toggle group belongs to
        // that view.
        binding?.toggleGroup?.addOnButtonCheckedListener(ToggleCheckListener(this))
    }

    companion object
}
