package app.secrets

/**
 * Each value is decrypted only when it is first read, then cached for the rest of the process.
 * Touching the object, for example to assign instance, runs none of the initializers. That is why
 * instance can be set after Secrets is first referenced, as long as it is set before any value is
 * read.
 */
object Secrets {

    // Has to be set before any of the values below is read for the first time.
    @JvmField
    var instance: CipherDecryptor? = null

    /** The crop screen's ratio list: a bundled asset (CropJson). */
    val assetPath27: String = "crop/crop_ratios.json"

    /** Where the custom image source's category assets are read from: the bundled assets. */
    val assetBasePath: String = "file:///android_asset/"

    /** The bundled asset listing the editor screen's features. */
    const val ASSETS_JSON: String = "editor_features.json"

    /** The asset file server (fonts, stickers, filter, overlay, backdrop, fit and tutorial files): this machine's stand-in, unless a system property names another. */
    val filesUrl: String get() = System.getProperty("pictro.files.url", "http://127.0.0.1:8084")

    /** The AI inference server: this machine's stand-in, unless the system property names another. */
    val prodPulseUrl: String get() = System.getProperty("pictro.inference.url", "http://127.0.0.1:8090/")

    /** The terms and privacy page the premium screens open; a page on this machine. */
    const val LINK_OPEN_BROWSER: String = "http://127.0.0.1/terms.html"

    /**
     * Gallery demo images: each feature's bundled JSON list (one shared placeholder list), the
     * bundled folder of its thumbnails, and where the full images are downloaded from (relative
     * to the file service's base URL, so the file stand-in's setting covers it).
     */
    val enhanceDemoJson = lazyOf("demo/demo_images.json")
    val sellelixDemoJson = lazyOf("demo/demo_images.json")
    val skyDemoJson = lazyOf("demo/demo_images.json")
    val clothesDemoJson = lazyOf("demo/demo_images.json")
    val backdropDemoJson = lazyOf("demo/demo_images.json")
    val enhanceDemoPreviewUrl = lazyOf("demo/thumbs")
    val sellelixDemoPreviewUrl = lazyOf("demo/thumbs")
    val skyDemoPreviewUrl = lazyOf("demo/thumbs")
    val clothesDemoPreviewUrl = lazyOf("demo/thumbs")
    val backdropDemoPreviewUrl = lazyOf("demo/thumbs")
    val demoOriginUrl = lazyOf("demo/images/")

    /** The beta sign-up form the share sheet's beta dialog opens: a page on this machine. */
    val betaForm: String = "http://127.0.0.1/beta-form.html"

    /**
     * Feedback goes to the Slack Web API at this endpoint (this machine's Slack stand-in unless the
     * system property names another), with this token, to this channel.
     */
    val slackApiUrl: String get() = System.getProperty("pictro.slack.url", "http://127.0.0.1:8082/api/")
    val slackToken: String = "xoxb-stand-in-token"
    val slackChannel: String = "#feedback"

    /**
     * Text tool: its bundled JSON lists (fonts, style presets, text presets, solid and gradient
     * colours) and, on the asset file server (the file service's base URL), the font pack
     * (Fonts.zip, unzipped into filesDir/text) and the style and preset preview images.
     */
    val fontsJsonPath: String = "text/fonts.json"
    val textStylesJsonPath: String = "text/styles.json"
    val textPresetsJsonPath: String = "text/presets.json"
    val textSolidsJsonPath: String = "text/solids.json"
    val textGradientsJsonPath: String = "text/gradients.json"
    val fontBasePath: String get() = "$filesUrl/text/Fonts.zip"
    val stylesBaseUrl: String get() = "$filesUrl/text/styles"
    val BASE_URL: String get() = "$filesUrl/text/presets"

    /**
     * The image searches (Unsplash and Pixabay JSON APIs, the Google results page): this machine's
     * search stand-in, unless a system property names another.
     */
    val unsplashApiUrl: String get() = System.getProperty("pictro.unsplash.url", "http://127.0.0.1:8083/unsplash/")
    val pixabayApiUrl: String get() = System.getProperty("pictro.pixabay.url", "http://127.0.0.1:8083/pixabay/")
    val googleSearchUrl: String get() = System.getProperty("pictro.google.url", "http://127.0.0.1:8083/google/")

