package de.zentedor.tools.ui;

import android.content.res.TypedArray;

/**
 * Reads styled attribute values.
 */
public final class CsAttributeReader
{
  private CsAttributeReader()
  {
  }

  /**
   * The bits of a flags attribute, or defaultFlags when it is not set.
   */
  public static final int readFlags(TypedArray attributes, int index, int defaultFlags)
  {
    return attributes.getInt(index, defaultFlags);
  }
}
