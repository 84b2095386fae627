/*
 * Parses the whole body text with Double.valueOf, which trims whitespace and accepts forms like
 * 1e3, NaN and Infinity; other text throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class DoubleBodyConverter implements Converter<ResponseBody, Double> {
    public static final DoubleBodyConverter INSTANCE = new DoubleBodyConverter();

    @Override // w00.Converter
    public final Double convert(ResponseBody responseBody) throws IOException {
        return Double.valueOf(responseBody.string());
    }
}
