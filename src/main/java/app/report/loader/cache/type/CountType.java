/*
 * Stored codes come from EnumSets.toOrdinal and fromOrdinal over values(), so constant order is
 * part of the saved format; reordering or inserting constants changes what stored codes mean.
 */
package app.report.loader.cache.type;

import app.text.EnumSets;

public enum CountType {
  cntUnknown,
  cntCodeAtRegistration;

  public final static int toCode(CountType st)
  {
    return EnumSets.toOrdinal(st);
  }

  public final static CountType fromCode(int code)
  {
    return EnumSets.fromOrdinal(CountType.values(), code);
  }

  public final static CountType normalize(CountType value)
  {
    return EnumSets.orFirst(CountType.values(), value);
  }
}
