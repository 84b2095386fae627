/*
 * Coroutine body that copies an image file into the shared pictures collection and returns the new
 * MediaStore Uri. The file at path is decoded, then re-encoded as PNG when format is 2 and as JPEG
 * otherwise, under a timestamped name whose extension and MIME type come from the format. On API
 * 29 and later it inserts a pending MediaStore entry in a subfolder of Pictures, writes through
 * the entry's output stream and clears the pending flag. Before API 29 it writes a file in that
 * folder directly and registers its path. Any failure propagates out of invokeSuspend.
 */
package app.framework.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import ai.prinolix.photoeditor.framework.api.services.EditorHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


@DebugMetadata(c = "ai.prinolix.photoeditor.framework.utils.BitmapHelpersKt$saveImageToGallery$2", f = "BitmapHelpers.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Path of the source image. decodeFile returns null for a missing or undecodable file, which
    // ends in the failure exception at the end of the try block.
    public final String path;
    
    // Output format code: 2 selects PNG compression and any other value JPEG. It is also passed to
    // extension and mimeType for the name and MIME type.
    public final int format;
    
    public final Context context;
    

    public SaveImageCoroutine(int i, Context context2, String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.format = i;
        this.context = context2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageCoroutine(this.format, this.context, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Writes the decoded image into the shared Pictures/PhotoShot collection and returns its Uri
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed resume value is rethrown before any work starts.
            ResultKt.throwOnFailure(obj);
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(this.path);
            if (bitmapDecodeFile != null) {
                long jCurrentTimeMillis = System.currentTimeMillis();
                int i2 = this.format;
                // The name joins a fixed prefix, the current time in milliseconds, a dot and the
                // extension for the format code.
                String str = "PhotoShot_" + jCurrentTimeMillis + '.' + EditorHelpersKt.extension(i2);
                int i3 = Build.VERSION.SDK_INT;
                Context context = this.context;
                Uri uri;
                // On API 29 and later the item is created through MediaStore with a relative path
                // instead of a file path.
                if (i3 >= 29) {
                    ContentValues contentValuesNewContentValues = BitmapScalerKt.createImageValues();
                    contentValuesNewContentValues.put("_display_name", str);
                    contentValuesNewContentValues.put("mime_type", EditorHelpersKt.mimeType(i2));
                    contentValuesNewContentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/PhotoShot");
                    // A pending entry stays hidden from other apps until the later update clears
                    // the flag after the bytes are written.
                    contentValuesNewContentValues.put("is_pending", Boolean.TRUE);
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    uri = contentResolver.insert(uri2, contentValuesNewContentValues);
                    if (uri != null) {
                        if (i2 == 2) {
                            BitmapScalerKt.compressToStream(bitmapDecodeFile, context.getContentResolver().openOutputStream(uri), Bitmap.CompressFormat.PNG);
                        } else {
                            BitmapScalerKt.compressToStream(bitmapDecodeFile, context.getContentResolver().openOutputStream(uri), Bitmap.CompressFormat.JPEG);
                        }
                        // Reuses the same values with is_pending false, so the update rewrites
                        // name, type and path unchanged while publishing the entry.
                        contentValuesNewContentValues.put("is_pending", Boolean.FALSE);
                        context.getContentResolver().update(uri, contentValuesNewContentValues, null, null);
                    } else {
                        // insert returns null when the provider does not create the row, and that
                        // is reported as a save failure.
                        throw new Exception("Failed to save image.");
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    // Before API 29 the image goes straight into the public Pictures directory,
                    // and the subfolder is created if it is missing.
                    sb2.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                    File file2 = new File(sb2.append(File.separator).append("PhotoShot").toString());
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    File file3 = new File(file2, str);
                    if (i2 == 2) {
                        BitmapScalerKt.compressToStream(bitmapDecodeFile, new FileOutputStream(file3), Bitmap.CompressFormat.PNG);
                    } else {
                        BitmapScalerKt.compressToStream(bitmapDecodeFile, new FileOutputStream(file3), Bitmap.CompressFormat.JPEG);
                    }
                    ContentValues contentValuesNewContentValues2 = BitmapScalerKt.createImageValues();
                    contentValuesNewContentValues2.put("mime_type", EditorHelpersKt.mimeType(i2));
                    // The _data column points MediaStore at the file already written, so the new
                    // row refers to it.
                    contentValuesNewContentValues2.put("_data", file3.getAbsolutePath());
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValuesNewContentValues2);
                    if (uri == null) {
                        throw new Exception("Failed to save image.");
                    }
                }
                return uri;
            }
            throw new Exception("Failed to save image.");
        } catch (Throwable throwable) {
            // Catches everything, including the failures thrown above, and rethrows the same
            // throwable through sneakyThrow, so checked exceptions escape without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original throwable is thrown as is;
        // the declared RuntimeException result is never produced.
        throw (T) thrown;
    }
}
