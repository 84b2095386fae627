/*
 * Serializes objects into protobuf wire format on an output stream. encodeValue picks a branch by
 * runtime type. Numbers go to encodeInt or encodeLong, and strings and byte arrays are written
 * straight to the stream. Registered objects, map entries and unmatched values go to encodeNested,
 * which runs an ObjectEncoder that calls back into this writer's add methods. The out field is
 * shared state: encodeNested swaps it for a counting stream to size a nested message, then
 * restores it. Every field header is the tag shifted left by 3, ORed with the wire type, and
 * written as a varint.
 */
package encoders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_common.zzaf;
import com.google.android.gms.internal.mlkit_vision_common.zzah;
import com.google.android.gms.internal.mlkit_vision_common.zzai;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.EncodingException;
import support.PropertyMaps;

public final class ProtobufWriter implements ObjectEncoderContext {
    /**
     * Current destination; encodeNested temporarily replaces it with a counting stream, so every
     * write must go through this field rather than a cached reference.
     */
    public OutputStream out;
    /**
     * This map and valueEncoders are looked up by the value's exact runtime class, so a subclass
     * does not match its parent's entry.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Used by encodeValue for any value that no earlier branch handles.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * One context is reused for every ValueEncoder call; encodeValue resets it before each use.
     */
    public final ProtobufValueContext context;
    // "key" descriptor, field number 1
    public static final FieldDescriptor KEY_DESCRIPTOR;
    // "value" descriptor, field number 2
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    // Encoder applied to each entry of a map value
    public static final zzai defaultConfig;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Reads the tag from the field's zzah property, cast to ProtobufConfig; a field without that
     * property throws EncodingException rather than getting a default number.
     */
    public static int fieldNumber(FieldDescriptor fd) {
        zzah annotation = fd.getProperty(zzah.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufConfig) annotation).tag;
        }
    }

    public ProtobufWriter(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        // The context is built with this writer, so it always forwards to the instance that owns
        // it.
        this.context = new ProtobufValueContext(this);
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    // --- ObjectEncoderContext ---

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fd, @Nullable Object value) throws IOException {
        // The add methods pass include as true, so zero, empty and null values leave no bytes in
        // the output.
        encodeValue(fd, value, true);
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fd, long value) throws IOException {
        encodeLong(fd, value, true);
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fd, int value) throws IOException {
        encodeInt(fd, value, true);
        return this;
    }

    @NonNull
    @Override
    public final ObjectEncoderContext add(@NonNull FieldDescriptor fd, boolean value) throws IOException {
        // false maps to 0 and is therefore skipped.
        encodeInt(fd, value ? 1 : 0, true);
        return this;
    }

    // --- Core dispatch ---

    public final void encodeValue(@NonNull FieldDescriptor fd, @Nullable Object value, boolean include) throws IOException {
        // Order matters: Double and Float are tested before Number, so they keep their fixed-width
        // floating form instead of being truncated by longValue. All built-in types are tested
        // before the registered encoder maps.
        ObjectEncoder encoder;
        ValueEncoder valueEncoder;
        // Null writes nothing, whatever include is.
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (include && str.length() == 0) return;
            // wire type 2 (length-delimited)
            writeVarint32((fieldNumber(fd) << 3) | 2);
            // The length is taken from the UTF-8 bytes, not from length(). For field 3 with "hé"
            // the output is header (3 << 3) | 2 = 26, then length 3, then the three bytes.
            byte[] bytes = str.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                // Each element is written as its own field with the same number and include false,
                // so zeros and empty strings inside a collection are kept.
                encodeValue(fd, item, false);
            }
            return;
        }
        if (value instanceof Map) {
            for (Object entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is framed as a nested message through defaultConfig with include
                // false, so even an entry that encodes to zero bytes gets a header and a length of
                // 0.
                encodeNested(defaultConfig, fd, (Map.Entry<?, ?>) entry, false);
            }
            return;
        }
        if (value instanceof Double) {
            double dv = ((Double) value).doubleValue();
            // When include is set, both 0.0 and -0.0 are skipped, because -0.0 != 0.0 is false.
            if (!include || dv != 0.0d) {
                writeVarint32((fieldNumber(fd) << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(dv).array());
            }
            return;
        }
        if (value instanceof Float) {
            float fv = ((Float) value).floatValue();
            if (!include || fv != 0.0f) {
                writeVarint32((fieldNumber(fd) << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(fv).array());
            }
            return;
        }
        if (value instanceof Number) {
            // Integer, Long, Short and the other boxed integer types all take the long path, so a
            // negative Integer under the default encoding costs 10 varint bytes.
            encodeLong(fd, ((Number) value).longValue(), include);
            return;
        }
        if (value instanceof Boolean) {
            encodeInt(fd, ((Boolean) value).booleanValue() ? 1 : 0, include);
            return;
        }
        if (value instanceof byte[]) {
            byte[] bytes2 = (byte[]) value;
            if (include && bytes2.length == 0) return;
            writeVarint32((fieldNumber(fd) << 3) | 2);
            writeVarint32(bytes2.length);
            out.write(bytes2);
            return;
        }
        // Object encoder for this class?
        encoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        // A registered ObjectEncoder makes the value a length-delimited nested message.
        if (encoder != null) {
            encodeNested(encoder, fd, value, include);
            return;
        }
        // ValueEncoder for this class?
        valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            ProtobufValueContext ctx = context;
            // Clearing encoded lets the context accept one add; field and skipDefault tell that
            // add where to write and whether to drop a default.
            ctx.encoded = false;
            ctx.field = fd;
            ctx.skipDefault = include;
            valueEncoder.encode(value, ctx);
            return;
        }
        // Enum with EnumId
        if (value instanceof zzaf) {
            // The int from zza() is written as the field value with include forced true, so 0 is
            // never written.
            encodeInt(fd, ((zzaf) value).zza(), true);
            return;
        }
        // Java enum
        if (value instanceof Enum) {
            // The ordinal is written, so reordering the enum's constants changes the encoded
            // output; ordinal 0 is skipped.
            encodeInt(fd, ((Enum<?>) value).ordinal(), true);
            return;
        }
        // fallback (nested message or throw)
        encodeNested(fallbackEncoder, fd, value, include);
    }

    /**
     * Chooses the layout from the ordinal of the config's encoding: 0 gives a plain varint, 1 a
     * zigzag varint, 2 four little-endian bytes.
     */
    public final void encodeInt(@NonNull FieldDescriptor fd, int value, boolean include) throws IOException {
        if (include && value == 0) return;
        zzah config = fd.getProperty(zzah.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");
        ProtobufConfig protobuf = (ProtobufConfig) config;
        int fieldNum = protobuf.tag;
        int ordinal = protobuf.encoding.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // zigzag32 (i + i ^ i>>31), wire type 0
                writeVarint32((fieldNum << 3) | 0);
                // Zigzag keeps small negatives short: -1 becomes -2 ^ -1 = 1, 1 becomes 2, and -2
                // becomes 3.
                writeVarint32((value + value) ^ (value >> 31));
            } else if (ordinal == 2) {
                // fixed 32-bit, wire type 5
                writeVarint32((fieldNum << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
            }
        } else {
            // DEFAULT: varint32, wire type 0
            writeVarint32((fieldNum << 3) | 0);
            // A negative int here takes five bytes, because writeVarint32 shifts without sign.
            writeVarint32(value);
        }
    }

    public final void encodeLong(@NonNull FieldDescriptor fd, long value, boolean include) throws IOException {
        if (include && value == 0) return;
        zzah config = fd.getProperty(zzah.class);
        if (config == null) throw new EncodingException("Field has no @Protobuf config");
        ProtobufConfig protobuf = (ProtobufConfig) config;
        int fieldNum = protobuf.tag;
        int ordinal = protobuf.encoding.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // zigzag64, wire type 0
                writeVarint32((fieldNum << 3) | 0);
                writeVarint64((value + value) ^ (value >> 63));
            } else if (ordinal == 2) {
                // fixed 64-bit, wire type 1
                writeVarint32((fieldNum << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
            }
        } else {
            // DEFAULT: varint64, wire type 0
            writeVarint32((fieldNum << 3) | 0);
            writeVarint64(value);
        }
    }

    /**
     * The encoder first runs into a counting buffer to learn the size. Then the header and size
     * are written, and the encoder runs a second time straight into out. Both runs must write the
     * same bytes, or the length prefix will not match.
     */
    public final void encodeNested(ObjectEncoder encoder, FieldDescriptor fd, Object value, boolean include) throws IOException {
        long size;
        ByteCountingStream buffer = new ByteCountingStream();
        try {
            OutputStream prev = out;
            out = buffer;
            try {
                encoder.encode(value, this);
            } finally {
                // Restored in finally so that a failing encoder does not leave later writes going
                // to the counting buffer.
                out = prev;
            }

            size = buffer.count;
        } catch (Throwable t) {
            // close the counting stream and attach a failure on close as suppressed
            try {
                // On failure the buffer is closed, and any error from close is attached to the
                // original through addSuppressed, looked up by reflection. If that lookup fails,
                // the close error is dropped and the original is rethrown as it was.
                buffer.close();
            } catch (Throwable closeError) {
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class)
                            .invoke(t, closeError);
                } catch (Exception ignored) {
                }
            }

            throw t;
        }

        buffer.close();
        // With include set, a nested message that writes nothing is left out entirely.
        if (include && size == 0L) {
            return;
        }

        writeVarint32((fieldNumber(fd) << 3) | 2);
        // The size comes from the counter as a long, so it goes through the 64-bit writer.
        writeVarint64(size);
        encoder.encode(value, this);
    }

    // --- Varint writers ---

    public final void writeVarint32(int v) throws IOException {
        // The int is widened to a long for the mask, and the unsigned shift lets a negative value
        // reach zero. So -1 ends after five bytes, FF FF FF FF 0F, and 300 becomes AC 02.
        while ((v & 0xFFFFFF80L) != 0L) {
            out.write((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write(v & 0x7F);
    }

    public final void writeVarint64(long v) throws IOException {
        // Same scheme over 64 bits; any negative long takes ten bytes.
        while ((v & 0xFFFFFFFFFFFFFF80L) != 0L) {
            out.write(((int) v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write((int) v & 0x7F);
    }

    static {
        // Class initialization fills these static finals, so they are set before any writer is
        // constructed.
        zzad property = new zzad();
        property.a = 1;
        HashMap keyAnnotations = PropertyMaps.of(zzah.class, property.a());
        KEY_DESCRIPTOR = new FieldDescriptor("key", androidx.recyclerview.widget.t_2.f(keyAnnotations));

        property = new zzad();
        property.a = 2;
        HashMap valueAnnotations = PropertyMaps.of(zzah.class, property.a());
        VALUE_DESCRIPTOR = new FieldDescriptor("value", androidx.recyclerview.widget.t_2.f(valueAnnotations));

        defaultConfig = zzai.a;
    }
}
