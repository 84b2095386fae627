/*
 * Turns small integer codes into fixed values: status constants, numeric codes, error-type names
 * and position names. Each of these methods checks its input case by case and throws on anything
 * outside its range. positionNameOrNull is the lenient form and returns the text "null" instead.
 * The object is also a Transformer that wraps a source in an ObservableWrapper. It keeps no
 * fields, so each call depends only on its arguments and on the static tables it reads.
 */
package com.bykv.vk.openvk.preload.enums.mapping

import com.inmobi.media.e5_2
import com.inmobi.media.gb_2
import app.di.AppProviderModule
import kotlin.jvm.internal.Intrinsics
import app.metrics.EnumOrdinalMap
import proto.ProtoAdapter

object EnumNameMapper : transform.Transformer {

    @JvmStatic
    fun toStatus(i: Int): ProtoAdapter {
        // Zero is rejected before the lookup, and any other argument reads ordinalMap at i - 1, so
        // i = 1 reads the first entry. The stored value picks the constant, and any value other
        // than 1 to 4 raises AssertionError.
        if (i == 0) {
            throw NullPointerException()
        }
            when (EnumOrdinalMap.ordinalMap[i - 1]) {
            1 -> return ProtoAdapter.PRIMARY
            2 -> return ProtoAdapter.SECONDARY
            3 -> return ProtoAdapter.TERTIARY
            4 -> return ProtoAdapter.QUATERNARY
            else -> throw AssertionError()
        }
    }

    @JvmStatic
    fun toCode(i: Int): Int {
            // The mapping is not a plain shift: 1 to 3 give 0 to 2, but 4 gives 5, and every other
            // input, 0 included, throws NullPointerException.
            if (i == 1) {
            return 0
        } else if (i == 2) {
            return 1
        } else if (i == 3) {
            return 2
        } else if (i != 4) {
            throw NullPointerException()
        } else {
            return 5
        }
    }

    @JvmStatic
    fun buildRequest(request: com.mbridge.msdk.c.h_2): com.mbridge.msdk.c.g_2? {
            return request.b(com.mbridge.msdk.foundation.controller.c_2.m().k())
        }

    @JvmStatic
    fun toObservable(provider: AppProviderModule?, i: Int): reactive.Observable<Any?> {
        return streams.Observables.create(AppProviderModule.ProviderSwitch<Any?>(provider, i))
    }

    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, s: String) {
            // Class.name gives the binary name, so a nested class appears as Outer$Inner, and s
            // follows it with no separator; the caller's builder is changed in place.
            builder.append(type.name)
                .append(s)
        }

    @JvmStatic
    fun putValue(first: String?, second: String?, setting: gb_2?, name: String?, tracker: e5_2, key: String?) {
        // Throws if first is null, with second supplying the expression text of the message, then
        // reports to the tracker whether setting equals name. That check is null-safe, so two
        // nulls count as equal.
        Intrinsics.checkNotNullExpressionValue(first, second)
        tracker.c(key, Intrinsics.areEqual(setting, name))
    }

    @JvmStatic
    fun errorCodeName(i: Int): String {
        if (i == 1) {
            return "INTERNAL_ERROR"
        } else if (i == 2) {
            return "SDK_ERROR"
        } else if (i == 3) {
            return "SERVER_ERROR"
        } else if (i == 4) {
            return "INTEGRATION_ERROR"
        } else if (i != 5) {
            // Inputs outside 1 to 5 throw NullPointerException rather than falling back to a
            // default name.
            throw NullPointerException()
        } else {
            return "NETWORK_ERROR"
        }
    }

    @JvmStatic
    fun positionName(i: Int): String {
        if (i == 1) {
            return "ALL"
        } else if (i == 2) {
            return "TOP_LEFT"
        } else if (i == 3) {
            return "TOP_RIGHT"
        } else if (i == 4) {
            return "BOTTOM_LEFT"
        } else if (i == 5) {
            return "BOTTOM_RIGHT"
        } else if (i == 6) {
            return "TOP"
        } else if (i == 7) {
            return "BOTTOM"
        } else if (i == 8) {
            return "LEFT"
        } else if (i == 9) {
            return "RIGHT"
        } else if (i == 10) {
            return "OTHER_TOP_LEFT"
        } else if (i == 11) {
            return "OTHER_TOP_RIGHT"
        } else if (i == 12) {
            return "OTHER_BOTTOM_LEFT"
        } else if (i == 13) {
            return "OTHER_BOTTOM_RIGHT"
        } else if (i == 14) {
            return "DIAGONAL_FROM_TOP_LEFT"
        } else if (i != 15) {
            throw NullPointerException()
        } else {
            return "DIAGONAL_FROM_TOP_RIGHT"
        }
    }

    @JvmStatic
    fun positionNameOrNull(i: Int): String {
            // The range is checked first, so 16 or 0 yields the four-letter string "null" where
            // positionName would throw, while 6 still yields "TOP".
            return if (i in 1..15) positionName(i) else "null"
        }
	
	override fun apply(t: Any?): Any {
		// A non-null t that is not a Source fails here with ClassCastException, and a null t is
		// handed on to the wrapper.
		return wrapper.ObservableWrapper(t as source.Source?)
	}
}
