/*
 * Immutable message of eighteen optional device, OS, display, locale, package and identifier
 * fields, where null means the field is absent. The Builder collects decoded values and buildInfo
 * turns them into a message. The Adapter maps the fields to wire tags 1 to 18, with tags 7 to 9 as
 * int32 and the rest as strings, and uses that mapping to size, encode and decode. Tags the
 * decoder does not know are kept as unknown fields and written back unchanged after the known
 * ones, so a decode followed by an encode keeps them. equals and hashCode compare those unknown
 * fields as well.
 */
package app.metrics;

import proto.ProtoWriter;

public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
  /**
   * Shared by every instance and passed to the superclass, so all DeviceInfo messages use this one
   * codec.
   */
  public static final Adapter ADAPTER = new Adapter();

  public final String mac;

  public final String deviceId;

  public final String deviceMaker;

  public final String deviceModel;

  public final String osName;

  public final String osVer;

  public final Integer displayDensity;

  public final Integer displayWidth;

  public final Integer displayHeight;

  public final String locale;

  public final String timezone;

  public final String pkgId;

  public final String pkgSign;

  public final String sdk;

  public final String countrySim;

  public final String countryNet;

  public final String imei;

  public final String androidId;

  public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel,
      String osName, String osVer, Integer displayDensity, Integer displayWidth, Integer displayHeight,
      String locale, String timezone, String pkgId, String pkgSign, String sdk, String countrySim,
      String countryNet, String imei, String androidId, ByteData unknownfields) {
    // Values are stored exactly as given, nulls included; nothing is validated or defaulted here.
    super(ADAPTER,unknownfields);
    this.mac = mac;
    this.deviceId = deviceId;
    this.deviceMaker = deviceMaker;
    this.deviceModel = deviceModel;
    this.osName = osName;
    this.osVer = osVer;
    this.displayDensity = displayDensity;
    this.displayWidth = displayWidth;
    this.displayHeight = displayHeight;
    this.locale = locale;
    this.timezone = timezone;
    this.pkgId = pkgId;
    this.pkgSign = pkgSign;
    this.sdk = sdk;
    this.countrySim = countrySim;
    this.countryNet = countryNet;
    this.imei = imei;
    this.androidId = androidId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceInfo)) return false;
    DeviceInfo that = (DeviceInfo) other;
    // Unknown fields are compared first, so two messages with the same known fields but different
    // retained unknown tags are unequal. Internal.equals is used for every field so that two nulls
    // match.
    return getUnknownFields().equals(that.getUnknownFields())
        && Internal.equals(mac, that.mac)
        && Internal.equals(deviceId, that.deviceId)
        && Internal.equals(deviceMaker, that.deviceMaker)
        && Internal.equals(deviceModel, that.deviceModel)
        && Internal.equals(osName, that.osName)
        && Internal.equals(osVer, that.osVer)
        && Internal.equals(displayDensity, that.displayDensity)
        && Internal.equals(displayWidth, that.displayWidth)
        && Internal.equals(displayHeight, that.displayHeight)
        && Internal.equals(locale, that.locale)
        && Internal.equals(timezone, that.timezone)
        && Internal.equals(pkgId, that.pkgId)
        && Internal.equals(pkgSign, that.pkgSign)
        && Internal.equals(sdk, that.sdk)
        && Internal.equals(countrySim, that.countrySim)
        && Internal.equals(countryNet, that.countryNet)
        && Internal.equals(imei, that.imei)
        && Internal.equals(androidId, that.androidId);
  }

  @Override
  public int hashCode() {
    // The hash is memoized in the inherited cachedSize field, with zero meaning not yet computed;
    // a hash that really comes out as zero is recomputed on every call.
    int result = cachedSize;
    if (result == 0) {
      result = getUnknownFields().hashCode();
      // Each step multiplies by 37 and adds the field hash, or 0 for null, so field order matters.
      // With only mac set, the result is (h*37 + mac.hashCode()) * 37^17, where h is the
      // unknown-fields hash, with silent int overflow.
      result = result * 37 + (mac != null ? mac.hashCode() : 0);
      result = result * 37 + (deviceId != null ? deviceId.hashCode() : 0);
      result = result * 37 + (deviceMaker != null ? deviceMaker.hashCode() : 0);
      result = result * 37 + (deviceModel != null ? deviceModel.hashCode() : 0);
      result = result * 37 + (osName != null ? osName.hashCode() : 0);
      result = result * 37 + (osVer != null ? osVer.hashCode() : 0);
      result = result * 37 + (displayDensity != null ? displayDensity.hashCode() : 0);
      result = result * 37 + (displayWidth != null ? displayWidth.hashCode() : 0);
      result = result * 37 + (displayHeight != null ? displayHeight.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
      result = result * 37 + (pkgId != null ? pkgId.hashCode() : 0);
      result = result * 37 + (pkgSign != null ? pkgSign.hashCode() : 0);
      result = result * 37 + (sdk != null ? sdk.hashCode() : 0);
      result = result * 37 + (countrySim != null ? countrySim.hashCode() : 0);
      result = result * 37 + (countryNet != null ? countryNet.hashCode() : 0);
      result = result * 37 + (imei != null ? imei.hashCode() : 0);
      result = result * 37 + (androidId != null ? androidId.hashCode() : 0);
      cachedSize = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is appended with a leading ", " so that the first one can be fixed up at
    // the end; null fields are left out entirely.
    if (mac != null) builder.append(", mac=").append(mac);
    if (deviceId != null) builder.append(", deviceId=").append(deviceId);
    if (deviceMaker != null) builder.append(", deviceMaker=").append(deviceMaker);
    if (deviceModel != null) builder.append(", deviceModel=").append(deviceModel);
    if (osName != null) builder.append(", osName=").append(osName);
    if (osVer != null) builder.append(", osVer=").append(osVer);
    // The three display fields print under the short labels displayD, displayW and displayH.
    if (displayDensity != null) builder.append(", displayD=").append(displayDensity);
    if (displayWidth != null) builder.append(", displayW=").append(displayWidth);
    if (displayHeight != null) builder.append(", displayH=").append(displayHeight);
    if (locale != null) builder.append(", locale=").append(locale);
    if (timezone != null) builder.append(", timezone=").append(timezone);
    if (pkgId != null) builder.append(", pkgId=").append(pkgId);
    if (pkgSign != null) builder.append(", pkgSign=").append(pkgSign);
    if (sdk != null) builder.append(", sdk=").append(sdk);
    if (countrySim != null) builder.append(", countrySim=").append(countrySim);
    if (countryNet != null) builder.append(", countryNet=").append(countryNet);
    if (imei != null) builder.append(", imei=").append(imei);
    if (androidId != null) builder.append(", androidId=").append(androidId);
    // Replacing the first two characters turns the leading ", " into "Info{": mac="x" alone gives
    // ", mac=x", which becomes "Info{mac=x}". With every field null the builder is empty,
    // StringBuilder.replace clamps the end to the length, and the result is "Info{}".
    return builder.replace(0, 2, "Info{").append('}').toString();
  }

  /**
   * Mutable holder filled field by field during decode; its public fields start as null and stay
   * null unless a matching tag is read.
   */
  public static final class Builder extends Message.Builder<DeviceInfo, Builder> {

    public String mac;

    public String deviceId;

    public String deviceMaker;

    public String deviceModel;

    public String osName;

    public String osVer;

    public Integer displayDensity;

    public Integer displayWidth;

    public Integer displayHeight;

    public String locale;

    public String timezone;

    public String pkgId;

    public String pkgSign;

    public String sdk;

    public String countrySim;

    public String countryNet;

    public String imei;

    public String androidId;


    /**
     * Passes the fields in constructor order together with the unknown fields the builder has
     * gathered; any reordering here would silently swap values between same-typed fields.
     */
    public DeviceInfo buildInfo() {
      return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVer, displayDensity,
          displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdk, countrySim,
          countryNet, imei, androidId, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter {
    public Adapter() {
      super(3, DeviceInfo.class);
    }

    @Override
    public int encodedSize(Object o) {
      DeviceInfo value = (DeviceInfo) o;
      // Must agree with encode field for field, with the same tags, types and null checks. If a
      // tag changes in one but not the other, the size reported here no longer matches the bytes
      // written. The unknown fields add their raw byte length.
      return (value.mac != null ? STRING.encodedSizeWithTag(1, value.mac) : 0)
          + (value.deviceId != null ? STRING.encodedSizeWithTag(2, value.deviceId) : 0)
          + (value.deviceMaker != null ? STRING.encodedSizeWithTag(3, value.deviceMaker) : 0)
          + (value.deviceModel != null ? STRING.encodedSizeWithTag(4, value.deviceModel) : 0)
          + (value.osName != null ? STRING.encodedSizeWithTag(5, value.osName) : 0)
          + (value.osVer != null ? STRING.encodedSizeWithTag(6, value.osVer) : 0)
          + (value.displayDensity != null ? INT32.encodedSizeWithTag(7, value.displayDensity) : 0)
          + (value.displayWidth != null ? INT32.encodedSizeWithTag(8, value.displayWidth) : 0)
          + (value.displayHeight != null ? INT32.encodedSizeWithTag(9, value.displayHeight) : 0)
          + (value.locale != null ? STRING.encodedSizeWithTag(10, value.locale) : 0)
          + (value.timezone != null ? STRING.encodedSizeWithTag(11, value.timezone) : 0)
          + (value.pkgId != null ? STRING.encodedSizeWithTag(12, value.pkgId) : 0)
          + (value.pkgSign != null ? STRING.encodedSizeWithTag(13, value.pkgSign) : 0)
          + (value.sdk != null ? STRING.encodedSizeWithTag(14, value.sdk) : 0)
          + (value.countrySim != null ? STRING.encodedSizeWithTag(15, value.countrySim) : 0)
          + (value.countryNet != null ? STRING.encodedSizeWithTag(16, value.countryNet) : 0)
          + (value.imei != null ? STRING.encodedSizeWithTag(17, value.imei) : 0)
          + (value.androidId != null ? STRING.encodedSizeWithTag(18, value.androidId) : 0)
          + value.getUnknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Object o)  {
      DeviceInfo value = (DeviceInfo) o;
      // Fields are written in tag order, and null fields are skipped so that they decode back as
      // null.
      if (value.mac != null) STRING.encodeWithTag(writer, 1, value.mac);
      if (value.deviceId != null) STRING.encodeWithTag(writer, 2, value.deviceId);
      if (value.deviceMaker != null) STRING.encodeWithTag(writer, 3, value.deviceMaker);
      if (value.deviceModel != null) STRING.encodeWithTag(writer, 4, value.deviceModel);
      if (value.osName != null) STRING.encodeWithTag(writer, 5, value.osName);
      if (value.osVer != null) STRING.encodeWithTag(writer, 6, value.osVer);
      if (value.displayDensity != null) INT32.encodeWithTag(writer, 7, value.displayDensity);
      if (value.displayWidth != null) INT32.encodeWithTag(writer, 8, value.displayWidth);
      if (value.displayHeight != null) INT32.encodeWithTag(writer, 9, value.displayHeight);
      if (value.locale != null) STRING.encodeWithTag(writer, 10, value.locale);
      if (value.timezone != null) STRING.encodeWithTag(writer, 11, value.timezone);
      if (value.pkgId != null) STRING.encodeWithTag(writer, 12, value.pkgId);
      if (value.pkgSign != null) STRING.encodeWithTag(writer, 13, value.pkgSign);
      if (value.sdk != null) STRING.encodeWithTag(writer, 14, value.sdk);
      if (value.countrySim != null) STRING.encodeWithTag(writer, 15, value.countrySim);
      if (value.countryNet != null) STRING.encodeWithTag(writer, 16, value.countryNet);
      if (value.imei != null) STRING.encodeWithTag(writer, 17, value.imei);
      if (value.androidId != null) STRING.encodeWithTag(writer, 18, value.androidId);
      // The retained unknown bytes go last and unchanged, which is why encodedSize adds their size
      // unchanged too.
      writer.writeBytes(value.getUnknownFields());
    }

    @Override
    public Object decode(Logger2 reader) {
      DeviceInfo.Builder builder = new DeviceInfo.Builder();
      // The token from beginMessage must be handed back to endMessage once the loop ends.
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        // A tag of -1 means the message has no more fields.
        if (tag == -1) break;
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier, so the last
          // one wins.
          case 1: builder.mac = (String) STRING.decode(reader); break;
          case 2: builder.deviceId = (String) STRING.decode(reader); break;
          case 3: builder.deviceMaker = (String) STRING.decode(reader); break;
          case 4: builder.deviceModel = (String) STRING.decode(reader); break;
          case 5: builder.osName = (String) STRING.decode(reader); break;
          case 6: builder.osVer = (String) STRING.decode(reader); break;
          // Tags 7 to 9 are read directly as varint32 rather than through INT32.decode; the result
          // is autoboxed into the Integer fields.
          case 7: builder.displayDensity = reader.readVarint32(); break;
          case 8: builder.displayWidth = reader.readVarint32(); break;
          case 9: builder.displayHeight = reader.readVarint32(); break;
          case 10: builder.locale = (String) STRING.decode(reader); break;
          case 11: builder.timezone = (String) STRING.decode(reader); break;
          case 12: builder.pkgId = (String) STRING.decode(reader); break;
          case 13: builder.pkgSign = (String) STRING.decode(reader); break;
          case 14: builder.sdk = (String) STRING.decode(reader); break;
          case 15: builder.countrySim = (String) STRING.decode(reader); break;
          case 16: builder.countryNet = (String) STRING.decode(reader); break;
          case 17: builder.imei = (String) STRING.decode(reader); break;
          case 18: builder.androidId = (String) STRING.decode(reader); break;
          default: {
            // For an unrecognized tag, the adapter for its wire encoding decodes the value, and
            // writeField keeps it with its tag and encoding so it can be re-emitted.
            int fieldEncoding = reader.nextFieldEncoding;
            builder.writeField(tag, fieldEncoding,
                com.bykv.vk.openvk.preload.a.b.a.o_2.a(fieldEncoding).decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.buildInfo();
    }
  }
}
