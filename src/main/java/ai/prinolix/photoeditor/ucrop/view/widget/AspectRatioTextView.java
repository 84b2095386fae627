/*
 * Shows one selectable aspect-ratio option as centered text, either its title or an "X:Y" label,
 * and draws a filled dot under the text while the view is selected. The title and ratio come from
 * XML attributes in the constructor or from setAspectRatio, and updateText turns them into the
 * label. updateColor sets both the dot's paint color and a selected/unselected text color list;
 * setActiveColor follows it with invalidate so the dot repaints.
 */
package ai.prinolix.photoeditor.ucrop.view.widget;


import ai.prinolix.photoeditor.ucrop.model.AspectRatio;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.velvenia.pictroEdit.R;

import java.util.Locale;

import colors.ColorsHolder;

public class AspectRatioTextView extends AppCompatTextView {

    /**
     * Ratio components. Each defaults to 0 when its attribute is absent and is cut to an int only
     * when the label is built.
     */
    public float ratioWidth;
    public float ratioHeight;
    public String ratioText;

    public Paint paint;
    /**
     * Dot diameter in pixels, read from a dimension resource.
     */
    public int dotSize;

    public AspectRatioTextView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioTextView(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ucrop_AspectRatioTextView);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attribute indices: title, ratio x, ratio y
        ratioText = typedArray.getString(0);
        ratioWidth = typedArray.getFloat(1, 0.0f);
        ratioHeight = typedArray.getFloat(2, 0.0f);

        dotSize = getContext().getResources().getDimensionPixelSize(R.dimen.ucrop_size_dot_scale_text_view);
         // Created before updateColor runs, so the null check there passes and the paint gets the
         // initial active color.
         paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // Runs after the three attributes are read because the label depends on them; the typed
        // array is recycled only at the very end.
        updateText();
        updateColor(getResources().getColor(R.color.ucrop_color_widget_active));
        typedArray.recycle();
    }

    public final void updateColor(@ColorInt int color){
        if(paint != null){
            paint.setColor(color);
        }

        // ColorStateList checks specs in order, so the selected entry comes first and the second
        // entry covers every other state.
        int[][] states = new int[][]{
            new int[]{android.R.attr.state_selected},
            new int[]{0}
        };
        // touches ColorsHolder so that it is initialized before resolving the color
        Object lock = ColorsHolder.LOCK;
        int[] colors = new int[]{
                color,ColorsHolder.ColorResolver.resolve(getContext(),R.color.ucrop_color_widget)
        };
        setTextColor(new ColorStateList(states,colors));
    }

    public final void updateText(){
        // A non-empty title wins. Otherwise the ratio is printed, so 16.0 and 9.0 give "16:9", and
        // 1.5 is truncated to 1. Locale.US keeps the digits ASCII.
        if(!TextUtils.isEmpty(ratioText)){
            setText(ratioText);
        }
        else{
            int intRatioX = (int) ratioWidth;
            int intRatioY = (int) ratioHeight;
            setText(String.format(Locale.US, "%d:%d", intRatioX, intRatioY));
        }
    }

    /**
     * Reused on every draw so onDraw does not allocate a Rect each frame.
     */
    public final Rect clipBounds = new Rect();

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dot has radius dotSize / 2, is drawn only in the selected state, and sits 1.5 dot
        // sizes above the computed bottom position.
        if (isSelected()) {
            canvas.getClipBounds(clipBounds);
            float horizontalCenter = (clipBounds.right - clipBounds.left) / 2.0f;
            float bottomCorner = clipBounds.bottom - clipBounds.top / 2.0f;
            canvas.drawCircle(horizontalCenter, bottomCorner - dotSize * 1.5f, dotSize / 2.0f, paint);
        }
    }

    /**
     * Sets active color for currently selecting ratio text view and the dot on it
     *
     * @param color - desired color
     */
    public void setActiveColor(@ColorInt int color) {
        updateColor(color);
        // The text color list applies itself, but the dot is painted in onDraw, so a redraw is
        // requested.
        invalidate();
    }

    /**
     * Sets aspect ratio data to currently selecting ratio text view
     */
    public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
        ratioText = aspectRatio.getAspectRatioTitle();
        ratioWidth = aspectRatio.getAspectRatioX();
        ratioHeight = aspectRatio.getAspectRatioY();
        if (ratioWidth != 0.0f) {
            int heightSign = ratioHeight > 0.0f ? 1 : ratioHeight == 0.0f ? 0 : -1;
        }
        // Rebuilds the label from the new values; the colors are left as they were.
        updateText();
    }
}
