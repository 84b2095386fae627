package holder

import app.ads.core.AdLoader
import app.ads.core.AdStatus

/**
 * Keeps the last ad its loader delivered. Loading starts at once; handing an ad out starts the
 * load of the next one, since a shown ad cannot be shown again.
 */
class AdHolder<T>(private val loader: AdLoader<T>) {

    private var loaded: T? = null

    init {
        load()
    }

    /** The loaded ad, or null while none is loaded. */
    val value: T?
        get() {
            val ad = loaded ?: return null
            loaded = null
            load()
            return ad
        }

    private fun load() {
        loader { status ->
            loaded = (status as? AdStatus.Success<T>)?.ad
        }
    }
}
