/*
 * Holds one immutable snapshot of the enhance screen: the base bitmap, loading target,
 * Event-wrapped navigation, ad, error and animation signals, plus subscription, save-button,
 * selection and feature-item list.
 */
package app.enhance.ui

import android.graphics.Bitmap
import android.net.Uri
import app.framework.utils.Event

data class EnhanceUiState(
    val baseImage: Bitmap?,
    val loading: NavTarget,
    val navigateBack: Event<NavigateBack?>?,
    val navigateToShare: Event<Uri?>?,
    val navigateToPremium: Event<Boolean?>?,
    val ads: Event<Boolean?>?,
    val error: Event<Exception?>?,
    val magicAnimation: Event<Boolean?>?,
    val subscribedUser: Boolean,
    val saveButtonEnabled: Boolean,
    val selectedItemId: Long?,
    val enhanceFeatureItems: List<EnhanceFeatureItem>
)
