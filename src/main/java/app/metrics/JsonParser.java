/*
 * Reads JSON values from a token stream into Java collections. readValue picks a reader by token
 * kind, and readList and readMap call it again for each element, so nesting is handled by
 * recursion. Every method casts this to JsonTokenReader, so a subclass that is not one fails with
 * ClassCastException. options carries extras such as the BASE_URI that readUrl uses.
 */
package app.metrics;

import java.io.Closeable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public abstract class JsonParser implements Closeable {
  public HashMap<String, Object> options;

  // token codes: 1/2 open and close an array, 3/4 open and close an object, 9 is null
  public final void readArray(ArrayList out, TypeAdapter type) throws MalformedURLException, JsonParseException {
    // The element adapter reads each item from this parser, and results are appended to the
    // caller's list until hasNext is false.
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(1);
    while (reader.hasNext()) out.add(type.read(this));
    reader.expect(2);
  }

  public final boolean tryReadNull() {
    JsonTokenReader reader = (JsonTokenReader) this;
    if (reader.peek() == 9) {
      reader.skipValue();
      return true;
    }
    return false;
  }

  public final String nextStringOrNull() {
    return tryReadNull() ? null : ((JsonTokenReader) this).nextString();
  }

  public abstract static class Holder {
    public static ReaderCache cache;
  }

  /**
   * With a BASE_URI option, a relative string resolves against that base, and bad syntax is
   * rethrown as JsonParseException. With no options or no base, the string must be an absolute URL
   * or new URL throws MalformedURLException.
   */
  public final URL readUrl() throws MalformedURLException, JsonParseException {
    HashMap extras = options;
    URI baseUri = (URI) (extras != null ? extras.get("BASE_URI") : null);
    if (baseUri != null) {
      String value = ((JsonTokenReader) this).nextString();
      URI uri;
      try {
        uri = new URI(value);
      } catch (URISyntaxException e) {
        throw new JsonParseException(e);
      }
      return baseUri.resolve(uri).toURL();
    }
    return new URL(((JsonTokenReader) this).nextString());
  }

  public final LinkedList readList() {
    LinkedList list = new LinkedList<>();
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(1);
    while (reader.hasNext()) list.add(readValue());
    reader.expect(2);
    return list;
  }

  /**
   * Keys keep first-seen order; a repeated key replaces the earlier value but keeps its original
   * position.
   */
  public final LinkedHashMap readMap() {
    LinkedHashMap map = new LinkedHashMap<>();
    JsonTokenReader reader = (JsonTokenReader) this;
    reader.expect(3);
    while (reader.hasNext()) map.put(reader.nextName(), readValue());
    reader.expect(4);
    return map;
  }

  /**
   * The token's ordinal indexes VALUE_KINDS. Kind 1 is an array, 2 an object, 3 a skipped null, 4
   * a boolean, 5 a string wrapped in JsonString and 6 a plain string; an unmapped ordinal has kind
   * 0 and reaches the throw.
   */
  public final Object readValue() {
    JsonTokenReader reader = (JsonTokenReader) this;
    int token = reader.peek();
    switch (JsonTokenSwitch.VALUE_KINDS[util.EnumUtil.ordinal(token)]) {
      case 1: return readList();
      case 2: return readMap();
      case 3:
        reader.skipValue();
        return null;
      case 4: return reader.nextBoolean();
      case 5: return new JsonString(reader.nextString());
      case 6: return reader.nextString();
      default: throw new IllegalStateException("Expected a value but was ".concat(com.huawei.hms.adapter.a_2.l(token)));
    }
  }
}
