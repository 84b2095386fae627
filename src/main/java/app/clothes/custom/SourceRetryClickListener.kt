package app.clothes.custom

import ai.prinolix.photoeditor.framework.ui.CustomSourceType
import android.view.View
import app.download.DownloadDialog
import com.google.android.exoplayer2.ui.d_2

class SourceRetryClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ClothesCustomFragment).clothesViewModel.onSourceSelected(CustomSourceType.Pixabay)
            1 -> (target as DownloadDialog).listener.onRetry()
            else -> {
                (target as d_2.i_2).`this$0$`.run {
                    Q?.let {
                        Q!!.h(it.p()
                            .b().b(3).e()
                            .a()
                        )
                        n0.dismiss()
                    }
                }
            }
        }
    }
}