    /**
     * Stickers: the bundled JSON of the sticker packs (StickerJson), and where a sticker or a pack's
     * tab icon that is not bundled is fetched from (the asset file service): <remoteBaseUrl>/<tag>/<file>.
     */
    val stickerJson = lazyOf("stickers/stickers.json")
    val remoteBaseUrl: String get() = "$filesUrl/stickers"

    /**
     * Adjust, filter and overlay screens: their bundled lists, and where filter LUTs and thumbs and
     * overlay images that are not bundled are fetched from (the asset file service).
     */
    val filterFileName: String = "filters.json"
    val assetsRoot: Lazy<String> = lazy { "$filesUrl/luts" }
    val filterAssetsUrl: String get() = "$filesUrl/filter/thumbs"
    val fenrovelFileName: String = "fenrovel.json"
    val fenrovelAssetsUrl: String get() = "$filesUrl/fenrovel"
    val sliderItemsFileName: String = "adjustments.json"
    val listItemsFileName: String = "adjustments.json"

    /**
     * Throws NullPointerException while instance is still null. An exception thrown inside a lazy
     * initializer leaves that value unset, so a read that failed this way is tried again on the
     * next access and succeeds once instance has been assigned. instance is read anew for each
     * value's first successful read. A value already read keeps its cached result even if instance
     * is replaced later, while values not yet read will use the new decryptor.
     */
    private val decryptor: CipherDecryptor
        get() = instance!!

