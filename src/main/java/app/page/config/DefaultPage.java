/*
 * Base page with no XML settings that reports itself available in every context.
 */
package app.page.config;

import android.content.Context;

/* package */ abstract class DefaultPage extends BasePage implements PageCondition {

  @Override
  public final boolean isAvailable(Context context) {
    return true;
  }
}
