/*
 * Models a Safe-tech device screen on top of the Wi-Fi profile base and exposes the inherited
 * device values through the implemented interfaces. Each screen owns its profile pool, its valve
 * and rotation handlers and its self-learning phase. addRows turns raw readings into the status
 * list in a fixed order of general, leakage, device and network sections, and bind fills the short
 * overview card. Rotation is stored in degrees but set in quarter-turn steps, and the handlers
 * open the settings and statistics pages.
 */
package app.device.dkv;

import android.content.Context;
import android.view.View;

import c.a.b.a.h.device.ActionHandler;
import c.a.b.a.h.device.Configurable;
import c.a.b.a.h.device.PhaseHolder;
import c.a.b.a.h.device.ResultHandler;
import c.a.b.a.h.device.SelfLearningProvider;
import c.a.b.a.h.device.Tagged;
import device.alarm.AlarmType;
import device.alarm.DeviceAlarm;
import c.a.b.a.h.device.ItemBinder;
import c.a.b.a.h.device.NamedProvider;
import app.hygiene.flush.AlertMessage;
import app.device.dkv.LeakProfile.ProfilePool;
import app.model.props.WifiProfileBase;
import app.device.settings.SafetechSettingsFragment;
import app.device.settings.StatisticPage;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.hygiene.flush.DeviceStatusInfo.StatusSection;
import app.device.type.ValveState;
import app.device.type.WaterHardnessClass;
import app.report.loader.SyrXmlUtils;
import app.resources.StringIds;
import unit.system.UnitSystem;
import app.text.HexUtils;
import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;

import java.util.List;

/**
 * Base class for Safe-tech devices. It provides the status description, the
 * valve and leakage profile data, the self-learning phase and the screen
 * rotation of the device.
 *
 * @param <GeneralData>       type of the general data of the device
 * @param <SelfLearningPhase> type of the self-learning properties of the device
 */
