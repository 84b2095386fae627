/*
 * Maps small integer codes to constant names and back, plus string-building helpers; every
 * function is inline and static and keeps no state.
 */
package ads.model

import com.slack.api.model.block.composition.PlainTextObject

object CarouselEnums {
    /**
     * Passes 1, 2 or 3 through unchanged; any other code, e.g. 0 or 4, throws
     * NullPointerException.
     */
    @JvmStatic
    inline fun checkType(type: Int): Int {
        if (type == 1) return 1
        if (type == 2) return 2
        if (type == 3) return 3
        throw NullPointerException()
    }

    @JvmStatic
    inline fun createPlainText(value: String, paramName: String, text: String, emoji: Boolean?): PlainTextObject {
        return PlainTextObject(text, emoji)
    }

    /**
     * Appends through StringBuilder, so a null element becomes the text "null": concat2("id=",
     * null) gives "id=null".
     */
    @JvmStatic
    inline fun concat2(prefix: String, element: Any?): String {
        return StringBuilder(prefix).append(element).toString()
    }

    @JvmStatic
    inline fun concat(prefix: String, element: Any?): String = concat2(prefix, element)

    /**
     * Returns the builder itself, not a String, so callers can keep appending.
     */
    @JvmStatic
    inline fun appendAll(prefix: String, first: String, second: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(second)
    }

    /**
     * Codes outside 1 to 4 throw NullPointerException; carouselItemNameOrNull below returns the
     * text "null" instead.
     */
    @JvmStatic
    inline fun carouselItemName(type: Int): String {
        if (type == 1) return "OPEN_FEATURE"
        if (type == 2) return "OPEN_TUTORIAL"
        if (type == 3) return "OPEN_IAP"
        if (type == 4) return "DISPLAY_CONTENT"
        throw NullPointerException()
    }

    @JvmStatic
    inline fun carouselItemNameOrNull(type: Int): String {
        if (type == 1) return "OPEN_FEATURE"
        if (type == 2) return "OPEN_TUTORIAL"
        if (type == 3) return "OPEN_IAP"
        if (type == 4) return "DISPLAY_CONTENT"
        return "null"
    }

    /**
     * Unknown codes yield the four-letter string "null", not a Kotlin null.
     */
    @JvmStatic
    inline fun workRequestActionName(action: Int): String {
        if (action == 1) return "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        if (action == 2) return "DROP_WORK_REQUEST"
        return "null"
    }

    @JvmStatic
    inline fun setOperationName(state: Int): String {
        if (state == 1) return "MERGE"
        if (state == 2) return "ADD"
        if (state == 3) return "SUBTRACT"
        if (state == 4) return "INTERSECT"
        if (state == 5) return "EXCLUDE_INTERSECTIONS"
        return "null"
    }

    /**
     * Reverses carouselItemName: "OPEN_IAP" gives 3; matching is case-sensitive and unknown names
     * throw IllegalArgumentException.
     */
    @JvmStatic
    inline fun carouselItemValueOf(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        if (name == "OPEN_FEATURE") return 1
        if (name == "OPEN_TUTORIAL") return 2
        if (name == "OPEN_IAP") return 3
        if (name == "DISPLAY_CONTENT") return 4
        throw IllegalArgumentException("No enum constant ai.prinolix.photoeditor.home.helpers.carousel.CarouselItemType.$name")
    }
}
