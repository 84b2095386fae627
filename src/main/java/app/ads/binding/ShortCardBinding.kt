/*
 * Binds a card that holds a banner AdView to an expanded flag. Expanding makes the ad visible and
 * loads a fresh request, and collapsing hides it with GONE. setExpanded sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears these bits under the lock and acts when
 * either one is set.
 */
package app.ads.binding

import ads.BannerAdDebugListener
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.velvenia.pictroEdit.R

class ShortCardBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: kotlin.Array<kotlin.Any?>
) : BannerAdBinding(bindingComponent, root, os[1] as AdView) {
    /**
     * Bits: 0x1 means expanded changed and 0x2 means a full invalidation. The -1 start value is
     * overwritten by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    )

    override fun executeBindings() {
        var flags: Long = 0
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val expanded = expanded
        var bits = flags
        // Visibility is worked out only when a bit is set. For example, flags 0x1 with expanded
        // true gives VISIBLE. With no bit set the value stays 0 and is not applied, because the
        // check below fails too.
        val androidXDatabindingViewDataBindingBannerAdViewAdViewGONEAdViewVISIBLE = if ((flags and 0x3L) != 0L) {
            bits = if (expanded) bits or 0x8L else bits or 0x4L
            if (expanded) View.VISIBLE else View.GONE
        } else 0
        if ((bits and 0x3L) != 0L) {
            // Every pass with expanded true sets a new listener and loads another ad request,
            // including a repeated setExpanded(true) or a bare invalidation.
            if (expanded) {
                adView.adListener = BannerAdDebugListener()
                val adRequest: AdRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
            adView.setVisibility(androidXDatabindingViewDataBindingBannerAdViewAdViewGONEAdViewVISIBLE)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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
        var variableSet = true
        // Id 27 is the only variable this binding accepts. Any other id returns false and changes
        // nothing.
        if (27 == variableId) {
            setExpanded(obj as Boolean)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(27)
        requestRebind()
    }

    /** Root of the hierarchy. */
    val container: FrameLayout = os[0] as FrameLayout

    init {
        // Clears the tags that mapBindings used to find these two views, then registers this
        // binding on the root.
        this.adView.setTag(null)
        this.container.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

}
