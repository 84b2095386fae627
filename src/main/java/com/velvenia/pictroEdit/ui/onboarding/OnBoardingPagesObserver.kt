/*
 * Wires each emitted page list into the fragment's pager. A fresh adapter is set, and the shared
 * page callback is removed and then re-added so it stays registered only once across repeated
 * emissions. The tab indicator is then linked to the pager again with an empty tab setup.
 */
package com.velvenia.pictroEdit.ui.onboarding

import adapters.OnBoardingAdapter
import com.google.android.material.tabs.TabLayoutMediator
import model.OnBoardingPage

internal class OnBoardingPagesObserver(private val fragment: OnBoardingFragment) :
    (List<OnBoardingPage>) -> Unit {

    override fun invoke(items: List<OnBoardingPage>) {

        val adapter = OnBoardingAdapter().apply { submitList(items) }

        fragment.binding?.pager?.adapter = adapter
        fragment.binding?.pager?.unregisterOnPageChangeCallback(fragment.pageChangeCallback)
        fragment.binding?.pager?.registerOnPageChangeCallback(fragment.pageChangeCallback)
        fragment.binding?.pager?.offscreenPageLimit = 5

        fragment.binding?.let {
            TabLayoutMediator(it.tabIndicator, it.pager) { _, _ -> }.attach()
        }
    }
}
