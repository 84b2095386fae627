/*
 * Implements several one-method callback interfaces in a single class, and which interface method
 * gets called decides the behaviour; `target` holds the object each method works on, and `type` is
 * read only by `apply`. The insets callback moves the purchase screen's close button down,
 * `invoke` passes a value from `target` to a listener, and `apply` sends its input to one of two
 * static handlers. `a(file)` parses a little-endian tensor file, renames its entries and then runs
 * each rule in `target`; `then` logs the result of a report task. Every method casts `target` to
 * its own expected type, so an adapter must only be called through the interface it was built for.
 */
package app.purchase4

import ai.prinolix.photoeditor.ui.detail.PurchaseFragment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.wl_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.velvenia.pictroEdit.R
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject
import uk.g0_2
import uk.i1_2
import vp.c0_2
import vp.r0_2

/**
 * singleparameter/simple callback adapters
 */
class CallbackAdapter(
    val target: Any,
    val type: Int
): ee.b0_2, fd.a_2, bj.h_2.a_2, mm.r_2.a_2, vl.a_2.b_2, Continuation<Any, Any> {

    /**
     * Sets the close button's top margin to the `btn_close_top_margin` dimension plus the value
     * held in `top`: a 16px base and a 24px value give a 40px margin. Layout params that are not
     * margin params are left alone, and the insets are returned as received.
     */
    override fun b(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as PurchaseFragment
        val top = insets.b(1).b
        val layoutParams = fragment.binding?.btnClose?.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = fragment.resources.getDimensionPixelOffset(R.dimen.btn_close_top_margin) + top
        }
        return insets
    }

    /**
     * Passes the `O` field of the target's `this$0` to the listener's `N` method; either cast
     * throws ClassCastException if the adapter wraps other types.
     */
    override fun invoke(listener: Any?) {
        val componentListener = target as g0_2.b_2
        (listener as i1_2.c_2).N(componentListener.`this$0`.O)
    }

    override fun apply(value: Any?): Any? {
        // Type 1 sends `target` and `value` to `b_2.A`; every other type, 0 included, treats them
        // as an `AppLovinNativeAdImpl` and a `JSONArray`.
        return when(type) {
            1 -> com.applovin.impl.sdk.ad.b_2.A(target as com.applovin.impl.sdk.ad.b_2, value as wl_2)
            else -> AppLovinNativeAdImpl.a(target as AppLovinNativeAdImpl, value as JSONArray)
        }
    }

    /**
     * Loads tensors by name, renames them through `cj.b_2.m`, builds a `cj.b_2` from them and then
     * handles every rule in `target`; if any stage yields null, no rule is handled.
     */
    override fun a(file: File) {
        val rulesList = target as List<cj.f_2.b_2>
        var modelAssets: HashMap<String, cj.a_2>? = null
        // When `lj.a_2.b` returns true for `cj.h_2`, parsing is skipped and `modelAssets` stays
        // null.
        if (!lj.a_2.b(cj.h_2::class.java)) {
            try {
                // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data
                val stream: InputStream = FileInputStream(file)
                // The whole file is read into memory, with its size taken from `available()`.
                val available = stream.available()
                val dataStream = DataInputStream(stream)
                val bytes = ByteArray(available)
                dataStream.readFully(bytes)
                dataStream.close()
                // Files shorter than 4 bytes produce no assets.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val jsonLength = header.int
                    // A header length of 100 puts the tensor data at byte 104, and the file must
                    // be at least that long for parsing to go on.
                    var offset = jsonLength + 4
                    if (available >= offset) {
                        val shapes = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                        val names = shapes.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (index in 0 until length) {
                            keys[index] = names.getString(index)
                        }
                        if (length > 1) {
                            // Tensors are read from the data section in sorted key order, not JSON
                            // order, so the data must be laid out in that order.
                            Arrays.sort(keys)
                        }
                        val weights = HashMap<String, cj.a_2>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = shapes.getJSONArray(key)
                            val shape = IntArray(shapeArray.length())
                            // The element count is the product of the shape, so `[2, 3]` gives 6
                            // floats, or 24 bytes.
                            var count = 1
                            for (index in shape.indices) {
                                shape[index] = shapeArray.getInt(index)
                                count *= shape[index]
                            }
                            val byteCount = count * 4
                            val end = offset + byteCount
                            // One tensor that runs past the end of the file discards the whole
                            // set, not just that tensor.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                            buffer.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = cj.a_2(shape)
                            // Copies `count` floats into the tensor's `c` array; the data offset
                            // then moves past them for the next key.
                            buffer.asFloatBuffer().get(tensor.c, 0, count)
                            weights[key] = tensor
                            offset = end
                        }
                        if (complete) {
                            modelAssets = weights
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Throwables that are not Exceptions go to `lj.a_2.a` with `cj.h_2`; in every
                // failure case `modelAssets` stays null.
                lj.a_2.a(cj.h_2::class.java, e)
            }
        }
        var renamedAssets: HashMap<String, cj.a_2>? = null
        if (modelAssets != null) {
            val renamed = HashMap<String, cj.a_2>()
            renamedAssets = renamed
            val mapping: Map<*, *>? = if (!lj.a_2.b(cj.b_2::class.java)) {
                try {
                    cj.b_2.m
                } catch (e: Throwable) {
                    lj.a_2.a(cj.b_2::class.java, e)
                    null
                }
            } else {
                null
            }
            for ((assetKey, value) in modelAssets) {
                var key = assetKey
                // Keys found in the mapping take their mapped name, and other keys keep their own;
                // one key mapped to null drops every renamed asset, so no provider gets built.
                if (mapping!!.containsKey(assetKey)) {
                    val mappedKey = mapping[assetKey] as String?
                    if (mappedKey == null) {
                        renamedAssets = null
                        break
                    }
                    key = mappedKey
                }
                renamed[key] = value
            }
        }
        val ruleProvider = if (renamedAssets != null) {
            try {
                // An exception from the constructor counts as no provider, and then no rule runs.
                cj.b_2(renamedAssets)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        ruleProvider?.let { rule ->
            rulesList.forEach { ruleMetadata ->
                val modelFilename = "${ruleMetadata.a}_${ruleMetadata.d}_rule"
                val callback = hf.a_2(ruleMetadata, rule)

                val ruleFile = File(cj.h_2.a(), modelFilename)
                val downloadUrl = ruleMetadata.c
                when {
                    // A rule with no URL, or whose file already exists, goes straight to the
                    // callback; otherwise `bj.h_2` is given the URL, the file and the callback and
                    // is executed.
                    downloadUrl == null || ruleFile.exists() -> {
                        callback.a(ruleFile)
                    }
                    else -> {
                        bj.h_2(downloadUrl, ruleFile, callback).execute()
                    }
                }
            }
        }
    }

    override fun then(task: Task<Any>): Any {
        (target as r0_2).run {
            fun logResultInfo(eventInfo: String) {
                sp.e_2.a.b(eventInfo)
            }

            when {
                // `result` is read only after `isSuccessful` is true, because reading the result
                // of a failed task throws.
                task.isSuccessful -> {
                    with(task.result as c0_2) {
                        logResultInfo("Crashlytics report successfully enqueued to DataTransport: ${c()}")

                        val file = b()
                        // A failed delete is only logged, and the method still returns true.
                        val deleted = file.delete()
                        if (deleted) {
                            logResultInfo("Deleted report file: ${file.path}")
                        } else {
                            sp.e_2.a.d("Crashlytics could not delete report file: ${file.path}", null)
                        }

                        return true
                    }
                }
            }

            // Reached only when the task failed; the warning carries the task's exception, and
            // false is returned.
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            return false
        }
    }
}
