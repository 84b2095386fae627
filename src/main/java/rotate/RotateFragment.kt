/*
 * Shows the rotate controls of the crop screen. The scroll wheel, the step icon and the reset
 * label each get a listener built around this fragment. The label's status text follows toast
 * events from a CropViewModel kept in the parent fragment's store. The binding exists only between
 * onCreateView and onDestroyView.
 */
package rotate

import ai.prinolix.photoeditor.ucrop.CropViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.framework.utils.EventObserver
import ucrop.binding.RotateBinding
import com.velvenia.pictroEdit.R

class RotateFragment : Fragment() {

    var binding: RotateBinding? = null

    /**
     * requireParentFragment throws on first read if this fragment is not nested in a parent
     * fragment, so viewModel must not be touched before that.
     */
    private val parentOwner by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }

    // The view model is shared with the parent fragment.
    val viewModel: CropViewModel by createViewModelLazy(CropViewModel::class,
        { parentOwner.viewModelStore },
        { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (parentOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = RotateBinding.inflate(inflater, container, false)

        binding?.scrollWheel?.apply {
            setMiddleLineColor(requireContext().getColor(R.color.primary_blue))
        }

        binding?.scrollWheel?.run {
            setScrollingListener(RotateScrollListener(this@RotateFragment))
        }

        binding?.rotateIcon?.run {
            setOnClickListener(RotateStepClickListener(this@RotateFragment))
        }

        binding?.resetLabel?.run {
            setOnClickListener(RotateResetClickListener(this@RotateFragment))
        }

        // The observer is tied to the view lifecycle, so it stops once the view is destroyed.
        // EventObserver wraps StatusTextObserver, which writes into rotateLabel.
        viewModel.mutableToastEvent.observe(viewLifecycleOwner, EventObserver(StatusTextObserver(this)))

        // binding was assigned at the start of this method, so the non-null assertion holds.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view. The observer reads binding
        // with safe calls, so it does nothing once binding is null.
        binding = null
        super.onDestroyView()
    }

    companion object
}