public abstract class SafetechBaseScreen<GeneralData extends DurationFormat.GeneralData, SelfLearningPhase extends ValueItem>
        extends WifiProfileBase<GeneralData, ProfilePool, SelfLearningPhase>
        implements NamedProvider<GeneralData>, SelfLearningProvider<SelfLearningPhase, GeneralData>, PhaseHolder, Configurable,
        Tagged, ResultHandler, ActionHandler, ItemBinder {

        /**
         * Each screen gets its own new ProfilePool, which getPhase returns and from which addRows
         * and bind read the current profile.
         */
        protected SafetechBaseScreen(GeneralData data, SelfLearningPhase self) {
            super(data, new ProfilePool(), self);
        }

        @Override
        public final String getName() {
                return wfcValue;
        }

        @Override
        public final SelfLearningPhase getSelfLearningPhase() {
                return selfLearningPhase;
        }

        @Override
        public final int getIndex() {
                // The index is SyrXmlUtils.protocolName applied to mqtEnabled, and addRows shows
                // the same value as the protocol row.
                return SyrXmlUtils.protocolName(mqtEnabled);
        }

        @Override
        public final ValveState getConfig() {
                return vlvHandler.getValue();
        }

        @Override
        public final ProfilePool getPhase() {
                return profiles;
        }

        @Override
        public final boolean applyEnabled(boolean enable) {
                return vlvHandler.setOpenState(enable);
        }

        /**
         * Returns the screen rotation of the device in degrees.
         */
        public final int hasNoHva() {
                // The stored value is clamped to 0..359, so 400 reads as 359 and a negative value
                // reads as 0.
                return HexUtils.clamp(sroHandler.getValue(), 0, 359);
        }

        public final boolean setRotation(int degree) {
                // The argument is a quarter-turn step, not an angle: it is multiplied by 90 and
                // clamped to 0..270, so 1 stores 90, 3 stores 270, 5 gives 450 and is clamped to
                // 270, and any negative step stores 0.
                return sroHandler.setValue(HexUtils.clamp(degree * 90, 0, 270));
        }

        public final DisplayValue getReason() {
                // A fresh picker value is built on each call, and its single range item carries
                // the degree symbol as suffix.
                RangeItem item = SequenceFactory.createRange(0, 90, 4, true);
                item.getSuffix().setResource(StringIds.cs_symbol_degree);

                DisplayValue result = new DisplayValue();
                result.addItem(item);
                // Integer division maps the stored angle to a step, capped at 4: 180 selects 2,
                // and both 270 and 359 select 3 because the remainder is dropped.
                result.setSelectedIndex(Math.min(hasNoHva() / 90, 4));

                return result;
        }

        @Override
        public AlertMessage createAlert(Context context, boolean result, String name, String srn) {
                // The alarm type is looked up from the name code, and the context argument is not
                // used.
                return DeviceAlarm.create(AlarmType.fromCode(name), result, srn);
        }

        private final String getRotationText(Context context) {
                int angle = hasNoHva();
                // Only an angle of exactly 0 uses the default text; any other angle, for example
                // 90, gives the rotated text, a space, 90 and the degree symbol.
                if (angle == 0) {
                        return Strings.stringOrEmpty(context, StringIds.device_safetech_status_screenrotation_default);
                } else {
                        return Strings.stringOrEmpty(context, StringIds.device_safetech_status_screenrotation_rotated) + " " + Strings.formatInt(angle) + Strings.stringOrEmpty(context, StringIds.cs_symbol_degree);
                }
        }

        private final float getWaterTemperature() {
                // The raw value is in tenths, so 153 becomes 15.3 before addRows converts it to
                // the user's temperature unit.
                return celValue / 10f;
        }

        private final float getWaterHardness() {
                // The raw value is divided by 35, so 700 gives 20.0. This number is shown with the
                // German-hardness unit, and bind also uses it to pick the hardness class.
                return cndValue / 35f;
        }

        private final WaterHardnessClass getHardnessLevel() {
                return WaterHardnessClass.fromHardness(getWaterHardness());
        }

        @Override
        protected final void addRows(Context context, InfoRowList items) {
                // The unit system read from the context sets both the pressure and temperature
                // conversion and the number of decimal places shown for each.
                final UnitSystem system = UnitSystem.fromContext(context);
                final int pressureDigits = system.getFractionDigits();
                final int temperatureDigits = system.getTempDigits();

                // general status:
                StatusSection.stGeneral.addSection(context, items);
                items.addPairRow(context, StringIds.devicesettings_common_status_descriptor_onlinestatus, data.getTitleId()).setLevel(data.getTypeId());
                // barValue is divided by 1000 before conversion, so 4500 becomes 4.5 and is then
                // converted by the unit system.
                items.addDoubleRow(context, StringIds.device_safetech_status_inputpressure, system.convertPressure(barValue / 1000f), pressureDigits, 1);
                items.addDoubleRow(context, StringIds.device_safetech_status_watertemperature, system.convertTemperature(getWaterTemperature(), true), temperatureDigits, 1);
                items.addDoubleRow(context, StringIds.device_safetech_status_waterhardness, getWaterHardness(), StringIds.cs_unit_degree_german_hardness, 0);
                items.addTextRow(context, StringIds.device_safetech_status_screenrotation, getRotationText(context));
                // The leakage block reads the valve state, the pool's current profile and the
                // self-learning value at the moment of the call.
                addLeakageAndLearningStatus(context, items, vlvHandler.getValue(), profiles.getCurrent(), selfLearningPhase.getValue());

                // device status:
                StatusSection.stDevice.addSection(context, items);
                items.addTextRow(context, StringIds.device_common_status_serialnumber, data.getSerialNumber());
                items.addTextRow(context, StringIds.device_common_status_firmware, data.getName());

                StatusSection.stNetwork.addSection(context, items);
                // The MAC row is left out when macAddress is empty, while the IP address and
                // gateway rows are always added.
                if (Strings.isNotEmpty(macAddress)) {
                        items.addTextRow(context, StringIds.device_common_status_macaddress, macAddress);
                }
                items.addTextRow(context, StringIds.device_common_status_ipaddress, ipAddress, true);
                items.addTextRow(context, StringIds.device_common_status_gateway, gateway, true);
                items.addPairRow(context, StringIds.device_common_status_protocol, getIndex());
        }

        /**
         * The method is static and takes plain values, so it needs no screen instance. A phaseTime
         * above 0 marks learning as active and adds a days-left row: 1 uses the singular day unit
         * and 3 the plural. A phaseTime of 0 or below shows inactive and adds no time row.
         */
        static final void addLeakageAndLearningStatus(
                Context context, InfoRowList items, ValveState vlvType, LeakProfile currentProfile, int phaseTime) {
                StatusSection.stLeakage.addSection(context, items);
                items.addPairRow(context, StringIds.device_safetech_status_valve, vlvType.getLabelRes());
                currentProfile.addStatusItems(context, items);
                items.addPairRow(context, StringIds.device_safetech_status_learningphase, (phaseTime > 0) ? StringIds.aktiv : StringIds.inaktiv);
                if (phaseTime > 0) {
                        final int sequence = (phaseTime != 1) ? StringIds.unit_time_days_plural : StringIds.unit_time_days_singular;
                        items.addIntRow(context, StringIds.device_safetech_status_learningphase_timeleft, phaseTime, sequence);
                }
        }

        /**
         * Opens the Safe-tech settings screen.
         */
        @Override
        public final void handle(Context context, AbstractDevice device, boolean isLinkScreen) {
                SafetechSettingsFragment.launch(context, device, isLinkScreen);
        }

        /**
         * Shows the statistics of the Safe-tech device.
         */
        @Override
        public final void handleResult(Context context, WifiDevice result) {
                StatisticPage.show(context, result);
        }

        @Override
        public final void bind(Context context, UiScDevicesOvItemDescriptionListView helper, List<View> holder, UiInfoableButtonView.InfoClickListener listener) {
                // The current profile is read once, so the volume and the name shown come from the
                // same profile.
                final LeakProfile profile = getPhase().getCurrent();

                helper.addItemView().setTitleAndValueRes(StringIds.device_safetech_status_valve, getConfig().getLabelRes());
                helper.addItemView().setTitleResAndValue(StringIds.device_safetech_status_volumeleakage, profile.getVolumeText(context));
                helper.addItemView().setTitleResAndValue(StringIds.device_safetech_status_profile, profile.getName());

                // The hardness class derived from the raw hardness value drives the category view,
                // which is added to holder rather than to helper.
                holder.add(helper.createCategoryView(getHardnessLevel(), listener));
        }
}
