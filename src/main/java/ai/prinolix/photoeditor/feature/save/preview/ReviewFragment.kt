/*
 * Shows a single image full screen: the content URI from the navigation arguments is loaded into
 * the photo view with Glide, and the toolbar's navigation button pops the back stack.
 */
package ai.prinolix.photoeditor.feature.save.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.databinding3.PhotoViewBinding
import app.review.HiltBaseFragment
import app.review.ReviewFragmentArgs
import app.framework.utils.popBackStack

class ReviewFragment: HiltBaseFragment() {

    private var binding: PhotoViewBinding? = null

    /**
     * Holds the parsed navigation arguments, not a view model; contentUri names the image to load.
     */
    private val viewModel by navArgs<ReviewFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PhotoViewBinding.inflate(inflater).apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setNavigationOnClickListener { navigateBack() }

        // Skipped when the binding is null, so no load starts without a view.
        binding?.photoView?.let {
            Glide.with(requireContext())
                .load(viewModel.contentUri)
                .into(it)
        }
    }

    fun navigateBack() = popBackStack()
}
