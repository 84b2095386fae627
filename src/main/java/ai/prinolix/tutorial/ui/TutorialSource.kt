/*
 * Enumerates the four tutorial sources; Parcelize lets one travel in a fragment's argument Bundle.
 */
package ai.prinolix.tutorial.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TutorialSource : Parcelable {
    Sky, Backdrop, Clothes, ObjectRemover
}
