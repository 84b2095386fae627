/*
 * Holds a sticker the user picked, along with its premium flag, bitmap, tag and effect, plus a
 * random id made for each instance. Equality, hashing and the text form all include that id, so
 * two selections built from the same values are never equal.
 */
package app.sticker.selected

import ai.prinolix.photoeditor.sticker.ui.models.StickerFeatureEffect
import android.graphics.Bitmap
import java.util.UUID

data class SelectedSticker(val isPremium: Boolean, val bitmap: Bitmap, val tag: String, val featureEffect: StickerFeatureEffect)
{
    /**
     * Declared in the body, so copy() also gets a fresh random id and is never equal to its
     * source.
     */
    val id = UUID.randomUUID().toString()

    // The generated id takes part in equality, so each selection is distinct
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedSticker) return false
        // The id is compared before the bitmap and other fields, so separately made instances fail
        // on the first field check.
        if (id != other.id) return false
        if (isPremium != other.isPremium) return false
        if (bitmap != other.bitmap) return false
        if (tag != other.tag) return false
        if (featureEffect != other.featureEffect) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field's hash is added in turn and the total multiplied by 31, ending with the
        // effect's hash added unmultiplied.
        var result = id.hashCode() * 31
        result = (result + if (isPremium) 1 else 0) * 31
        result = (bitmap.hashCode() + result) * 31
        result = (tag.hashCode() + result) * 31
        return featureEffect.hashCode() + result
    }

    override fun toString(): String {
        return "SelectedSticker(id=$id, isPremium=$isPremium, bitmap=$bitmap, tag=$tag, featureEffect=$featureEffect)"
    }
}
