package app.categories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactories

/**
 * Base of the custom source's category screen: its view models come from the Hilt view-model
 * factory of the hosting activity.
 */
abstract class BaseCategoryFragment : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.forActivity(requireActivity(), super.defaultViewModelProviderFactory)
}
