/*
 * Turns any value into a UTF-8 text/plain request body with String.valueOf, so a null value is
 * sent as the text "null"; one generic instance serves every type.
 */
package app.network.converter;

import java.io.IOException;

import vz.MediaType;
import vz.RequestBody;

import w00.Converter;

public final class TextBodyConverter<T> implements Converter<T, RequestBody> {
    public static final TextBodyConverter<Object> INSTANCE = new TextBodyConverter<>();
    public static final MediaType MEDIA_TYPE = MediaType.Companion.get("text/plain; charset=UTF-8");

    @Override // w00.Converter
    public final RequestBody convert(T t) throws IOException {
        return RequestBody.Companion.create(String.valueOf(t), MEDIA_TYPE);
    }
}
