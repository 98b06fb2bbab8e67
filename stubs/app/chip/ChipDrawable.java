package app.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;

/**
 * Stand-in for Material's ChipDrawable; written from this app's callers. A pill of its bounds with
 * an optional close icon at its end. shouldDrawText says the chip's text is text, and
 * onTextSizeChange() measures it again once its font changed.
 */
public class ChipDrawable extends Drawable implements TextDrawableHelper.TextDrawableDelegate {
  public boolean closeIconVisible;
  public boolean shouldDrawText;
  public CharSequence text;
  public Drawable closeIcon;
  public float textWidth;
  public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final TextDrawableHelper textHelper = new TextDrawableHelper(this);

  /** Measures text with the text paint and clears the helper's dirty flag. */
  public void onTextSizeChange() {
    textWidth = text == null ? 0f : textPaint.measureText(text, 0, text.length());
    textHelper.sizeDirty = false;
  }

  @Override
  public void getOutline(Outline outline) {
    Rect bounds = getBounds();
    outline.setRoundRect(bounds, bounds.height() / 2f);
  }

  /**
   * Draws only the pill and close icon; Material's ChipDrawable also draws the text and chip icon.
   */
  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float radius = bounds.height() / 2f;
    canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
    if (closeIconVisible && closeIcon != null) {
      closeIcon.setBounds(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom);
      closeIcon.draw(canvas);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
