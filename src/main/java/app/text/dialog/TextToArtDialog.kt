package app.text.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.MediaController
import android.widget.VideoView
import app.config.RemoteConfigManager
import app.listing.binding.VideoPopupBinding
import analytics.AnalyticsTracker
import com.velvenia.pictroEdit.R
import javax.inject.Inject

/**
 * @brief Fragment of a dialog.
 */
class TextToArtDialog(val onDismissCallback : ((Boolean)->Unit)? = null) : BaseDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! below assumes the view currently
     * exists.
     */
    private var binding: VideoPopupBinding? = null
    private  var videoView: VideoView? = null
    @Inject lateinit var analytics: AnalyticsTracker
    @Inject lateinit var remoteConfig: RemoteConfigManager
    /**
     * @brief Initializes the fragment.
     *
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the frameless style applies before the dialog is built.
        setStyle(STYLE_NO_FRAME,
            R.style.TextTOArtDialogStyle
        )
    }

    /**
     * Inflates the layout and sets the dialog settings in onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideoPopupBinding.inflate(inflater, container, false).apply {

            //hides the title from our dialog
            dialog?.run{
                // The title feature must be requested before the dialog's content is set; the
                // transparent drawable removes the default window background behind the layout.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Back press and outside touches cannot close the dialog, so closing goes through the
            // left image click.
            isCancelable = false
        }
        return binding!!.root
    }

    /**
     * @brief Called when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * @brief On resume.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume as well as in onViewCreated, so start() is called again whenever
        // the dialog returns to the foreground.
        updatePopupMedia()
    }

    /**
     * @brief On view created.
     *
     * @param view              The fragment's view.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Id 0 selects the dismiss branch of DialogClickListener.
            leftImage.setOnClickListener(DialogClickListener(this@TextToArtDialog, 0))
            mainButton.setOnClickListener(DialogClickListener(this@TextToArtDialog, 1))
        }
        updatePopupMedia()
    }

    /**
     * @brief Companion object for the fragment.
     */
    companion object {

    }

    /**
     * fun updatePopupMedia() Function update Media in the TextToArt pop up.
     * @return Unit
     */
    fun updatePopupMedia() {
        val toggleValue =
            remoteConfig.textToArtConfigurations.firstOrNull { it.name == "toggleVideo" }?.value ?: false
        val binding = binding!!
        if (toggleValue) {
            binding.rightImage.visibility = View.GONE
            binding.cardView.visibility = View.GONE
            videoView = binding.videoView
            val uri = Uri.parse("android.resource://${activity?.packageName}/2131886124")

            videoView?.setVideoURI(uri)

            //Media control for the video
            val mediaController = MediaController(binding.root.context)
            // The controller is anchored to the video view and drives that same view as its
            // player.
            mediaController.setAnchorView(videoView)
            mediaController.setMediaPlayer(videoView)
            // Set the media controller to the video view
            videoView?.setMediaController(mediaController)

            // Start playing the video
            videoView?.start()

            //listener to know when the video is ready to be played
            videoView?.setOnPreparedListener {
            }
            //VideoView visibility to VISIBLE
            videoView?.visibility = View.VISIBLE
        } else {
            // Image mode hides the video and shows the image with its overlay text.
            binding.videoView.visibility = View.GONE
            binding.rightImage.visibility = View.VISIBLE
            binding.cardView.visibility = View.VISIBLE
        }
    }
}
