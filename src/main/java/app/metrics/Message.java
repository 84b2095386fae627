/*
 * Base for message types that carry the bytes of unknown fields. A Builder gathers such fields
 * through writeField, which creates its buffer and writer on the first call. buildUnknownFields
 * then turns what was written into ByteData.
 */
package app.metrics;

import proto.ProtoWriter;

import java.io.IOException;
import java.io.Serializable;

public abstract class Message<M extends Message<M, B>, B extends Message.Builder<M, B>> implements Serializable {
	public transient int cachedSize = 0;
	public final transient ByteData unknownFields;

	public Message(ProtoAdapter<M> adapter, ByteData unknownFields) {
		if (unknownFields == null) {
			throw new NullPointerException("unknownFields == null");
		}
		this.unknownFields = unknownFields;
	}

	public final ByteData getUnknownFields() {
		// unknownFields is transient, so after Java deserialization it is null and this returns
		// ByteData.EMPTY instead.
		return unknownFields != null ? unknownFields : ByteData.EMPTY;
	}

	public static abstract class Builder<T extends Message<T, B>, B extends Builder<T, B>> {
		public ProtoWriter output;
		public Buffer unknownFieldsBuilder;

		public final ByteData buildUnknownFields() {
			Buffer buffer = this.unknownFieldsBuilder;
			// A builder that never called writeField yields ByteData.EMPTY.
			return buffer != null ? new ByteData(buffer.copy().readBytes()) : ByteData.EMPTY;
		}

		public final void writeField(int tag, int typeValue, Object value) {
			if (output == null) {
				Buffer buffer = new Buffer();
				unknownFieldsBuilder = buffer;
				output = new ProtoWriter(buffer);
			}

			try {
				com.bykv.vk.openvk.preload.a.b.a.o_2.a(typeValue).f(output, tag, value);

			} catch (IOException e) {
				// The IOException is rethrown unchecked, so callers of writeField need no try
				// block.
				throw new AssertionError();
			}
		}
	}
}
