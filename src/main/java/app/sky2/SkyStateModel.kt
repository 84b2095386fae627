/*
 * Sky editing state: optional sky and tone selections plus four integer adjustments, each with its
 * default value.
 */
package app.sky2

data class SkyStateModel(
    val sky: DaltaDorState? = null,
    val tone: DaltaDorState? = null,
    val shift: Int = 50,
    val horizon: Int = 0,
    val details:Int = 60,
    val opacity:Int = 100
)
