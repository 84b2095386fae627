package assets

/**
 * The tutorial lists, bundled JSON assets (src/main/assets/tutorial) read by TutorialSourceLoader:
 * the sky's, the backdrop's, and one the clothes and object-remover tools share.
 */
object TutorialAssets {
    val primaryFile: Lazy<String> = lazyOf("tutorial/sky.json")
    val secondaryFile: Lazy<String> = lazyOf("tutorial/backdrop.json")
    val sharedFile: Lazy<String> = lazyOf("tutorial/clothes.json")
}
