/*
 * Immutable analytics event message with three required fields (type, name, time), many optional
 * ones, a repeated values list and preserved unknown fields. EventAdapter turns it into tagged
 * protobuf-style bytes and back. encodedSize and encode walk the fields with the same null checks.
 * decode fills a Builder tag by tag, and build() then checks the required fields. equals, hashCode
 * and toString cover every field plus the unknown bytes, and hashCode caches its result in the
 * base message.
 */
package app.metrics;

import java.util.List;

import qr.ProtoWriter;

public final class AnalyticsEvent extends Message<AnalyticsEvent, AnalyticsEvent.Builder> {
  /**
   * Shared by every instance: the constructor passes it to the Message base, and it is the adapter
   * that sizes, writes and reads events.
   */
  public static final EventAdapter ADAPTER = new EventAdapter();

  /**
   * Required, wire tag 1; build() rejects null, so equals and hashCode call it without a null
   * check.
   */
  public final EventType type;

  /**
   * Required, wire tag 2; build() rejects null, so equals and hashCode use it directly.
   */
  public final String name;

  /**
   * Required, wire tag 3; build() rejects null, so equals and hashCode use it directly.
   */
  public final Long time;

  /**
   * Optional tags 19, 20 and 21 (this, instanceId, elapsedRealtime) are written right after time,
   * ahead of lower tags; decode accepts fields in any order.
   */
  public final Long systemTime;

  public final String instanceId;

  public final Long elapsedRealtime;

  /**
   * Optional, tag 4, int64.
   */
  public final Long duration;

  /**
   * Tags 5, 6 and 7 (info, app, user) are nested messages, each sized, written and read through
   * its own ADAPTER.
   */
  public final EventInfo info;

  public final AppInfo app;

  public final UserInfo user;

  /**
   * Tag 8, int32; toString labels it xxx_session_seq rather than by its field name.
   */
  public final Integer sessionSeq;

  public final Integer eventSeq;

  /**
   * Tag 10, a nested message through EventPrev.ADAPTER.
   */
  public final EventPrev eventPrev;

  /**
   * Tag 11, a nested message through Purchase2.ADAPTER.
   */
  public final Purchase2 purchase;

  public final String exception;

  public final String metaBase;

  /**
   * Tag 18, written between metaBase (tag 13) and category (tag 14).
   */
  public final BaseRateUsBinding meta;

  public final String category;

  /**
   * Tag 15; toString prints it as p1.
   */
  public final String param1;

  /**
   * Tag 16; toString prints it as p2.
   */
  public final String param2;

  /**
   * Repeated tag 17; equals and hashCode use it without a null check, and toString omits it when
   * empty.
   */
  public final List<Value> values;

  /**
   * Tags 22 to 25 (dimensions, count, firstTime, lastTime) are the last fields written before the
   * unknown bytes.
   */
  public final String dimensions;

  public final Integer count;

  public final Long firstTime;

  public final Long lastTime;

  /**
   * Arguments follow field order with unknownFields last; build() passes the builder's mutable
   * values list, which is stored through Internal.immutableList.
   */
  public AnalyticsEvent(EventType type, String name, Long time, Long systemTime, String instanceId, Long elapsedRealtime, Long duration, EventInfo info, AppInfo app, UserInfo user, Integer sessionSeq, Integer eventSeq, EventPrev eventPrev, Purchase2 purchase, String exception, String metaBase, BaseRateUsBinding meta, String category, String param1, String param2, MutableList values, String dimensions, Integer count, Long firstTime, Long lastTime, ByteData unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.name = name;
    this.time = time;
    this.systemTime = systemTime;
    this.instanceId = instanceId;
    this.elapsedRealtime = elapsedRealtime;
    this.duration = duration;
    this.info = info;
    this.app = app;
    this.user = user;
    this.sessionSeq = sessionSeq;
    this.eventSeq = eventSeq;
    this.eventPrev = eventPrev;
    this.purchase = purchase;
    this.exception = exception;
    this.metaBase = metaBase;
    this.meta = meta;
    this.category = category;
    this.param1 = param1;
    this.param2 = param2;
    this.values = Internal.immutableList("values", values);
    this.dimensions = dimensions;
    this.count = count;
    this.firstTime = firstTime;
    this.lastTime = lastTime;
  }

