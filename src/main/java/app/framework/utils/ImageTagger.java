/*
 * Extracts up to six representative colors from a bitmap. A large bitmap is first shrunk to about
 * 12544 pixels, and its pixels are quantized into swatches by ColorQuantizer with the default
 * filter. Each of six targets (light, normal and dark, vibrant and muted) picks the best in-range
 * swatch, scored by saturation, lightness and population. Results come back as RGB integers in a
 * fixed order, and targets that found no swatch are left out.
 */
package app.framework.utils;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import collections.CompactHashMap;
import collections.CompactMap;

import java.util.ArrayList;

import palette.ColorPalette;
import palette.ColorQuantizer;
import palette.ColorTarget;

public final class ImageTagger {
    // Picks the best matching swatch for each preset target and returns their RGB colors
    public static ArrayList extractTags(Bitmap bitmap) {
        Bitmap scaledBitmap = bitmap;
        ArrayList floatRanges = new ArrayList();
        ArrayList colorCriteria = new ArrayList();

        // A null or recycled bitmap is rejected up front, since its pixels cannot be read.
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }

        colorCriteria.add(ColorPalette.DEFAULT_FILTER);
        floatRanges.add(ColorTarget.LIGHT_VIBRANT);
        floatRanges.add(ColorTarget.VIBRANT);
        floatRanges.add(ColorTarget.DARK_VIBRANT);
        floatRanges.add(ColorTarget.LIGHT_MUTED);
        floatRanges.add(ColorTarget.MUTED);
        floatRanges.add(ColorTarget.DARK_MUTED);

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        int i = 12544;

        // Scale factor that brings the bitmap down to at most 12544 pixels, or -1 when no scaling is needed
        double scale = bitmapHeight * bitmapWidth <= i ? -1.0d : Math.sqrt(12544.0d / (bitmapHeight * bitmapWidth));
        boolean noScaling = scale <= 0.0d;

