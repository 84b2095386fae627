/*
 * Shows a non-cancelable rating dialog whose emoji and label follow the star bar, and reports the
 * result through callbacks. onCreate inflates the layout, links the bar to updateRatingUi, and
 * posts a 1.5-second star sweep that RatingAnimationListener drives and RateUsAnimatorListener
 * resets. The submit button calls onDismissDialog, and the label sends the stored rating to
 * onRatingChanged. Either one then closes the dialog.
 */
package app.dialog2

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.StringRes
import app.listing.binding.ToolItemBindingBase
import com.velvenia.pictroEdit.R

class RateUsDialog(
    context: Context,
    val onDismissDialog: () -> Unit,
    private val onRatingChanged: (Float) -> Unit
) : Dialog(context) {

    /**
     * This is null until onCreate, so calls to updateRatingUi before then change nothing.
     */
    private var binding: ToolItemBindingBase? = null

    /**
     * The last value from the bar's listener, sent when the label is clicked.
     */
    private var rating: Float = 0f

    // Shows the emoji and label of the first model whose rating is not below the given value.
    fun updateRatingUi(value: Float) {
        for (model in ratingModels) {
            // A value of 2.5 skips models 0 to 2 and picks model 3, the depressed emoji. A value
            // above 5 matches nothing and leaves the UI unchanged.
            if (value <= model.rating) {
                binding?.let {
                    it.emojiImage.setImageResource(model.image)
                    it.ratingText.text = context.getText(model.text)
                }
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ToolItemBindingBase.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCancelable(false)

        binding?.let {
            updateRatingUi(rating)

            it.ratingBar.setOnRatingBarChangeListener { _, newRating, _ ->
                rating = newRating
                updateRatingUi(newRating)
            }

            it.submitButton.setOnClickListener {
                onDismissDialog()
                dismiss()
            }

            it.ratingText.setOnClickListener {
                onRatingChanged(rating)
                dismiss()
            }

            // The sweep is posted to start after the bar is attached. Each frame sets the bar's
            // rating, and the change listener set above also follows those changes.
            it.ratingBar.post {
                it.ratingBar.apply {
                    ValueAnimator.ofInt(0, numStars + 1).apply {
                        addUpdateListener(RatingAnimationListener(it))
                        addListener(RateUsAnimatorListener(it))
                        duration = 1500
                        start()
                    }
                }
            }
        }
    }

    data class RateUsUiModel(
        val rating: Int,
        val image: Int,
        @StringRes val text: Int = R.string.sure
    )

    companion object {

        /**
         * These entries are ordered by rating, so the first match is the lowest threshold at or
         * above the value. Only the last entry uses another label.
         */
        private val ratingModels = listOf(
            RateUsUiModel(0, R.drawable.ic_emoji_sad),
            RateUsUiModel(1, R.drawable.ic_emoji_sad),
            RateUsUiModel(2, R.drawable.ic_emoji_confused),
            RateUsUiModel(3, R.drawable.ic_emoji_depressed),
            RateUsUiModel(4, R.drawable.ic_emoji_happy),
            RateUsUiModel(5, R.drawable.ic_emoji_in_love, R.string.rate_on_playstore)
        )
    }
}
