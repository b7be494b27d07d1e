/*
 * Wraps a parsed page handler so it gets the PageDelegate parsing chain and can also run as an
 * action, passing every accept call straight through to that handler.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.util.AppConfig.ActionContext;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class ActionDelegate<Type extends XmlResourceHandler & PrimaryMarker & Acceptor<ActionContext>> extends PageDelegate<Type>
    implements Acceptor<ActionContext> {

  public ActionDelegate(@NonNull Type delegate) {
    super(delegate);
  }

  @Override
  public final void accept(@NonNull ActionContext actionContext) {
    delegate.accept(actionContext);
  }
}
