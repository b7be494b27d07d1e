/*
 * Builds alerts from AlarmCode.parse of the message code and adds no profile rows.
 */
package app.device.dkv;

public final class PlainStatus extends app.model.props.AlwaysEnabledBase {
    public PlainStatus(app.device.base.DeviceState<?, ?> state, c.a.b.a.h.device.Listener listener) {
        super(state, listener);
    }

    @Override
    public final app.hygiene.flush.AlertMessage createAlert(android.content.Context ctx, boolean due, String messageCode, String extra) {
        // due and extra pass straight through to DeviceAlarm.create.
        return device.alarm.DeviceAlarm.create(device.alarm.AlarmCode.parse(messageCode), due, extra);
    }

    /**
     * Leaves the row list unchanged.
     */
    @Override
    protected final void addProfileItems(android.content.Context ctx, app.hygiene.flush.InfoRow.InfoRowList rows) {
    }
}
