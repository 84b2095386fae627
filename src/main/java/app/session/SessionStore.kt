package app.session

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.content.Context
import app.editing.session.EditingSession
import app.purchase.PurchaseSaver

/**
 * Keeps what the premium screens need of the current editing session: after a purchase made
 * from a save, the session image is saved in the type the user asked for.
 */
class SessionStore(private val context: Context, private val editingSession: EditingSession) : PurchaseSaver {

    override suspend fun savePurchase(args: PurchaseSaveArguments) {
        if (args.shouldSaveImage) {
            editingSession.saveImageWithIntensity(args.imageType)
        }
    }
}
