/*
 * Binds the sticker screen's layout to a tab selection and a StickerViewModel. Each setter stores
 * its value, sets a bit in mDirtyFlags under the lock and requests a rebind. executeBindings later
 * takes and clears those bits and applies only the parts whose masks match. Bit 64 comes from
 * invalidateAll and is in every mask, so the first pass does all the work, including the one-time
 * setup.
 */
package app.sticker

import ads.view.DummyLoadingBinding
import ai.prinolix.photoeditor.sticker.StickerViewModel
import android.graphics.drawable.BitmapDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager2.widget.ViewPager2
import app.listing.binding.EditorToolbarBinding
import app.listing.binding.LoadingCardBinding
import app.menu.Titled
import app.sticker.selected.SelectedSticker
import app.sticker2.StickerIconDrawable
import app.ui.click2.IndexedClickListener
import com.google.android.material.tabs.TabLayout
import com.velvenia.pictroEdit.R
import com.xiaopo.flying.sticker.StickerView

class StickerFragmentBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : StickerBinding(bindingComponent, root, bindings[3] as FrameLayout,
    bindings[4] as EditorToolbarBinding, bindings[5] as DummyLoadingBinding, bindings[8] as AppCompatImageView,
    bindings[0] as ConstraintLayout, bindings[6] as LoadingCardBinding, bindings[11] as TabLayout,
    bindings[1] as StickerView, bindings[2] as ViewPager2), IndexedClickListener.ClickHandler {
    /**
     * Bits: 1, 4 and 8 are the included bindings, 2 the sticker LiveData, 16 the tab selection, 32
     * the view model and 64 a full invalidation. The -1 start value is replaced by 64 when init
     * calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    // The included bindings and bound views under the names the generated code gives them.
    private val titlebarbinding get() = titleBar
    private val loadingView get() = toolbar
    private val tntbinding get() = bottomPanel
    private val mboundView0 get() = rootLayout
    private val mboundView1 get() = stickerView
    private val mboundView2 get() = viewPager

    /** The container takes clicks so that nothing under it gets them while it shows. */
    override fun onIndexClick(index: Int) = Unit

    override fun setTabSelection(tabSelection: Titled?) {

        this.tabSelection = tabSelection
        synchronized(this) {

            mDirtyFlags = mDirtyFlags or 16

        }

        notifyPropertyChanged(43)

        super.requestRebind()

    }

    /**
     * mapBindings walks root into a twelve-slot array: slots 4 to 6 hold the three included
     * layouts, and slots 7 to 11 hold the views whose ids are listed in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    private val callback1: IndexedClickListener

    override fun setViewModel(viewModel: StickerViewModel?) {

        this.viewModel = viewModel
        synchronized(this) {

            mDirtyFlags = mDirtyFlags or 32

        }

        notifyPropertyChanged(44)

        super.requestRebind()

    }

    override protected fun executeBindings() {

        // Taking and clearing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val stateSelected = tabSelection
        val vmModel = viewModel
        // 98 is 64, 32 and 2, so the sticker is re-read after a full invalidation, a new view
        // model or a LiveData change. With a null view model the value stays null and no sticker
        // is added.
        val vmModelSelectedSticker = ((dirtyFlags and 98.toLong()) != 0.toLong())
        var vmModelSelectedStickerValue: SelectedSticker? = null
        if (vmModelSelectedSticker) {
            // read vm.selectedSticker
            val vmModelSelectedSticker0 = vmModel?.currentStickerLiveData
            // Observes this LiveData under local field 1, replacing any earlier one, so its
            // changes return through onFieldChange as bit 2.
            updateLiveDataRegistration(1, vmModelSelectedSticker0)
            // read vm.selectedSticker.getValue()
            if (vmModelSelectedSticker0 != null) {
                vmModelSelectedStickerValue = vmModelSelectedSticker0.value
            }
        }

        // Only bit 64 runs this, so the click listener, the saving text and keeping three pages on
        // each side of the ViewPager2 are set once per invalidateAll.
        if ((dirtyFlags and 64.toLong()) != 0.toLong()) {
            this.container.setOnClickListener(callback1)
            tntbinding.setText(root.resources.getString(R.string.saving))
            mboundView2.offscreenPageLimit = 3
        }
        // 96 is 64 and 32: the handler follows the view model.
        if ((dirtyFlags and 96.toLong()) != 0.toLong()) {
            titlebarbinding.setHandler(vmModel)
        }
        // 80 is 64 and 16: the item follows the tab selection.
        if ((dirtyFlags and 80.toLong()) != 0.toLong()) {
            titlebarbinding.setItem(stateSelected)

        }

        if ((dirtyFlags and 98.toLong()) != 0.toLong()) {
            if (vmModelSelectedStickerValue != null) {

                val mboundView1 = this.mboundView1
                val mDrawableIcon = BitmapDrawable(mboundView1.resources, vmModelSelectedStickerValue.bitmap)
                // Each pass that matches 98 with a non-null value adds a new StickerIconDrawable
                // built from that value's id and bitmap.
                val mSticker = StickerIconDrawable(vmModelSelectedStickerValue.id, mDrawableIcon)
                if (ViewCompat.isLaidOut(mboundView1)) {
                    mboundView1.addSticker(mSticker, 1)
                } else {
                    // Wait for layout before adding the sticker
                    mboundView1.post { mboundView1.addSticker(mSticker, 1) }
                }
            }
        }
        // Included bindings run after the title bar got this pass's handler and item, so they
        // apply those values now.
        executeBindingsOn(titlebarbinding)
        executeBindingsOn(loadingView)
        executeBindingsOn(tntbinding)
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (titlebarbinding.hasPendingBindings()) return true
        if (loadingView.hasPendingBindings()) return true
        return if (tntbinding.hasPendingBindings()) true else false

    }

    override fun invalidateAll() {
        synchronized(this) {

            // Assigns rather than ORs; 64 alone is enough because every mask in executeBindings
            // contains it.
            mDirtyFlags = 64

        }

        titlebarbinding.invalidateAll()
        loadingView.invalidateAll()
        tntbinding.invalidateAll()
        super@StickerFragmentBinding.requestRebind()

    }

    /**
     * Local field 1 is the sticker LiveData and 0, 2 and 3 are included bindings. Returning true
     * makes the base class schedule a rebind.
     */
    override protected fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingState(`object` as DummyLoadingBinding?, fieldId)
            }
            1 -> {
                val liveData = `object` as LiveData<*>?
                return onChangeSheetState(liveData, fieldId)
            }
            2 -> {
                return onChangeTabState(`object` as EditorToolbarBinding?, fieldId)
            }
            3 -> {
                return onChangeTabStateTnt(`object` as LoadingCardBinding?, fieldId)
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        titlebarbinding.setLifecycleOwner(lifecycleOwner)
        loadingView.setLifecycleOwner(lifecycleOwner)
        tntbinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * 43 and 44 are the same ids these setters pass to notifyPropertyChanged. Any other id returns
     * false, so the caller can tell the variable does not belong here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        var variableSet = true
        if (43 == variableId) {
            setTabSelection(variable as Titled?)
        } else if (44 == variableId) {
            setViewModel(variable as StickerViewModel?)
        } else {
            variableSet = false
        }
        return variableSet

    }

    fun onChangeLoadingState(`object`: DummyLoadingBinding?, fieldId: Int): Boolean {
        // fieldId 0 is the whole-object change; any other field is ignored and returns false, so
        // no rebind is scheduled.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeSheetState(liveData: LiveData<*>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeTabState(`object`: EditorToolbarBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun onChangeTabStateTnt(`object`: LoadingCardBinding?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {

            val bindings_li = ViewDataBinding.IncludedLayouts(12)
            sIncludes = bindings_li
            bindings_li.setIncludes(0, arrayOf("layout_bottombar", "layout_loading_dialog", "layout_card_progress"),    intArrayOf(4, 5, 6),    intArrayOf(R.layout.layout_bottombar, R.layout.layout_loading_dialog, R.layout.layout_card_progress))
            val vm_ids = SparseIntArray()
            sViewsWithIds = vm_ids
            vm_ids.put(R.id.toolbar, 7)
            vm_ids.put(R.id.mainImageView, 8)
            vm_ids.put(R.id.stickerSheetCoordinator, 9)
            vm_ids.put(R.id.stickerBottomSheet, 10)
            vm_ids.put(R.id.stickerTabLayout, 11)

        }
    }
    /**
     * Runs after mDirtyFlags got its initial value, so invalidateAll here leaves exactly 64.
     * callback1 is created first so the first pass can attach it.
     */
    init {

        this.container.tag = null
        setContainedBinding(this.titlebarbinding)
        setContainedBinding(this.loadingView)
        this.mboundView0.tag = null
        setContainedBinding(this.tntbinding)
        this.mboundView1.tag = null
        this.mboundView2.tag = null
        root.setTag(R.id.dataBinding, this)

        callback1 = IndexedClickListener(this, 1)

        invalidateAll()

    }
}
