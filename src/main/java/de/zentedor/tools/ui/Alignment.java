package de.zentedor.tools.ui;

import android.content.res.TypedArray;

/**
 * Alignment bits of a child in its slot (attribute layout_csAlignment): one horizontal and one
 * vertical part.
 */
public final class Alignment
{
  public static final int LEFT = 1;
  public static final int TOP = 2;
  public static final int CENTER_HORIZONTAL = 4;
  public static final int CENTER_VERTICAL = 8;
  public static final int RIGHT = 16;
  public static final int BOTTOM = 32;

  private Alignment()
  {
  }

  /**
   * LEFT, CENTER_HORIZONTAL, RIGHT, or a combination of them.
   */
  public static final int horizontal(int alignment)
  {
    return alignment & (LEFT | CENTER_HORIZONTAL | RIGHT);
  }

  /**
   * TOP, CENTER_VERTICAL, BOTTOM, or a combination of them.
   */
  public static final int vertical(int alignment)
  {
    return alignment & (TOP | CENTER_VERTICAL | BOTTOM);
  }

  public static final int readAlignment(TypedArray attributes, int index, int defaultAlignment)
  {
    return attributes.getInt(index, defaultAlignment);
  }
}
