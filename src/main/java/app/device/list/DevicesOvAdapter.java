/*
 * Lists the devices held by DeviceManager as overview rows, each showing alias, info entries, a
 * picture, optional area and device change buttons, and an expandable list of connected
 * sub-devices. The expanded state lives in the adapter's selectedDevices list rather than in a
 * holder, so bind reads it back after recycling and the nested-list click toggles it. When the
 * descriptor type is cluster or normal and an entry has an owner, bind draws connecting pipe views
 * by comparing the entry's owner and area with those of the neighbouring rows. A row click goes
 * through onDeviceClick, which records the selection and then opens remote connect, the device
 * overview fragment or the connect subpage. The optional listener is told about info clicks and
 * about each remote connect launch.
 */
package app.device.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.device.dkv.WifiDevice;
import app.hygiene.flush.DeviceEntry;
import app.hygiene.flush.DeviceManager;
import app.device.type.OnlineStatus;
import app.connect.ui.RemoteConnectActivity;
import app.device.settings.DeviceOverviewFragment;
import app.model.props.RegionalEntry;
import app.report.loader.cache.entry.ContactEntry;
import app.report.loader.cache.type.PointType;
import app.qr.pages.PageRef;
import app.resources.Dimens;
import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;
import app.text.EnumSets;
import app.text.ListUtil;
import app.text.Strings;
import app.util.CameraUtil;
import app.util.ResourceRef;
import app.hygiene.flush.ContactInfo;
import app.core.tools.text.callback.PageActionCallback;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.activity.UiSubpageActivity;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;
import de.zentedor.tools.ui.CsRecyclerViewLinear;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class DevicesOvAdapter extends HeaderFooterAdapter<DeviceEntry> implements UiInfoableButtonView.InfoClickListener {

  /**
   * May be null, in which case the area and device change buttons do nothing when clicked.
   */
  private final PageActionCallback<PageRef, String> actionLauncher;
  /**
   * May be null; notifyListener checks before calling it.
   */
  private final DevicesOvListener listener;
  /**
   * Copied from the device descriptor; each holder uses it once to decide whether pipe rows are
   * drawn.
   */
  private final PointType pipeType;
  /**
   * Decides whether the area and device change buttons are visible in every row.
   */
  private final boolean showPipes;
  /**
   * Descriptor handed into every WifiDevice that onDeviceClick builds.
   */
  private final ContactEntry deviceFilter;
  /**
   * detailTarget is used for the overview fragment; editTarget or pairTarget is used for remote
   * connect, depending on the pairing flag.
   */
  private final ResourceRef detailTarget, editTarget, pairTarget;
  /**
   * Entries whose connected-devices list is expanded; it stays null until the first expansion, and
   * null means nothing is expanded.
   */
  private List<DeviceEntry> selectedDevices = null;

  public DevicesOvAdapter(DeviceManager deviceManager, boolean showPipes, ResourceRef detailTarget, ResourceRef editTarget, ResourceRef pairTarget, PageActionCallback<PageRef, String> actionLauncher, final DevicesOvListener listener) {
    // The rows are the device list taken from the manager at construction time.
    super(deviceManager.getDevices());
    this.deviceFilter = deviceManager.getDeviceDescriptor();
    this.detailTarget = detailTarget;
    this.editTarget = editTarget;
    this.pairTarget = pairTarget;
    this.actionLauncher = actionLauncher;
    this.pipeType = deviceManager.getDeviceDescriptor().getType();
    this.showPipes = showPipes;
    this.listener = listener;
  }

  /**
   * Adds an entry only if it is absent. Without duplicates, a single List.remove, which drops only
   * the first equal element, is enough to collapse it. Deselecting before any selection is a
   * no-op.
   */
  private void setSelected(DeviceEntry device, boolean selected) {
    if (selected) {
      if (this.selectedDevices == null) {
        this.selectedDevices = new ArrayList<>();
      }
      if (!this.selectedDevices.contains(device)) {
        this.selectedDevices.add(device);
      }
    } else if (this.selectedDevices != null) {
      this.selectedDevices.remove(device);
    }
  }

  /**
   * Membership uses equals, so an entry counts as expanded only while an equal object is in the
   * list.
   */
  private boolean isSelected(DeviceEntry device) {
    return this.selectedDevices != null && this.selectedDevices.contains(device);
  }

  @Override
  protected final int getItemLayoutRes() {
    return Layouts.row_v2019_sc_devices_ov;
  }

  @Override
  protected final DevicesOvHolder createItemHolder(View itemView) {
    return new DevicesOvHolder(this, itemView);
  }

  public static final void loadImage(ImageView iv, InputStream is) {
    // Defaults to the bordered rendering.
    loadImage(iv, is, true);
  }

  public static final void loadImage(ImageView iv, InputStream is, boolean asBorder) {
    // Hides the image when there is no stream and shows it otherwise, before either bitmap call.
    CsViewUtils.setVisible(iv, is != null);
    if (asBorder) {
      // The border variant takes two dimension values and black as its colour, all resolved from
      // the image view's context.
      CsViewUtils.setBitmapWithBorder(iv, is,
          CsViewUtils.dimenPx(CsViewUtils.getContext(iv), Dimens.cs_dim_dyn_tablet_5dp),
          CsViewUtils.dimenPx(CsViewUtils.getContext(iv), Dimens.cs_dim_bordersize),
          CsViewUtils.colorValue(CsViewUtils.getContext(iv), android.R.color.black));
    } else {
      CsViewUtils.setBitmap(iv, is, false);
    }
  }

  private final void notifyListener() {
    if (this.listener != null) {
      // Passes this adapter so one listener can tell which adapter fired.
      this.listener.onItemAction(this);
    }
  }

  @Override
  public final void onInfoClick(View view) {
    notifyListener();
  }

  public final void onDeviceClick(Activity parent, DeviceEntry deviceEntry, boolean pairing) {
    DeviceManager deviceManager = DeviceManager.getInstance(parent);
    // The selection is stored in the manager before any routing, so the screen that opens can read
    // it.
    deviceManager.setSelectedDevice(deviceEntry);
    if (deviceEntry.isSafeTechOrWireless()) {
      String sensorName = null;
      OnlineStatus onlineStatus = deviceEntry.createDevice().getStatus();
      // A serial name is taken only for safe-tech entries that are offline or permanently offline.
      // Wireless entries and online safe-tech entries fall through to the overview fragment.
      if ((onlineStatus == OnlineStatus.osOffline4Ever || onlineStatus == OnlineStatus.osOffline) && deviceEntry.isSafeTech()) {
        sensorName = deviceEntry.createDevice().getSerialName();
      }
      // Example: an offline safe-tech entry with a non-empty serial name on a device with Wi-Fi,
      // clicked from a row (pairing false), notifies the listener and launches remote connect with
      // editTarget. Without Wi-Fi, the overview fragment opens instead.
      if (Strings.isNotEmpty(sensorName) && CameraUtil.hasWifi(parent)) {
        notifyListener();
        ResourceRef targetRef = pairing ? pairTarget : editTarget;
        RemoteConnectActivity.launch(parent, targetRef, deviceEntry.getKind(), sensorName);
      } else {
        DeviceOverviewFragment.open(parent, detailTarget, new WifiDevice(deviceEntry.getKind(), deviceEntry.getParentDescriptor(), this.deviceFilter, deviceEntry.getName(), deviceEntry.getAlias()));
      }
    } else {
      // Entries that are neither safe-tech nor wireless go to the connect subpage instead.
      UiSubpageActivity.startConnectDeviceOv(parent, new WifiDevice(deviceEntry.getKind(), deviceEntry.getParentDescriptor(), this.deviceFilter, deviceEntry.getName(), deviceEntry.getAlias()));
    }
  }

  private final static class DevicesOvHolder extends ItemHolder<DeviceEntry> implements View.OnClickListener {

    /**
     * The two resource ids serve both as view lookups and as setTag keys, since View.setTag(int,
     * Object) throws unless the key is an application resource id.
     */
    private static final int pipeTagKey = Ids.rlRowDevicesNormal;
    private static final int picResIdTag = Ids.ivRowDevicesPicSmall;

    private final TextView infoTextView, headlineView;
    private final View infoRow, pipeTopView, rowContainer,
        pipeRightView, areaChangeButton, pipeTopLeftView,
        topRow, pipeBottomView, pipeBottomLeftView, pipeTopConnectView,
        pipeMidLeftTopView, pipeMidLeftRightView, pipeMidLeftBottomView, deviceChangeButton;
    private final LinearLayout connectedDevicesLayout;

    private final ImageView smallPicView;
    private final ViewGroup infosLayout;
    /**
     * Each holder owns its own nested adapter, so recycling a row only swaps that adapter's items.
     */
    private final DevicesHeaderAdapter connectedAdapter;
    /**
     * Kept with the holder and passed to updateItems on every bind.
     */
    private final List<UiScDevicesOvItemDescriptionListView> infoViews = new ArrayList<>();
    /**
     * Fixed per holder: when true, entries that have an owner take the pipe branch of bind.
     */
    private final boolean showPicture;
    /**
     * Used as right padding in pipe rows and as top padding between plain rows.
     */
    private final int dividerSize;
    private final CsRecyclerViewLinear connectedDevicesList;
    private final ImageView connectedArrowView;

    DevicesOvHolder(final DevicesOvAdapter parent, View view) {
      super(parent, view);
      this.pipeTopView = view.findViewById(Ids.rlRowDevicesPipeTop);
      this.infoTextView = view.findViewById(Ids.tvRowDevicesInfo);
      this.infoRow = view.findViewById(Ids.rlRowDevicesInfo);
      this.areaChangeButton = view.findViewById(Ids.ivRowDevicesAreaChange);
      this.rowContainer = view.findViewById(pipeTagKey);
      this.topRow = view.findViewById(Ids.rlRowDevicesTop);
      this.headlineView = view.findViewById(Ids.tvRowDevicesHeadline);
      this.deviceChangeButton = view.findViewById(Ids.ivRowDevicesDeviceChange);
      this.smallPicView = view.findViewById(picResIdTag);
      this.pipeRightView = view.findViewById(Ids.vRowDevicesPipeRight);
      this.pipeTopLeftView = view.findViewById(Ids.vRowDevicesPipeTopLeft);
      this.pipeBottomView = view.findViewById(Ids.rlRowDevicesPipeBottom);
      this.pipeBottomLeftView = view.findViewById(Ids.rlRowDevicesPipeBottomLeft);
      this.pipeTopConnectView = view.findViewById(Ids.rlRowDevicesPipeTopConnect);
      this.pipeMidLeftTopView = view.findViewById(Ids.vRowDevicesPipeMidLeftTop);
      this.pipeMidLeftRightView = view.findViewById(Ids.vRowDevicesPipeMidLeftRight);
      this.pipeMidLeftBottomView = view.findViewById(Ids.vRowDevicesPipeMidLeftBottom);
      this.connectedDevicesLayout = view.findViewById(Ids.llConnectedDevices);
      this.connectedDevicesList = view.findViewById(Ids.rvConnectedDevices);
      this.connectedArrowView = view.findViewById(Ids.ivRowDevicesConnectedDevicesArrow);
      this.infosLayout = view.findViewById(Ids.llRowDevicesInfos);
      this.connectedAdapter = new DevicesHeaderAdapter();
      // The nested list may be absent from the layout, so the adapter is only attached when it
      // exists.
      if (this.connectedDevicesList != null) {
        this.connectedDevicesList.setAdapter(this.connectedAdapter);
      }
      CsViewUtils.setVisibleAll(parent.showPipes, this.areaChangeButton, this.deviceChangeButton);
      // All of these views share onClick, which tells them apart by identity.
      CsViewUtils.setClickListeners(this, this.rowContainer, this.areaChangeButton, this.deviceChangeButton, this.connectedDevicesList, this.connectedDevicesLayout);
      this.showPicture = EnumSets.contains(parent.pipeType, PointType.ptCluster, PointType.ptNormal);
      this.dividerSize = CsViewUtils.dimenPx(getContext(), Dimens.dim_v2019_sc_device_divider_size);
    }

    // The view tag remembers the applied background so it is only set when it changes
    private final static void setBackgroundIfChanged(View view, int resId) {
      if (view != null) {
        Object tag = view.getTag(pipeTagKey);
        // A missing or non-Integer tag counts as 0, so the first call applies any non-zero
        // resource, for example android.R.color.transparent.
        int oldResId = (tag == null || !(tag instanceof Integer)) ? 0 : (Integer) tag;
        if (oldResId != resId) {
          view.setBackgroundResource(resId);
          view.setTag(pipeTagKey, resId);
        }
      }
    }

    /**
     * Skips reopening the resource when the recycled view already shows the same id. Example: a
     * holder moving from an entry whose computeCount is A to one whose count is B reloads, while A
     * to A does nothing.
     */
    private final void bindPicture(DeviceEntry item, ImageView imageView) {
      if (imageView != null) {
        Object tag = imageView.getTag(picResIdTag);
        int oldResId = (tag == null || !(tag instanceof Integer)) ? 0 : (Integer) tag;
        int newResId = item.createDevice().computeCount();
        if (oldResId == 0 || newResId != oldResId) {
          CsViewUtils.setBitmap(imageView, RegionalEntry.openResource(getContext(), newResId), false);
          imageView.setTag(picResIdTag, newResId);
        }
      }
    }

    @Override
    protected final void bind(int position, DeviceEntry item) {
      // Holders are only created by this adapter's createItemHolder, so the cast holds.
      DevicesOvAdapter ovAdapter = (DevicesOvAdapter) this.owner;
      CsViewUtils.setText(this.headlineView, item.getAlias());
      UiScDevicesOvItemDescriptionListView.updateItems(this.infosLayout, item.getInfoList(), this.infoViews, ovAdapter);
      final List<DeviceEntry> subDevices = item.createDevice().getCachedResource();
      boolean hasSubDevices = !ListUtil.isEmpty(subDevices);
      // The connected section is shown whenever sub-devices exist, but the list inside it is shown
      // only while this entry is also expanded.
      boolean subDevicesVisible = hasSubDevices && ovAdapter.isSelected(item);
      CsViewUtils.setVisible(this.connectedDevicesLayout, hasSubDevices);
      if (hasSubDevices) {
        updateArrow(subDevicesVisible);
      }
      CsViewUtils.setVisible(this.connectedDevicesList, subDevicesVisible);
      if (hasSubDevices) {
        this.connectedAdapter.setItems(subDevices, true);
      }
      final DeviceEntry group = this.showPicture ? item.getOwner() : null;
      if (group != null) {
        // This is the previous row's entry, not its owner; it is null for the first row.
        DeviceEntry prevGroup = (position < 1) ? null : ovAdapter.getItem(position - 1);
        // Areas are compared by reference, so two equal but distinct area objects count as
        // different areas.
        boolean newArea = (prevGroup == null || prevGroup.getArea() != item.getArea());
        // This is the first row of a new area whose owner is top-level: it gets the connector, the
        // rounded top and the area label row, and no right pipe.
        if (newArea && group.getOwner() == null) {
          CsViewUtils.setVisible(this.pipeTopConnectView, true);
          setBackgroundIfChanged(this.pipeTopView, DrawableIds.sc_panel_bg_clustersub_crn_top);
          CsViewUtils.setTextAndVisibility(this.infoTextView, item.getAreaLabel(), true);
          CsViewUtils.setVisible(this.infoRow, true);
          CsViewUtils.setVisible(this.pipeRightView, false);
        } else {
          CsViewUtils.setVisible(this.pipeTopConnectView, false);
          CsViewUtils.setVisible(this.infoRow, false);
          // The right pipe is shown only when the previous row is this entry's owner itself, i.e.
          // for the first child directly under its group.
          boolean pipeVisible = prevGroup != null && prevGroup == group;
          CsViewUtils.setShown(this.pipeRightView, pipeVisible);
          setBackgroundIfChanged(this.pipeTopView, DrawableIds.sc_panel_bg_clustersub_crn_mid);
        }
        CsViewUtils.setShown(this.pipeTopLeftView, true);
        CsViewUtils.setVisible(this.pipeTopView, true);
        setBackgroundIfChanged(this.rowContainer, DrawableIds.sc_panel_bg_clustersub_crn_mid);
        // Left padding 1 and right padding of one divider.
        if (this.rowContainer != null) this.rowContainer.setPadding(1, 0, this.dividerSize, 0);
        CsViewUtils.setMargins(this.topRow, CsViewUtils.dimenOffset(getContext(), Dimens.dim_sc_panel_clustersub_marginLeft), 0, 0, 0);
        CsViewUtils.setVisibleAll(true, this.pipeMidLeftTopView, this.pipeMidLeftRightView);
        CsViewUtils.setShown(this.pipeMidLeftBottomView, !item.isExpanded());
        // At the last index, getDataCount() - 1, there is no next row, so nextGroup is null and
        // the bottom pipe closes the group.
        final DeviceEntry nextGroup = (position < 0 || position >= (ovAdapter.getDataCount() - 1)) ? null : ovAdapter.getItem(position + 1);
        // The group also ends when the next row is top-level, or when its owner is top-level and
        // its area differs from this row's area.
        boolean groupNew = nextGroup == null || nextGroup.getOwner() == null || (nextGroup.getOwner().getOwner() == null && nextGroup.getArea() != item.getArea());
        CsViewUtils.setVisible(this.pipeBottomView, groupNew);
        if (groupNew) {
          CsViewUtils.setVisible(this.pipeBottomLeftView, !item.isExpanded());
        }
      } else {
        CsViewUtils.setVisible(this.pipeTopConnectView, false);
        if (this.headlineView != null) {
          // Plain rows append the secondary area label only when the next row is not a child of
          // this entry.
          DeviceEntry nextDevice = (position >= ovAdapter.getDataCount() - 1) ? null : ovAdapter.getItem(position + 1);
          boolean nextIsNotChild = (nextDevice == null || nextDevice.getOwner() != item);
          if (nextIsNotChild) {
            String areaLabel = item.getSecondaryAreaLabel();
            if (Strings.isNotEmpty(areaLabel)) {
              String headline = this.headlineView.getText().toString();
              // Example: headline "Pump\nCellar" with label "Basement" becomes
              // "Pump<br/>Cellar<br/>(Basement)", which Strings.toSpanned then turns into the
              // displayed text. The headline was set to the alias earlier in this bind, so the
              // label is not appended twice.
              headline = Strings.replaceNullSafe(headline, "\n", "<br/>") + "<br/>(" + areaLabel + ")";
              this.headlineView.setText(Strings.toSpanned(getContext(), headline));
            }
          }
        }
        CsViewUtils.setVisible(this.pipeTopView, false);
        CsViewUtils.setVisible(this.infoRow, false);
        CsViewUtils.setShown(this.pipeRightView, false);
        CsViewUtils.setShown(this.pipeTopLeftView, false);
        CsViewUtils.setMargins(this.topRow, 0, 0, 0, 0);
        setBackgroundIfChanged(this.rowContainer, android.R.color.transparent);
        // The first row gets no top gap; every later plain row is separated by one divider.
        if (this.rowContainer != null) this.rowContainer.setPadding(0, (position == 0) ? 0 : dividerSize, 0, 0);
        CsViewUtils.setVisibility(this.topRow, View.VISIBLE);
        CsViewUtils.setVisibleAll(false, this.pipeMidLeftTopView, this.pipeMidLeftRightView, this.pipeMidLeftBottomView);
        CsViewUtils.setVisible(this.pipeBottomView, false);
      }
      // The picture is bound for every row, in both branches.
      bindPicture(item, this.smallPicView);
    }

    private final void updateArrow(boolean opened) {
      CsViewUtils.setImageResource(this.connectedArrowView, opened ? DrawableIds.arrow_up : DrawableIds.arrow_down);
    }

    @Override
    public final void onClick(View view) {
      if (view != null) {
        DeviceEntry entry;
        // A row click always opens the non-pairing path, and only when the context resolves to an
        // activity.
        if (view == this.rowContainer) {
          entry = this.getItem();
          if (entry != null) {
            final Activity parent = CsViewUtils.getActivity(getContext());
            if (parent != null) {
              ((DevicesOvAdapter) this.owner).onDeviceClick(parent, entry, false);
            }
          }
        } else if (view == this.areaChangeButton) {
          PageActionCallback<PageRef, String> actionLauncher = ((DevicesOvAdapter) this.owner).actionLauncher;
          if (actionLauncher == null) {
            return;
          }
          entry = this.getItem();
          if (entry == null) {
            return;
          }
          ContactInfo contactInfo = entry.getArea();
          if (contactInfo == null) {
            return;
          }
          // Returns silently if the launcher, the entry or its area is missing; otherwise passes
          // the area id and the area alias.
          actionLauncher.onAction(new PageRef(2, contactInfo.getAreaId()), contactInfo.getAlias());
        } else if (view == this.deviceChangeButton) {
          PageActionCallback<PageRef, String> actionLauncher = ((DevicesOvAdapter) this.owner).actionLauncher;
          if (actionLauncher == null) {
            return;
          }
          entry = this.getItem();
          if (entry == null) {
            return;
          }
          // Passes the entry name as the page key and the alias as the label.
          actionLauncher.onAction(new PageRef(3, entry.getName()), entry.getAlias());
        } else if (view != this.connectedDevicesLayout && view != this.connectedDevicesList) {
        } else {
          DeviceEntry device = this.getItem();
          if (device != null) {
            DevicesOvAdapter devicesOvAdapter = (DevicesOvAdapter) this.owner;
            // The new state is the opposite of what is currently shown. It is also stored in the
            // adapter so that a later bind of this entry restores it.
            boolean nextShown = !CsViewUtils.isShown(this.connectedDevicesList);
            devicesOvAdapter.setSelected(device, nextShown);
            CsViewUtils.setVisible(this.connectedDevicesList, nextShown);
            updateArrow(nextShown);
          }
        }
      }
    }
  }

  /**
   * Receives the adapter typed as Object.
   */
  public interface DevicesOvListener {
    void onItemAction(Object adapter);
  }
}
