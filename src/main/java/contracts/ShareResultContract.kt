package contracts

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the user where to create the PDF (ACTION_CREATE_DOCUMENT): the input is the suggested file
 * name, the result the created document's Uri, or null when cancelled.
 */
class ShareResultContract : ActivityResultContracts.CreateDocument("application/pdf")
