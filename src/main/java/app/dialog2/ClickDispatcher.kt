package app.dialog2

import android.view.View
import app.framework.utils.Event
import com.inmobi.media.u7_2
import com.velvenia.pictroEdit.ui.onboarding.OnBoardingFragment
import prompt.PromptDialog
import rotate.RotateFragment

/**
 * Runs one click action chosen by kind. Target must be the type that branch casts to, or onClick
 * throws ClassCastException. Any kind other than 0 to 4 is treated as the onboarding case.
 */
class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = target as RateUsDialog
                // The callback runs before dismiss.
                dialog.onDismissDialog.invoke()
                dialog.dismiss()
            }

            1 -> {
                val fragment = target as RotateFragment
                fragment.viewModel.let { model ->
                    model.rotateEvent.i(Event(-90f))
                    model.isModified = true
                    model.onTransformChanged()
                }
            }

            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            3 -> u7_2.a(target as u7_2, view)
            4 -> {
                val dialog = target as PromptDialog
                dialog.onDismissDialog.invoke()
                dialog.dismiss()
            }

            else -> {
                val fragment = target as OnBoardingFragment
                // Pre-increment saves the new page on the fragment before the pager smooth-scrolls
                // to it.
                val page = ++fragment.currentPage
                fragment.binding?.pager?.setCurrentItem(page, true)
            }
        }
    }
}
