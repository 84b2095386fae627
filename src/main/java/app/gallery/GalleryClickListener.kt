package app.gallery

import android.view.View
import app.purchase.binding.PurchaseBinding
import app.framework.utils.openLink as openUrl

/**
 * Shared click listener: for [kind] 0 [target] is a retry callback,
 * otherwise it is a [PurchaseBinding] and the terms of service are opened.
 */
class GalleryClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 takes the terms-of-service branch, so target must then be a
        // PurchaseBinding.
        when (kind) {
            0 -> {
                val retry = target as () -> Unit
                retry.invoke()
            }
            else -> {
                val binding = target as PurchaseBinding
                // The context comes from the bound root view.
                val context = binding.root.context
                openUrl(context, "https://app.example/tos.html")
            }
        }
    }
}
