/*
 * Holds one immutable snapshot of the screen: the base bitmap, the loading state, one-shot Event
 * wrappers for navigation, ads, errors and animation, and flags plus the items with the selected
 * id.
 */
package app.sellelix.model

import android.graphics.Bitmap
import android.net.Uri
import app.framework.utils.Event

data class SellelixUiState(
    val baseImage: Bitmap?,
    val loading: NavEvent,
    val navigateBack: Event<NavigateBack>?,
    val navigateToShare: Event<Uri>?,
    val navigateToPremium: Event<Boolean>?,
    val ads: Event<Boolean>?,
    val error: Event<Exception>?,
    val magicAnimation: Event<Boolean>?,
    val subscribedUser: Boolean,
    val saveButtonEnabled: Boolean,
    val selectedItemId: Long?,
    val faceDetected: Boolean,
    val sellelixItems: List<SellelixItem>
)
