/*
 * Wraps one untyped value whose meaning depends on the constructor: a 512-slot string table for
 * canonicalize, or a Context for getLabel. canonicalize hashes a character range into a slot that
 * holds at most one string. The two lookup methods map fixed keys to drawable or string resources.
 * Calling a method on an instance built with the other kind of value fails its cast.
 */
package app.resources

import android.content.Context
import com.velvenia.pictroEdit.R

open class StringResolver {
    @JvmField
    val value: Any?

    // Creates a string interning table; its size must be a power of two.
    constructor() {
        value = arrayOfNulls<String>(512)
    }

    constructor(context: Context) {
        value = context
    }

    constructor(value: Any?) {
        this.value = value
    }

    // Returns a shared instance of the given characters, reusing a cached string when it matches.
    @Suppress("UNCHECKED_CAST")
    fun canonicalize(chars: CharArray, start: Int, length: Int): String {
        var hash = 0
        for (index in start until start + length) {
            // Int arithmetic wraps on overflow, so long inputs still yield a valid hash.
            hash = hash * 31 + chars[index].code
        }
        val mixed = (hash ushr 20) xor (hash ushr 12) xor hash
        val table = value as Array<String?>
        // Masking with size minus one keeps the slot in range. For example, "ab" hashes to 3105,
        // mixes to 3323, and lands in slot 251.
        val slot = (mixed xor ((mixed ushr 7) xor (mixed ushr 4))) and (table.size - 1)
        val cached = table[slot]
        if (cached != null) {
            var matches = false
            // A length mismatch skips the character-by-character comparison entirely.
            if (cached.length == length) {
                matches = true
                for (offset in 0 until length) {
                    if (chars[start + offset] != cached[offset]) {
                        matches = false
                        break
                    }
                }
            }
            if (matches) {
                return cached
            }
        }
        val created = String(chars, start, length)
        // The new string replaces whatever string held this slot, so colliding strings evict each
        // other.
        table[slot] = created
        return created
    }

    fun getIconResId(description: String?): Int {
        // A null or unknown description falls to else and returns 0.
        return when (description) {
            "ic_opacity" -> R.drawable.ic_base_opacity_selector
            "ic_adjustments" -> R.drawable.ic_paint_selector
            "ic_backdrop" -> R.drawable.ic_backdrop_selector
            "ic_custom" -> R.drawable.ic_custom_selector
            "ic_blur" -> R.drawable.ic_blur_selector
            "ic_shadow" -> R.drawable.ic_shadow_selector
            "ic_stroke" -> R.drawable.ic_stroke_selector
            else -> 0
        }
    }

    fun getLabel(function: String): String {
        // Throws ClassCastException if the instance was built with the string table.
        val context = value as Context
        return when (function) {
            "custom" -> context.getString(R.string.custom)
            "opacity" -> context.getString(R.string.opacity)
            "shadow" -> context.getString(R.string.shadow)
            "stroke" -> context.getString(R.string.stroke)
            "fix" -> context.getString(R.string.fix)
            "blur" -> context.getString(R.string.blur)
            "backdrop" -> context.getString(R.string.backdrop)
            else -> ""
        }
    }
}
