/*
 * Shows a list of device entries as rows that each display only the entry's alias in a headline
 * text view. DevicesOvAdapter's item holder creates one of these per row for its nested list of
 * connected sub-devices and refills it with that entry's cached sub-devices on every bind.
 */
package app.device.list;

import android.view.View;
import android.widget.TextView;

import app.hygiene.flush.DeviceEntry;
import app.resources.Ids;
import app.resources.Layouts;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

public final class DevicesHeaderAdapter extends HeaderFooterAdapter<DeviceEntry> {

  @Override
  protected final int getItemLayoutRes() {
    return Layouts.row_v2019_sc_paired_devices;
  }

  @Override
  protected final HeaderHolder createItemHolder(View itemView) {
    return new HeaderHolder(this, itemView);
  }

  /**
   * Returns exactly what the base adapter counts.
   */
  @Override
  protected int getDataCount() {
    return super.getDataCount();
  }

  private final static class HeaderHolder extends ItemHolder<DeviceEntry> {
    private final TextView headlineView;

    HeaderHolder(DevicesHeaderAdapter parent, View itemView) {
      super(parent, itemView);
      this.headlineView = itemView.findViewById(Ids.tvRowDevicesHeadline);
    }

    @Override
    protected final void bind(int position, DeviceEntry item) {
      // The alias is the only field shown, so entries with the same alias look identical in the
      // nested list.
      CsViewUtils.setText(this.headlineView, item.getAlias());
    }
  }
}
