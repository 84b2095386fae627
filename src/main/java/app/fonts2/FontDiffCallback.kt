/*
 * Tells DiffUtil how to compare Rankable items. Identity is left to isSameItem and content
 * equality to isSameContent, and both items and the result are logged on each check.
 */
package app.fonts2

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import font.picker.Rankable

/**
 * Diff utils to manage changes in font adapter
 */
class FontDiffCallback : DiffUtil.ItemCallback<Rankable>() {
    override fun areItemsTheSame(
        oldItem: Rankable, newItem: Rankable
    ): Boolean {
        val result = oldItem.isSameItem(newItem)
        Log.d(TAG, "areItemsTheSame: oldItem: $oldItem")
        Log.d(TAG, "areItemsTheSame: newItem: $newItem")
        Log.d(TAG, "areItemsTheSame: result: $result")
        return result
    }

    /**
     * DiffUtil calls this only for pairs where areItemsTheSame returned true, and a false result
     * here makes the row rebind.
     */
    override fun areContentsTheSame(
        oldItem: Rankable,
        newItem: Rankable
    ): Boolean {
        val result = oldItem.isSameContent(newItem)
        Log.d(TAG, "areContentsTheSame: oldItem: $oldItem")
        Log.d(TAG, "areContentsTheSame: newItem: $newItem")
        Log.d(TAG, "areContentsTheSame: result: $result")
        return result
    }

    companion object {
        private const val TAG = "FontDiffUtil"
    }
}
