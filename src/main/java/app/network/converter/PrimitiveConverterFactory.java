/*
 * Converter factory for plain scalar types. Request values of String, boolean, char or any numeric
 * type, boxed or primitive, all go through one shared TextBodyConverter as text/plain. Responses
 * of those types are parsed from the body text by a per-type singleton converter. Returning null
 * for any other type leaves that type to the next registered factory.
 */
package app.network.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import vz.RequestBody;
import vz.ResponseBody;

import w00.Converter;
import w00.Retrofit;

public final class PrimitiveConverterFactory extends Converter.Factory {

    @Override // w00.Converter.Factory
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // These are identity checks on Class objects, so only exact types match; a parameterized
        // Type such as List<String> falls through to null. Both the primitive TYPE and the boxed
        // class are listed because a declaration may use either.
        if (type == String.class || type == Boolean.TYPE || type == Boolean.class || type == Byte.TYPE || type == Byte.class || type == Character.TYPE || type == Character.class || type == Double.TYPE || type == Double.class || type == Float.TYPE || type == Float.class || type == Integer.TYPE || type == Integer.class || type == Long.TYPE || type == Long.class || type == Short.TYPE || type == Short.class) {
            return TextBodyConverter.INSTANCE;
        }
        return null;
    }

    @Override // w00.Converter.Factory
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Each branch accepts the boxed class and the primitive TYPE; for example, a declared int
        // return type is Integer.TYPE and selects IntBodyConverter.
        if (type == String.class) {
            return StringBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == Boolean.TYPE) {
            return BooleanBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == Byte.TYPE) {
            return ByteBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == Character.TYPE) {
            return CharBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == Double.TYPE) {
            return DoubleBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == Float.TYPE) {
            return FloatBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == Integer.TYPE) {
            return IntBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == Long.TYPE) {
            return LongBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == Short.TYPE) {
            return ShortBodyConverter.INSTANCE;
        }
        // Null signals that this factory does not handle the type.
        return null;
    }
}
