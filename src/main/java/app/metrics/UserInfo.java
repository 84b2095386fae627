/*
 * Holds one user record as final nullable fields plus two lists: pushes and tags. The record can
 * be compared, hashed and printed. The nested UserInfoAdapter turns it into tagged wire fields and
 * back. Every tag used in encodedSize must match the one in encode, and decode must read the same
 * tag with the same type. When decoding, the adapter fills a Builder field by field and then calls
 * build(), which hands every value to the constructor by position. Tags the adapter does not
 * recognise go into the unknown fields, and encode writes those bytes back out last.
 */
package app.metrics;

import com.bykv.vk.openvk.preload.enums.mapping.EnumNameMapper;
import java.util.List;
import proto.ProtoWriter;

public final class UserInfo
    extends Message<UserInfo, UserInfo.Builder> {
  /**
   * Shared adapter instance; the constructor passes it to the base class, and Builder-based
   * decoding goes through it.
   */
  public static final UserInfoAdapter ADAPTER = new UserInfoAdapter();

  /**
   * Tag 1, INT64; null means the field is absent and is skipped when sizing and encoding.
   */
  public final Long installed;

  /**
   * Tag 2, STRING.
   */
  public final String referrer;

  /**
   * Tag 13, INT32, read with readVarint32.
   */
  public final Integer fq7;

  /**
   * Tag 14, INT32.
   */
  public final Integer fq30;

  /**
   * Tag 15, repeated Push messages; each occurrence on the wire adds one element during decode.
   */
  public final List<Push> pushes;

  /**
   * Tag 16, INT32.
   */
  public final Integer sessionTotalCount;

  /**
   * Tag 17, INT64.
   */
  public final Long sessionTotalDuration;

  /**
   * Tag 18, INT64.
   */
  public final Long sessionLastTime;

  /**
   * Tag 19, INT64.
   */
  public final Long sessionLastDuration;

  /**
   * Tag 20, STRING.
   */
  public final String purchaseCurrency;

  /**
   * Tag 3, INT32, although it is declared after tags 13 to 20.
   */
  public final Integer purchaseTotalCount;

  /**
   * Tag 21, DOUBLE.
   */
  public final Double purchaseTotalPrice;

  /**
   * Tag 4, INT64.
   */
  public final Long purchaseLastTime;

  /**
   * Tag 22, DOUBLE.
   */
  public final Double purchaseLastPrice;

  /**
   * Tag 23, STRING.
   */
  public final String idfa;

  /**
   * Tag 24, BOOL.
   */
  public final Boolean idfaOptout;

  /**
   * Tag 5, STRING.
   */
  public final String userId;

  /**
   * Tag 6, INT32.
   */
  public final Integer userLevel;

  /**
   * Tag 7, INT32.
   */
  public final Integer friendCount;

  /**
   * Tags 8 through 12 belong to uv1 through uv5 in order, all STRING.
   */
  public final String uv1;

  public final String uv2;

  public final String uv3;

  public final String uv4;

  public final String uv5;

  /**
   * Tag 26, repeated STRING; each occurrence on the wire adds one element.
   */
  public final List<String> tags;

  /**
   * Tag 25, BOOL; written after tags (26) because encode follows declaration order, not tag order.
   */
  public final Boolean pushOptout;

  public UserInfo(Long installed, String referrer, Integer fq7, Integer fq30, UnknownFields pushes, Integer sessionTotalCount, Long sessionTotalDuration, Long sessionLastTime, Long sessionLastDuration, String purchaseCurrency, Integer purchaseTotalCount, Double purchaseTotalPrice, Long purchaseLastTime, Double purchaseLastPrice, String idfa, Boolean idfaOptout, String userId, Integer userLevel, Integer friendCount, String uv1, String uv2, String uv3, String uv4, String uv5, UnknownFields tags, Boolean pushOptout, ByteData unknownFields) {
    // The base class keeps the adapter and the unknown-field bytes, which getUnknownFields returns
    // to equals, hashCode, encodedSize and encode.
    super(ADAPTER, unknownFields);
    this.installed = installed;
    this.referrer = referrer;
    this.fq7 = fq7;
    this.fq30 = fq30;
    // Both list arguments go through Internal.immutableCopyOf, labelled with their field name.
    // equals, hashCode and toString then call methods on the lists without null checks, so these
    // results must be non-null.
    this.pushes = Internal.immutableCopyOf("pushes", pushes);
    this.sessionTotalCount = sessionTotalCount;
    this.sessionTotalDuration = sessionTotalDuration;
    this.sessionLastTime = sessionLastTime;
    this.sessionLastDuration = sessionLastDuration;
    this.purchaseCurrency = purchaseCurrency;
    this.purchaseTotalCount = purchaseTotalCount;
    this.purchaseTotalPrice = purchaseTotalPrice;
    this.purchaseLastTime = purchaseLastTime;
    this.purchaseLastPrice = purchaseLastPrice;
    this.idfa = idfa;
    this.idfaOptout = idfaOptout;
    this.userId = userId;
    this.userLevel = userLevel;
    this.friendCount = friendCount;
    this.uv1 = uv1;
    this.uv2 = uv2;
    this.uv3 = uv3;
    this.uv4 = uv4;
    this.uv5 = uv5;
    this.tags = Internal.immutableCopyOf("tags", tags);
    this.pushOptout = pushOptout;
  }

  @Override
  public final boolean equals(Object other) {
    // Same reference returns true at once, and any object that is not a UserInfo, including null,
    // returns false.
    if (other == this) return true;
    if (!(other instanceof UserInfo)) return false;
    UserInfo o = (UserInfo) other;
    // Unknown fields are compared first. Each scalar field then goes through Internal.equal, and
    // the two lists through List.equals, so element order matters.
    return getUnknownFields().equals(o.getUnknownFields())
        && Internal.equal(installed, o.installed)
        && Internal.equal(referrer, o.referrer)
        && Internal.equal(fq7, o.fq7)
        && Internal.equal(fq30, o.fq30)
        && pushes.equals(o.pushes)
        && Internal.equal(sessionTotalCount, o.sessionTotalCount)
        && Internal.equal(sessionTotalDuration, o.sessionTotalDuration)
        && Internal.equal(sessionLastTime, o.sessionLastTime)
        && Internal.equal(sessionLastDuration, o.sessionLastDuration)
        && Internal.equal(purchaseCurrency, o.purchaseCurrency)
        && Internal.equal(purchaseTotalCount, o.purchaseTotalCount)
        && Internal.equal(purchaseTotalPrice, o.purchaseTotalPrice)
        && Internal.equal(purchaseLastTime, o.purchaseLastTime)
        && Internal.equal(purchaseLastPrice, o.purchaseLastPrice)
        && Internal.equal(idfa, o.idfa)
        && Internal.equal(idfaOptout, o.idfaOptout)
        && Internal.equal(userId, o.userId)
        && Internal.equal(userLevel, o.userLevel)
        && Internal.equal(friendCount, o.friendCount)
        && Internal.equal(uv1, o.uv1)
        && Internal.equal(uv2, o.uv2)
        && Internal.equal(uv3, o.uv3)
        && Internal.equal(uv4, o.uv4)
        && Internal.equal(uv5, o.uv5)
        && tags.equals(o.tags)
        && Internal.equal(pushOptout, o.pushOptout);
  }

  @Override
  public final int hashCode() {
    // cachedSize is reused here to hold the computed hash. Zero means not yet computed, so a
    // record whose hash really comes out as 0 is recomputed on every call.
    int result = cachedSize;
    if (result == 0) {
      // Standard 37-multiplier fold, with null fields adding 0. If the unknown-field hash were 1
      // and installed were 5L, the first step gives 1 * 37 + 5 = 42, and each later field
      // multiplies again by 37.
      result = getUnknownFields().hashCode();
      result = result * 37 + (installed != null ? installed.hashCode() : 0);
      result = result * 37 + (referrer != null ? referrer.hashCode() : 0);
      result = result * 37 + (fq7 != null ? fq7.hashCode() : 0);
      result = result * 37 + (fq30 != null ? fq30.hashCode() : 0);
      result = result * 37 + pushes.hashCode();
      result = result * 37 + (sessionTotalCount != null ? sessionTotalCount.hashCode() : 0);
      result = result * 37 + (sessionTotalDuration != null ? sessionTotalDuration.hashCode() : 0);
      result = result * 37 + (sessionLastTime != null ? sessionLastTime.hashCode() : 0);
      result = result * 37 + (sessionLastDuration != null ? sessionLastDuration.hashCode() : 0);
      result = result * 37 + (purchaseCurrency != null ? purchaseCurrency.hashCode() : 0);
      result = result * 37 + (purchaseTotalCount != null ? purchaseTotalCount.hashCode() : 0);
      result = result * 37 + (purchaseTotalPrice != null ? purchaseTotalPrice.hashCode() : 0);
      result = result * 37 + (purchaseLastTime != null ? purchaseLastTime.hashCode() : 0);
      result = result * 37 + (purchaseLastPrice != null ? purchaseLastPrice.hashCode() : 0);
      result = result * 37 + (idfa != null ? idfa.hashCode() : 0);
      result = result * 37 + (idfaOptout != null ? idfaOptout.hashCode() : 0);
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (userLevel != null ? userLevel.hashCode() : 0);
      result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
      result = result * 37 + (uv1 != null ? uv1.hashCode() : 0);
      result = result * 37 + (uv2 != null ? uv2.hashCode() : 0);
      result = result * 37 + (uv3 != null ? uv3.hashCode() : 0);
      result = result * 37 + (uv4 != null ? uv4.hashCode() : 0);
      result = result * 37 + (uv5 != null ? uv5.hashCode() : 0);
      result = result * 37 + tags.hashCode();
      result = result * 37 + (pushOptout != null ? pushOptout.hashCode() : 0);
      // The fields are final, so storing the result once stays valid for the life of the object.
      cachedSize = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    // Each non-null field, or non-empty list, adds a piece that starts with ", ". Nulls and empty
    // lists are left out.
    StringBuilder builder = new StringBuilder();
    if (installed != null) builder.append(", installed=").append(installed);
    if (referrer != null) builder.append(", referrer=").append(referrer);
    if (fq7 != null) builder.append(", fq7=").append(fq7);
    if (fq30 != null) builder.append(", fq30=").append(fq30);
    if (!pushes.isEmpty()) builder.append(", pushes=").append(pushes);
    if (sessionTotalCount != null) builder.append(", sessionTotalCount=").append(sessionTotalCount);
    if (sessionTotalDuration != null) builder.append(", sessionTotalDuration=").append(sessionTotalDuration);
    if (sessionLastTime != null) builder.append(", sessionLastTime=").append(sessionLastTime);
    if (sessionLastDuration != null) builder.append(", sessionLastDuration=").append(sessionLastDuration);
    if (purchaseCurrency != null) builder.append(", purchaseCurrency=").append(purchaseCurrency);
    if (purchaseTotalCount != null) builder.append(", purchaseTotalCount=").append(purchaseTotalCount);
    if (purchaseTotalPrice != null) builder.append(", purchaseTotalPrice=").append(purchaseTotalPrice);
    if (purchaseLastTime != null) builder.append(", purchaseLastTime=").append(purchaseLastTime);
    if (purchaseLastPrice != null) builder.append(", purchaseLastPrice=").append(purchaseLastPrice);
    if (idfa != null) builder.append(", idfa=").append(idfa);
    if (idfaOptout != null) builder.append(", idfaOptout=").append(idfaOptout);
    if (userId != null) builder.append(", userId=").append(userId);
    if (userLevel != null) builder.append(", userLevel=").append(userLevel);
    if (friendCount != null) builder.append(", friendCount=").append(friendCount);
    if (uv1 != null) builder.append(", uv1=").append(uv1);
    if (uv2 != null) builder.append(", uv2=").append(uv2);
    if (uv3 != null) builder.append(", uv3=").append(uv3);
    if (uv4 != null) builder.append(", uv4=").append(uv4);
    if (uv5 != null) builder.append(", uv5=").append(uv5);
    if (!tags.isEmpty()) builder.append(", tags=").append(tags);
    if (pushOptout != null) builder.append(", pushOptout=").append(pushOptout);
    // Replaces the leading ", " with "User{". When nothing was appended, the builder is empty:
    // StringBuilder.replace clamps the end index to length 0, so the result is "User{}". With only
    // installed = 5 the result is "User{installed=5}".
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  public static final class UserInfoAdapter extends ProtoAdapter {
    public UserInfoAdapter() {
      // Passes 3 and the message class to the base adapter.
      super(3, UserInfo.class);
    }

    @Override
    public final int encodedSize(Object o) {
      UserInfo value = (UserInfo) o;
      // Sums the tagged size of each non-null scalar field. Both repeated fields are always passed
      // to their asRepeated adapters, empty or not. The unknown-field bytes are added last. Every
      // tag and type here must match encode, or the reported size will differ from the bytes
      // written.
      return (value.installed != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.installed) : 0)
          + (value.referrer != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.referrer) : 0)
          + (value.fq7 != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.fq7) : 0)
          + (value.fq30 != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.fq30) : 0)
          + Push.ADAPTER.asRepeated().encodedSizeWithTag(15, value.pushes)
          + (value.sessionTotalCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, value.sessionTotalCount) : 0)
          + (value.sessionTotalDuration != null ? ProtoAdapter.INT64.encodedSizeWithTag(17, value.sessionTotalDuration) : 0)
          + (value.sessionLastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(18, value.sessionLastTime) : 0)
          + (value.sessionLastDuration != null ? ProtoAdapter.INT64.encodedSizeWithTag(19, value.sessionLastDuration) : 0)
          + (value.purchaseCurrency != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.purchaseCurrency) : 0)
          + (value.purchaseTotalCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.purchaseTotalCount) : 0)
          + (value.purchaseTotalPrice != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(21, value.purchaseTotalPrice) : 0)
          + (value.purchaseLastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.purchaseLastTime) : 0)
          + (value.purchaseLastPrice != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(22, value.purchaseLastPrice) : 0)
          + (value.idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.idfa) : 0)
          + (value.idfaOptout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(24, value.idfaOptout) : 0)
          + (value.userId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.userId) : 0)
          + (value.userLevel != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.userLevel) : 0)
          + (value.friendCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.friendCount) : 0)
          + (value.uv1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.uv1) : 0)
          + (value.uv2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.uv2) : 0)
          + (value.uv3 != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.uv3) : 0)
          + (value.uv4 != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.uv4) : 0)
          + (value.uv5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.uv5) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(26, value.tags)
          + (value.pushOptout != null ? ProtoAdapter.BOOL.encodedSizeWithTag(25, value.pushOptout) : 0)
          + value.getUnknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) {
      UserInfo value = (UserInfo) o;
      // Writes fields in declaration order, which gives the tag sequence 1, 2, 13-20, 3, 21, 4,
      // 22-24, 5-12, 26, 25. Null scalars are skipped; repeated fields go through asRepeated,
      // which writes one tagged entry per element.
      if (value.installed != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.installed);
      if (value.referrer != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referrer);
      if (value.fq7 != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.fq7);
      if (value.fq30 != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.fq30);
      Push.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.pushes);
      if (value.sessionTotalCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.sessionTotalCount);
      if (value.sessionTotalDuration != null) ProtoAdapter.INT64.encodeWithTag(writer, 17, value.sessionTotalDuration);
      if (value.sessionLastTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.sessionLastTime);
      if (value.sessionLastDuration != null) ProtoAdapter.INT64.encodeWithTag(writer, 19, value.sessionLastDuration);
      if (value.purchaseCurrency != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.purchaseCurrency);
      if (value.purchaseTotalCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.purchaseTotalCount);
      if (value.purchaseTotalPrice != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 21, value.purchaseTotalPrice);
      if (value.purchaseLastTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.purchaseLastTime);
      if (value.purchaseLastPrice != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 22, value.purchaseLastPrice);
      if (value.idfa != null) ProtoAdapter.STRING.encodeWithTag(writer, 23, value.idfa);
      if (value.idfaOptout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.idfaOptout);
      if (value.userId != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.userId);
      if (value.userLevel != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.userLevel);
      if (value.friendCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.friendCount);
      if (value.uv1 != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.uv1);
      if (value.uv2 != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.uv2);
      if (value.uv3 != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.uv3);
      if (value.uv4 != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.uv4);
      if (value.uv5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.uv5);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 26, value.tags);
      if (value.pushOptout != null) ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.pushOptout);
      // Unknown-field bytes are appended after all known fields, so tags this adapter does not
      // recognise are written back out.
      writer.writeBytes(value.getUnknownFields());
    }

    @Override
    public final Object decode(Logger2 reader) {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once the loop finishes, to close
      // this message on the reader.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. For a scalar tag that appears more than
      // once, the later value overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.installed = reader.readVarint64(); break;
          case 2: builder.referrer = (String) ProtoAdapter.STRING.decode(reader); break;
          case 13: builder.fq7 = reader.readVarint32(); break;
          case 14: builder.fq30 = reader.readVarint32(); break;
          // Repeated fields append instead of assign, so element order follows the wire order.
          case 15: builder.pushes.add(Push.ADAPTER.decode(reader)); break;
          case 16: builder.sessionTotalCount = reader.readVarint32(); break;
          case 17: builder.sessionTotalDuration = reader.readVarint64(); break;
          case 18: builder.sessionLastTime = reader.readVarint64(); break;
          case 19: builder.sessionLastDuration = reader.readVarint64(); break;
          case 20: builder.purchaseCurrency = (String) ProtoAdapter.STRING.decode(reader); break;
          case 3: builder.purchaseTotalCount = reader.readVarint32(); break;
          case 21: builder.purchaseTotalPrice = (Double) ProtoAdapter.DOUBLE.decode(reader); break;
          case 4: builder.purchaseLastTime = reader.readVarint64(); break;
          case 22: builder.purchaseLastPrice = (Double) ProtoAdapter.DOUBLE.decode(reader); break;
          case 23: builder.idfa = (String) ProtoAdapter.STRING.decode(reader); break;
          case 24: builder.idfaOptout = (Boolean) ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.userId = (String) ProtoAdapter.STRING.decode(reader); break;
          case 6: builder.userLevel = reader.readVarint32(); break;
          case 7: builder.friendCount = reader.readVarint32(); break;
          case 8: builder.uv1 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 9: builder.uv2 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 10: builder.uv3 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 11: builder.uv4 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 12: builder.uv5 = (String) ProtoAdapter.STRING.decode(reader); break;
          case 26: builder.tags.add(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.pushOptout = (Boolean) ProtoAdapter.BOOL.decode(reader); break;
          // An unrecognised tag is decoded with the adapter that EnumNameMapper.toStatus returns
          // for the reader's current wireType. The tag, encoding and value are then stored on the
          // builder with writeField.
          default: {
            int fieldEncoding = reader.wireType;
            builder.writeField(tag, fieldEncoding, EnumNameMapper.toStatus(fieldEncoding).decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() runs only after endMessage, once every field of this message has been read.
      return builder.build();
    }
  }

  /**
   * Mutable holder that decode fills. Scalars start as null, meaning absent, and the two lists
   * start empty from Internal.newUnknownFields and only grow.
   */
  public static final class Builder extends Message.Builder<UserInfo, Builder> {
    public Long installed;
    public String referrer;
    public Integer fq7;
    public Integer fq30;
    public final UnknownFields pushes = Internal.newUnknownFields();
    public Integer sessionTotalCount;
    public Long sessionTotalDuration;
    public Long sessionLastTime;
    public Long sessionLastDuration;
    public String purchaseCurrency;
    public Integer purchaseTotalCount;
    public Double purchaseTotalPrice;
    public Long purchaseLastTime;
    public Double purchaseLastPrice;
    public String idfa;
    public Boolean idfaOptout;
    public String userId;
    public Integer userLevel;
    public Integer friendCount;
    public String uv1;
    public String uv2;
    public String uv3;
    public String uv4;
    public String uv5;
    public final UnknownFields tags = Internal.newUnknownFields();
    public Boolean pushOptout;

    public final UserInfo build() {
      // Arguments are matched to the UserInfo constructor by position. Many neighbours share a
      // type, for example uv1 to uv5 are all String, so reordering either list swaps values
      // without a compile error.
      return new UserInfo(
          installed,
          referrer,
          fq7,
          fq30,
          pushes,
          sessionTotalCount,
          sessionTotalDuration,
          sessionLastTime,
          sessionLastDuration,
          purchaseCurrency,
          purchaseTotalCount,
          purchaseTotalPrice,
          purchaseLastTime,
          purchaseLastPrice,
          idfa,
          idfaOptout,
          userId,
          userLevel,
          friendCount,
          uv1,
          uv2,
          uv3,
          uv4,
          uv5,
          tags,
          pushOptout,
          buildUnknownFields());
    }
  }
}
