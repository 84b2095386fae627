/*
 * Holds an error code and a message; toString renders the code through o_2.g as a Type label and
 * then appends the message.
 */
package app.tapjoy;

import com.bykv.vk.openvk.preload.enums.mapping.o_2;

public final class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Type=".concat(o_2.g(code)) + ";Message=" + this.message;
    }
}
