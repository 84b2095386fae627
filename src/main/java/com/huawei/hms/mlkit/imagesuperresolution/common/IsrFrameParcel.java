/*
 * Carries one image frame across a Parcel. writeToParcel writes width, height, rotation, format,
 * an optional Bitmap and an optional byte array under field ids 2 to 7, inside an object header.
 * The Parcel constructor reads them back by the same ids. The analyzer fills the public fields
 * directly before passing the object to the detection delegate.
 */
package com.huawei.hms.mlkit.imagesuperresolution.common;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Corresponds to frames for image super resolution detection.
 */
public class IsrFrameParcel extends AbstractSafeParcelable {
    /**
     * Required by Parcelable so the receiving side can rebuild instances through the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<IsrFrameParcel> CREATOR = new Parcelable.Creator<IsrFrameParcel>() {
        @Override
        public IsrFrameParcel createFromParcel(Parcel parcel) {
            return new IsrFrameParcel(parcel);
        }

        @Override
        public IsrFrameParcel[] newArray(int i) {
            return new IsrFrameParcel[i];
        }
    };

    public int width;

    public int height;
    public int rotation;
    public int format;
    public Bitmap bitmap;
    public byte[] bytes;

    public IsrFrameParcel() {
    }

    public IsrFrameParcel(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        // Each id read here must match the id written for the same field in writeToParcel.
        width = reader.readInt(2, 0);
        height = reader.readInt(3, 0);
        rotation = reader.readInt(4, 0);
        format = reader.readInt(5, 0);
        bitmap = reader.readParcelable(6, Bitmap.CREATOR, null);
        bytes = reader.createByteArray(7, null);
        reader.finish();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        // The value returned here must be passed to finishObjectHeader once every field has been
        // written.
        int header = writer.beginObjectHeader();

        writer.writeInt(2, width);
        writer.writeInt(3, height);
        writer.writeInt(4, rotation);
        writer.writeInt(5, format);
        writer.writeParcelable(6, bitmap, flags, false);
        writer.writeByteArray(7, bytes, false);

        writer.finishObjectHeader(header);
    }
}
