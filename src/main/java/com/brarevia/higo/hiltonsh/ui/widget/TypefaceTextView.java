/*
 * TextView that applies a shared static typeface, when one has been set, and 1.33 line spacing to
 * every instance, and underlines its text when the underline style attribute is true. The typeface
 * is read at construction, so it has to be assigned before views are inflated.
 */
package com.brarevia.higo.hiltonsh.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarevia.higo.hiltonsh.R;

public class TypefaceTextView extends TextView
{
  public static Typeface typeface = null;

  public TypefaceTextView(Context context)
  {
    super(context);
    applyTypeface();
  }

  public TypefaceTextView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyTypeface();
    readStyleAttributes(context, attrs);
  }

  public TypefaceTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    applyTypeface();
    readStyleAttributes(context, attrs);
  }

  private void applyTypeface()
  {
    if (typeface != null)
      setTypeface(typeface);
    
    // No extra spacing, with a 1.33 multiplier, makes each line a third taller than the font's
    // default.
    setLineSpacing(0, 1.33f);
  }

  private void readStyleAttributes(Context context, AttributeSet attrs)
  {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TVStyle);
    if (typedArray.getBoolean(R.styleable.TVStyle_underline, false))
    {
      // setFlags replaces all paint flags with underline alone, so anti-aliasing is turned back on
      // right after.
      getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
      getPaint().setAntiAlias(true);
    }
    typedArray.recycle();
  }
}
