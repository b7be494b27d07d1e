/*
 * Lists floor sensors, one row each, with the sensor name on the pair button and an icon for its
 * sensor kind. The pair button and the add button both report the row's sensor to the optional
 * listener. Whether those buttons are enabled is fixed for the whole list by showSelectButtons
 * when each holder is created.
 */
package app.device.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.device.dkv.FloorSensor;
import app.resources.Ids;
import app.resources.Layouts;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

public final class PairingAdapter extends HeaderFooterAdapter<FloorSensor> {

  /**
   * May be null, in which case button clicks are dropped.
   */
  private final PairingListener listener;
  private final boolean showSelectButtons;

  public PairingAdapter(PairingListener listener, boolean showSelectButtons) {
    this.listener = listener;
    this.showSelectButtons = showSelectButtons;
  }

  @Override
  protected final int getItemLayoutRes() {
    return Layouts.row_v2019_sc_pairing;
  }

  @Override
  protected final PairingHolder createItemHolder(View itemView) {
    return new PairingHolder(this, itemView);
  }

  private static final class PairingHolder extends ItemHolder<FloorSensor> implements View.OnClickListener {
    private final Button pairButton, addButton;
    private final ImageView stateIcon;

    PairingHolder(PairingAdapter parent, View itemView) {
      super(parent, itemView);
      this.pairButton = itemView.findViewById(Ids.btnPairingDevice);
      this.addButton = itemView.findViewById(Ids.btnPairingAdd);
      this.stateIcon = itemView.findViewById(Ids.ivPairingConnectionState);
      CsViewUtils.setClickListeners(this, pairButton, addButton);
      // Disabled buttons send no clicks, so a list built with false never reaches the listener.
      CsViewUtils.setEnabledAll(parent.showSelectButtons, addButton, pairButton);
    }

    @Override
    protected final void bind(int position, FloorSensor item) {
      CsViewUtils.setText(this.pairButton, item.getName());
      // The icon comes from the sensor kind, not from the individual sensor.
      CsViewUtils.setImageResource(this.stateIcon, item.getSensorKind().getIconRes());
    }

    @Override
    public final void onClick(View view) {
      // Both buttons lead to the same callback; the sensor comes from the holder's current item,
      // not from the view.
      if (view != null && (view == this.addButton || view == this.pairButton)) {
        PairingAdapter adapter = (PairingAdapter) this.owner;
        if (adapter.listener != null) {
          FloorSensor item = getItem();
          if (item != null) {
            adapter.listener.onPairingSelected(item);
          }
        }
      }
    }
  }

  public interface PairingListener {
    void onPairingSelected(FloorSensor sensor);
  }
}
