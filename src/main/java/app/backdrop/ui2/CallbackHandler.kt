package app.backdrop.ui2

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import ai.prinolix.photoeditor.ui.trial.TrialInfoFragment
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.h0_2
import androidx.lifecycle.viewModelScope
import app.backdrop.data.CustomBackdropMetadata
import app.backdrop3.FeatureRequest
import app.backdrop3.Metadata2
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import app.insets.WindowInsetsListener
import com.applovin.impl.wl_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.velvenia.pictroEdit.R
import fd.a_2
import kotlinx.coroutines.launch
import org.json.JSONException
import qk.r_2

/**
 * Serves several unrelated callbacks. Each one casts `owner` to a different type, so an instance
 * only works for the callback its owner fits.
 */
class CallbackHandler (
    private val owner : Any,
    private val type : Int
) : h0_2, WindowInsetsListener, a_2
, r_2.a_2<Any?, Any?>, Continuation<Any?, Any?>{
    // Returns without effect when customImage or customSourceType is absent. valueOf throws if the
    // source name matches no CustomSourceType.
    override fun a(bundle: Bundle, requestKey: String) {
        val viewModel = (owner as BackdropCustomFragment)
        val customImage = bundle.getString("customImage")
        if (customImage != null) {
            val premiumImage = bundle.getBoolean("premiumImage", false)
            val customSourceType = bundle.getString("customSourceType")
            if (customSourceType != null) {
                val sourceType = CustomSourceType.valueOf(customSourceType)
                val customViewModel = viewModel.customViewModel
                if (sourceType == CustomSourceType.Gallery) {
                    // Gallery images arrive as a URI string and load asynchronously. Nothing
                    // happens if the fragment has no context.
                    viewModel.context?.let {
                        val uri = Uri.parse(customImage)
                        customViewModel.viewModelScope.launch {
                            customViewModel.setGalleryImage(it, uri, customViewModel.purchasePreferences.isSubscribed(), sourceType)
                        }
                    }

                } else {
                    customViewModel.mutableState.value = FeatureRequest(
                        item = FeatureItem(
                            sourceKind = EffectItemType.None,
                            value = FeatureEffect(
                                group = "custom",
                                itemName = sourceType.name,
                                style = "None",
                                metadata = CustomBackdropMetadata(isPremiumContent = if(customViewModel.purchasePreferences.isSubscribed()) false else premiumImage)
                            )
                        ),
                        metadata = Metadata2.CustomImage(
                            imageUri = customImage,
                            isPremiumContent = if(customViewModel.purchasePreferences.isSubscribed()) false else premiumImage
                        )
                    )
                }
            }
        }
    }
    override fun onApplyWindowInsets(view: View?, insets: androidx.core.view.c_2): androidx.core.view.c_2 {
        val windowInsets = insets
        // type mask 1 selects the status bars
        val statusBarsInsets = windowInsets.b(1)
        val statusBarsTopInset = statusBarsInsets.b
        val editor = owner as TrialInfoFragment
        val btnCloseMarginParams = editor.binding?.closeButton?.layoutParams as? ViewGroup.MarginLayoutParams
        // The base margin plus the status bar height keeps the close button below the status bar,
        // e.g. 16px + 24px = 40px.
        btnCloseMarginParams?.topMargin = editor.resources.getDimensionPixelOffset(R.dimen.btn_close_top_margin) +
                statusBarsTopInset
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
    // Type 2 delegates to `b_2.S`. Any other type treats `owner` as the event store and `p0` as
    // its database. It clears dropped-event rows, stamps the last upload time from the store's
    // clock, and returns null.
    override fun apply(p0: Any?):Any? {
        return when (type) {
            2 -> {
                com.applovin.impl.sdk.ad.b_2.S(owner as com.applovin.impl.sdk.ad.b_2, p0 as wl_2)
            }
            else -> {
                val eventStore = owner as r_2
                val database = p0 as SQLiteDatabase
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.c.a())
                    .execute()
                null
            }
        }

    }
    // Returns true only when activation succeeded. A failed task skips the steps below and yields
    // false.
    override fun then(activateResult: Task<Any?>): Any? {
        val remoteConfig = owner as wq.c_2
        return if (activateResult.isSuccessful()) {

            val metadataClient = remoteConfig.d
            // `c` is written under the client's own lock, so callers that lock the same object see
            // the completed task.
            synchronized(metadataClient)
            {
                metadataClient.c = Tasks.forResult(null)
            }
            metadataClient.b.a()


            if(activateResult.result != null) {
                val experiments = (activateResult.result as xq.e_2).d
                val abtClient = remoteConfig.b
                if(abtClient != null) {
                    // ABT parse or update failures are only logged, never rethrown, so a
                    // successful activation still returns true.
                    try {
                        val abtExperiments = wq.c_2.d(experiments)
                        abtClient.b(abtExperiments)
                    } catch (e: JSONException) {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Could not parse ABT experiments from the JSON response.", e
                        )
                    } catch (abtException: lp.a_2) {
                        Log.w(
                            "FirebaseRemoteConfig",
                            "Could not update ABT experiments.", abtException
                        )
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            true
        }
        else {
            false
        }
    }

}
