/*
 * Produces a blurred copy of a bitmap. The source is drawn scaled down by settings.sampling into a
 * new ARGB_8888 bitmap, and that copy is blurred by EditingSession.blur. If that call throws
 * RSRuntimeException, an inline two-pass stack blur runs instead. The result is then scaled back
 * to the source size. BlurTask holds the context, the source and a shared ProcessTask, and blur()
 * overwrites the task's width and height from the source before reading its sampling and radius.
 * The result is unwrapped through a BitmapDrawable, which falls back to drawing into a new bitmap
 * when it wraps none.
 */
package app.image.blur;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.RSRuntimeException;

import java.lang.reflect.Array;

import imaging.EditingSession;
import imaging.ProcessTask;

public final class BlurUtils {

  public static final int DEFAULT_VALUE = 0;

  public static final class BlurTask {

		public final Context context;
		public final Bitmap source;
		/**
		 * Shared with the caller: blur() writes width and height into it, so the caller sees the
		 * source size after the call.
		 */
		public final ProcessTask settings;

		public BlurTask(Context context, Bitmap source, ProcessTask settings) {
			this.context = context;
			this.source = source;
			this.settings = settings;
		}

		public final Bitmap blur() {

			Bitmap bitmap = source;
			settings.width = bitmap.getWidth();
			settings.height = bitmap.getHeight();

			Context context = this.context;
			Resources resources = context.getResources();

			// Both sizes are divided by sampling, so sampling must not be 0; for example, 1000x600
			// with sampling 4 gives a 250x150 working bitmap.
			int scaledWidth = settings.width / settings.sampling;
			int scaledHeight = settings.height / settings.sampling;

			// i becomes 1 when either scaled size rounds down to 0 (for example, width 3 with
			// sampling 4); then nothing is drawn or blurred and blurred stays null.
			int i = 0;
			int[] size = new int[]{scaledWidth, scaledHeight};
			int length = size.length;
			for (int j = 0; j < length; j++) {
				if (size[j] == 0) {
					i = 1;
					break;
				}
			}

			Bitmap blurred = null;
			if (i == 0) {
				Bitmap bitmap2 = Bitmap
					.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

				Canvas canvas = new Canvas(bitmap2);
				// Scaling the canvas by 1/sampling lets the full-size source be drawn at (0,0) and
				// land exactly inside the small bitmap.
				float f = 1.0f / settings.sampling;
				canvas.scale(f, f);

				Paint paint = new Paint();
				// Flags 3 are ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG combined, which smooths the
				// downscale.
				paint.setFlags(3);
				paint.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
				canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);

				try {
					EditingSession.blur(context, bitmap2, settings.radius);
					blurred = bitmap2;
				} catch (RSRuntimeException e) {
					// RenderScript failed: software stack blur on the downscaled copy
					if (settings.radius >= 1) {
						// From here on, bitmap is the downscaled copy, so the stack blur and
						// setPixels work on it and leave source untouched.
						bitmap = bitmap2;
						int width = bitmap.getWidth();
						int height = bitmap.getHeight();
						int[] pixels = new int[(width * height)];
						bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
						int widthMinus1 = width - 1;
						int heightMinus1 = height - 1;
						int tot = pixels.length;
						// The window holds 2r+1 entries; for example, radius 2 gives a circular
						// stack of 5.
						int blurRadiusX2 = settings.radius + settings.radius + 1;
						int[] red = new int[tot];
						int[] green = new int[tot];
						int[] blue = new int[tot];
						int[] vmin = new int[Math.max(width, height)];
						// (blurRadiusX2+1)>>1 equals r+1, and the triangle weights r+1-|j| sum to
						// (r+1)^2, so dv turns a weighted sum into its average. For radius 1, the
						// weights 1,2,1 sum to 4, div is 1024, and dv[i] = i/4 covers the maximum
						// sum of 255*4.
						int div = 256 * (((blurRadiusX2 + 1) >> 1) * ((blurRadiusX2 + 1) >> 1));
						int[] dv = new int[div];
						for (i = 0; i < div; i++) {
							dv[i] = i / (((blurRadiusX2 + 1) >> 1) * ((blurRadiusX2 + 1) >> 1));
						}

						int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{blurRadiusX2, 3});
						int stackpointer;
						int stackstart;
						int[] sir;
						int routsum;
						int goutsum;
						int boutsum;
						int rinsum;
						int ginsum;
						int binsum;
						int rsum;
						int gsum;
						int bsum;
						int p;
						int inRadius = settings.radius + 1;
						i = 0;
						int yw = 0;
						// The horizontal pass writes its results into red, green and blue; i runs
						// over every pixel in row order across all rows.
						for (int y = 0; y < height; y++) {
							rinsum = 0;
							ginsum = 0;
							binsum = 0;
							routsum = 0;
							goutsum = 0;
							boutsum = 0;
							rsum = 0;
							gsum = 0;
							bsum = 0;
							// Primes the stack for x = 0; indexes outside the row are clamped, so
							// the first pixel stands in for the r positions left of the edge.
							for (int j = -settings.radius; j <= settings.radius; j++) {
								p = pixels[yw + Math.min(widthMinus1, Math.max(j, 0))];
								sir = stack[j + settings.radius];
								sir[0] = (p & 16711680) >> 16;
								sir[1] = (p & 65280) >> 8;
								sir[2] = p & 255;
								int rbs = inRadius - Math.abs(j);
								rsum += sir[0] * rbs;
								gsum += sir[1] * rbs;
								bsum += sir[2] * rbs;
								// outsum covers the left half including the centre, and insum
								// covers the right half; at each step the running sum drops outsum
								// and gains insum.
								if (j > 0) {
									rinsum += sir[0];
									ginsum += sir[1];
									binsum += sir[2];
								} else {
									routsum += sir[0];
									goutsum += sir[1];
									boutsum += sir[2];
								}
							}
							stackpointer = settings.radius;

							for (int x = 0; x < width; x++) {
								red[i] = dv[rsum];
								green[i] = dv[gsum];
								blue[i] = dv[bsum];
								// Slides the window one pixel. The oldest entry, at stackpointer -
								// r mod 2r+1, leaves outsum and is overwritten by the pixel
								// entering at x+r+1, clamped to the last column.
								rsum -= routsum;
								gsum -= goutsum;
								bsum -= boutsum;
								stackstart = stackpointer - settings.radius + blurRadiusX2;
								sir = stack[stackstart % blurRadiusX2];
								routsum -= sir[0];
								goutsum -= sir[1];
								boutsum -= sir[2];
								if (y == 0) {
									// The clamped entering column is the same for every row, so it
									// is computed on the first row only and cached in vmin.
									vmin[x] = Math.min(x + settings.radius + 1, widthMinus1);
								}
								p = pixels[yw + vmin[x]];
								sir[0] = (p & 16711680) >> 16;
								sir[1] = (p & 65280) >> 8;
								sir[2] = p & 255;
								rinsum += sir[0];
								ginsum += sir[1];
								binsum += sir[2];
								rsum += rinsum;
								gsum += ginsum;
								bsum += binsum;
								// The new centre entry moves from the incoming half to the
								// outgoing half.
								stackpointer = (stackpointer + 1) % blurRadiusX2;
								sir = stack[stackpointer % blurRadiusX2];
								routsum += sir[0];
								goutsum += sir[1];
								boutsum += sir[2];
								rinsum -= sir[0];
								ginsum -= sir[1];
								binsum -= sir[2];
								i++;
							}
							yw += width;
						}

						// The vertical pass reads the horizontal results and writes back into
						// pixels, keeping each pixel's top byte and replacing its three colour
						// bytes.
						for (int x = 0; x < width; x++) {
							rinsum = 0;
							ginsum = 0;
							binsum = 0;
							routsum = 0;
							goutsum = 0;
							boutsum = 0;
							rsum = 0;
							gsum = 0;
							bsum = 0;
							int yp = -settings.radius * width;

							for (int j = -settings.radius; j <= settings.radius; j++) {
								int yi = Math.max(0, yp) + x;
								sir = stack[j + settings.radius];
								sir[0] = red[yi];
								sir[1] = green[yi];
								sir[2] = blue[yi];
								int rbs = inRadius - Math.abs(j);
								rsum += red[yi] * rbs;
								gsum += green[yi] * rbs;
								bsum += blue[yi] * rbs;
								if (j > 0) {
									rinsum += sir[0];
									ginsum += sir[1];
									binsum += sir[2];
								} else {
									routsum += sir[0];
									goutsum += sir[1];
									boutsum += sir[2];
								}
								// The source row advances only while j is below the last row
								// index, so images shorter than the window repeat their last row.
								if (j < heightMinus1) {
									yp += width;
								}
							}
							int yi = x;
							stackpointer = settings.radius;
							for (int y = 0; y < height; y++) {
								pixels[yi] = (pixels[yi] & -16777216) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
								rsum -= routsum;
								gsum -= goutsum;
								bsum -= boutsum;
								stackstart = stackpointer - settings.radius + blurRadiusX2;
								sir = stack[stackstart % blurRadiusX2];
								routsum -= sir[0];
								goutsum -= sir[1];
								boutsum -= sir[2];
								if (x == 0) {
									// Here vmin holds row offsets (row * width) clamped to the
									// last row, computed on the first column and reused for every
									// other column.
									vmin[y] = Math.min(y + inRadius, heightMinus1) * width;
								}
								p = vmin[y] + x;
								sir[0] = red[p];
								sir[1] = green[p];
								sir[2] = blue[p];
								rinsum += sir[0];
								ginsum += sir[1];
								binsum += sir[2];
								rsum += rinsum;
								gsum += ginsum;
								bsum += binsum;
								stackpointer = (stackpointer + 1) % blurRadiusX2;
								sir = stack[stackpointer];
								routsum += sir[0];
								goutsum += sir[1];
								boutsum += sir[2];
								rinsum -= sir[0];
								ginsum -= sir[1];
								binsum -= sir[2];
								yi += width;
							}
						}
						bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
						blurred = bitmap;
					}
				}

				// Upscales back to the recorded source size with filtering and recycles the small
				// copy; with sampling 1 the working bitmap is already full size.
				if (settings.sampling != 1) {
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(blurred, settings.width, settings.height, true);
					blurred.recycle();
					blurred = scaledBitmap;
				}
			}

			// When the drawable wraps a bitmap, that bitmap is returned as is; otherwise the
			// drawable is drawn into a new bitmap, 1x1 when it reports no positive size.
			BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, blurred);
			System.currentTimeMillis();

			Bitmap b;

			if (bitmapDrawable.getBitmap() != null) {
				b = bitmapDrawable.getBitmap();
			} else {
				if (bitmapDrawable.getIntrinsicWidth() <= 0 || bitmapDrawable
					.getIntrinsicHeight() <= 0) {
					b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
				} else {
					b = Bitmap
						.createBitmap(bitmapDrawable.getIntrinsicWidth(),
							bitmapDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				}

				Canvas canvas = new Canvas(b);
				bitmapDrawable
					.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				bitmapDrawable.draw(canvas);
			}

			return b;
		}
	}

}