        if (!noScaling) {
            // Example: a 400 by 300 bitmap has 120000 pixels, so scale is sqrt(12544/120000) ≈
            // 0.3233. That gives ceil(129.3)=130 by ceil(97.0)=97, or 12610 pixels, because
            // rounding up can leave slightly more than 12544.
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * scale), (int) Math.ceil(bitmap.getHeight() * scale), false);
        }

        int bitmapWidth2 = scaledBitmap.getWidth();
        int bitmapHeight2 = scaledBitmap.getHeight();

        int pixelCount = bitmapHeight2 * bitmapWidth2;
        int[] pixels = new int[pixelCount];

        scaledBitmap.getPixels(pixels, 0, bitmapWidth2, 0, 0, bitmapWidth2, bitmapHeight2);

        ColorPalette.Filter[] filters = colorCriteria.isEmpty() ? null : (ColorPalette.Filter[]) colorCriteria.toArray(new ColorPalette.Filter[colorCriteria.size()]);
        ColorQuantizer quantizer = new ColorQuantizer(pixels, 30, filters);

        // Only a scaled copy is recycled, and only after its pixels were read and quantized; the
        // caller's bitmap is left untouched.
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }

        ArrayList colors = quantizer.quantizedColors;
        // Records RGB values already claimed by an exclusive target so later targets skip them.
        // Targets run in list order, so light vibrant chooses first.
        SparseBooleanArray usedColors = new SparseBooleanArray();
        CompactMap swatches = new CompactHashMap<>();
        int size = colors.size();
        // Tracks the largest swatch population, used to scale the population term of each score.
        // It stays null when the quantizer returns no colors.
        int maxPopulation = Integer.MIN_VALUE;
        ColorPalette.Swatch maxPopulationSwatch = null;

        for (int i2 = 0; i2 < size; i2++) {
            ColorPalette.Swatch swatch = (ColorPalette.Swatch) colors.get(i2);
            int e = swatch.population;

            if (e > maxPopulation) {
                maxPopulationSwatch = swatch;
                maxPopulation = e;
            }
        }
        int size2 = floatRanges.size();

        for (int i3 = 0; i3 < size2; i3++) {

            ColorTarget range = (ColorTarget) floatRanges.get(i3);
            float sum = 0.0f;

            for (float v : range.weights) {
                if (v > 0.0f) {
                    sum += v;
                }
            }
            // Normalize the positive weights so they add up to 1
            if (sum != 0.0f) {
                // Example: weights 1, 2, 1 become 0.25, 0.5, 0.25, while weights already summing
                // to 1 stay unchanged. The division writes back into the target's own weights
                // array.
                for (int i4 = 0; i4 < range.weights.length; i4++) {
                    if (range.weights[i4] > 0.0f) {
                        float[] weights = range.weights;
                        weights[i4] = weights[i4] / sum;
                    }
                }
            }
            int size3 = colors.size();
            ColorPalette.Swatch matchingSwatch = null;
            float matchingSwatchWeight = 0.0f;

            int index = 0;
            while (index < size3) {
                ColorPalette.Swatch candidate = (ColorPalette.Swatch) colors.get(index);
                float[] hsl = candidate.getHsl();

                // A swatch qualifies only if its saturation and lightness lie inside the target's
                // minimum and maximum (indices 0 and 2), and its color was not taken by an
                // exclusive target.
                boolean inRange = hsl[1] >= range.saturationTargets[0] && hsl[1] <= range.saturationTargets[2] && hsl[2] >= range.lightnessTargets[0] && hsl[2] <= range.lightnessTargets[2] && !usedColors.get(candidate.rgb);
                if (inRange) {
                    float[] candidateHsl = candidate.getHsl();

                    // 1 serves only as a fallback divisor for the population ratio.
                    int maxPop = maxPopulationSwatch != null ? maxPopulationSwatch.population : 1;

                    float fabs = range.weights[0] > 0.0f ? (1.0f - Math.abs(candidateHsl[1] - range.saturationTargets[1])) * range.weights[0] : 0.0f;

                    float fabs2 = range.weights[1] > 0.0f ? (1.0f - Math.abs(candidateHsl[2] - range.lightnessTargets[1])) * range.weights[1] : 0.0f;

                    float[] weights = range.weights;

                    // Example with weights 0.24, 0.52, 0.24: saturation 0.8 against a target of
                    // 1.0, lightness 0.5 against 0.5, and population 50 out of a largest 200. The
                    // score is 0.8·0.24 + 1·0.52 + 0.25·0.24 = 0.192 + 0.52 + 0.06 = 0.772.
                    float weight = fabs + fabs2 + (weights[2] > 0.0f ? (float) candidate.population / maxPop * weights[2] : 0.0f);


                    // Ties keep the earlier swatch, because only a strictly higher score replaces
                    // it.
                    if (matchingSwatch == null || weight > matchingSwatchWeight) {
                        matchingSwatch = candidate;
                        matchingSwatchWeight = weight;
                    }
                }
                index++;
            }

            // Exclusive targets reserve their pick so no later target can choose the same color; a
            // non-exclusive pick stays available.
            if (matchingSwatch != null && range.exclusive) {
                usedColors.append(matchingSwatch.rgb, true);
            }

            // A target with no qualifying swatch is stored with null, which the output step skips.
            swatches.put(range, matchingSwatch);
        }

        usedColors.clear();


        ArrayList arrayList = new ArrayList();

        // Output order differs from matching order: vibrant, dark vibrant, light vibrant, muted,
        // dark muted, light muted.
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.VIBRANT, null) != null) {
            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.VIBRANT, null)).rgb));
        }
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.DARK_VIBRANT, null) != null) {

            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.DARK_VIBRANT, null)).rgb));
        }
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.LIGHT_VIBRANT, null) != null) {
            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.LIGHT_VIBRANT, null)).rgb));
        }
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.MUTED, null) != null) {
            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.MUTED, null)).rgb));
        }
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.DARK_MUTED, null) != null) {
            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.DARK_MUTED, null)).rgb));
        }
        if ((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.LIGHT_MUTED, null) != null) {
            arrayList.add(new Integer(((ColorPalette.Swatch) swatches.getOrDefault(ColorTarget.LIGHT_MUTED, null)).rgb));
        }
        return arrayList;
    }

 }
