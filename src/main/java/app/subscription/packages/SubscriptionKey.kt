/*
 * Maps known product ids to enum constants and provides helpers that turn store product details
 * into display text: a price with a currency symbol, the percentage saved against weekly billing,
 * and the free trial length in days.
 */
package app.subscription.packages

import app.result.SkuDetailsInfo
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.Currency
import java.util.Locale

enum class SubscriptionKey(val key: String) {
    MONTHLY_KEY("monthly_subscription"),
    WEEKLY_KEY("weekly_subscription"),
    YEARLY_KEY("yearly_subscription_new"),
    YEARLY_NO_TRIAL_KEY("yearly_subscription_notrial"),
    LIFETIME_KEY("product_lifetime");

    override fun toString(): String {
        return key
    }

    companion object {
        /**
         * Filled once, in the companion's init, from every constant's key; this is what lets
         * fromKey look up an id without scanning the entries.
         */
        private val keyMap: LinkedHashMap<String, SubscriptionKey> = LinkedHashMap()

        init {
            entries.forEach {
                keyMap[it.key] = it
            }
        }

        // Throws when the key is not one of the known product ids
        fun fromKey(key: String): SubscriptionKey {
            return keyMap[key]!!
        }

        /**
         * Divides micros by one million to get whole units, and takes the currency symbol from the
         * default locale, so the same currency can show a different symbol on different devices.
         */
        fun formatPrice(skuDetails: SkuDetailsInfo): String {
            val currencyCode = skuDetails.skuDetails.priceCurrencyCode
            val currency = Currency.getInstance(currencyCode)
            val currencySymbol = currency.getSymbol(Locale.getDefault())
            val priceAmountMicros = skuDetails.priceAmountMicros
            return "$currencySymbol ${priceAmountMicros / 1000000}"
        }

        /**
         * How much [skuDetails] saves against a year of [weeklyDetails], in whole percent ("60");
         * null when it saves nothing.
         */
        fun getDiscountPercentage(skuDetails: SkuDetailsInfo, weeklyDetails: SkuDetailsInfo): String? {
            // Example: a weekly price of 2,000,000 micros gives 104,000,000 for a year; a yearly
            // price of 40,000,000 gives 40,000,000*100/104,000,000 = 38, so the result is "62".
            val yearOfWeeks = weeklyDetails.priceAmountMicros * 52
            // Guards the division: a zero weekly price would divide by zero, and a price equal to
            // or above a year of weeks saves nothing.
            if (yearOfWeeks <= 0 || skuDetails.priceAmountMicros >= yearOfWeeks) return null
            return (100 - skuDetails.priceAmountMicros * 100 / yearOfWeeks).toString()
        }

        fun trialDays(skuDetails: SkuDetailsInfo): String? {
            val freeTrialPeriod = skuDetails.freeTrialPeriod
            if (freeTrialPeriod.isNotEmpty()) {
                try {
                    // Parses an ISO-8601 period but reads only its days field: "P3D" and "P1W"
                    // give "3" and "7", while "P1M" gives "0" because months are kept apart from
                    // days.
                    val period = Period.parse(freeTrialPeriod)
                    return period.days.toString()
                } catch (exception: DateTimeParseException) {
                    // An unparseable period is logged and then falls through to null, the same
                    // result as an empty one.
                    exception.printStackTrace()
                }
            }
            return null
        }
    }
}
