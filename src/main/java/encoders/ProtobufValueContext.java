/*
 * Lets a ValueEncoder write exactly one primitive into the field that a ProtobufWriter has chosen.
 * Before each use the writer sets field and skipDefault and clears encoded. Each add method sets
 * encoded and forwards to the writer, so a second add on the same setup throws EncodingException.
 */
package encoders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;
import encoders.EncodingException;

public final class ProtobufValueContext implements ValueEncoderContext {
    public FieldDescriptor field;
    public boolean encoded = false;
    public boolean skipDefault = false;
    public final ProtobufWriter underlying;

    public ProtobufValueContext(ProtobufWriter parent) {
        this.underlying = parent;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(@Nullable String value) throws IOException {
        // A null string still counts as the one value, even though the writer writes nothing for
        // it.
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        ProtobufWriter writer = underlying;
        writer.encodeValue(field, value, skipDefault);
        return this;
    }

    @NonNull
    @Override
    public final ValueEncoderContext add(boolean flag) throws IOException {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
        ProtobufWriter writer = underlying;
        // true becomes 1 and false becomes 0, so when skipDefault is set a false flag produces no
        // bytes.
        writer.encodeInt(field, flag ? 1 : 0, skipDefault);
        return this;
    }
}
