/*
 * Runs one action chosen by the type given at construction, with target cast to the class that
 * type expects. A target of the wrong class throws ClassCastException. Type 0 reveals and animates
 * the filter screen's options panel and filter list on first load. Type 4 describes the device,
 * asks the Graph API whether app indexing is enabled for the app id held in target, then clears
 * the active session or starts the indexer. The remaining types pass target to a single call each.
 */
package app.filter

import ai.prinolix.photoeditor.filter.FilterFragment
import android.os.Build
import android.os.Bundle
import android.view.View
import app.animation.AnimationUtils
import app.device.DeviceInfo
import app.graph.progress.ContextHolder
import app.indexing.IndexingManager
import app.safety.CrashGuard
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.facebook.GraphRequest
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import org.json.JSONArray
import java.util.Locale

// Runs one of several posted actions, picked by type.
class FragmentRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val fragment = this.target as FilterFragment
                // Shows and animates the panels only once
                if (fragment.isFirstLoad) {
                    fragment.binding?.optionsPanel?.visibility = View.VISIBLE
                    fragment.binding?.filterList?.visibility = View.VISIBLE
                    fragment.binding?.optionsPanel?.let {
                        AnimationUtils.animate(fragment.viewModel.uiConfig.animation, it)
                    }
                    fragment.binding?.filterList?.let {
                        AnimationUtils.animate(fragment.viewModel.uiConfig.animation, it)
                    }
                    // Clearing the flag after animating stops later posts of this action from
                    // replaying the reveal.
                    fragment.isFirstLoad = false
                }
            }
            1 -> (this.target as com.applovin.exoplayer2.ui.d_2).a()
            2 -> MaxFullscreenAdImpl.m(this.target as MaxFullscreenAdImpl)
            3 -> com.applovin.impl.sdk.k_2.o(this.target as com.applovin.impl.sdk.k_2)
            4 -> {
                val appId = this.target as String
                // The request is skipped entirely while CrashGuard blocks IndexingManager. Any
                // throwable inside is reported to CrashGuard instead of propagating.
                if (!CrashGuard.isBlocked(IndexingManager::class.java)) {
                    try {
                        val bundle = Bundle()
                        val context = ContextHolder.getApplicationContext()
                        val identifiers = com.facebook.internal.a_2.a_3.a(context)
                        // extinfo is a positional JSON array of five values: the model, the a()
                        // value of identifiers (or an empty string when either is null), a literal
                        // "0", the DeviceInfo flag as "1" or "0", and the locale as
                        // language_country, for example "en_US".
                        val extInfo = JSONArray()
                        val model = Build.MODEL
                        extInfo.put(model ?: "")
                        if (identifiers != null && identifiers.a() != null) {
                            extInfo.put(identifiers.a())
                        } else {
                            extInfo.put("")
                        }
                        extInfo.put("0")
                        extInfo.put(if (DeviceInfo.isFlagged()) "1" else "0")
                        // If reading the application's configured locale throws or yields null,
                        // the default locale is used.
                        val locale: Locale = try {
                            ContextHolder.getApplicationContext().resources.configuration.locale
                        } catch (e: Exception) {
                            null
                        } ?: Locale.getDefault()
                        extInfo.put(locale.language + "_" + locale.country)
                        val extInfoString = extInfo.toString()
                        bundle.putString("device_session_id", IndexingManager.sessionId())
                        bundle.putString("extinfo", extInfoString)
                        // Asks the Graph API whether app indexing is on for this app id
                        val path = String.format(Locale.US, "%s/app_indexing_session", appId)
                        // A null result from this call chain, or a missing or false
                        // is_app_indexing_enabled field, stores false in indexingEnabled.
                        val response = GraphRequest.c_2.i(path, bundle, null).c().b_4
                        IndexingManager.indexingEnabled.set(
                            response != null && response.optBoolean("is_app_indexing_enabled", false)
                        )
                        if (!IndexingManager.indexingEnabled.get()) {
                            IndexingManager.activeSession = null
                        } else {
                            IndexingManager.indexer?.start()
                        }
                        // requestInProgress is cleared only when the request completes without
                        // throwing. On a throwable, the catch reports it and the flag keeps its
                        // value.
                        IndexingManager.requestInProgress = false
                    } catch (e: Throwable) {
                        CrashGuard.report(IndexingManager::class.java, e)
                    }
                }
            }
            else -> LoadModuleDecoratorTimeout.a(this.target as LoadOperationState)
        }
    }
}
