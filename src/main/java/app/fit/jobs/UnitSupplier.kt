/*
 * Function object that just returns Unit, doing no other work.
 */
package app.fit.jobs

object UnitSupplier : () -> Unit {
    override fun invoke(): Unit {
        return Unit
    }
}
