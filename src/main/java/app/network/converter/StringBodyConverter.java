/*
 * Returns the whole body text unchanged; unlike the parsing converters, it accepts any body,
 * including an empty one.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class StringBodyConverter implements Converter<ResponseBody, String> {
    public static final StringBodyConverter INSTANCE = new StringBodyConverter();

    @Override // w00.Converter
    public final String convert(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }
}
