/*
 * Reads the whole body as text; Boolean.valueOf gives true only for "true" in any letter case, and
 * any other text, including empty text, gives false.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class BooleanBodyConverter implements Converter<ResponseBody, Boolean> {
    public static final BooleanBodyConverter INSTANCE = new BooleanBodyConverter();

    @Override // w00.Converter
    public final Boolean convert(ResponseBody responseBody) throws IOException {
        return Boolean.valueOf(responseBody.string());
    }
}
