/*
 * Hosts the adjustments toggle screen, inflated through data binding. Its SkyViewModel comes from
 * the store of the fragment two levels up, so it outlives this view. Selecting a button goes to
 * ButtonCheckedListener, and each view teardown resets the shared view model.
 */
package ai.prinolix.solmevia.ui.features.adjustment

import ai.prinolix.solmevia.ui.SkyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment as BaseFragment
import base.ButtonCheckedListener
import com.velvenia.pictroEdit.R
import app.listing.binding.ToolToggleBinding

class AdjustmentsFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ToolToggleBinding? = null
    // The view model is shared with the grandparent fragment.
    private val owner: ViewModelStoreOwner by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Throws IllegalStateException unless this fragment sits two levels deep, so the view
        // model must not be read before attachment.
        requireParentFragment().requireParentFragment()
    }
    /**
     * Without a default factory on the owner, extras fall back to empty and the factory to this
     * fragment's own default.
     */
    internal val viewModel: SkyViewModel by createViewModelLazy(
        SkyViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_adjustments, container, false)
        binding?.apply {
            // Ties LiveData bindings to the view lifecycle, so they stop when the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding?.root!!
    }

    override fun onDestroyView() {
        // The view model lives on in the grandparent's store, so its state is reset here each time
        // this view goes away.
        viewModel.reset()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toggleGroup?.addOnButtonCheckedListener(ButtonCheckedListener(this))

        // Runs after the listener is added, so the listener also receives the initial draw
        // selection.
        binding?.toggleGroup?.check(R.id.btnDraw)
    }

    companion object
}
