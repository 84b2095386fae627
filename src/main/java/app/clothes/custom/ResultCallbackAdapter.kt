/*
 * Acts as the callback for several unrelated interfaces at once. Each override casts target to the
 * type it needs, so one instance only works for the callbacks that match its target. The
 * fragment-result path reads a custom image and its source type from the bundle. It then either
 * loads a gallery URI through the custom view model or publishes a ready ClothesResult. invoke
 * branches on the action code, onPostMessage forwards to a web view bridge, and then chains to a
 * task taken from target.
 */
package app.clothes.custom

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import app.feature.effect.EffectItemType
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import clothes.ClothesResult
import clothes.TextureSource.ImageSource
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import kotlinx.coroutines.launch
import mm.r_2
import nm.p_2
import org.json.JSONException
import uk.g0_2
import uk.g1_2
import uk.i1_2
import wl.c0_2

class ResultCallbackAdapter(
    private val target: Any,
    private val action: Int
) : FragmentResultListener, r_2.a_2<i1_2.c_2>, c0_2.a_2<i1_2.c_2>, SuccessContinuation<Void, Void>, cg.h_2.b_2 {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {

        val fragment = target as ClothesCustomFragment
        // A missing image or source type ends handling without any effect. valueOf throws
        // IllegalArgumentException if the stored string is not a CustomSourceType name.
        val image = bundle.getString("customImage") ?: return
        val premium = bundle.getBoolean("premiumImage", false)
        val sourceType = CustomSourceType.valueOf(bundle.getString("customSourceType")?: return)

        // Gallery images are loaded from their URI later. Every other source is published at once,
        // with the source name as the effect tag and the premium flag, which defaults to false,
        // copied into both the metadata and the image source.
        when (sourceType) {
            CustomSourceType.Gallery -> {
                // Loading needs a Context, so a result that arrives while the fragment has none is
                // dropped.
                val context = fragment.context ?: return
                val action: suspend () -> Unit = {
                    fragment.customViewModel.setGalleryImage(
                        context = context,
                        uri = Uri.parse(image),
                        sourceType = sourceType
                    )
                }
                // Runs in viewModelScope, so the suspend load is cancelled if the view model is
                // cleared first.
                fragment.customViewModel.viewModelScope.launch { action() }
            }
            else -> fragment.customViewModel.mutableState.i(ClothesResult(
                effectItem = FeatureItem(
                    type = EffectItemType.None,
                    effectElement = FeatureEffect(
                        featureTag = "clothesCustomTexture",
                        effectTag = sourceType.name,
                        effectName = "None",
                        metadata = CustomPrintMetadata(
                            isPremium = premium
                        )
                    )
                ),
                imageSource = ImageSource(
                    source = image!!,
                    isPremium = premium
                )
            ))
        }
    }

    override fun invoke(listener: i1_2.c_2) {
        // Action 2 treats target as a timeline and wraps it with g0_2.P before calling b0; any
        // other action passes target straight to b.
        when (action) {
            2 -> {
                val timeline = target as g1_2
                listener.b0(g0_2.P(timeline))
            }
            else -> {
                val parameters = target as p_2
                listener.b(parameters)
            }
        }
    }

    @Throws(JSONException::class)
    override fun onPostMessage(view: WebView, message: cg.d_2, uri: Uri, isMainFrame: Boolean, replyProxy: cg.a_2) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, isMainFrame, replyProxy)
    }

    /**
     * The previous task's result is ignored; the chain continues with whatever task a() on target
     * returns.
     */
    override fun then(result: Void?): Task<Void> {
        val source = target as wq.c_2
        return source.a()
    }
}
