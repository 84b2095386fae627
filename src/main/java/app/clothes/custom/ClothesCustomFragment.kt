/*
 * Shows four icon buttons, and each one asks the shared view model, which is scoped to the parent
 * fragment, to open a custom image source. A fragment result listener keyed "customImageResult"
 * passes the chosen image bundle to this fragment's own view model. That model's state is
 * forwarded to the shared model as a feature request. Its processing events switch the shared
 * loader on or off. The binding exists only between onCreateView and onDestroyView, so every view
 * access goes through null-safe calls.
 */
package app.clothes.custom

import ai.prinolix.photoeditor.clothes.ClothesViewModel
import ai.prinolix.photoeditor.clothes.feature.custom.ClothesCustomViewModel
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.animation.LoaderState
import app.clothes2.ImageSourceBinding as FragmentClothesCustomBinding
import app.framework.utils.Event
import app.framework.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import result.ClothesResult

@AndroidEntryPoint
class ClothesCustomFragment : HiltFragmentBase() {

  private var binding: FragmentClothesCustomBinding? = null
  /**
   * The owner is the parent fragment, so every child fragment under that parent gets this same
   * ClothesViewModel instance.
   */
  val viewModel by viewModels<ClothesViewModel>({ requireParentFragment() })
  /**
   * Owned by this fragment itself, so it is cleared together with the fragment.
   */
  val customViewModel by viewModels<ClothesCustomViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentClothesCustomBinding.inflate(layoutInflater, container, false)
    this.binding = binding
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    // Cleared before the super call so the fragment does not hold the view tree after the view is
    // destroyed.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Gallery
    binding?.galleryIcon?.setOnClickListener {
      viewModel.openCustomSource(CustomSourceType.Gallery)
    }

    binding?.googleIcon?.setOnClickListener {
      viewModel.openCustomSource(CustomSourceType.Google)
    }

    binding?.pixabayIcon?.setOnClickListener {
      viewModel.openCustomSource(CustomSourceType.Pixabay)
    }

    binding?.unsplashIcon?.setOnClickListener {
      viewModel.openCustomSource(CustomSourceType.Unsplash)
    }

    // Each result from the local model is passed to the shared model unchanged.
    customViewModel.state.observe(viewLifecycleOwner) { r: ClothesResult ->
      viewModel.featureRequest(r)
    }

    // Image chosen in a custom source screen
    parentFragment?.parentFragmentManager?.setFragmentResultListener(
      "customImageResult",
      viewLifecycleOwner
    ) { _, bundle ->
      customViewModel.onCustomImageResult(requireContext(), bundle)
    }

    customViewModel.events.observe(
      viewLifecycleOwner,
      EventObserver { processing: Boolean ->
        if (processing)
          // A true event shows the loader with both flags set, and a false event hides it;
          // postValue allows these updates from any thread.
          viewModel.loaderEvent.postValue(Event(LoaderState(true, true)))
        else
          viewModel.loaderEvent.postValue(Event(LoaderState(false, false)))
      }
    )
  }

  companion object
}
