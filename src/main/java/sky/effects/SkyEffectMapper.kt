package sky.effects

import ai.prinolix.photoeditor.domain.models.EffectList
import ai.prinolix.solmevia.models.SkyEffectItem
import android.os.RemoteException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzbuv
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzcjk
import com.google.android.gms.internal.ads.zzdjn
import com.google.android.gms.internal.ads.zzdox
import com.google.android.gms.internal.ads.zzdoz
import com.google.android.gms.internal.ads.zzebg
import com.google.android.gms.internal.ads.zzeqm
import com.google.android.gms.internal.ads.zzeqt
import com.google.android.gms.internal.ads.zzfgy
import com.google.android.gms.internal.ads.zzgej
import config.AppConfig
import app.feature.effect.EffectItemType.Asset
import app.feature.effect.EffectItemType.EndAsset
import app.feature.effect.EffectItemType.Label
import app.feature.effect.FeatureEffect
import app.feature.effect.FeatureItem
import items.EffectItemSource
import app.filter.metadata.LabelMetadata
import app.preferences.PurchasePreferences
import app.metadata.SkyMetadata
import java.io.File

/**
 * One class serving several callback roles: kind picks the branch, and target is cast to whatever
 * type that branch expects.
 */
class SkyEffectMapper : SignalCallbacks, zzgej<Any?>, zzeqt<Any?> {

    // Selects which branch of the shared callbacks this instance runs
    val kind: Int
    val target: Any

    /**
     * buildEffectList casts target to PurchasePreferences, so it needs this constructor.
     */
    constructor(purchasePreferences: PurchasePreferences) {
        kind = 0
        target = purchasePreferences
    }

    constructor(callbacks: zzbuv) {
        kind = 1
        target = callbacks
    }

    /**
     * Kinds 2 and 3 can only be set here; zza(Throwable) and zzb branch on them.
     */
    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun storeResult(result: Any?) {
        val owner = target as zzeqm
        val loaded = result as zzdjn
        // l is assigned and a() is called under one lock, so zza() cannot clear l between the two
        // steps.
        synchronized(owner) {
            owner.l = loaded
            owner.l.a()
        }
    }

    fun buildEffectList(producer: EffectItemSource) = ArrayList<FeatureItem>().apply {
        val effectList = producer as EffectList

        val category = effectList.run {
            FeatureEffect(
                feature = "sky",
                category = tag,
                name = producer.name,
                metadata = LabelMetadata(background)
            )
        }
        // The label comes first, then one item per effect; an empty items list yields only the
        // label.
        add(
            FeatureItem(Label, category)
        )

        effectList.items.forEachIndexed { i, effectItem ->
            val featureItem = (effectItem as SkyEffectItem).run {
                FeatureEffect(
                    feature = "sky",
                    category = effectList.tag,
                    name = effectItem.name,
                    metadata = SkyMetadata(
                        blend = blend,
                        is3d = is3d,
                        isPremium = when {
                            (target as PurchasePreferences).isSubscribed() -> false
                            else -> isPremium
                        },
                        imageUrl = asset,
                        thumbUrl = thumb,
                        effectUrl = "${AppConfig.assetBaseUrl}/${effectList.tag}",
                        localPath = "sky${File.separator}sky${File.separator}${effectList.tag}"
                    )
                )
            }

            add(
                FeatureItem(
                    type = when (i) {
                        // Only the last effect is tagged EndAsset; all earlier ones are Asset.
                        effectList.items.lastIndex -> EndAsset
                        else -> Asset
                    },
                    item = featureItem,
                    isFlagEnabled = false
                )
            )
        }
    }

    /**
     * A RemoteException is logged and swallowed, so these signal callbacks never throw to their
     * caller.
     */
    override fun onFailure(adError: AdError) {
        try {
            (target as zzbuv).G(adError.zza())
        } catch (e: RemoteException) {
            zzcec.zzh("", e)
        }
    }

    override fun onFailure(errorMessage: String) {
        try {
            (target as zzbuv).k(errorMessage)
        } catch (e: RemoteException) {
            zzcec.zzh("", e)
        }
    }

    override fun onSuccess(signals: String) {
        try {
            (target as zzbuv).a(signals)
        } catch (e: RemoteException) {
            zzcec.zzh("", e)
        }
    }

    override fun zza() {
        synchronized(target as zzeqm) {
            (target as zzeqm).l = null
        }
    }

    override fun zza(e: Throwable) {
        when (kind) {
            2 -> {
                // The error is recorded only while the y4 flag is on.
                if (zzba.zzc().a(zzbgc.y4) as Boolean) {
                    zzt.zzo().h("omid native display exp", e)
                }
            }
            else -> {
                if (zzba.zzc().a(zzbgc.s5) as Boolean) {
                    val matcher = zzebg.h.matcher(e.message)
                    if (matcher.matches()) {
                        val code = matcher.group(1)
                        (target as zzebg).e.f(code.toInt())
                    }
                }
            }
        }
    }

    override fun zzb(result: Any?) {
        when (kind) {
            2 -> {
                val list = result as List<*>
                // A successful lookup returns early; only an index or cast failure falls through
                // and is recorded. A null first element executes nothing.
                val error: RuntimeException = try {
                    val webView = list[0] as zzcjk?
                    if (webView != null) {
                        val display = target as zzdoz
                        display.d.execute(zzdox(webView))
                    }
                    return
                } catch (e: IndexOutOfBoundsException) {
                    e
                } catch (e: ClassCastException) {
                    e
                }
                if (zzba.zzc().a(zzbgc.y4) as Boolean) {
                    zzt.zzo().h("omid native display exp", error)
                }
            }
            3 -> {
                val response = result as zzfgy
                if (zzba.zzc().a(zzbgc.s5) as Boolean) {
                    (target as zzebg).e.f(response.b.b.e)
                    val tracker = (target as zzebg).e
                    val value = response.b.b.f
                    // c is written under tracker.h's lock.
                    synchronized(tracker.h) {
                        tracker.c = value
                    }
                }
            }
            else -> storeResult(result)
        }
    }
}
