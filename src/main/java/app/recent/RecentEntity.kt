/*
 * Plain value record of one recent item; equality compares all seven fields.
 */
package app.recent

data class RecentEntity(
    val idx: String,
    val sourceType: String,
    val featureIdentifier: String,
    val thumb: String,
    val image: String,
    val isPremium: Boolean,
    val timeStamp: Long
)
