/*
 * Handles a click by sending it to one of several unrelated targets, chosen by the action code
 * given at construction. The target is cast to the type that code expects on every click, so a
 * mismatched pair throws ClassCastException only when clicked. The clicked view is never read.
 */
package app.clothes.custom

import ai.prinolix.photoeditor.feature.hint.HintDialog
import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.view.View
import app.download.DownloadDialog
import com.google.android.exoplayer2.ui.d_2

class MultiActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ClothesCustomFragment).viewModel.openCustomSource(CustomSourceType.Google)
            1 -> (target as HintDialog).l(
                false,
                false
            )
            // The dialog is dismissed first, and only then is its listener told of the cancel.
            2 -> {
                (target as DownloadDialog).run {
                    dismiss()
                    listener.onCancel()
                }
            }
            else -> {
                (target as d_2.f_2).run {
                    val outer = `this$0`
                    // Positions 0 and 1 pick which field of the outer object goes to e; any other
                    // position takes the dismiss branch.
                    when (adapterPosition) {
                        0 -> {
                            outer.e(
                                outer.m0
                            )
                        }
                        1 -> {
                            outer.e(
                                outer.r0
                            )
                        }
                        else -> {
                            outer.n0.dismiss()
                        }
                    }
                }
            }
        }
    }
}
