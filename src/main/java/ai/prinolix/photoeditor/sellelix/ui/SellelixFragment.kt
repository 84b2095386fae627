package ai.prinolix.photoeditor.sellelix.ui

import ai.prinolix.photoeditor.framework.sharedviewmodel.EditorSharedViewModel
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import provision.AdsProvisionValidator
import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.sellelix.internal.SellelixMenuClickListener
import app.sellelix.internal.SellelixSeekLambda
import app.sellelix.internal.FragmentMenuClickListener
import app.sellelix.internal.HiltSellelixFragment
import app.sellelix.internal.ObserveObserversCoroutine
import app.config.RemoteConfigManager
import discarddialog.DiscardDialogCreator
import app.dialog.error.ErrorDialogLauncher
import app.framework.utils.BitmapLoader
import motion.DefaultTransition
import transitions.HttpResponse
import transitions.TransitionStarter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import sellelix.effects.SellelixAdapter
import com.velvenia.pictroEdit.R
import ads.model.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.SellelixBinding

class SellelixFragment : HiltSellelixFragment() {
    lateinit var sellelixAdapter: SellelixAdapter
    var binding: SellelixBinding? = null
    val viewModel by viewModels<SellelixViewModel>()
    lateinit var analyticsBroadcast: AnalyticsTracker
    lateinit var remoteConfig: AdsProvisionValidator
    lateinit var imageLoader: ErrorDialogLauncher
    lateinit var navigateHelper: DiscardDialogCreator
    lateinit var googleManager: AdManager
    lateinit var permissionManager: RemoteConfigManager
    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the host
     * activity.
     */
    private val sharedViewModel by viewModels<EditorSharedViewModel>({ requireActivity() })


    fun updateToolbarMenu(isHdPremium: Boolean) {
        val toolbar = binding?.toolbar

        toolbar?.menu?.findItem(R.id.action_sub_feature_download)?.apply {
            isEnabled = isHdPremium
            setOnMenuItemClickListener(SellelixMenuClickListener(this@SellelixFragment))
        }
        toolbar?.menu?.findItem(R.id.action_non_premium)?.apply {
            isVisible = false
            setOnMenuItemClickListener(
                FragmentMenuClickListener(
                    0,
                    this@SellelixFragment
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = HttpResponse(requireContext()).build()

        // Bound to the fragment's lifecycle, so it is removed together with the fragment. Back
        // presses only update the accept state and do not pop the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.updateAcceptState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SellelixBinding>(
            layoutInflater,
            R.layout.fragment_sellelix,
            container,
            false
        ).apply {
            aiModel = this@SellelixFragment.viewModel.toolInfo
            viewModel = this@SellelixFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view. Every later access goes through ?., so calls made
        // after this point do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rootLayout?.let {
            TransitionStarter.beginDelayedTransition(it, DefaultTransition())
        }

        // The HD download item starts disabled.
        updateToolbarMenu(false)

        sellelixAdapter = SellelixAdapter(SellelixSeekLambda(this))
        binding?.featuresList?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = sellelixAdapter
            // Without an item animator, rebinding a changed item happens in place with no change
            // animation.
            itemAnimator = null
        }


        // Runs in the view's lifecycle scope, so the observers stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ObserveObserversCoroutine(this@SellelixFragment))
    }



    companion object {
        fun setPreviewBitmap(
            fragmentSellelix: SellelixFragment,
            bitmap: Bitmap,
            selectedColor: String?
        ) {
            if (selectedColor == null) {
                fragmentSellelix.binding?.baseImage?.setImageBitmap(bitmap)
            } else {
                val newBitmap =
                    BitmapLoader.instance.decodeAcvFile(selectedColor)
                // Falls back to the given bitmap when the decoded one could not be shown
                val applied = newBitmap?.let {
                    fragmentSellelix.binding?.baseImage?.setImageBitmap(it)
                }
                // Null either when decoding failed or when there was no view to receive the image.
                // Only this path also forces the image visible.
                if (applied == null) {
                    fragmentSellelix.binding?.baseImage?.setImageBitmap(bitmap)
                    fragmentSellelix.binding?.baseImage?.visibility = View.VISIBLE
                }
            }
        }

    }


    fun showSellelixAd(onCompleted: () -> Unit) {
        val ad = googleManager.getInterstitial()
        if (ad == null) {
            // When no interstitial is available, the caller still continues. onCompleted is posted
            // to the main dispatcher, so it runs after this method returns. It is tied to the
            // fragment's lifecycleScope, so it is dropped if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                onCompleted()
            }
            return
        }
        // The callback is attached before show() so that both dismissal and a failed show reach
        // it. Either path resumes the caller.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                lifecycleScope.launch(Dispatchers.Main) { onCompleted() }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                super.onAdFailedToShowFullScreenContent(error)
                lifecycleScope.launch(Dispatchers.Main) { onCompleted() }
            }

            override fun onAdImpression() {
                super.onAdImpression()
                analyticsBroadcast.track(AnalyticsEvent.AdImpression("interstitial_ad_loaded"))
            }
        }
        ad.show(requireActivity())
    }
}
