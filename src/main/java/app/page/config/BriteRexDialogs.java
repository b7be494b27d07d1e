/*
 * Holds two shared ResourceRef constants, each wrapping an integer resource: one for the logged-in
 * dialog and one for the not-logged-in dialog.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.resources.IntegerRes;
import app.util.ResourceRef;

public class BriteRexDialogs {
  @NonNull
  public final static ResourceRef loggedInDialog = new ResourceRef(IntegerRes.qr_bonus_show_logged_in_dialog);

  @NonNull
  public final static ResourceRef notLoggedInDialog = new ResourceRef(IntegerRes.qr_bonus_show_not_logged_in_dialog);
}
