/*
 * Converts a response body to one Character, taken from text that must be exactly one character
 * long.
 */
package app.network.converter;

import java.io.IOException;

import vz.ResponseBody;

import w00.Converter;

public final class CharBodyConverter implements Converter<ResponseBody, Character> {
    public static final CharBodyConverter INSTANCE = new CharBodyConverter();

    @Override // w00.Converter
    public final Character convert(ResponseBody responseBody) throws IOException {
        String text = responseBody.string();
        // Empty text or longer text such as "ab" (length 2) fails with an IOException that reports
        // the length.
        if (text.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + text.length());
        }
        return Character.valueOf(text.charAt(0));
    }
}
