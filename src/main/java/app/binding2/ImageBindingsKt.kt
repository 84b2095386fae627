/*
 * Loads the image at a path into an ImageView with Glide, center-cropping it to fill the view.
 */
package app.binding2

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

fun loadImage(path: String, imageView: ImageView) {
    val context = imageView.context
    Glide.with(context).load(path)
        .transform(CenterCrop())
        .into(imageView)
}
