/*
 * Status for a device with a pool of leak profiles, a self-learning status and a valve. Both
 * objects are created here and handed to the base class, which exposes them as profiles and
 * learningPhase; the getters return those same objects. Alerts parse the message code with
 * parseKind, and the status rows gain leakage and learning lines built from the valve value, the
 * current profile and the learning phase.
 */
package app.device.dkv;

import android.view.View;

import de.zentedor.syr.connect.sc.ui.view.UiScDevicesOvItemDescriptionListView;
import de.zentedor.syr.connect.ui.view.UiInfoableButtonView;

import java.util.List;

public final class SafetechProfileStatus extends app.model.props.ProfiledSettingsBase<LeakProfile.ProfilePool, SelfLearningStatus> implements c.a.b.a.h.device.PhaseHolder, c.a.b.a.h.device.Configurable, c.a.b.a.h.device.SelfLearningDevice {
    public SafetechProfileStatus(app.device.base.DeviceState<?, ?> state, c.a.b.a.h.device.Listener listener) {
        super(new LeakProfile.ProfilePool(), new SelfLearningStatus(), state, listener);
    }

    @Override
    public final app.hygiene.flush.AlertMessage createAlert(android.content.Context ctx, boolean occurred, String messageCode, String extra) {
        return device.alarm.DeviceAlarm.create(device.alarm.AlarmCode.parseKind(messageCode), occurred, extra);
    }

    @Override
    public final void bind(android.content.Context context, UiScDevicesOvItemDescriptionListView target, List<View> views, UiInfoableButtonView.InfoClickListener listener) {
        // Base items are bound first, so the current profile name row follows them.
        super.bind(context, target, views, listener);
        target.addItemView().setTitleResAndValue(app.resources.StringIds.device_safetech_status_profile, profiles.getCurrent().getName());
    }

    @Override
    public final boolean applyEnabled(boolean enabled) {
        // Enabling means opening the valve; returns what setOpenState reports.
        return vlvHelper.setOpenState(enabled);
    }

    @Override
    protected final void addProfileItems(android.content.Context ctx, app.hygiene.flush.InfoRow.InfoRowList rows) {
        SafetechBaseScreen.addLeakageAndLearningStatus(ctx, rows, vlvHelper.getValue(), profiles.getCurrent(), learningPhase.getValue());
    }

    @Override
    public final SelfLearningStatus getSelfLearningPhase() {
        return learningPhase;
    }

    @Override
    public final LeakProfile.ProfilePool getPhase() {
        return profiles;
    }

    @Override
    public final app.device.type.ValveState getConfig() {
        return vlvHelper.getValue();
    }
}
