package mapper

import com.velvenia.pictroEdit.R

/**
 * Maps effect assets read from JSON to what the lists show.
 */
class EffectMapper {

    companion object {
        /**
         * The drawable resource a JSON thumb names (e.g. "ic_crop"), which Glide loads as an
         * image; 0 when the app has no drawable of that name.
         */
        fun toColorInt(thumb: String): Int = try {
            R.drawable::class.java.getField(thumb).getInt(null)
        } catch (e: ReflectiveOperationException) {
            0
        }
    }
}
