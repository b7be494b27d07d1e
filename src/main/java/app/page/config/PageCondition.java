package app.page.config;

import android.content.Context;

// Decides whether a page is available in the given context
public interface PageCondition {
  /**
   * May be called repeatedly; an implementation can cache its first answer, as QrCodePage does.
   */
  boolean isAvailable(Context context);
}
