/*
 * Maps integer codes to strings: file-type codes 1 to 3 to names, extensions and MIME types, and
 * model codes 1 to 13 to endpoint names. parseFileType is the inverse of fileTypeName. Unknown
 * codes throw NullPointerException, except in displayFileType, which returns "null".
 */
package ai.prinolix.photoeditor.framework.api.services

fun String?.parseFileType(): Int {
    // Matching is case-sensitive, so "jpeg" falls to the else branch and throws
    // IllegalArgumentException, while a null name throws NullPointerException.
    if (this == null) throw NullPointerException("Name is null")
    return when (this) {
        "JPEG" -> 1
        "PNG" -> 2
        "PDF" -> 3
        else -> throw IllegalArgumentException("No enum constant ai.prinolix.photoeditor.framework.editingsession.FileType.${this}")
    }
}

fun Int.fileTypeName(): String {
    return when (this) {
        1 -> "JPEG"
        2 -> "PNG"
        3 -> "PDF"
        else -> throw NullPointerException()
    }
}

fun Int.displayFileType(): String {
    return when (this) {
        1 -> "JPEG"
        2 -> "PNG"
        3 -> "PDF"
        else -> "null"
    }
}

/**
 * Codes 3, 4 and 7 all give "enhance", so this mapping cannot be reversed from name to code.
 */
fun Int.modelName(): String {
    return when (this) {
        1 -> "u2net"
        2 -> "sky"
        3 -> "enhance"
        4 -> "enhance"
        5 -> "skinretouch"
        6 -> "portraitv2"
        7 -> "enhance"
        8 -> "portrait"
        9 -> "enhancev2"
        10 -> "recolor"
        11 -> "dehaze"
        12 -> "objectremover"
        13 -> "vtoonify"
        else -> throw NullPointerException()
    }
}

fun Int.extension(): String {
    return when (this) {
        1 -> "jpeg"
        2 -> "png"
        3 -> "pdf"
        else -> throw NullPointerException()
    }
}

/**
 * For example, 3 gives "application/pdf", and 0 throws.
 */
fun Int.mimeType(): String {
    return when (this) {
        1 -> "image/jpeg"
        2 -> "image/png"
        3 -> "application/pdf"
        else -> throw NullPointerException()
    }
}