  /**
   * Unknown bytes are compared first, so events with equal fields but different preserved unknown
   * fields are unequal; optional fields go through Internal.equals, which the required fields and
   * values skip.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AnalyticsEvent)) return false;
    AnalyticsEvent o = (AnalyticsEvent) other;
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && name.equals(o.name)
        && time.equals(o.time)
        && Internal.equals(systemTime, o.systemTime)
        && Internal.equals(instanceId, o.instanceId)
        && Internal.equals(elapsedRealtime, o.elapsedRealtime)
        && Internal.equals(duration, o.duration)
        && Internal.equals(info, o.info)
        && Internal.equals(app, o.app)
        && Internal.equals(user, o.user)
        && Internal.equals(sessionSeq, o.sessionSeq)
        && Internal.equals(eventSeq, o.eventSeq)
        && Internal.equals(eventPrev, o.eventPrev)
        && Internal.equals(purchase, o.purchase)
        && Internal.equals(exception, o.exception)
        && Internal.equals(metaBase, o.metaBase)
        && Internal.equals(meta, o.meta)
        && Internal.equals(category, o.category)
        && Internal.equals(param1, o.param1)
        && Internal.equals(param2, o.param2)
        && values.equals(o.values)
        && Internal.equals(dimensions, o.dimensions)
        && Internal.equals(count, o.count)
        && Internal.equals(firstTime, o.firstTime)
        && Internal.equals(lastTime, o.lastTime);
  }

  /**
   * The base's hashCode field caches the result, with 0 meaning not yet computed, so an event
   * whose hash works out to exactly 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, with null optional fields adding 0. For example, with an
   * unknown-fields hash of 0 and a type hash of 5 the running value is 5, then 185 plus the name
   * hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + (systemTime != null ? systemTime.hashCode() : 0);
      result = result * 37 + (instanceId != null ? instanceId.hashCode() : 0);
      result = result * 37 + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (sessionSeq != null ? sessionSeq.hashCode() : 0);
      result = result * 37 + (eventSeq != null ? eventSeq.hashCode() : 0);
      result = result * 37 + (eventPrev != null ? eventPrev.hashCode() : 0);
      result = result * 37 + (purchase != null ? purchase.hashCode() : 0);
      result = result * 37 + (exception != null ? exception.hashCode() : 0);
      result = result * 37 + (metaBase != null ? metaBase.hashCode() : 0);
      result = result * 37 + (meta != null ? meta.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (param1 != null ? param1.hashCode() : 0);
      result = result * 37 + (param2 != null ? param2.hashCode() : 0);
      result = result * 37 + values.hashCode();
      result = result * 37 + (dimensions != null ? dimensions.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (firstTime != null ? firstTime.hashCode() : 0);
      result = result * 37 + (lastTime != null ? lastTime.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * Every piece starts with ", " and type is always appended first, so replace(0, 2, "Event{")
   * swaps that first separator for the prefix: ", type=APP, name=x, time=1" becomes
   * "Event{type=APP, name=x, time=1}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", name=").append(name);
    builder.append(", time=").append(time);
    if (systemTime != null) builder.append(", systemTime=").append(systemTime);
    if (instanceId != null) builder.append(", instanceId=").append(instanceId);
    if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
    if (duration != null) builder.append(", duration=").append(duration);
    if (info != null) builder.append(", info=").append(info);
    if (app != null) builder.append(", app=").append(app);
    if (user != null) builder.append(", user=").append(user);
    if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
    if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
    if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
    if (purchase != null) builder.append(", purchase=").append(purchase);
    if (exception != null) builder.append(", exception=").append(exception);
    if (metaBase != null) builder.append(", metaBase=").append(metaBase);
    if (meta != null) builder.append(", meta=").append(meta);
    if (category != null) builder.append(", category=").append(category);
    if (param1 != null) builder.append(", p1=").append(param1);
    if (param2 != null) builder.append(", p2=").append(param2);
    if (!values.isEmpty()) builder.append(", values=").append(values);
    if (dimensions != null) builder.append(", dimensions=").append(dimensions);
    if (count != null) builder.append(", count=").append(count);
    if (firstTime != null) builder.append(", firstTime=").append(firstTime);
    if (lastTime != null) builder.append(", lastTime=").append(lastTime);
    return builder.replace(0, 2, "Event{").append('}').toString();
  }

  /**
   * Holds no state of its own; the single instance in ADAPTER serves every event.
   */
  public static final class EventAdapter extends ProtoAdapter {
    public EventAdapter() {
      // 3: length-delimited field encoding
      super(3, AnalyticsEvent.class);
    }

