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

import text.BillingServiceClient;
import text.ContentInfoHolder;

/**
 * Stand-in for Material's ChipDrawable; written from this app's callers. A pill of its bounds with
 * an optional close icon at its end. L says the close icon shows, E0 that the chip's text is F, and
 * v() measures F again once its font changed.
 */
public class ChipDrawable extends Drawable implements BillingServiceClient {
  public boolean L;
  public boolean E0;
  public CharSequence F;
  public Drawable closeIcon;
  public float textWidth;
  public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final ContentInfoHolder textHelper = new ContentInfoHolder(this);

  /** Measures F with the text paint and clears the helper's dirty flag. */
  public void v() {
    textWidth = F == null ? 0f : textPaint.measureText(F, 0, F.length());
    textHelper.sizeDirty = false;
  }

  @Override
  public void getOutline(Outline outline) {
    Rect bounds = getBounds();
    outline.setRoundRect(bounds, bounds.height() / 2f);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float radius = bounds.height() / 2f;
    canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
    if (L && closeIcon != null) {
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
