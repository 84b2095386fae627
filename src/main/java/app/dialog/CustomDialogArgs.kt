package app.dialog

import ai.prinolix.photoeditor.framework.ui.CustomSourceType

/**
 * Both fields are required, and neither has a default value.
 */
data class CustomDialogArgs @JvmOverloads constructor(

    /**
     * The origin of the event generating this dialog.
     * */
    val origin: String,

    val customSource: CustomSourceType
)
