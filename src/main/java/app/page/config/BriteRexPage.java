/*
 * Menu page with no XML settings that is always available; accepting an action context opens the
 * login subpage with that context.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.briterex.BriteRexLoginSubpage;
import app.util.AppConfig.ActionContext;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class BriteRexPage extends DefaultPage implements Acceptor<ActionContext> {

  @Override
  public final void accept(@NonNull ActionContext actionContext) {
    BriteRexLoginSubpage.open(actionContext);
  }
}
