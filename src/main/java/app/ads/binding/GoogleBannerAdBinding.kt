/*
 * Binds a FrameLayout to a banner ad. When the ad manager or the load flag changes, it shows the
 * ad view the manager returns, or builds and loads its own banner when the manager returns null.
 * Each setter records its change as a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and does all the view work. The manager must be
 * set before any rebind runs, because executeBindings dereferences it with !! whenever any bit is
 * set.
 */
package app.ads.binding

import ads.BannerAdErrorListener
import ads.model.AdManager
import ads.model.AdViewProvider
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.velvenia.pictroEdit.R

class GoogleBannerAdBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    os: Array<Any?>
) : ViewStateBinding(root, bindingComponent) {
    /**
     * Bits: 0x1 means the manager changed, 0x2 means the load flag changed and 0x4 means a full
     * invalidation. The starting -1 is replaced by 0x4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1

    /**
     * Holds the last banner built by the fallback path, so that the next fallback pass can destroy
     * it before creating a new one.
     */
    private var fallbackAdView: AdView? = null

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)
    )

    override fun executeBindings() {
        val flags: Long
        val googleManager: AdManager?
        val loadBannerAd: Boolean
        // Reading and clearing the bits in one locked step means a setter that runs during the
        // rest of this method sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        googleManager = viewModel
        loadBannerAd = dirty
        // 0x7 covers every bit, so any setter or invalidation reaches this point. For example,
        // setLoadBannerAd(true) leaves 0x2, and 0x2 and 0x7 is nonzero.
        if ((flags and 0x7L) != 0L) {
            val adContainer: FrameLayout = container
            val manager: AdManager = googleManager!!
            Log.d("GoogleBannerAd", "loadAd(loadBannerAd: $loadBannerAd, googleManager: $manager)")
            // With the flag false nothing is touched, and whatever the container already holds
            // stays in place.
            if (loadBannerAd) {
                // A null result from ifNotBilled sends control to the fallback branch below.
                val adView = manager.ifNotBilled(AdViewProvider(manager)) as AdView?
                if (adView != null) {
                    Log.d("GoogleBannerAd", "loadAd: adView is not null.")
                    adView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Clearing first detaches the view if it was already a child of this
                    // container, so the parent check then passes and the view is added again. A
                    // view attached to any other parent is not added, and the container stays
                    // empty.
                    adContainer.removeAllViews()
                    Log.d("GoogleBannerAd", "Ad Parent: " + adView.parent)
                    Log.d("GoogleBannerAd", "Ad Parent: $adContainer")
                    if (adView.parent == null) {
                        adContainer.addView(adView)
                    }
                } else {
                    // Each fallback pass replaces the previous banner, so this binding keeps at
                    // most one fallback AdView alive.
                    fallbackAdView?.destroy()
                    val newAdView = AdView(adContainer.context)
                    fallbackAdView = newAdView
                    newAdView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    newAdView.setAdSize(AdSize.BANNER)
                    newAdView.loadAd(AdRequest.Builder().build())
                    newAdView.adListener = BannerAdErrorListener()
                    newAdView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    adContainer.removeAllViews()
                    Log.d("GoogleBannerAd", "Ad Parent: " + newAdView.parent)
                    if (newAdView.parent == null) {
                        adContainer.addView(newAdView)
                    }
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Marks only the full-invalidation bit, which the 0x7 mask in executeBindings treats
            // like any other change.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        obj: kotlin.Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    override fun setVariable(
        variableId: Int,
        obj: kotlin.Any?
    ): Boolean {
        val variableSet: Boolean
        // Id 15 carries the ad manager and id 27 carries the load flag. Any other id is rejected
        // with false.
        if (15 == variableId) {
            viewModel = obj as AdManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(15)
            requestRebind()
            variableSet = true
        } else if (27 == variableId) {
            setLoadBannerAd(obj as Boolean)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    fun setLoadBannerAd(dirty: Boolean) {
        // The flag is stored in the inherited dirty property, which executeBindings reads as
        // loadBannerAd.
        this.dirty = dirty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /** Root of the hierarchy. */
    val container: FrameLayout = os[0] as FrameLayout

    init {
        this.container.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

}
