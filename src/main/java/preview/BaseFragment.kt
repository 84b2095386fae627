package preview

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactories

/**
 * Base of the preview screen, which is a destination of the custom source's graph or a dialog
 * over the user gallery. Its view models come from the Hilt view-model factory of the activity.
 */
abstract class BaseFragment : DialogFragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.forActivity(requireActivity(), super.defaultViewModelProviderFactory)

    /** Closes the preview shown as a dialog; as a destination, the host closes with its result. */
    fun close() {
        if (showsDialog) dismissAllowingStateLoss()
    }
}
