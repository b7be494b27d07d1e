/*
 * Codes go through EnumSets.toOrdinal and fromOrdinal over values(), so reordering or inserting
 * constants changes the meaning of saved codes.
 */
package app.report.loader.cache.type;

import app.text.EnumSets;

public enum PointType {
  ptUnknown,
  ptNormal,
  ptCluster;

  public final static int toCode(PointType pt)
  {
    return EnumSets.toOrdinal(pt);
  }

  public final static PointType fromCode(int code)
  {
    return EnumSets.fromOrdinal(PointType.values(), code);
  }
}
