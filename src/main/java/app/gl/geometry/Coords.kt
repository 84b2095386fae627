package app.gl.geometry

/** The full-screen quad as a triangle strip: bottom left, bottom right, top left, top right. */
object VertexCoords {
    @JvmField
    val VERTICES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
}

/** Texture coordinates matching [VertexCoords.VERTICES]; the default puts texture row 0 at the top. */
object TextureCoords {
    @JvmField
    val DEFAULT_COORDS = floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

    private val FLIPPED_COORDS = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

    /** A new copy of the default coordinates, or of them flipped vertically when [flipVertical]. */
    @JvmStatic
    fun getTextureCoords(flipVertical: Boolean): FloatArray =
        (if (flipVertical) FLIPPED_COORDS else DEFAULT_COORDS).clone()
}
