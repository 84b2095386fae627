package app.gallery.support

/**
 * Row kinds of the gallery grid; [code] is the adapters' view type: 1 header, 2 photo, 3 demo
 * image.
 */
enum class CarouselType(val code: Int) {
    BANNER(1),
    IMAGE(2),
    MRECAD(3),
}
