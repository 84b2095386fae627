/*
 * Parses the whole body text as a decimal Byte; empty or non-numeric text, or a value outside
 * -128..127, throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class ByteBodyConverter implements Converter<ResponseBody, Byte> {
    public static final ByteBodyConverter INSTANCE = new ByteBodyConverter();

    @Override // w00.Converter
    public final Byte convert(ResponseBody responseBody) throws IOException {
        return Byte.valueOf(responseBody.string());
    }
}
