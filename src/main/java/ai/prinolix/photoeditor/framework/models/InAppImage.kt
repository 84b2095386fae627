/*
 * Parcelable pair of an image URI string and its directory.
 */
package ai.prinolix.photoeditor.framework.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppImage(val imageUri: String, val directory: String) : Parcelable
