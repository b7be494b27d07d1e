/*
 * Binds each SerialDeviceRef into a CsSimpleRowView whose title and spacing follow the entry's
 * type: the custom entry gets a fixed prompt string and the large gap, and every other entry gets
 * its serial number and the small gap. Exactly one of the two gap views is visible on each bound
 * row.
 */
package app.ui.adapters;

import de.zentedor.tools.ui.CsActivity;
import android.view.View;

import app.ble.serial.SerialDeviceRef;
import app.ble.serial.protocol.WifiSsidType;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;

import de.zentedor.tools.ui.CsSimpleRowView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.RowListAdapter;

import java.util.List;

/**
 * Data adapter for WLAN SSID rows. An item of type {@link WifiSsidType#wstCustomSsid} shows a
 * row for entering the SSID manually, any other item shows its own name.
 */
public final class WlanSsidAdapter extends RowListAdapter<SerialDeviceRef> {

    private static final int rowLayout = Layouts.lay_sc_row_wlan_ssid;

    public WlanSsidAdapter(CsActivity activity, List<SerialDeviceRef> userSsids) {
        super(activity, rowLayout, userSsids);
    }

    @Override
    protected final void bindView(View view,
                           SerialDeviceRef device,
                           int position) {

        // If the layout lacks the simple row view, the row is left untouched, gaps included.
        CsSimpleRowView rowView = (CsSimpleRowView) CsViewUtils.findView(view, Ids.srvScRowWlanSsid);
        if (rowView != null) {
            final View gapBig   = view.findViewById(Ids.vScRowWlanSsidGapBig);
            final View gapSmall = view.findViewById(Ids.vScRowWlanSsidGapSmall);

            // fixed or requesting an SSID from the user?
            WifiSsidType type = device.getType();
            // Rows are recycled, so both gap views are set in each branch and the visibility from
            // an earlier binding never carries over.
            switch (type) {
                case wstCustomSsid:
                    rowView.setTitle(StringIds.EnterWifiManually);
                    CsViewUtils.setVisible(gapBig, true);
                    CsViewUtils.setVisible(gapSmall, false);
                    break;
                default:
                    // For non-custom entries the serial number is the text shown as the network
                    // name.
                    rowView.setTitle(device.getSerialNo());
                    CsViewUtils.setVisible(gapBig, false);
                    CsViewUtils.setVisible(gapSmall, true);
                    break;
            }
        }
    }
}
