/*
 * Shows a panel of four custom backdrop sources (gallery, Google, Pixabay, Unsplash) and passes
 * the chosen source to a view model shared with the parent fragment. The fragment's own view model
 * emits feature requests, which are relayed to that shared model. Its Boolean events show or hide
 * the shared loader. Results under "customImageResult", from the fragment manager that holds the
 * parent, go to CallbackHandler, which turns the picked image into a request on the fragment's own
 * view model.
 */
package app.backdrop.ui2

import ai.prinolix.photoeditor.backdrop.BackdropViewModel
import ai.prinolix.photoeditor.backdrop.feature.custom.BackdropCustomViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.animation.LoaderState
import backdropbinding.BackdropCustomBinding as FragmentBackdropCustomBinding
import app.framework.utils.Event
import app.framework.utils.EventObserver
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import com.velvenia.pictroEdit.R

class BackdropCustomFragment : LongCardBinding() {

    companion object

    /**
     * Scoped to the parent fragment so the parent and this panel share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    val viewModel by viewModels<BackdropViewModel>({
        requireParentFragment()
    })

    val customViewModel by viewModels<BackdropCustomViewModel>({ this })

    /**
     * Only non-null between onCreateView and onDestroyView, so uses in onViewCreated are
     * safe-called.
     */
    var binding: FragmentBackdropCustomBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_backdrop_custom, container, false)
        // Binds layout observers to the view lifecycle rather than the fragment, so they stop when
        // the view is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.galleryButton?.setOnClickListener { viewModel.selectCustomBackdropType(CustomSourceType.Gallery) }

        // Type 0 makes these listeners cast back to this fragment and select their own source.
        binding?.googleButton?.setOnClickListener(CropClickListener(0,this))

        binding?.pixabayButton?.setOnClickListener(PixabayClickListener(this,0))

        binding?.unsplashButton?.setOnClickListener(UnsplashClickListener(this,0))
        customViewModel.state.observe(viewLifecycleOwner) { request ->
            viewModel.onFeatureRequest(request)
        }

        // Tied to viewLifecycleOwner, so the listener is removed with the view and re-registered
        // on each new view.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "customImageResult", viewLifecycleOwner, CallbackHandler(this,0))

        customViewModel.events.observe(viewLifecycleOwner, EventObserver<Boolean> {
            // True shows a loader that also blocks clicks; false hides it and re-enables clicks.
            if (it) {
                viewModel.mutableLoaderState.value = Event(LoaderState(isVisible = true, isBlockingClick = true))
            } else {
                viewModel.mutableLoaderState.value = Event(LoaderState(isVisible = false, isBlockingClick = false))
            }
        })
    }



}
