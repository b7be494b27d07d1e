package de.zentedor.tools.ui;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A border with rounded corners around a view, drawn inside its bounds.
 */
public final class CsBorderHelper
{
  private final float cornerRadius;
  private final float borderSize;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();

  private CsBorderHelper(float cornerRadius, float borderSize, int borderColor)
  {
    this.cornerRadius = cornerRadius;
    this.borderSize = borderSize;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(borderSize);
    paint.setColor(borderColor);
  }

  /**
   * Reads radius, border size and colour (defaults 0, 1px and black) from the attributes.
   */
  public static final CsBorderHelper fromAttributes(TypedArray attributes, int radiusIndex, int sizeIndex, int colorIndex)
  {
    return new CsBorderHelper(attributes.getDimension(radiusIndex, 0f), attributes.getDimension(sizeIndex, 1f), attributes.getColor(colorIndex, 0xFF000000));
  }

  /**
   * A view group draws itself, and so its border, only when it is told to.
   */
  public static final void apply(CsBorderHelper helper, ViewGroup view)
  {
    if (helper != null)
      view.setWillNotDraw(false);
  }

  public static final void draw(CsBorderHelper helper, View view, Canvas canvas)
  {
    if ((helper != null) && (helper.borderSize > 0))
    {
      final float inset = helper.borderSize / 2f;
      helper.bounds.set(inset, inset, view.getWidth() - inset, view.getHeight() - inset);
      canvas.drawRoundRect(helper.bounds, helper.cornerRadius, helper.cornerRadius, helper.paint);
    }
  }
}
