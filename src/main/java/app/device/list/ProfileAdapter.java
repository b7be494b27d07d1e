/*
 * Lists the enabled profiles of a profile pool, each row holding a name button and a switch that
 * marks the pool's current profile. Clicking the name reports the profile through onProfileClick.
 * Turning a switch on reports the profile's index through onProfileActivated, but only when the
 * listener also implements ProfileSelectListener. bind detaches the switch listener while it syncs
 * the checked and enabled state, so these programmatic changes never count as an activation. The
 * current profile's switch is disabled, so it cannot be switched off from the list.
 */
package app.device.list;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import app.device.dkv.LeakProfile;
import app.resources.Ids;
import app.resources.Layouts;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

public final class ProfileAdapter extends HeaderFooterAdapter<LeakProfile> {

  /**
   * The pool is read again on every bind to find the current profile.
   */
  private final LeakProfile.ProfilePool profile;
  private ProfileClickListener clickListener;
  private final boolean selectable;

  public ProfileAdapter(ProfileClickListener clickListener, LeakProfile.ProfilePool data, boolean selectable) {
    this.clickListener = clickListener;
    this.profile = data;
    this.selectable = selectable;
    // The items are taken once, from the enabled profiles at construction.
    this.setItems(data.getEnabledProfiles(), false);
  }

  @Override
  protected final int getItemLayoutRes() {
    return Layouts.row_v2019_sc_profile;
  }

  @Override
  protected final ProfileHolder createItemHolder(View itemView) {
    return new ProfileHolder(this, itemView);
  }

  public interface ProfileClickListener {
    void onProfileClick(LeakProfile profile);
  }

  public interface ProfileSelectListener extends ProfileClickListener {
    void onProfileActivated(int index);
  }

  private static final class ProfileHolder extends ItemHolder<LeakProfile> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final Button profileButton;
    private final SwitchCompat activeSwitch;

    ProfileHolder(ProfileAdapter parent, View itemView) {
      super(parent, itemView);
      this.profileButton = itemView.findViewById(Ids.btnProfile);
      this.activeSwitch = itemView.findViewById(Ids.swActive);
      CsViewUtils.setClickListener(this, profileButton);
      if (this.activeSwitch != null) {
        this.activeSwitch.setOnCheckedChangeListener(this);
      }
      CsViewUtils.setEnabled(parent.selectable, this.activeSwitch);
      // With a plain click listener the switch is always hidden, and a non-selectable list also
      // hides the name button.
      if (!(parent.clickListener instanceof ProfileSelectListener)) {
        CsViewUtils.setVisible(this.activeSwitch, false);
        if (!parent.selectable) {
          CsViewUtils.setVisibleAll(false, this.profileButton);
        }
      }
    }

    @Override
    protected final void bind(int position, LeakProfile profile) {
      CsViewUtils.setText(this.profileButton, profile.getName());
      if (this.activeSwitch != null) {
        // Deactivate listener for this change
        this.activeSwitch.setOnCheckedChangeListener(null);
        ProfileAdapter adapter = (ProfileAdapter) this.owner;
        LeakProfile currentProfile = adapter.profile.getCurrent();
        // Identity comparison: only the exact object the pool returns as current is checked.
        boolean checked = currentProfile == profile;
        if (this.activeSwitch.isChecked() != checked) {
          this.activeSwitch.setChecked(checked);
        }
        // Example: in a selectable list the current profile's switch is checked but disabled,
        // while every other switch is unchecked and enabled.
        boolean enabled = !checked && adapter.selectable;
        if (this.activeSwitch.isEnabled() != enabled) {
          this.activeSwitch.setEnabled(enabled);
        }
        // Reattached only after both updates, so a rebind never fires onCheckedChanged.
        this.activeSwitch.setOnCheckedChangeListener(this);
      }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Only switching on reacts; switching off does nothing.
      if (buttonView != null && buttonView == this.activeSwitch && isChecked) {
        LeakProfile selectedProfile = this.getItem();
        if (selectedProfile != null && ((ProfileAdapter) this.owner).clickListener instanceof ProfileSelectListener) {
          ((ProfileSelectListener) ((ProfileAdapter) this.owner).clickListener).onProfileActivated(selectedProfile.getIndex());
        }
      }
    }

    @Override
    public final void onClick(View view) {
      // The profile comes from the holder's current item at the moment of the click.
      if (view != null && view == this.profileButton) {
        LeakProfile selectedProfile = this.getItem();
        if (selectedProfile != null) {
          ((ProfileAdapter) this.owner).clickListener.onProfileClick(selectedProfile);
        }
      }
    }
  }
}
