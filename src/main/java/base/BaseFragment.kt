package base

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.HiltViewModelFactories

/**
 * Base of the user gallery dialog: its view models come from the Hilt view-model factory of the
 * hosting activity, and [callWithPermission] runs camera work once the camera may be used.
 */
abstract class BaseFragment : DialogFragment() {

    private var pendingAction: (() -> Unit)? = null

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val action = pendingAction
        pendingAction = null
        if (granted) action?.invoke()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.forActivity(requireActivity(), super.defaultViewModelProviderFactory)

    /** Runs [action] now if the camera permission is granted, else after the user grants it. */
    fun callWithPermission(action: () -> Unit) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            pendingAction = action
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }
}
