/*
 * Binds the share screen: a share button and two included save option rows, the first for PDF and
 * the second for PNG, whose selection follows the view model's feedbackVisibility LiveData.
 * Setting the view model marks 0x8. The LiveData, observed as local field 1, marks 0x2 through
 * onFieldChange. invalidateAll marks 0x20 and also invalidates both rows. executeBindings gives
 * the rows their labels, icons and click listeners only on a full rebind, pushes the selection
 * when the view model or the LiveData changes, and then runs the rows' own bindings. Clicks return
 * with source id 1 for PNG, 2 for PDF or 3 for share, and each becomes a save job, a view model
 * event or a purchase prompt.
 */
package app.databinding3

import ai.prinolix.photoeditor.feature.save.ShareViewModel
import ai.prinolix.photoeditor.framework.PurchaseSaveArguments
import android.os.Build
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.nativead.NativeAd
import com.velvenia.pictroEdit.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.framework.utils.Event
import callback.OnClickListener
import app.share.save.CreatePdfAction
import app.share.save.SaveAsPngJob

class ShareFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : ShareBinding(
    bindingComponent,
    root,
    os[1] as AppCompatButton,
    os[4] as View,
    os[9] as RecyclerView,
    os[5] as LottieAnimationView,
    os[3] as StatusBinding,
    os[2] as StatusBinding,
    os[0] as ConstraintLayout,
    os[7] as View
),
    OnClickListener.Listener {
    /**
     * Starts with every bit set until init's invalidateAll leaves only 0x20.
     */
    var mDirtyFlags: Long = -1
    val mPdfListener: OnClickListener
    val mShareListener: OnClickListener
    val mPngListener: OnClickListener

    init {
        val previewTitle: TextView = os[8] as TextView
        val saveStatus: AppCompatTextView = os[6] as AppCompatTextView
        shareButton.tag = null
        setContainedBinding(firstItem)
        setContainedBinding(secondItem)
        rootLayout.tag = null
        setRootTag(root)
        // These ids are the source ids that _internalCallbackOnClick switches on.
        mPdfListener = OnClickListener(this, 2)
        mShareListener = OnClickListener(this, 3)
        mPngListener = OnClickListener(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    ) {
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either row also counts, because the rows are executed from this
        // binding's executeBindings.
        if (secondItem.hasPendingBindings()) {
            return true
        }
        if (firstItem.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        // Both rows are invalidated as well, so a full rebind also redraws their icon, lock and
        // subtitle.
        secondItem.invalidateAll()
        firstItem.invalidateAll()
        requestRebind()
    }

    // A field id of 0 means that every property of the observed object changed.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChildSecondItemFeedbackVisibility(fieldId)
            }
            2 -> {
                return onChildFirstItem(fieldId)
            }
        }
        return false
    }

    fun onChildFirstItem(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Handles local field 1, the feedbackVisibility LiveData: a whole-object change marks 0x2,
     * which mask 0x2a in executeBindings picks up to refresh both rows' selection.
     */
    fun onChildSecondItemFeedbackVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        secondItem.lifecycleOwner = lifecycleOwner
        firstItem.lifecycleOwner = lifecycleOwner
    }

    // Variable ids come from the generated BR class.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (44 == variableId) {
            setViewModel(variable as ShareViewModel?)
        } else if (1 == variableId) {
            variable as NativeAd?
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(vieModel: ShareViewModel?) {
        // Bit 0x8 is in mask 0x2a, so the next pass registers feedbackVisibility from the new view
        // model and pushes its value to both rows.
        viewModel = vieModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = viewModel
        val ivPreviewAndroidStringPdf: Int
        val ivPreviewAndroidStringPng: Int
        // The label ids are set only on a full rebind. The 0 fallbacks never reach the rows
        // because setProgress is called under the same 0x20 check.
        if ((dirtyFlags and 0x20L) != 0L) {
            ivPreviewAndroidStringPdf = R.string.pdf_format
            ivPreviewAndroidStringPng = R.string.png_format
        } else {
            ivPreviewAndroidStringPdf = 0
            ivPreviewAndroidStringPng = 0
        }
        var viewModelGetFeedbackVisibilityAndroidXDatabindingViewDatabindingSafeUnboxViewModelGetViewModelFeedbackVisibility: Boolean? = null
        if ((dirtyFlags and 0x2aL) != 0L) {
            val viewModelGetFeedbackVisibility: LiveData<*>? = viewModel?.feedbackVisibility
            // Registering again on each such pass moves observation to the current view model's
            // LiveData. With a null view model, null is passed and local field 1 observes nothing.
            updateLiveDataRegistration(1, viewModelGetFeedbackVisibility)
            if (viewModelGetFeedbackVisibility != null) {
                // The Boolean stays nullable here. Each row's safeUnbox turns null into false,
                // which shows its lock icon.
                viewModelGetFeedbackVisibilityAndroidXDatabindingViewDatabindingSafeUnboxViewModelGetViewModelFeedbackVisibility =
                    viewModelGetFeedbackVisibility.value as Boolean?
            }
        }
        if ((dirtyFlags and 0x20L) != 0L) {
            // Example: the first pass holds only 0x20, so both 0x20 and 0x2a match and every view
            // is set. A later feedbackVisibility change leaves 0x2, which matches only 0x2a.
            this.shareButton.setOnClickListener(mShareListener)
            this.firstItem.setProgress(ivPreviewAndroidStringPdf)
            this.firstItem.setIcon(
                AppCompatResources.getDrawable(root.context, R.drawable.ic_save_pdf)
            )
            this.firstItem.root.setOnClickListener(mPdfListener)
            this.secondItem.setProgress(ivPreviewAndroidStringPng)
            this.secondItem.setIcon(
                AppCompatResources.getDrawable(root.context, R.drawable.ic_save_png)
            )
            this.secondItem.root.setOnClickListener(mPngListener)
        }
        if ((dirtyFlags and 0x2aL) != 0L) {
            // Both rows get the same value, so their lock icons show or hide together.
            this.firstItem.setSelected(viewModelGetFeedbackVisibilityAndroidXDatabindingViewDatabindingSafeUnboxViewModelGetViewModelFeedbackVisibility)
            this.secondItem.setSelected(viewModelGetFeedbackVisibilityAndroidXDatabindingViewDatabindingSafeUnboxViewModelGetViewModelFeedbackVisibility)
        }
        // The rows run after this binding has pushed their new values, so those values reach the
        // views in the same pass.
        executeBindingsOn(this.secondItem)
        executeBindingsOn(this.firstItem)
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        // localize variables for thread safety
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    Log.d("ShareViewModel", "saveAsPng: ")
                    // A null isPremium value counts as not premium and leads to the purchase
                    // event.
                    if (viewModel.isPremium.value == true) {
                        // The PNG job runs on the IO dispatcher in the view model's scope, so
                        // clearing the view model cancels it.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { SaveAsPngJob(viewModel)() }
                    } else {
                        viewModel.purchaseEventData.value = Event(PurchaseSaveArguments(true, 2))
                    }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    if (viewModel.isPremium.value == true) {
                        // From API 29 on, the view model only receives a file name made of
                        // PhotoStudio_ and the current time in milliseconds. Older versions build
                        // the PDF directly on the IO dispatcher.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val fileName = "PhotoStudio_" + System.currentTimeMillis() + ".pdf"
                            viewModel.pdfFileNameEvent.postValue(Event(fileName))
                        } else {
                            viewModel.viewModelScope.launch(Dispatchers.IO) { CreatePdfAction(viewModel).run() }
                        }
                    } else {
                        // The PDF row sends 3 in the purchase event, where the PNG row sends 2.
                        viewModel.purchaseEventData.value = Event(PurchaseSaveArguments(true, 3))
                    }
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.shareWithEvent.postValue(Event(Unit))
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("layout_save_as", "layout_save_as"),
                intArrayOf(2, 3),
                intArrayOf(R.layout.layout_save_as, R.layout.layout_save_as)
            )
            sViewsWithIds.put(R.id.dragView, 4)
            sViewsWithIds.put(R.id.saveAnimation, 5)
            sViewsWithIds.put(R.id.saveStatus, 6)
            sViewsWithIds.put(R.id.vLine, 7)
            sViewsWithIds.put(R.id.ivPreviewTitle, 8)
            sViewsWithIds.put(R.id.rvShareOptions, 9)
        }
    }

}
