package ai.prinolix.photoeditor.text.ui.editdialog

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable data for the edit dialog.
 *
 */
@Parcelize
data class EditDialogData(
    val stickerId: String?,
    val text: String?
) : Parcelable
