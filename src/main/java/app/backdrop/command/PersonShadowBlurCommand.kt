/*
 * Writes one blur factor, as a float, to both shadow blur filters; both list accesses are asserted
 * non-null, so it throws if run before the graph is built.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class PersonShadowBlurCommand(
    private val capability: BackdropCapability,
    private val blurFactor: Int
) : GlCommand(capability) {

    override suspend fun run() {
        capability.shadowBlurNodes?.get(0)!!.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
        capability.shadowBlurNodes?.get(1)!!.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
    }
}
