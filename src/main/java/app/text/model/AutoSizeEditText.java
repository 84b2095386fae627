/*
 * Multi-line edit text for a text sticker that chooses its own font size and draws fill, shadow
 * and stroke from a TextStickerModel. autoSize binary-searches pixel sizes, using the
 * TextLayoutHelper's RectF as scratch bounds, and runs on inflation and on spacing changes. The
 * gradient and bitmap shader setters each clear the other field. onDraw uses this to restore
 * whichever shader is set after the stroke pass.
 */
package app.text.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

public final class AutoSizeEditText extends AppCompatEditText {

    public final TextLayoutHelper measureHelper;
    /**
     * Maps the length of the longest paragraph to the last size chosen for it.
     */
    public final SparseIntArray textSizeCache;
    public final float minTextSize, maxTextSize;
    public int availableWidth;
    public int availableHeight;
    public LinearGradient gradientShader;
    public BitmapShader bitmapShader;
    public TextStickerModel model;
    public TextPaint drawPaint;
    public TextPaint typefacePaint;

    public AutoSizeEditText(Context context, TextStickerModel model) {
        super(context, null, 0);

        textSizeCache = new SparseIntArray();
        // Both bounds are in pixels scaled by the user font scale; with scaledDensity 2 the search
        // spans 2 to 20000.
        minTextSize = 1f * getResources().getDisplayMetrics().scaledDensity;
        maxTextSize = 10000f * getResources().getDisplayMetrics().scaledDensity;
        measureHelper = new TextLayoutHelper(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        setTextIsSelectable(true);
        setSingleLine(false);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The view is not measured yet, so this call exits early and the real sizing happens on
        // later calls.
        autoSize();
        // Padding is set after that first call, so later searches subtract 50 px on each side.
        setPadding(50, 50, 50, 50);

        this.model = model;
    }

    /**
     * Binary-searches the largest text size at which the longest text block
     * still fits inside the padded view bounds, and applies it.
     */
    public final void autoSize() {
        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        availableHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }

        int min = (int) minTextSize;
        int max = (int) maxTextSize;

        final RectF availableSpace = new RectF(
                0f, 0f, availableWidth, availableHeight);

        // A non-empty hint is measured instead of the text, so placeholder text sizes the view;
        // lines split on LF or CRLF.
        String[] paragraphs = !TextUtils.isEmpty(getHint()) ? (getHint().toString()).split("\\r?\\n") :
                (getText().toString()).split("\\r?\\n");

        int charCount = 0;

        for (String paragraph : paragraphs)
            charCount = Math.max(paragraph.length(), charCount);

        textSizeCache.get(charCount);

        // Initialize binary search
        int start = min;
        int end = max - 1;
        int mid = min;

        // Performs a binary search to find the largest size that fits
        while (start <= end) {
            // The unsigned shift keeps the midpoint correct even when start + end overflows int.
            mid = (start + end) >>> 1;

            AutoSizeEditText view = measureHelper.view;
            // Points typefacePaint at the view's own paint, so each candidate size is set on the
            // live paint and getTextSize below reads it back.
            view.typefacePaint = view.getPaint();
            view.typefacePaint.setTextSize(mid);

            String[] lines = (!TextUtils.isEmpty(view.getHint()) ? view.getHint().toString() : view.getText().toString()).split("\\r?\\n");

            // Width of the widest line
            float textWidth = 0f;
            for (String line : lines) {
                float measuredWidth = view.typefacePaint.measureText(line);
                float spacingFactor = 0.2f - view.getLetterSpacing();
                // Each line adds textSize × (length + 1) × (0.2 − letterSpacing) to its measured
                // width. At size 100, letter spacing 0, a 3-character line measuring 150 px gives
                // 100 × 4 × 0.2 + 150 = 230.
                textWidth = Math.max(view.getTextSize() * (line.length() + 1) * spacingFactor + measuredWidth, textWidth);
            }

            measureHelper.measuredBounds.bottom = view.typefacePaint.getFontSpacing() * lines.length * 1.2f;
            measureHelper.measuredBounds.right = textWidth;
            measureHelper.measuredBounds.offsetTo(0, 0);

            int textSizeComparisonResult = availableSpace.contains(measureHelper.measuredBounds) ? -1 : 1;

            // The loop ends with start = end + 1, and either branch leaves mid equal to end on the
            // final pass. So mid is the largest size that fit, or min − 1 if even min did not.
            if (textSizeComparisonResult < 0) {
                int next = mid + 1;
                mid = start;
                start = next;
            } else if (textSizeComparisonResult > 0) {
                end = mid - 1;
                mid = end;
            } else {
                break;
            }
        }

        // Put textSize into cache
        textSizeCache.put(charCount, mid);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, mid);
    }

    public final void applyGradient() {
        // The gradient runs diagonally from the top-left to the bottom-right padded corner and
        // clamps beyond them.
        gradientShader = new LinearGradient(getPaddingLeft() + 0.0f, getPaddingTop() + 0.0f,
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(),
                model.getShaderColor1(), model.getShaderColor2(), Shader.TileMode.CLAMP);
        bitmapShader = null;
        getPaint().setShader(gradientShader);
    }

    /** Rebuilds the text gradient from the model's shader colours. */
    public void updateShader() {
        applyGradient();
    }

    public void setSpacing(float value) {
        setLetterSpacing(value);
        // Letter spacing enters the width estimate, so a new spacing needs a new size.
        autoSize();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        drawPaint = getPaint();
        drawPaint.setStyle(Paint.Style.FILL);

        // For a plain shadow on gradient text, the first pass draws without the shader. The shader
        // is then restored and the shadow removed, because its radius evaluates to 0, so the next
        // pass adds gradient text with no shadow.
        if (model.getShowShadow() && !model.getShowGradientShadow() && gradientShader != null) {
            drawPaint.setShader(null);

            super.onDraw(canvas);

            drawPaint.setShader(gradientShader);
            setShadowLayer(getTextSize() * 0.0f * 0.1f, 0.0f, 0.0f, 0);
        }

        super.onDraw(canvas);

        // The stroke pass clears shadow and shader and swaps in the stroke colour, then restores
        // the colour afterwards. Its width scales with text size: size 100 and stroke size 0.5
        // give 20 px.
        if (model.getShowStroke() && model.getStrokeSize() != 0f) {
            drawPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
            drawPaint.setShader(null);
            int currentColor = getCurrentTextColor();

            drawPaint.setStyle(Paint.Style.STROKE);
            drawPaint.setStrokeWidth(getTextSize() * model.getStrokeSize() * 0.4f);
            setTextColor(model.getStrokeColor());

            super.onDraw(canvas);
            setTextColor(currentColor);

            // Either setter leaves at most one of these non-null, so this restores the active
            // shader.
            if (gradientShader != null) drawPaint.setShader(gradientShader);
            if (bitmapShader != null) drawPaint.setShader(bitmapShader);

            // The final fill pass covers the inner half of the centred stroke, leaving only the
            // outer half visible.
            drawPaint.setStyle(Paint.Style.FILL);

            super.onDraw(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        autoSize();
    }

    public void setBitmapShader(Bitmap bitmap) {
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        gradientShader = null;
        getPaint().setShader(bitmapShader);
    }

    @Override
    public void setTypeface(Typeface tf) {
        if (typefacePaint == null) {
            // Created lazily from the current paint on first use; once autoSize has run, this is
            // the view's own paint.
            typefacePaint = new TextPaint(getPaint());
        }
        typefacePaint.setTypeface(tf);
        super.setTypeface(tf);
    }

    public void setModel(TextStickerModel value) {
        model = value;
        // Redraws so onDraw picks up the new model's shadow and stroke settings.
        invalidate();
    }
}
