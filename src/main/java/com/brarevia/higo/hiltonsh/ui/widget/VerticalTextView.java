/*
 * View that draws one line of text turned to run vertically by laying it along a vertical path
 * through the view's centre. The text is measured flat, so its height sets the view's width and
 * its length sets the height; onMeasure refreshes those bounds before any size is chosen.
 * Direction 0 runs the text top to bottom and any other value bottom to top. Text, size, colour
 * and direction can come from XML attributes, and the setters change text, size and colour later.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.brarevia.higo.hiltonsh.R;

public class VerticalTextView extends View {

    /**
     * Raw pixels, used both for the initial paint and as the fallback when no textSize attribute
     * is given.
     */
    static final int DEFAULT_TEXT_SIZE = 15;
    static final int DEFAULT_COLOR = Color.BLACK;

    private String text = "";
    private int direction;
    private TextPaint textPaint;
    /**
     * Bounds of the text as laid out flat; refreshed in onMeasure and read by both measuring and
     * drawing.
     */
    Rect textBounds = new Rect();

    public VerticalTextView(Context context) {
        super(context);
        initPaint();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.verticaltextview);
        CharSequence text = typedArray.getString(R.styleable.verticaltextview_text);
        if (text != null) {
            this.text = text.toString();
        }
        // getDimensionPixelOffset truncates the dimension to whole pixels; a result of zero keeps
        // the default size.
        int textSize = typedArray.getDimensionPixelOffset(R.styleable.verticaltextview_textSize, DEFAULT_TEXT_SIZE);
        if (textSize > 0) {
            textPaint.setTextSize(textSize);
        }
        textPaint.setColor(typedArray.getColor(R.styleable.verticaltextview_textColor, DEFAULT_COLOR));
        // 0 draws top to bottom; any other value draws bottom to top.
        direction = typedArray.getInt(R.styleable.verticaltextview_direction, 0);
        typedArray.recycle();
        requestLayout();
        invalidate();
    }

    private final void initPaint() {
        this.textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DEFAULT_TEXT_SIZE);
        textPaint.setColor(DEFAULT_COLOR);
        // Centre alignment puts the middle of the text at the middle of the path, so it is centred
        // along the view's height.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Turned text is as wide as flat text is tall; for example 20 px of text height plus 4
            // px padding on each side gives 28.
            result = textBounds.height() + getPaddingLeft() + getPaddingRight();

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // The flat text's length becomes the height; for example 120 px of text plus 10 px
            // padding top and bottom gives 140.
            result = textBounds.width() + getPaddingTop() + getPaddingBottom();

            if (specMode == MeasureSpec.AT_MOST) {
                // Respect AT_MOST value if that was what is called for by
                // measureSpec
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Size is in raw pixels; it changes the measured bounds, so a layout is requested as well as a
     * redraw.
     */
    public void setTextSize(int size) {
        textPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    /**
     * Colour does not affect size, so only a redraw is needed.
     */
    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int y = getHeight();
        int x;
        Path path = new Path();
        if (direction == 0) {
            // On a downward path the glyphs stand toward the right, so the baseline sits half a
            // text height left of centre; width 40 and text height 20 give x = 20 - 10 = 10.
            x = (getWidth() >> 1) - (textBounds.height() >> 1);
            path.moveTo(x, 0);
            path.lineTo(x, y);
        } else {
            // On an upward path the glyphs stand toward the left, so the baseline moves half a
            // text height right of centre; width 40 and text height 20 give x = 30.
            x = (getWidth() >> 1) + (textBounds.height() >> 1);
            path.moveTo(x, y);
            path.lineTo(x, 0);
        }
        canvas.drawTextOnPath(text, path, 0, 0, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Bounds have to be computed here before measureWidth and measureHeight read them; onDraw
        // reuses the same values.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));

    }

}