    /**
     * With SYNCHRONIZED, each property uses its own delegate as the lock. Concurrent first reads
     * of the same value therefore call decrypt once, and the other threads wait for that result.
     * Reads of different values do not block each other. Whatever decrypt throws reaches the
     * caller, and the value is left uninitialized so a later read retries it.
     */
    val secret01 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("ZNhQQuFFiP8iW9Sv7gOwzvkbckc8gx913qyQx/48QF2wJkdvsIB6+R3kjMMEfGHU") }
    val secret02 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("EL/qMdDTHWZm57g0JXF4vqkwgYsKvlrLogM12xLpjTs6pa3jsliHOvLL8vJmQpLo") }
    val secret03 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("dQgrAFO1XPaddsQaWkX1WqOmBXu46AdR/v2FJb1cTgC851cBm5NKbQei76l9r2/+") }
    val secret04 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("mb+D2+tbjwOkC0CqJOLg3fBGlaB/O8evwVdqU1VoKFJ=") }
    val secret05 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzFZaPVydo/5pbn6UxHmyNkUYxz9NLgRz3svdCe5bbwmPgO558e/45byKzlFBZg") }
    val secret06 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("HAb4WaDqXfeNCDtCHpAYVA==") }
    val secret07 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("GqXCORITrfq6x2OpefcJPqLjjlBMdbvj0iFLtY9ryJ0ib+pZuwbaCMVGmS6tLzkx") }
    val secret08 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUa3GSTBz4SHZZBO9y7QdofgQ7RFFf0ttm0bxtZ4cIQZtdwiPNsV/JiA/RUxWu+vwKuarKX9AukUYC9otZ5w8Kyo+khr2BPjG09H4ypAIJ4cFXwnon7X2gPGRNSn+B6JLhujdjpwSN2aubCwEhzM4DBB7jBC/VS5BP1FXEv3Xp/HNw62hQD3xmYSg") }
    val secret09 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("GqXCHGJPihs6o2QdfxwFU2fRGhQR5/90v8kc+Sl4NyFMI6DE2ejipR8lYK3SOIuW") }
    val secret10 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("p7c7TEA18UqHoidaTBke590SH3CKk7K3uymQghDE856mtu9KnQDC20sMIO4vkEGx") }
    val secret11 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("hD0+ApGCMQsMKL+oJBTRvtDf8gjctjeZTE7DLm9UO8JkfDw0ZErmH3/vXmlKAj9rVuOL/n8zmUKCM3XKDZ3Ct143r8mWrnw6r0N4IuwseWG=") }
    val secret12 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("GqXMNUSFgfn0j4FqnibEC/rw7chRTjBbDI6V1Xb7gSq4gCR5Kvc4wuPbGAhgHThH") }
    val secret13 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("RRKRJjaTuNJ/tTB57t+jgC9YcoN+T0LoaWvg2v5MTNoWeTcatd5BrY19oFRaH2wb") }
    /**
     * The input string is identical to secret12's. The two are still separate lazy values, so each
     * first read makes its own decrypt call and caches its own result.
     */
    val secret14 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("GqXMNUSFgfn0j4FqnibEC/rw7chRTjBbDI6V1Xb7gSq4gCR5Kvc4wuPbGAhgHThH") }
    val secret15 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("7n+WPbM4p7e879vOHENxVFjQxlRBDhq5BTII8U++se4=") }
    val secret16 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("dxEr9kpaIpRhbzVI9PGuwB1hiOulfrl5meXyD8z8pzip5THg9db2PXN+dFGyDxXz") }
    val secret17 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("ashkHeSehhVDem9GWMPC1F0v/kIh6Q9PKigBjYASVFgFMlazbtGGEVPi1zm8yCGs") }
    val secret18 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzCOsUBwyb/5tlk6MlGee6lhBxr+YLTSB9a40mmgjU/vPvFeDkgeq3kTiH/mVVV") }
    val secret19 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("Kr08KHlyI39NvNjTvngtuJ==") }
    val secret20 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("V2Tf1bU+fx+2oxpvafjRw1TP46yeHqcSPt7g9UlDcCV=") }
    val secret21 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzYUtRZenn/3ekt6JtPh70vzTi0nlpFAUmCSCJddLw5g2K0+bY8DtPC6B4d6ZRt") }
    val secret22 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("WmOtA9tnFN67cKOEG1COvT==") }
    val secret23 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("RRKQXhaOhLF/hDE46q+secCWYsTdgFc1CeF7KYmov9Cij+dw3t3nOI24+2vVeVKv") }
    val secret24 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGFw2BVAXg4NAIGDR8j3QbjlaL2PNRh3rrs0iszN2tMXEesvpYEvE/BpO/TTpOs+efQlqvIS4DzsRIL6myP1b9Ptb+hqq8CYrB77R2dxGHS4tUKnqid7V9hNLOsE/MJsOUAAppHIdYGUYrooBD9r9Lb+CMcG6HjNB/uyM=") }
    val secret25 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("p7c9SUD00MsZmbhbLKbg1xrXs9SKiWAZxsioegfDwwhbCOPgDTjpTM0AI7EpoZEM") }
    val secret26 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("nmD2vxDA6vFZ0zRyJ8SxsSsknMP2CgXSbpNTjS+QXX1=") }
    val secret27 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("xdijJ74POk/3MAPTMWdpD2BttCRifTceCBOQnprz44p4WlixTL5NHDNvrBpTrFES") }
    val secret28 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUp3MXLWa2HJGBOF6y6LmtpdJ6PEJy0pwv3uutL8tVFOmcvzHYeO/IlP/TAmVc+dfKkjaFO3ZdiAUK1ssS6u8Ehs+egt6PHsR30L2isYFM0hQSzdiv7Q7mVYWNwMlBM1fUHzDcH9VE3DwRZofa3JfPgJF+8Cxaiv6wX5=") }
    val secret29 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("x/Zp3NCMIL2E5o5Tvurr1II448rfaT/hlUysUgbPtbKQzVAYQOaIGObUdrWdOhPk") }
    val secret30 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUw9VRCEc8NCJIHR4a3VnfekF7OHLa5sxb4dfzW2aQSQrkmuQOmX/LeH/VMlBh+tkXuaaPC3TglQZV0iiI2c0Qky+qfh0ROyQ10G1itPJC0zVGyedw7R9wJVBeryVsPw2WnmtcugQ5qmcpoDoikccdy9RAS+jVWabzUJ3gugrnn29mwyF4VNXQc+c") }
    val secret31 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzOFoJUwij/4mgb9NdTyss8WkKg7K0rH7qtk3DelLoN/xVIqKobmtp063/Rpw8d") }
    val secret32 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("ce5wBzWOPYeYNf6oUAOtoP==") }
    val secret33 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("Q8mvml9hJAJYcYxdizeGTUnRHaR19/3YM/iTyMFhRO9=") }
    val secret34 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("i9aHKfPNGv6gdHNJrtdcuok/VoMQaQy/Pkl3MGkTSJ1=") }
    /**
     * The input string is identical to secret17's. Each property decrypts and caches it on its own
     * first read, independently of the other.
     */
    val secret35 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("ashkHeSehhVDem9GWMPC1F0v/kIh6Q9PKigBjYASVFgFMlazbtGGEVPi1zm8yCGs") }
    val secret36 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUs2JNEUg3IZPDPM5q3JacrkE7DORp2tco7ehyT5lXILkwffOIhI/CaZ/RChPd+tvLsmhNT7JhfRKN4ptG8i7Mfu+dwm8FEcE89L0xtODD9vKJppqb9J4rMFDO79TnOSPnlnmwuwuUpFeCvJjE32+zx6CGM4zU0bzjaFgU/QedtgADxH0jcgj5EDl1UZTlzxhrqEBFq5SAAHwMe==") }
    val secret37 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("nCln3/oaiWijbaPD7XfBaMwZH/qQ0ghGVRlJT2ZWvk2gerquLZIe2+PzJzgHGTGP") }
    val secret38 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUb1RZNOu0VHPTTE9t6IxmyqJ8OKPk4dkm0qruU7dCZBtucmLToV/IzX/RHvXu+cvOqptIL2WqdNAM2lvF3r0Wsq+kbx6VNwX43J5plBML1tWPybxd3A4oXLDZp1qkCBswkjUxn9ZJoPFhHtVW+w/s/QCpTd558rSqh77TLSRqvNJjShfbOw4vmmG") }
    val secret39 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxpY8JKRTYZc48Nb6LvyLKnLrAJYYSsKFhJv1+B98bily91WvcyK3xeRc8xS8Zh") }
    val secret40 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxxO1OSWRITc52Vo1GqwHrm0dueZ5w6IiQCRmn9AqNpJUR85HSb3m5GyGAKeHJT") }
    val secret41 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxsH5OBPVCGf37Gd7BogNaum6HtIzFc9fj5e2JvoK6l33NL0rEFs2b5GqiHMvvD") }
    val secret42 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxtL5LQBRXFh73Ld6FremnCi8j0kh1tjyCT+zBDQX3VWecfKtwoIYVxuXAfiyxP") }
    val secret43 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxhP8DSCOSYi53Vj9AciWhC85s16evF+V2ai6Afj686UE3fuFQvSolWBOiY1scS") }
    val secret44 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4qxnJ6QFTVLHv22Xx9Nned1WSRiq1igJWIFlMo9jWxZGqlRjlwoROTQzcQcCk/MS") }
    val secret45 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGXc7ZVTWt7IXJTXO8z4UgbfnB9PWNk2beu4yxsL0oVWZakyvPQxS/IrZ/QPwUm+umRmcwQE2TliBMS1cjI0w2Jrc+ikc3HZqQ32S0yiMRY6uCYsuuc8K6uZZCM8y6IloTJyGIvEYzD3NhXONsP/BFIOsEojTTAR4asR5=") }
    val secret46 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("/s0ramUsKkbLL9xnZ8R0eYqSDCxB1DKzat8t6Z9WLDzMCVjDj952l9hJ+on5j92n") }
    val secret47 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzGEeWRsms/9vdl4VxEv1iTx5eGmzpCWhXukUpMPoabES7RsOXi46ZQNXzaOU1v") }
    val secret48 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cURy9OQOEp0KUPYUY4e3OkakbI7DKIp6aae4nddY4iADUuwkcKUoF/DaN/XCwLh+nrOeehVK9JdwQEL6rfH2p6Usp+ijk6VNvO58E4usPUE3eKQjerh7D6fJIHIzC4Ig0VlULYt1rPuuJraR==") }
    val secret49 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("Qrpjy2znYSfe4GXL3yXhmCyGnTWlE/4Q7Ca6yb0YU1urK/DE8LLkPr3saplVYwFZ") }
    val secret50 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("VluamgKKw5Y5MA/ici2OSsxbOsoV0mxx6bimOL6pBjmU+/tsP+uCzWuotBsREfKF") }
    val secret51 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUs1BEECj6HEQIEB4j1XobovI1LHPl4grj9cphR0hPOHbokoSFwV/AvU/MSrGb+xiFgrvWX5ObwEQR3seZ0u5Pkm+zuq1SAiG54L9qnEUE1fMVodmp5L0kCYLQ38FxLTDrzsirasqCyMiNnHvqsgiSkUtMNa5LJcIH/p5MN+2jRZz0ciRhNddtPr4ZyuPdneqmLWEokFStjMJzo==") }
    val secret52 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("oiqbnma7yj4nRstDTRBCzgueOcWYtlIuUdgy65V/NBP2MiBc0/snM06mvPKtkJuk") }
    val secret53 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUo7WJNOk4DOFDUE5b8VjcykD5AALf0lqp5iivN9vNXJfxexKWgE/IpI/KJgEm+onBdhbQP3DqeSJM9hbU1v7Bax+hhn9BXjE07G1cxELD9uJXjirp7P8bTZE/W3Gju8dSC80qqC/JnleJObmE7wnIbwv6vvXIBwl+tOrQ26DxZoex9vV/lRezJR8") }
    val secret54 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("pzgADrammyJXuGJt7pi1yecosLluKrdCwecvW2XYd6h=") }
    val secret55 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3WzT/dX4KCCiDDH5nCr+p5hn6hhIEpEwxD/fCyWzu6i2rlwEiwRBbcrIyx87g3qY") }
    val secret56 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cMGv0HDUUy0LALIDV0q8MavzrR5OCMk0onz6ocrU5dJGGcvtdORmQ/UfC/XFhLg+qaKimnHW0PohYFC1piH3s6Hdl+ypp1ABtP50J0noSAR6kHDncmt8O0eYSGLPXwFrFp4ysgrdAN0qtReY==") }
    val secret57 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("hD0+AjTTVJsCHI+iQANJcfVr7dqhazoPAQ9KFa3US4QceBo2MMyfV3/qBdjUNd9pFKbCSpG54ifs8F4tQ/NGEOLhbehngqnrfWa/TxXc9f6=") }
    val secret58 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGSx8CSJZn1KGCVVN9e8MtiwcQ1IMCl5tfh0lssX5sBVDkmkvMLvR/AtI/ZCiLk+qnLipyUN9KftPCR4huW6m3Rza+pwh5YMnU80C7swRJE0qFFmdzb4I5kYZDakO6LiAj/N5sWy+vIjpr0MJABjjWZQWZlT8NqCNyNtJ=") }
    val secret59 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("4dSSx0sTDnW9RWcZUH29xy==") }
    val secret60 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("3AzOHnBUeys/1zcj0NaLw+cgGnDfpydRAWYH5HTrrKGe2FJ0n6SxBNWSZGMyYrVL") }
    val secret61 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("fX3AxW7Xzq5lbpVNjNffEZ==") }
    val secret62 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("W8K/8j8stFOYhmCQ+AtZPF1c2/8cffx/gwZ9nkJX/Y4=") }
    val secret63 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUw8IKBHe8NSILNT6w8PhhbdR3RKAk9rog8zjwY1zBUDabprMFbP/WaI/JCfOm+edCjjxDN5OwwOWC6mnM8v8Dst+grc4BJgD73P3coORT5aURsyfk6G2dISJUqcIHcIfBZowl8lCkkROjhBsAbF6NYeqZMkJAVtE9L8H2BitUbhTXlK3r06QlnZp") }
    val secret64 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("E2XjzxvEYlS408rhgMUHSjshOZrtdDuvpaMo+wJz+VF=") }
    val secret65 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUw3KGOUz1DNVNUF8n4HsgugT7QRPw8oki5grlU8mOXCvdunNBcT/UjL/NMcWl+emElnrGF8NyiLDF0ioJ2f6Gij+iyp3KRhB22H3vrUIU9xGGghvw0L0tYQCBzsNNaZhSOtlo4bQtxABqwjD5VZ0kI9oOrK+qR5Pi5ilgsIv9LyKG9tsJRybUvdG") }
    val secret66 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("p7c0EQW72FmChudiYLzc382/wxqm5o8mrB14I3vwUIDIS0nxGREQO1+B3FNP6frw") }
    val secret67 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("RwIrBelgXcSAZyLwPeC0uEPVuTNcAznll6i3vUbzPur3DFQle5gswEhgDp6v3JTzhPaO/IunYMyjMc7DAjggba==") }
    val secret68 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("SSl+JrI3nj5a1sWAsMfSKa==") }
    val secret69 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t5gRIzUBmUixbZQ4MFD1LTnv96n8LQAdpv6FVa/4LmtwJ9XxTW+jhxzUA778kqm1") }
    val secret70 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUg0VMZNi3EVPZDP7p8VxdcyA3KZIb8dcz0xzjM7bSVPsjhgWKvW/VxV/XMxPv+lrVixkRA3CpfNYS6pcQ8u4Amq+lro3BJxN63N2cnXFA0hHJtbxi5V7pGTAcfMiqDPt4KWxzW7PYZnCj5NrkeO/DEbDD5A2VqR5mBEDwwDV8b6Di7eIU2ehLRtR") }
    val secret71 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("JElH3jueqjzNDXmNDCR0LOWHBXGvPDibGyOvA6kAgR6=") }
    val secret72 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t7lydYe8HcZcWmxk2JVoOhNqVhFM+W1rqrXwQ5LMRKiwk6JN9BsDRsMKgg+96kc0") }
    val secret73 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUw0GJXZv6UIKXNQ7t9BnceaJ5RTNy9uiz3xtsE4rRVGudyfCCsW/EbZ/VYkGy+ltBdtaAC8MgbPJX0mxV2n0Hax+bly5IPkP55Q2rwOXV5zDOxjyg8W6xTYQHCBmnhalBO8E+Fujlw1og8uezQarPbgWYOi4o+Z90dgDRRKtqGnzA1tYXxQ7Ivwf") }
    val secret74 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUc5WHIEt0VWZTMU1b6JeqodS6HPXh1waj6ivsA9wAMAmjsjHYqP/WjH/GUcSf+ikFjepFS5LmlYTA1ddR3w3Sog+klu8NHgD11G9ueVOL3wTIinrf3Q1rXQULJNimaykEL9R+Krryt1np3debAztZscOBZg3c+G50ovPk549pnpHIgV5WVU9hls2") }
    val secret75 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cGUj6UZGOk4PDLTRQ0c2ErzkyJ3MAMl8xhl6altJ3qJNCmnqbZDjS/BhB/SHpEw+qnRelySO6LpyLIG6qaU0v3Qfg+lcg6AYgG84R7sbMBE1kXRmbrn1U4rLFSHEVremqfCP4L+Vcpag0kl5stzPfrMbeSYLu0j+T21xbdUu4CiWpV1edZx2/6uY8r") }
    val secret76 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t7lbyAk1FzWrMuup0YXpLjefdlr6A6QlcjAzVKVBHGN9d+AmT+JHy4jcuBS7hNMm") }
    val secret77 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t7lggZr3IwCaBnej7GChMfk0xQUKezWyfJcPf0DP1ySA4vYGtW+Az/MqNDNMfOgV") }
    val secret78 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t7lerKm1PgEqLucz4SPuUb+wNI9K668yAd50j+nKv65iCGvvGwNqNZOxL+hbPwzn") }
    val secret79 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("t7lssDn4NlCpOlrq6OCdIurv4Wa/4nprR0OBUnDmnQKOzhQrDbPjD/y3flZWJ/1m") }
    val secret80 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM9cBKj8SWBXj0VZHATJ2j0VethjU7KSVd5irm0rdaD3cWDNclvlNVdE/PqM/ZSpSa+uuBthlAJ8OdsGPT1soY8k8Xyp+ogd1UCeH82Z1zqCUP3tJTdjop3Z0sRML47FWidKtJmr9Rb8n/CVqpI==") }
    val secret81 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("F0a/2M+D68YfDmZRj9ym9u9wZ3k3V0cTwgQxXLiMjQqs7hgGt9zunlIWCs85pJc3") }
    val secret82 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { decryptor.decrypt("YxQTM5aHPk4GLWJj8NFYXHL3b2UlsgdK1ZXGb2zxp7iF8K0XtlEMWTK9TQ7MOiEAkqCacZGoZtV6EsaGI74Ao5pPe1pmExJvgCAnkXLBZQe=") }


    /** The bundled asset listing the backdrops (src/main/assets). */
    val backdropFileName: String = "backdrop/backdrops.json"

    /** Where a backdrop image missing from the bundled assets is fetched from (the asset file service). */
    val filterUrl: String get() = "$filesUrl/backdrop"
    /**
     * The home drawer's links (settings, not secrets): a blank page until real pages are set, so a
     * tap opens a browser on nothing rather than a remote site; each its own, named after the '#'.
     */
    val privacyPolicy = lazyOf("about:blank#privacy-policy")
    val contactUs = lazyOf("about:blank#contact-us")
    val followUs = lazyOf("about:blank#follow-us")
    val moreApps = lazyOf("about:blank#more-apps")
    val moreWallpaper = lazyOf("about:blank#more-wallpaper")
    val loveOurApp = lazyOf("about:blank#love-our-app")
    val showUsLove = lazyOf("about:blank#show-us-love")
    /** The sky screen's bundled lists: its tools, its skies and its tones (JsonElement each). */
    val firstItem: String = "sky/features.json"
    val secondItem: String = "sky/skies.json"
    val thirdItem: String = "sky/tones.json"
}
