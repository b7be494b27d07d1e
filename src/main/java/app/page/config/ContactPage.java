/*
 * Contact menu page that is always available. Its XML attributes choose which plist resource to
 * show and whether it is an imprint, and accept starts ContactDetailPage with these two values.
 */
package app.page.config;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.subpages.ContactDetailPage;
import app.util.AppConfig.ActionContext;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class ContactPage implements XmlResourceHandler, PrimaryMarker, PageCondition, Acceptor<ActionContext> {

  /**
   * These keep their defaults of 0 and false when the attribute is missing, and are passed
   * unchanged to ContactDetailPage.
   */
  private int plistId = 0;
  private boolean imprint = false;

  @Override
  public final void accept(@NonNull ActionContext actionContext) {
    ContactDetailPage.start(actionContext.getContext(), plistId, imprint);
  }

  @Override
  public final boolean isAvailable(Context context) {
    return true;
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    // Child elements and unknown attribute names return false.
    if (reader.isAttributeAt(depth)) {
      if (reader.isAttributeNamed("plist")) {
        plistId = reader.getAttributeValue().getResourceId(9);
      } else if (reader.isAttributeNamed("isImprint")) {
        imprint = reader.getAttributeValue().getBoolean();
      } else {
        return false;
      }
      return true;
    }

    return false;
  }
}
