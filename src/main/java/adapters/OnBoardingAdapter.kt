/*
 * Picks one of two data-binding layouts for each page and uses that layout id as the view type, so
 * creation can inflate it directly. Comparison pages are filled from their fields, and the final
 * page shows its bitmap.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CompareBinding
import app.databinding2.ImageBinding
import com.velvenia.pictroEdit.R
import diff.DiffCallback
import diff.SameContents
import model.OnBoardingPage

/**
 * Pages of the onboarding pager: before/after comparisons (item_onboarding_compare) and the closing
 * page (item_onboarding_intro).
 */
class OnBoardingAdapter : ListAdapter<OnBoardingPage, OnBoardingAdapter.PageHolder>(
    DiffCallback(SameContents, SameContents)
) {
    class PageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The view type is a layout resource id, which onCreateViewHolder passes straight to the
     * inflater.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is OnBoardingPage.FinalPage) R.layout.item_onboarding_intro
        else R.layout.item_onboarding_compare

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Each cast matches the layout that getItemViewType chose for that page type, so a new
        // page subclass needs its own layout and its own branch here.
        when (val page = getItem(position)) {
            is OnBoardingPage.ComparisonPage -> with(holder.binding as CompareBinding) {
                compareContainer.setImages(page.beforeImage, page.afterImage)
                compareContainer.showHint = page.showHint
                titleText.setText(page.title)
                // page.color is a colour resource, resolved against the cell's context.
                titleText.setTextColor(ContextCompat.getColor(root.context, page.color))
                descriptionText.setText(page.description)
            }
            is OnBoardingPage.FinalPage -> (holder.binding as ImageBinding).imageView.setImageBitmap(page.bitmap)
        }
    }
}
