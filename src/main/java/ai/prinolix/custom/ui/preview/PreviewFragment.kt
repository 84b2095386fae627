/*
 * Shows a single photo as a preview and lets the user accept it. onCreate gives the navigation
 * args' configs to the view model and starts loading the image. onCreateView picks the button
 * label from the feature id. onViewCreated wires the buttons, switches between the preview, error
 * and spinner views for each PreviewState, and draws a successful image with Glide. When the close
 * event arrives while the state is Success, the image path, source name and premium flag are
 * bundled under one result key and sent to the fragment manager that matches the source, then the
 * screen closes.
 */
package ai.prinolix.custom.ui.preview

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.gallery.PreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import com.velvenia.pictroEdit.R
import app.framework.utils.EventObserver
import app.framework.utils.navigateController as navigateSafely
import preview.BaseFragment
import preview.PreviewFragmentArgs
import preview.PreviewFragmentDirections

class PreviewFragment : BaseFragment() {

    private var binding: PreviewBinding? = null
    private val viewModel: PreviewViewModel by viewModels()
    private val args: PreviewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configs must be set before getImage, because getImage reads this lateinit property and
        // would throw if it were still unset.
        viewModel.configs = args.configs

        val photo = args.photo

        viewModel.getImage(photo)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_preview, container, false)
        binding!!.showError()
        binding?.lifecycleOwner = viewLifecycleOwner
        val subFeature = args.configs.featureId

        // For example, featureId "clothes" picks the clothes label, and any id other than
        // "backdrop" or "clothes" falls back to the generic label.
        val resId = when(subFeature) {
            "backdrop" -> R.string.preview_use_string_backdrop
            "clothes" -> R.string.preview_use_string_clothes
            else -> R.string.preview_use_string_else
        }
        binding!!.useButton.text = getString(resId)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding destroyed views; the observers
        // below use safe calls, so late state updates do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(TAG, "onViewCreated: ${args.photo}")

        binding?.showPreview()

        binding?.useButton?.setOnClickListener {
            viewModel.addToRecentAndExit(args.photo, args.configs)
        }

        binding?.retryButton?.setOnClickListener {
            viewModel.getImage(args.photo)
        }

        // The preview is hidden with INVISIBLE rather than GONE, so it keeps its layout space
        // while the error group or the spinner takes its turn.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is PreviewState.Loading -> {
                    binding?.previewGroup?.visibility = View.INVISIBLE
                    binding?.errorGroup?.visibility = View.GONE
                    binding?.loadingProgress?.visibility = View.VISIBLE
                }
                is PreviewState.Error -> {
                    binding?.previewGroup?.visibility = View.INVISIBLE
                    binding?.errorGroup?.visibility = View.VISIBLE
                    binding?.loadingProgress?.visibility = View.GONE
                }
                is PreviewState.Success -> {
                    binding?.run {
                        // If the layout has no previewImage, the whole block is skipped, including
                        // the visibility changes.
                        val preview = previewImage ?: return@run
                        previewGroup?.visibility = View.VISIBLE
                        errorGroup?.visibility = View.GONE
                        loadingProgress?.visibility = View.GONE

                        // DATA caching keeps the fetched source file on disk. The image is
                        // center-cropped before the 20px corners are rounded, and a new spinner
                        // serves as the placeholder for each load.
                        Glide.with(requireContext())
                            .load(it.imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(CenterCrop(), RoundedCorners(20))
                            .placeholder(progressDrawable(requireContext()))
                            .into(preview)
                    }
                }
            }
        }

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
            with(viewModel) {
                // Unless the current state is Success, which holds the image path, nothing is sent
                // and the screen stays open.
                val currentState = viewModel.state.value as? PreviewState.Success
                    ?: return@with
                // close the current fragment and pass the result to the parent
                val source = args.configs.source.name
                val premiumBackground = args.photo.isPremium
                val bundle = bundleOf(
                    "customImage" to currentState.imagePath,
                    "customSourceType" to source,
                    "premiumImage" to premiumBackground
                )

                // The Fragment extension setFragmentResult posts to this fragment's parent
                // manager. Other sources post one level higher, to the parent fragment's parent
                // manager; if there is no parent fragment, no result is sent but close still runs.
                if (args.configs.source == CustomSourceType.Gallery) {
                    setFragmentResult(CUSTOM_RESULT_KEY, bundle)
                } else {
                    parentFragment?.parentFragmentManager?.setFragmentResult(CUSTOM_RESULT_KEY, bundle)
                }
                close()
            }
        })

        viewModel.originEvent.observe(viewLifecycleOwner, EventObserver<String> {
            findNavController().navigateSafely(
                PreviewFragmentDirections.actionPreviewToPremium(origin = it)
            )
        })
    }

    // Spinner shown while the preview image loads
    private fun progressDrawable(context: Context): CircularProgressDrawable {
        // The spinner is started at once so that it animates while it serves as the placeholder,
        // using a 5-pixel stroke on a 30-pixel radius.
        return CircularProgressDrawable(context).apply {
            setColorSchemeColors(ResourcesCompat.getColor(context.resources, R.color.primary_blue, null))
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }
    }

    companion object {
        private const val TAG = "PreviewFragment"
        /**
         * Both delivery paths use this key, so the receiving listener must register under the same
         * string.
         */
        private const val CUSTOM_RESULT_KEY = "customImageResult"
    }
}
