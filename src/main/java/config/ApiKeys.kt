package config

/**
 * Keys the image-search requests carry (Pixabay's `key` query, Unsplash's `Client-ID` header).
 * The search stand-in accepts any key; a system property can name another.
 */
object ApiKeys {
    val pixabayApiKey: String = System.getProperty("pictro.pixabay.key", "stand-in-key")
    val unsplashAccessKey: String = System.getProperty("pictro.unsplash.key", "stand-in-key")
}
