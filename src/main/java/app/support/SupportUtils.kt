/*
 * Gathers unrelated helpers in one companion: dp-to-pixel conversion, raw resource reading, touch
 * pointers, card-state binding for views, reflective serializer lookup, flexible Kotlin type
 * bounds, overflow-aware time differences, and styleable attribute id arrays. The class itself
 * implements four library callback interfaces and keeps no instance state, so any instance behaves
 * the same. The file-level Suppress turns off the visibility errors that would otherwise block
 * references to library-internal declarations such as CharMappings. Companion properties
 * initialize in declaration order, so the init block fills the attribute arrays before DEFAULT and
 * SHARED are built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import ai.prinolix.photoeditor.dravevel.view.GLView
import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.subscription.packages.PackageCardState
import com.google.android.gms.common.api.internal.zadc
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.internal.ObjectConstructor
import com.velvenia.pictroEdit.R
import image.geometry.Dimensions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.declaresOrInheritsDefaultValue
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.util.Check
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.internal.CharMappings
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Result is covariant, so this Result<Nothing> can stand in for a failed Result of any value type.
 */
fun Throwable.toResultFailure(): Result<Nothing> {
    return Result.Companion.failure<Nothing>(this)
}

/**
 * Uses the system display metrics, not the app's configuration, so the result is dp times density;
 * for example 8 at density 2.0 gives 16f. Any Number is first narrowed with toFloat.
 */
