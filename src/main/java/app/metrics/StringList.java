/*
 * Models a protobuf-style message with one repeated string field under tag 1 plus preserved
 * unknown-field bytes. Its nested adapter sizes, decodes and encodes it. decode gathers the tag-1
 * strings into a list and re-encodes every other field into a byte buffer, and the constructor
 * takes both. encode writes them back in the same order that encodedSize counts.
 */
package app.metrics;

import com.bykv.vk.openvk.preload.enums.mapping.EnumNameMapper;
import java.io.IOException;
import java.util.List;
import qr.ProtoWriter;

public final class StringList extends Message<StringList, Object> {
    public static final StringListAdapter ADAPTER = new StringListAdapter();
    public final List<String> elements;

    public StringList(UnknownFields unknownFields, ByteData byteData) {
        super(ADAPTER, byteData);
        // The list passed as unknownFields holds the element strings that decode gathered.
        this.elements = Internal.immutableCopyOf("elements", unknownFields);
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof StringList)) return false;
        StringList other2 = (StringList) other;
        // Equal only when both the element list and the preserved unknown bytes match.
        return (getUnknownFields().equals(other2.getUnknownFields())) && (this.elements.equals(other2.elements));
    }

    public final int hashCode() {
        // cachedSize doubles as the hash cache, with 0 meaning not yet computed, so a hash that
        // works out to 0 is recomputed on each call.
        int result = this.cachedSize;
        if (result != 0) {
            return result;
        }
        result = (getUnknownFields().hashCode() * 37) + this.elements.hashCode();
        this.cachedSize = result;
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.elements.isEmpty()) {
            sb.append(", elements=");
            sb.append(this.elements);
        }
        // Replaces the leading ", " with the prefix: elements [a, b] give "StringList{elements=[a,
        // b]}", and an empty list gives "StringList{}".
        StringBuilder replace = sb.replace(0, 2, "StringList{");
        replace.append('}');
        return replace.toString();
    }

    public static final class StringListAdapter extends ProtoAdapter {
        public StringListAdapter() {
            super(3, StringList.class);
        }

        @Override
        public final int encodedSize(Object objectWithUnknownFields) {
            StringList objectWithUnknownFields2 = (StringList) objectWithUnknownFields;
            // Sums the repeated tag-1 strings and the raw unknown bytes, matching what encode
            // writes.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, objectWithUnknownFields2.elements) + objectWithUnknownFields2.getUnknownFields().size();
        }

        @Override
        public final Object decode(Logger2 protoReader) {
            UnknownFields unknownFields = Internal.newMutableList();
            WriteBuffer unknownFieldsWriter = null;
            ProtoWriter writer = null;
            // The token from beginMessage is handed back to endMessage once the loop ends.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                // nextTag returns -1 at the end of the message.
                int attemptNextTag = protoReader.nextTag();
                boolean endOfMessage = attemptNextTag == -1;
                if (endOfMessage) {
                    break;
                } else if (attemptNextTag != 1) {
                    // Any tag other than the element tag is kept as an unknown field.
                    int fieldEncoding = protoReader.fieldEncoding;
                    // The field is decoded with an adapter chosen by its wire encoding, then
                    // re-encoded under its original tag, so it survives a round trip.
                    Object decode = EnumNameMapper.toStatus(fieldEncoding).decode(protoReader);
                    // The buffer and writer are created only on the first unknown tag.
                    if (writer == null) {
                        unknownFieldsWriter = new WriteBuffer();
                        writer = new ProtoWriter(unknownFieldsWriter);
                    }
                    try {
                        EnumNameMapper.toStatus(fieldEncoding).encodeWithTag(writer, attemptNextTag, decode);
                    } catch (IOException e) {
                        // An IOException while re-encoding becomes an AssertionError.
                        throw new AssertionError();
                    }
                } else {
                    unknownFields.add(ProtoAdapter.STRING.decode(protoReader));
                }
            }
            protoReader.endMessage(beginMessage);
            Object descriptor = StringList.ADAPTER;
            // With no unknown tags seen, the message gets ByteData.EMPTY.
            ByteData byteData = unknownFieldsWriter != null ? new ByteData(unknownFieldsWriter.copy().toByteArray()) : ByteData.EMPTY;
            return new StringList(unknownFields, byteData);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, Object objectWithUnknownFields) {
            StringList objectWithUnknownFields2 = (StringList) objectWithUnknownFields;
            // Writes the elements under tag 1, then the preserved unknown bytes.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 1, objectWithUnknownFields2.elements);
            protoWriter.writeBytes(objectWithUnknownFields2.getUnknownFields());
        }
    }
}