    /**
     * Must name the same tags under the same null checks as encode, or the computed length will
     * not match the bytes written. Required fields and the values list are sized unconditionally,
     * and unknown fields add their raw byte count.
     */
    @Override
    public int encodedSize(Object o) {
      AnalyticsEvent value = (AnalyticsEvent) o;
      int result = EventType.ADAPTER.encodedSizeWithTag(1, value.type);
      result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name);
      result += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time);
      if (value.systemTime != null) result += ProtoAdapter.INT64.encodedSizeWithTag(19, value.systemTime);
      if (value.instanceId != null) result += ProtoAdapter.STRING.encodedSizeWithTag(20, value.instanceId);
      if (value.elapsedRealtime != null) result += ProtoAdapter.INT64.encodedSizeWithTag(21, value.elapsedRealtime);
      if (value.duration != null) result += ProtoAdapter.INT64.encodedSizeWithTag(4, value.duration);
      if (value.info != null) result += EventInfo.ADAPTER.encodedSizeWithTag(5, value.info);
      if (value.app != null) result += AppInfo.ADAPTER.encodedSizeWithTag(6, value.app);
      if (value.user != null) result += UserInfo.ADAPTER.encodedSizeWithTag(7, value.user);
      if (value.sessionSeq != null) result += ProtoAdapter.INT32.encodedSizeWithTag(8, value.sessionSeq);
      if (value.eventSeq != null) result += ProtoAdapter.INT32.encodedSizeWithTag(9, value.eventSeq);
      if (value.eventPrev != null) result += EventPrev.ADAPTER.encodedSizeWithTag(10, value.eventPrev);
      if (value.purchase != null) result += Purchase2.ADAPTER.encodedSizeWithTag(11, value.purchase);
      if (value.exception != null) result += ProtoAdapter.STRING.encodedSizeWithTag(12, value.exception);
      if (value.metaBase != null) result += ProtoAdapter.STRING.encodedSizeWithTag(13, value.metaBase);
      if (value.meta != null) result += BaseRateUsBinding.ADAPTER.encodedSizeWithTag(18, value.meta);
      if (value.category != null) result += ProtoAdapter.STRING.encodedSizeWithTag(14, value.category);
      if (value.param1 != null) result += ProtoAdapter.STRING.encodedSizeWithTag(15, value.param1);
      if (value.param2 != null) result += ProtoAdapter.STRING.encodedSizeWithTag(16, value.param2);
      result += Value.ADAPTER.asRepeated().encodedSizeWithTag(17, value.values);
      if (value.dimensions != null) result += ProtoAdapter.STRING.encodedSizeWithTag(22, value.dimensions);
      if (value.count != null) result += ProtoAdapter.INT32.encodedSizeWithTag(23, value.count);
      if (value.firstTime != null) result += ProtoAdapter.INT64.encodedSizeWithTag(24, value.firstTime);
      if (value.lastTime != null) result += ProtoAdapter.INT64.encodedSizeWithTag(25, value.lastTime);
      result += value.unknownFields().size();
      return result;
    }

    /**
     * Writes tags in the order 1, 2, 3, 19, 20, 21, 4 to 13, 18, 14 to 17, 22 to 25. Order does
     * not change the size, but the set of fields written here must match encodedSize.
     */
    @Override
    public void encode(ProtoWriter writer, Object o) {
      AnalyticsEvent value = (AnalyticsEvent) o;
      EventType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
      if (value.systemTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.systemTime);
      if (value.instanceId != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.instanceId);
      if (value.elapsedRealtime != null) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.elapsedRealtime);
      if (value.duration != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration);
      if (value.info != null) EventInfo.ADAPTER.encodeWithTag(writer, 5, value.info);
      if (value.app != null) AppInfo.ADAPTER.encodeWithTag(writer, 6, value.app);
      if (value.user != null) UserInfo.ADAPTER.encodeWithTag(writer, 7, value.user);
      if (value.sessionSeq != null) ProtoAdapter.INT32.encodeWithTag(writer, 8, value.sessionSeq);
      if (value.eventSeq != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.eventSeq);
      if (value.eventPrev != null) EventPrev.ADAPTER.encodeWithTag(writer, 10, value.eventPrev);
      if (value.purchase != null) Purchase2.ADAPTER.encodeWithTag(writer, 11, value.purchase);
      if (value.exception != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.exception);
      if (value.metaBase != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.metaBase);
      if (value.meta != null) BaseRateUsBinding.ADAPTER.encodeWithTag(writer, 18, value.meta);
      if (value.category != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category);
      if (value.param1 != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.param1);
      if (value.param2 != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.param2);
      Value.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.values);
      if (value.dimensions != null) ProtoAdapter.STRING.encodeWithTag(writer, 22, value.dimensions);
      if (value.count != null) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.count);
      if (value.firstTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 24, value.firstTime);
      if (value.lastTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 25, value.lastTime);
      // Unknown bytes go last, so fields that decode kept under unlisted tags are written out
      // again.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag returns -1, between beginMessage and endMessage using the token
     * from the former. A scalar tag seen twice keeps the last value, while tag 17 appends. build()
     * then throws if tags 1, 2 or 3 never supplied a value.
     */
    @Override
    public Object decode(Logger2 reader) {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Only 0 to 3 map to constants. Any other number, say 7, leaves type unset and lands
              // in the catch, so unless a later tag 1 carries a known value, build() fails on the
              // missing type.
              int value = reader.readVarint32();
              EventType type;
              switch (value) {
                case 0: type = EventType.APP; break;
                case 1: type = EventType.CAMPAIGN; break;
                case 2: type = EventType.CUSTOM; break;
                case 3: type = EventType.USAGES; break;
                default: type = null;
              }
              if (type == null) {
                throw new ProtoAdapter.EnumConstantNotFoundException(value, EventType.class);
              }
              builder.type = type;
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // unknown enum values are kept as varint unknown fields
              builder.writeField(tag, 1, (long) e.value);
            }
            break;
          }
          case 2: builder.name = (String) ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.time = reader.readVarint64(); break;
          case 19: builder.systemTime = reader.readVarint64(); break;
          case 20: builder.instanceId = (String) ProtoAdapter.STRING.decode(reader); break;
          case 21: builder.elapsedRealtime = reader.readVarint64(); break;
          case 4: builder.duration = reader.readVarint64(); break;
          case 5: builder.info = (EventInfo) EventInfo.ADAPTER.decode(reader); break;
          case 6: builder.app = (AppInfo) AppInfo.ADAPTER.decode(reader); break;
          case 7: builder.user = (UserInfo) UserInfo.ADAPTER.decode(reader); break;
          case 8: builder.sessionSeq = reader.readVarint32(); break;
          case 9: builder.eventSeq = reader.readVarint32(); break;
          case 10: builder.eventPrev = (EventPrev) EventPrev.ADAPTER.decode(reader); break;
          case 11: builder.purchase = (Purchase2) Purchase2.ADAPTER.decode(reader); break;
          case 12: builder.exception = (String) ProtoAdapter.STRING.decode(reader); break;
          case 13: builder.metaBase = (String) ProtoAdapter.STRING.decode(reader); break;
          case 18: builder.meta = (BaseRateUsBinding) BaseRateUsBinding.ADAPTER.decode(reader); break;
          case 14: builder.category = (String) ProtoAdapter.STRING.decode(reader); break;
          case 15: builder.param1 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 16: builder.param2 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 17: builder.values.add(Value.ADAPTER.decode(reader)); break;
          case 22: builder.dimensions = (String) ProtoAdapter.STRING.decode(reader); break;
          case 23: builder.count = reader.readVarint32(); break;
          case 24: builder.firstTime = reader.readVarint64(); break;
          case 25: builder.lastTime = reader.readVarint64(); break;
          // Tags not listed above are read according to the reader's current wire type and passed
          // to writeField with that tag and wire type instead of being assigned to a field.
          default: {
            int wireType = reader.wireType;
            Object value = com.bykv.vk.openvk.preload.a.b.a.o_2.a(wireType).c(reader);
            builder.writeField(tag, wireType, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }

  /**
   * Mutable collector that decode fills: scalar fields are public and assigned directly, values is
   * appended to, and build() turns them into an event.
   */
  public static final class Builder extends Message.Builder<AnalyticsEvent, Builder> {
    public EventType type;

    public String name;

    public Long time;

    public Long systemTime;

    public String instanceId;

    public Long elapsedRealtime;

    public Long duration;

    public EventInfo info;

    public AppInfo app;

    public UserInfo user;

    public Integer sessionSeq;

    public Integer eventSeq;

    public EventPrev eventPrev;

    public Purchase2 purchase;

    public String exception;

    public String metaBase;

    public BaseRateUsBinding meta;

    public String category;

    public String param1;

    public String param2;

    /**
     * Final and created empty, so decode appends to it instead of replacing it; an event decoded
     * without any tag 17 gets an empty list.
     */
    public final MutableList values = Internal.newMutableList();

    public String dimensions;

    public Integer count;

    public Long firstTime;

    public Long lastTime;

    /**
     * If any of type, name or time is null, it fails through Internal.missingRequired. Otherwise
     * it passes every field plus buildUnknownFields() to the constructor in declaration order.
     */
    public AnalyticsEvent build() {
      if (type == null
          || name == null
          || time == null) {
        // reports the missing required fields; does not return
        Internal.missingRequired(type, "type", name, "name", time, "time");
        throw null;
      }
      return new AnalyticsEvent(type, name, time, systemTime, instanceId, elapsedRealtime, duration, info, app, user, sessionSeq, eventSeq, eventPrev, purchase, exception, metaBase, meta, category, param1, param2, values, dimensions, count, firstTime, lastTime, buildUnknownFields());
    }
  }
}
