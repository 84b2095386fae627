package app.ui.callbacks

/** A function of two ints whose body is empty. */
object UnitFunction2 : (Int, Int) -> Unit {

    /**
     * Both arguments are ignored, and calling it has no effect.
     */
    override fun invoke(arg1: Int, arg2: Int) {
        // Do nothing.
    }
}
