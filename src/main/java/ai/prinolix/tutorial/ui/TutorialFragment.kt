/*
 * Shows tutorials in a full-screen dialog. onCreate reads the required TutorialSource argument and
 * starts the view model's fetch. onViewCreated observes the resulting list, gives it to the
 * recycler view with a new adapter, and then starts playback. The binding lives only from
 * onCreateView to onDestroyView, where the recycler view's player is released first.
 */
package ai.prinolix.tutorial.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvenia.pictroEdit.R
import app.tutorial.FragmentTutorialBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import playback.BaseDialogFragment
import tutorial2.TutorialAdapter

class TutorialFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: TutorialViewModel by viewModels()
    private var binding: FragmentTutorialBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of dialog creation, so the dialog uses
        // this theme.
        setStyle(STYLE_NORMAL, R.style.Theme_PhotoEditor_NoActionBar)
        super.onCreate(savedInstanceState)
        // The fragment must be created with a "tutorialSource" entry in its arguments, or it fails
        // here.
        val tutorialSource = arguments?.getParcelable<TutorialSource>("tutorialSource")
            ?: throw IllegalArgumentException("Tutorial Source type cannot be null")
        // The fetch runs in the view model's scope, so it outlives a configuration change, but
        // each recreation's onCreate starts another fetch.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.fetchTutorials(tutorialSource)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTutorialBinding.inflate(layoutInflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        // The player is released before its references are cleared, so playback resources are not
        // left held by a discarded view.
        binding?.videoRecyclerView?.let { tutorialRecyclerView ->
            tutorialRecyclerView.player?.release()
            tutorialRecyclerView.player = null
            tutorialRecyclerView.itemView  = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.backButton?.setOnClickListener { dismiss() }

        binding?.videoRecyclerView?.let { tutorialRecyclerView ->
            tutorialRecyclerView.layoutManager = LinearLayoutManager(tutorialRecyclerView.context)
            // Observing with the view lifecycle drops this observer on onDestroyView, and a new
            // view receives the latest list again.
            viewModel.tutorials.observe(viewLifecycleOwner) { tutorialObjects ->
                tutorialRecyclerView.tutorialObjects = tutorialObjects
                tutorialRecyclerView.adapter = TutorialAdapter().apply {
                    submitList(tutorialObjects)
                }
                // Posting defers playback until the recycler view has laid out the submitted
                // items.
                tutorialRecyclerView.post {
                    tutorialRecyclerView.playVideo(false)
                }
            }
        }

        binding?.root?.let { containerRoot ->
            ViewCompat.setOnApplyWindowInsetsListener(containerRoot) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding?.root?.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }
}
