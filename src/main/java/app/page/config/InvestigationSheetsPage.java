/*
 * Page handler that reads a single xml attribute and, when accepted, starts MapPage with that
 * resource id.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.ui.subpages.MapPage;
import app.util.AppConfig.ActionContext;
import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class InvestigationSheetsPage implements XmlResourceHandler, PrimaryMarker, Acceptor<ActionContext> {

  /**
   * Remains 0 when no xml attribute was parsed, and MapPage is then started with 0.
   */
  private int xmlId = 0;

  @Override
  public final void accept(@NonNull ActionContext context) {
    MapPage.start(context.getContext(), xmlId);
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    // Both checks must hold; any other attribute or element is declined.
    if (reader.isAttributeAt(depth) && reader.isAttributeNamed("xml")) {
      xmlId = reader.getAttributeValue().getResourceId(11);
      return true;
    }

    return false;
  }
}
