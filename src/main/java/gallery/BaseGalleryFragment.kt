package gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactories

/**
 * Base of the custom source's gallery screens: their view models come from the Hilt view-model
 * factory of the hosting activity.
 */
abstract class BaseGalleryFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.forActivity(requireActivity(), super.defaultViewModelProviderFactory)
}
