/*
 * Sources that postCustomSource pairs with a query; only Unsplash is marked premium.
 */
package ai.prinolix.photoeditor.framework.ui

enum class CustomSourceType(val isPremium: Boolean) {
    Gallery(false),
    Google(false),
    Pixabay(false),
    Unsplash(true)
}
