package enhance

/**
 * The kinds of AI enhancement an enhance item applies; the order is the one the screen maps to
 * inference model ids (by ordinal) and thumbnails.
 */
enum class EnhanceType {
    Enhance,
    EnhancePlus,
    ScaleUp,
    Beautify,
    Smooth,
    Clarity
}
