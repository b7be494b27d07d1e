/*
 * QR scanning page that launches QrScanSubpage and is available only when CameraUtil reports a
 * camera.
 */
package app.page.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.subpages.QrScanSubpage;
import app.util.AppConfig.ActionContext;
import app.util.CameraUtil;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class QrCodePage extends BasePage implements PageCondition, Acceptor<ActionContext> {

  /**
   * Caches the camera check for this instance. Null means it has not been checked yet; after the
   * first isAvailable call the stored result is returned without asking CameraUtil again.
   */
  @Nullable
  private Boolean availableCache = null;

  @Override
  public final void accept(@NonNull ActionContext actionContext) {
    QrScanSubpage.launch(actionContext.getContext());
  }

  @Override
  public final boolean isAvailable(Context context) {
    if (availableCache == null) {
      availableCache = CameraUtil.hasCamera(context);
    }

    return availableCache;
  }
}
