/*
 * Image span that reserves extra horizontal space on both sides of its drawable and can force the
 * drawable's width and height. getSize widens the span by twice the padding, and draw moves the
 * image right by one padding, so the image sits centered in the wider slot.
 */
package com.beldero.android.extension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class PaddingableImageSpan extends ImageSpan {
  private int mExtraPadding;
  private int mWidth;
  private int mHeight;

  public PaddingableImageSpan(Context context, final int resourceId, final int paddingExtra) {
    this(context, resourceId, paddingExtra, -1, -1);
  }

  public PaddingableImageSpan(Context context, final int resourceId, final int paddingExtra, final int width, final int height) {
    super(context, resourceId);
    mExtraPadding = paddingExtra;
    mWidth = width;
    mHeight = height;
  }

  public PaddingableImageSpan(Drawable drawable, final int paddingExtra, final int width, final int height) {
    super(drawable);
    mExtraPadding = paddingExtra;
    mWidth = width;
    mHeight = height;
  }

  @Override
  public Drawable getDrawable() {
    Drawable drawable = super.getDrawable();
    // A value of -1, which the shorter constructor sets, keeps that bound. A positive value
    // replaces the right or bottom edge, so it equals the size only when left or top is 0.
    if (mHeight > 0 || mWidth > 0) {
      Rect d = drawable.getBounds();
      if (mHeight > 0) {
        d.bottom = mHeight;
      }
      if (mWidth > 0) {
        d.right = mWidth;
      }
      drawable.setBounds(d);
    }
    return drawable;
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
  {
    // Example: a padding of 4 and a 20-pixel image give 28, and the image is drawn from x+4 to
    // x+24.
    return super.getSize(paint, text, start, end, fm) + (mExtraPadding * 2);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text,
      int start, int end, float x,
      int top, int y, int bottom, Paint paint)
  {
    // override the x value with extra-padding to actually render the space
    super.draw(canvas, text, start, end, x + mExtraPadding, top, y, bottom, paint);
  }
}
