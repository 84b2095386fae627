package graphics.util

import android.opengl.Matrix
import image.geometry.Dimensions

/**
 * Quad vertices (triangle strip: bottom-left, bottom-right, top-left, top-right) that show an
 * image of [image] size inside a surface of [surface] size without distortion, fitted inside it.
 * With [cropMode] 1 the vertices are in orthographic units (x spans the surface's aspect ratio,
 * see [orthographicMatrix]); otherwise they are in normalised device coordinates.
 */
fun aspectVertices(surface: Dimensions, image: Dimensions, cropMode: Int): FloatArray {
    val surfaceAspect = surface.aspectRatio()
    val imageAspect = image.aspectRatio()
    var x = 1f
    var y = 1f
    if (imageAspect > surfaceAspect) y = surfaceAspect / imageAspect else x = imageAspect / surfaceAspect
    if (cropMode == 1) x *= surfaceAspect
    return floatArrayOf(-x, -y, x, -y, -x, y, x, y)
}

/**
 * Column-major orthographic projection that maps vertices made by [aspectVertices] with crop
 * mode 1 back to normalised device coordinates for a surface of [surface] size.
 */
fun orthographicMatrix(surface: Dimensions, vertices: FloatArray): FloatArray {
    val aspect = surface.aspectRatio()
    return FloatArray(16).also { Matrix.orthoM(it, 0, -aspect, aspect, -1f, 1f, -1f, 1f) }
}
