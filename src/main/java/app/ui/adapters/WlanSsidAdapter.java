package app.ui.adapters;

import android.view.View;

import app.ble.serial.SerialDeviceRef;
import app.ble.serial.protocol.WifiSsidType;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;

import de.zentedor.tools.ui.BaseActivity;
import de.zentedor.tools.ui.CsSimpleRowView;
import de.zentedor.tools.ui.ViewUtils;
import de.zentedor.tools.ui.adapters.SimpleListAdapter;

import java.util.List;

/**
 * Data adapter for WLAN SSID rows. An item of type {@link WifiSsidType#wstCustomSsid} shows a
 * row for entering the SSID manually, any other item shows its own name.
 */
public final class WlanSsidAdapter extends SimpleListAdapter<SerialDeviceRef> {

    private static final int rowLayout = Layouts.lay_sc_row_wlan_ssid;

    public WlanSsidAdapter(BaseActivity activity, List<SerialDeviceRef> userSsids) {
        super(activity, rowLayout, userSsids);
    }

    /**
     * Without the simple row view, nothing is bound. Exactly one of the two gaps is visible: the
     * big gap before the manual-entry row, and the small gap elsewhere.
     */
    @Override
    protected final void bindView(View view,
                           SerialDeviceRef device,
                           int position) {

        CsSimpleRowView rowView = (CsSimpleRowView) ViewUtils.findView(view, Ids.srvScRowWlanSsid);
        if (rowView != null) {
            final View gapBig   = view.findViewById(Ids.vScRowWlanSsidGapBig);
            final View gapSmall = view.findViewById(Ids.vScRowWlanSsidGapSmall);

            // fixed or requesting an SSID from the user?
            WifiSsidType type = device.getType();
            // The type must not be null, because a switch on a null enum throws
            // NullPointerException.
            switch (type) {
                case wstCustomSsid:
                    rowView.setTitle(StringIds.EnterWifiManually);
                    ViewUtils.setVisible(gapBig, true);
                    ViewUtils.setVisible(gapSmall, false);
                    break;
                default:
                    // Every type other than wstCustomSsid is titled with getSerialNo().
                    rowView.setTitle(device.getSerialNo());
                    ViewUtils.setVisible(gapBig, false);
                    ViewUtils.setVisible(gapSmall, true);
                    break;
            }
        }
    }
}
