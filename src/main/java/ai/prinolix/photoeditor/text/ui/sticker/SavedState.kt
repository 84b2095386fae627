/*
 * Extends a view's saved instance state with a list of StickerState values so the stickers survive
 * a state save and restore. The parcel constructor and writeToParcel choose their list calls by
 * SDK level. Both use the typed parcelable-list methods on Android Q and later, and
 * readList/writeList before it, so a parcel is read with the same scheme that wrote it.
 */
package ai.prinolix.photoeditor.text.ui.sticker

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {

    var stickers = mutableListOf<StickerState>()

    /**
     * super(source) reads the parent view state first, matching super.writeToParcel, which writes
     * it first.
     */
    constructor(source: Parcel) : super(source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // readParcelableList fills the given list and returns it, and the field is reassigned
            // to that result.
            stickers = source.readParcelableList(stickers, StickerState::class.java.classLoader)
        } else {
            source.readList(stickers, StickerState::class.java.classLoader)
        }
    }

    /**
     * Used on the saving side, this stores the caller's list reference as the field.
     */
    constructor(superState: Parcelable?, stickers: MutableList<StickerState>) : super(superState) {
        this.stickers = stickers
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            out.writeParcelableList(stickers, flags)
        } else {
            out.writeList(stickers)
        }
    }

    companion object {
        @JvmField
        val CREATOR = SavedStateCreator()
    }

    class SavedStateCreator : Parcelable.Creator<SavedState> {
        override fun createFromParcel(source: Parcel): SavedState {
            return SavedState(source)
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
