/*
 * Collects the three values needed for an MlKitLoggingOptions and builds one only after checking
 * that each value was supplied.
 */
package encoders;

import com.google.android.gms.internal.mlkit_vision_common.zzjm;

public final class FirelogOptionsBuilder extends zzjm {
    public boolean enableFirelog;
    public int firelogEventType;
    /**
     * Bit value 1 records that enableFirelog was set and bit value 2 that firelogEventType was
     * set, so 3 means both were set.
     */
    public byte initBits;
    public String libraryName;

    public final MlKitLoggingOptions build() {
        // A false flag or a zero event type still counts as supplied, because presence is read
        // from the bits and not from the values.
        if (this.initBits == 3) {
            String str = this.libraryName;
            if (str != null) {
                return new MlKitLoggingOptions(str, this.enableFirelog, this.firelogEventType);
            }
        }
        // With initBits 1 and a null libraryName, the message is "Missing required properties:
        // libraryName firelogEventType".
        StringBuilder sb = new StringBuilder();
        if (this.libraryName == null) {
            sb.append(" libraryName");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" enableFirelog");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }
}
