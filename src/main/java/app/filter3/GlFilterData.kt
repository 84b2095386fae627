/*
 * Holds vertex and fragment shader source together with the shader inputs.
 */
package app.filter3

import app.dravevel.task.ShaderInput

data class GlFilterData(
    val vertexShader: String,
    val fragmentShader: String,
    val inputs: List<ShaderInput>
)
