/*
 * Parses the whole body text as a decimal long; whitespace, a decimal point or an out-of-range
 * value throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class LongBodyConverter implements Converter<ResponseBody, Long> {
    public static final LongBodyConverter INSTANCE = new LongBodyConverter();

    @Override // w00.Converter
    public final Long convert(ResponseBody responseBody) throws IOException {
        return Long.valueOf(responseBody.string());
    }
}
