/*
 * Pushes one blur factor, as a float, into the first two backdrop blur filters; if blurNodes is
 * still null, nothing changes.
 */
package app.backdrop.command

import app.dravevel.task.FloatValue
import backdrop.BackdropCapability
import dravevel.base.GlCommand

class BackdropBlurCommand(private val capability: BackdropCapability, private val blurFactor: Int): GlCommand(capability) {
    override suspend fun run() {
        capability.blurNodes?.get(0)?.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
        capability.blurNodes?.get(1)?.updateValue("blurFactor", FloatValue(blurFactor.toFloat()))
    }
}
