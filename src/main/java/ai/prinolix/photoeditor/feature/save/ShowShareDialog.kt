/*
 * Opens a new ShareDialog over the given fragment each time it is invoked.
 */
package ai.prinolix.photoeditor.feature.save

class ShowShareDialog(
    private val fragment: ShareFragment
): (Unit) -> Unit {

    override fun invoke(it: Unit) {
        ShareDialog(fragment.requireContext(), fragment).show()
    }
}
