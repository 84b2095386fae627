/*
 * Parses the whole body text as a decimal int; surrounding whitespace, a trailing newline or a
 * value beyond int range throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class IntBodyConverter implements Converter<ResponseBody, Integer> {
    public static final IntBodyConverter INSTANCE = new IntBodyConverter();

    @Override // w00.Converter
    public final Integer convert(ResponseBody responseBody) throws IOException {
        return Integer.valueOf(responseBody.string());
    }
}
