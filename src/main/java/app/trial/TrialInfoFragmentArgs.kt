package app.trial

import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The trial screen's navigation arguments: where the premium screen was opened from, and what to
 * save once the purchase is done.
 */
data class TrialInfoFragmentArgs(
    val origin: String,
    val saveArguments: PurchaseSaveArguments? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("origin", origin)
        result.putParcelable("saveArguments", saveArguments)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrialInfoFragmentArgs {
            bundle.classLoader = TrialInfoFragmentArgs::class.java.classLoader
            val origin = bundle.getString("origin")
                ?: throw IllegalArgumentException("Required argument \"origin\" is missing or null.")
            @Suppress("DEPRECATION")
            val saveArguments = bundle.getParcelable<PurchaseSaveArguments>("saveArguments")
            return TrialInfoFragmentArgs(origin, saveArguments)
        }
    }
}
