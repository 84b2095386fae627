/*
 * Writes each received string into the rotate label while a view exists.
 */
package rotate

class StatusTextObserver(private val fragment: RotateFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding?.rotateLabel?.text = it
    }

}
