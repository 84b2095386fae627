/*
 * Parses the whole body text as a decimal short; text outside -32768..32767 or non-numeric text
 * throws NumberFormatException.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class ShortBodyConverter implements Converter<ResponseBody, Short> {
    public static final ShortBodyConverter INSTANCE = new ShortBodyConverter();

    @Override // w00.Converter
    public final Short convert(ResponseBody responseBody) throws IOException {
        return Short.valueOf(responseBody.string());
    }
}
