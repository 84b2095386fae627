/*
 * Parses the whole body text with Float.valueOf, which trims whitespace; precision beyond float is
 * rounded, and non-numeric text throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class FloatBodyConverter implements Converter<ResponseBody, Float> {
    public static final FloatBodyConverter INSTANCE = new FloatBodyConverter();

    @Override // w00.Converter
    public final Float convert(ResponseBody responseBody) throws IOException {
        return Float.valueOf(responseBody.string());
    }
}
