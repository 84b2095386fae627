package app.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Consent info failure listener holding one captured value, the error callback; [kind] is not
 * read.
 */
class ConsentCallbackAdapter(
    private val target: Any,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        // Target must be a (FormError) -> Unit here, and the error is passed on unchanged.
        val onError = target as (FormError) -> Unit
        onError.invoke(formError)
    }
}
