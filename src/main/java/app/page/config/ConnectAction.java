/*
 * Menu action with no XML settings that is always available; accepting an action context opens
 * ProjectIntroPage with that context.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.device.settings.ProjectIntroPage;
import app.util.AppConfig.ActionContext;

import de.zentedor.tools.ui.alignments.Acceptor;

public final class ConnectAction extends DefaultPage implements Acceptor<ActionContext> {

  @Override
  public final void accept(@NonNull ActionContext actionContext) {
    ProjectIntroPage.open(actionContext);
  }
}
