/*
 * Static helpers for building strings, naming status codes and reading a binder from a Parcel,
 * alongside four interface callbacks that cast their argument and pass it on. Neither the helpers
 * nor the callbacks keep any state between calls.
 */
package app.textfragment

import android.os.Bundle
import android.os.Parcel
import com.applovin.impl.af_2
import com.applovin.impl.wl_2
import com.applovin.impl.ye_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzff
import uk.e1
import uk.h_2
import uk.l1_2
import uk.r0_2
import uk.s1_2
import uk.u1_2

class CallbackAdapter() : ye_2.a_2, fd.a_2, h_2.a_2, mm.r_2.a_2 {
    /**
     * Both arguments are ignored, so this builds the same stateless instance as the no-argument
     * constructor.
     */
    constructor(source: vk.b_2.a_2, flag: Boolean) : this()

    companion object {
        // Maps 1 to OK and 2 to BAD_CONFIG; any other code yields the four-letter text null, not a
        // null reference.
        @JvmStatic
        fun statusName(status: Int) = when (status) {
            1 -> "OK"
            2 -> "BAD_CONFIG"
            else -> null.toString()
        }

        @JvmStatic
        fun newBuilder(tag: String): StringBuilder {
            return StringBuilder().append(tag)
        }

        @JvmStatic
        fun appendAll(
            builder: StringBuilder,
            text: String,
            errorCode: String,
            statusName: String,
            additional: String
        ) {
            builder.append(text).append(errorCode).append(statusName).append(additional)
        }

        @JvmStatic
        fun readWrapper(parcel: Parcel): IObjectWrapper {
            // The parcel is recycled right after the binder is read, so the caller must not use it
            // again after this returns.
            val result = IObjectWrapper.Stub.k1(parcel.readStrongBinder())
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun isSuccessCode(code: Int): Boolean {
            return (code == 6 || code == 4)
        }

        @JvmStatic
        fun logWarning(threadName: String, errorCode: String, text: String) {
            zzff.e(text, errorCode + threadName)
        }

        // Throws with the message "<expression> must not be null" when value is null; otherwise
        // value is only checked and never appended, and the builder starts from codeText.
        @JvmStatic
        fun createBuilder(value: String?, expression: String, codeText: String): StringBuilder {
            if (value == null) throw NullPointerException("$expression must not be null")
            return StringBuilder(codeText)
        }

        @JvmStatic
        fun appendWithSeparator(builder: StringBuilder, text: Boolean, separator: String): String {
            builder.append(text)
            builder.append(separator)
            return builder.toString()
        }
    }

    override fun a(o: Any?): Any {
        return af_2.b(o as Long)
    }

    override fun apply(obj: Any?): Any {
        return com.applovin.impl.sdk.ad.b_2.I(obj as wl_2)
    }

    override fun invoke(p1: Any?) {
        (p1 as vk.b_2).v()
    }

    override fun d(bundle: Bundle): h_2 =
        when (val type = bundle.getInt(Integer.toString(0, 36), -1)) {
            0 -> r0_2.f.d(bundle) as l1_2
            1 -> e1.d.d(bundle) as l1_2
            2 -> s1_2.f.d(bundle) as l1_2
            3 -> u1_2.f.d(bundle) as l1_2
            else -> throw IllegalArgumentException("Unknown RatingType: $type")
        }
}