fun Number.dpToPx(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Implements Gson's ObjectConstructor, a Firebase ComponentFactory, OkHttp's Authenticator and a
 * Kotlin reflection Check; each override below states what it returns.
 */
class SupportUtils() : ObjectConstructor<Any>, ComponentFactory<Any>, Authenticator, Check {

    /**
     * Ignores its argument and builds the same stateless instance as the primary constructor.
     */
    constructor(source: zadc) : this()

    companion object {

        @JvmStatic
        fun charToByte(value: Char): Byte {
            return if (value.code < 126) {
                CharMappings.CHAR_TO_TOKEN[value.code]
            } else {
                0
            }
        }

        // Attribute id arrays assigned in the init block below; when one is passed to
        // obtainStyledAttributes, values come back by their position in that array.
        @JvmField
        val graphAttrs: IntArray
        @JvmField
        val deepLinkAttrs: IntArray
        @JvmField
        val navGraphAttrs: IntArray
        // Reads the whole raw resource as UTF-8 text, the default charset of bufferedReader. use
        // closes the reader and its stream even when reading throws, and an unknown id throws
        // Resources.NotFoundException.
        @JvmStatic
        fun readRawResourceText(context: Context, resId: Int): String {
            context.resources.openRawResource(resId).bufferedReader().use { it.readText() }.let {
                return it
            }
        }

        @JvmStatic
        fun getViewSize(view: GLView): Dimensions {
            // Reads the measured size, so it is 0 by 0 until the view has been through a measure
            // pass.
            return Dimensions(view.measuredWidth, view.measuredHeight)
        }

        @JvmStatic
        fun firstPointer(event: MotionEvent): PointF {
            // Coordinates of pointer index 0, relative to the view that received the event.
            return PointF(event.x, event.y)
        }

        @JvmStatic
        fun secondPointer(event: MotionEvent): PointF {
            // Precondition: event.pointerCount is at least 2. Index 1 is the second entry in the
            // event's current pointer list, which need not be the second finger that went down.
            return PointF(event.getX(1), event.getY(1))
        }

        @JvmStatic
        fun bindSelected(view: View, state: PackageCardState?) {
            // A null state clears the selection instead of leaving the old value.
            view.isSelected = state?.isSelected ?: false
        }

        @JvmField
        val orientationAttrs: IntArray

        init {
            orientationAttrs = intArrayOf(
                android.R.attr.orientation
            )
            // Order is significant: index 0 is the framework android:name, and indices 1 to 4
            // follow in the listed order.
            deepLinkAttrs = intArrayOf(
                android.R.attr.name,
                R.attr.action,
                R.attr.data,
                R.attr.dataPattern,
                R.attr.targetPackage
            )
            navGraphAttrs = intArrayOf(
                R.attr.navGraph
            )
            graphAttrs = intArrayOf(
                R.attr.graph
            )
        }

        // DEFAULT and SHARED are two distinct objects. The class has no fields, so they behave
        // alike and differ only by identity.
        @JvmField
        val DEFAULT = SupportUtils()

        @JvmField
        val SHARED = SupportUtils()


        @JvmStatic
        fun addAll(list: ArrayList<Any?>, vararg items: Any?) {
            for (item in items) {
                list.add(item)
            }
        }

        @JvmStatic
        fun throwIfFailure(result: Result<*>) {
            result.exceptionOrNull()?.let { throw it }
        }

        /**
         * Looks up the serializer of [type]: enum, polymorphic interface, companion `serializer(...)`,
         * object `INSTANCE` with `serializer()`, nested `$serializer`, or a polymorphic fallback.
         */
        @JvmStatic
        fun <T : Any> findSerializer(type: Class<T>, vararg args: KSerializer<*>): KSerializer<*>? {
            // An enum carrying @Serializable or @Polymorphic skips this branch, so the later steps
            // can find its declared serializer. A plain enum gets an EnumSerializer named by its
            // canonical name.
            if (type.isEnum &&
                type.getAnnotation(Serializable::class.java) == null &&
                type.getAnnotation(Polymorphic::class.java) == null
            ) {
                return EnumSerializer(type.canonicalName, type.enumConstants as Array<out Enum<*>>)
            }
            if (type.isInterface) {
                val annotation = type.getAnnotation(Serializable::class.java)
                // An interface with no @Serializable, or with one that names
                // PolymorphicSerializer, gets a polymorphic serializer. One that names any other
                // custom serializer falls through to the companion lookup.
                val polymorphic = if (annotation == null || annotation.with == PolymorphicSerializer::class) {
                    PolymorphicSerializer(type.kotlin)
                } else {
                    null
                }
                if (polymorphic != null) {
                    return polymorphic
                }
            }

            // Any failure to read a static Companion field, absence included, counts as no
            // companion and moves on to the next step.
            val companion = try {
                val field = type.getDeclaredField("Companion")
                field.isAccessible = true
                field.get(null)
            } catch (e: Throwable) {
                null
            }
            val companionSerializer = if (companion != null) {
                try {
                    // The overload is chosen by arity, with one KSerializer parameter per
                    // serializer in args; for example, two args look up serializer(KSerializer,
                    // KSerializer).
                    val parameterTypes = Array<Class<*>>(args.size) { KSerializer::class.java }
                    companion.javaClass.getDeclaredMethod("serializer", *parameterTypes)
                        .invoke(companion, *args) as? KSerializer<*>
                } catch (e: NoSuchMethodException) {
                    null
                } catch (e: InvocationTargetException) {
                    // A missing overload yields null. An exception thrown inside serializer() is
                    // rethrown around its cause, using the cause's message when it has one.
                    val cause = e.cause ?: throw e
                    throw InvocationTargetException(cause, cause.message ?: e.message)
                }
            } else {
                null
            }
            if (companionSerializer != null) {
                return companionSerializer
            }

            // singleOrNull returns null both when no field matches and when more than one does,
            // and either way the object step is skipped.
            val instanceField = type.declaredFields.singleOrNull {
                it.name == "INSTANCE" && it.type == type && Modifier.isStatic(it.modifiers)
            }
            val objectSerializer = if (instanceField != null) {
                val instance = instanceField.get(null)
                // Only a public no-argument serializer() declared to return exactly KSerializer
                // qualifies. A result of any other type is dropped by the safe cast.
                val method = type.methods.singleOrNull {
                    it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java
                }
                method?.invoke(instance) as? KSerializer<*>
            } else {
                null
            }
            if (objectSerializer != null) {
                return objectSerializer
            }

            val generatedSerializer = try {
                // Looks for a nested class named $serializer that has a public static INSTANCE
                // field. A missing field counts as no serializer.
                type.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                    ?.getField("INSTANCE")?.get(null) as? KSerializer<*>
            } catch (e: NoSuchFieldException) {
                null
            }
            if (generatedSerializer != null) {
                return generatedSerializer
            }

            // As a last resort, a class marked @Polymorphic or @Serializable(with =
            // PolymorphicSerializer::class) still gets a polymorphic serializer; any other class
            // returns null.
            val isPolymorphic = type.getAnnotation(Polymorphic::class.java) != null ||
                type.getAnnotation(Serializable::class.java)?.with == PolymorphicSerializer::class
            return if (isPolymorphic) PolymorphicSerializer(type.kotlin) else null
        }

        @JvmStatic
        fun isFlexible(type: KotlinType): Boolean {
            // unwrap removes wrapper types first, so the check sees the underlying flexible or
            // simple type.
            return type.unwrap() is FlexibleType
        }

        @JvmStatic
        fun hasNoGetter(property: bx.i0_2): Boolean {
            // True only when the property exposes no getter.
            return property.getter == null
        }

        @JvmStatic
        fun arrayIterator(array: Array<Any?>): Iterator<Any?> {
            return array.iterator()
        }

        @JvmStatic
        fun lowerIfFlexible(type: KotlinType): SimpleType {
            // A flexible platform type such as String! has lower bound String and upper bound
            // String?. This returns the lower bound, and a simple type comes back unchanged.
            val unwrapped = type.unwrap()
            return when (unwrapped) {
                is FlexibleType -> unwrapped.lowerBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Difference of two nanosecond readings; on overflow the millisecond and
         * nanosecond parts are subtracted separately.
         */
        @JvmStatic
        fun saturatingDiff(value: Long, origin: Long): Duration {
            // The subtraction wraps silently. The test below is negative exactly when the result's
            // sign differs from value's and matches origin's, which is signed overflow. For
            // example, value = Long.MAX_VALUE and origin = -1 wrap to Long.MIN_VALUE and take the
            // split path.
            val result = value - origin
            if (((result xor value) and (result xor origin).inv()) < 0L) {
                val nanosInMilli = 1000000L
                // In that example millis = 9223372036854 - 0 and nanos = 775807 - (-1) = 775808.
                // Both fit easily, and they are then added as Durations.
                val millis = value / nanosInMilli - origin / nanosInMilli
                val nanos = value % nanosInMilli - origin % nanosInMilli
                return millis.toDuration(DurationUnit.MILLISECONDS) + nanos.toDuration(DurationUnit.NANOSECONDS)
            }
            return result.toDuration(DurationUnit.NANOSECONDS)
        }

        @JvmStatic
        fun bindSecondaryText(view: TextView, state: PackageCardState?) {
            // A null state or missing text hides the view with INVISIBLE, which keeps its layout
            // space. Otherwise the string resource is formatted with the text's args, so "%1$d
            // photos" with args [3] gives "3 photos".
            val text = state?.secondaryText
            if (text != null) {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(text.resId, *text.args.toTypedArray())
            } else {
                view.visibility = View.INVISIBLE
            }
        }

        @JvmStatic
        fun bindPrimaryText(view: TextView, state: PackageCardState?) {
            // Follows the same rule as bindSecondaryText, applied to primaryText.
            val text = state?.primaryText
            if (text != null) {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(text.resId, *text.args.toTypedArray())
            } else {
                view.visibility = View.INVISIBLE
            }
        }

        @JvmStatic
        fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Nothing {
            // A null subClassName means the input had no class discriminator and selects the first
            // message. Otherwise the message names the unregistered subclass and the ways to
            // register it.
            val scope = "in the scope of '${baseClass.simpleName}'"
            throw SerializationException(
                if (subClassName == null) {
                    "Class discriminator was missing and no default polymorphic serializers were registered $scope"
                } else {
                    "Class '$subClassName' is not registered for polymorphic serialization $scope" +
                        ".\nTo be registered automatically, class '$subClassName" +
                        "' has to be '@Serializable', and the base class '${baseClass.simpleName}" +
                        "' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '" +
                        subClassName + "' explicitly in a corresponding SerializersModule."
                }
            )
        }

        @JvmStatic
        fun upperIfFlexible(type: KotlinType): SimpleType {
            val unwrapped = type.unwrap()
            // Mirrors lowerIfFlexible but returns the upper bound, for example String? for
            // String!.
            return when (unwrapped) {
                is FlexibleType -> unwrapped.upperBound
                is SimpleType -> unwrapped
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Null answers every authentication challenge with no new request, so OkHttp does not retry
     * and the 401 or 407 response goes back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    override fun check(functionDescriptor: FunctionDescriptor): Boolean {
        // Passes only when no value parameter declares or inherits a default and none is vararg,
        // matching description. A function with no value parameters passes, because all is true on
        // an empty list.
        return functionDescriptor.valueParameters.all {
            !it.declaresOrInheritsDefaultValue() && it.varargElementType == null
        }
    }

    override fun construct(): Any {
        // Every call returns a new, empty, insertion-ordered set.
        return LinkedHashSet<Any?>()
    }

    override val description: String
        get() = "should not have varargs or parameters with default values"

    override fun create(container: ComponentContainer): Any {
        // Collects the container's components registered for jr.c_2.a_2 into a set and passes it
        // to a new jr.c_2 on every create call.
        val set = container.setOf(jr.c_2.a_2::class.java)
        return jr.c_2(set)
    }
}
