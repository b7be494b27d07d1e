/*
 * Formats durations given in seconds, both as picker range items and as plain localized text, and
 * supplies the item classes that show a device's connection status, alarms and status rows.
 * buildRange splits a second count into week, day, hour, minute and second parts: the smallest
 * non-zero part becomes the range value and its unit, and the larger parts go into the prefix. The
 * step-range helpers cut a stepped range at a current index and add the number of cut-off steps to
 * a shared AtomicInteger. The string formatters recurse from the largest unit down, each passing
 * its remainder on. StatusItem.create chooses a status subclass from the device kind read from an
 * XML node.
 */
package app.device.dkv;

import android.content.Context;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Node;

import app.report.loader.cache.entry.ContactEntry;
import app.model.props.ContainerItem;
import app.model.props.DateItem;
import app.model.props.GroupedItem;
import app.model.props.SafetechVersionInfo;
import app.model.props.RegionalEntry;
import c.a.b.a.h.device.ItemProvider;
import c.a.b.a.h.device.Listener;
import app.hygiene.flush.AlertMessage;
import app.hygiene.flush.ContactInfo;
import app.hygiene.flush.DeviceEntry;
import app.hygiene.flush.DeviceStatusInfo;
import app.hygiene.flush.InfoRow.InfoRowList;
import app.device.base.DeviceState;
import app.device.type.DeviceKind;
import app.device.type.DeviceVariant;
import app.device.type.OnlineStatus;
import app.resources.StringIds;
import app.qr.pages.flush.StatusBase;
import app.qr.pages.flush.TextStatus;
import app.util.FileUtil;
import app.text.Strings;
import app.text.TimeUtils;
import app.text.date.DateFormatStyle;
import app.text.wheel.DisplayValue;
import app.ui.text.LiteralText;
import app.ui.text.NumberText;
import app.ui.text.TextBuilder;
import app.ui.text.TextSource;
import app.text.wheel.items.SequenceFactory;
import app.ui.picker.RangeItem;

public final class DurationFormat {

	/**
	 * Unit ids stay 0 when their part is zero, so addUnit and the suffix step skip those parts.
	 * Example: base 3725 gives seconds 5, minuteFactor 2 and hourFactor 1, so the value is 5, the
	 * prefix reads "1 hour 2 minutes" and the suffix is the plural seconds unit.
	 */
	static final RangeItem buildRange(final int base) {
		// minutes, hours, days and weeks are running totals, while the *Factor values are the
		// parts left over within the next larger unit. Weeks have no upper cap.
		final int seconds = base % 60;
		final int minutes = base / 60;
		final int hours = minutes / 60;
		final int days = hours / 24;
		final int weeks = days / 7;
		final int minuteFactor = minutes % 60;
		final int hourFactor = hours % 24;
		final int dayFactor = days % 7;
		final int secondUnit;
		if (seconds == 1)
			secondUnit = StringIds.unit_time_seconds_singular;
		else
			secondUnit = StringIds.unit_time_seconds_plural;
		final int minuteUnit;
		if (minuteFactor <= 0)
			minuteUnit = 0;
		else if (minuteFactor == 1)
			minuteUnit = StringIds.unit_time_minutes_singular;
		else
			minuteUnit = StringIds.unit_time_minutes_plural;
		final int hourUnit;
		if (hourFactor <= 0)
			hourUnit = 0;
		else if (hourFactor == 1)
			hourUnit = StringIds.unit_time_hours_singular;
		else
			hourUnit = StringIds.unit_time_hours_plural;
		final int dayUnit;
		if (dayFactor <= 0)
			dayUnit = 0;
		else if (dayFactor == 1)
			dayUnit = StringIds.unit_time_days_singular;
		else
			dayUnit = StringIds.unit_time_days_plural;
		final int weekUnit;
		if (weeks <= 0)
			weekUnit = 0;
		else if (weeks == 1)
			weekUnit = StringIds.unit_time_weeks_singular;
		else
			weekUnit = StringIds.unit_time_weeks_plural;
		int value;
		// the smallest non-empty unit becomes the suffix; with no unit at all the seconds unit is used
		int mask = secondUnit;
		// Each Factor is above zero exactly when its unit id is non-zero, so the value picked here
		// always matches the unit that the branch chain below puts in the suffix. Example: base
		// 7200 has no seconds or minutes left, so the value is hourFactor 2.
		if (seconds <= 0) {
			if (minuteFactor > 0)
				value = minuteFactor;
			else if (hourFactor > 0)
				value = hourFactor;
			else if (dayFactor > 0)
				value = dayFactor;
			else if (weeks > 0)
				value = weeks;
			else
				value = seconds;
		} else
			value = seconds;
		final RangeItem range = SequenceFactory.createRange(value, 1, 1, true);
		// Only units larger than the chosen one go into the prefix, from largest to smallest.
		// Smaller units are zero and would be skipped anyway.
		if (seconds > 0) {
			addUnit(range, weeks, weekUnit);
			addUnit(range, dayFactor, dayUnit);
			addUnit(range, hourFactor, hourUnit);
			addUnit(range, minuteFactor, minuteUnit);
			mask = secondUnit;
		} else if (minuteUnit != 0) {
			addUnit(range, weeks, weekUnit);
			addUnit(range, dayFactor, dayUnit);
			addUnit(range, hourFactor, hourUnit);
			mask = minuteUnit;
		} else if (hourUnit != 0) {
			addUnit(range, weeks, weekUnit);
			addUnit(range, dayFactor, dayUnit);
			mask = hourUnit;
		} else if (dayUnit != 0) {
			addUnit(range, weeks, weekUnit);
			mask = dayUnit;
		} else if (weekUnit != 0)
			mask = weekUnit;
		if (mask != 0) {
			final TextBuilder text = range.getSuffix();
			text.appendResource(mask);
		}
		return range;
	}

	/**
	 * Shortcut for addFloatStepRange with key equal to the range start, so childIndex is used
	 * without any offset.
	 */
	static final RangeItem addFloatRange(final DisplayValue child, final int count, final int maxwert, final int spacing, final float childIndex,
										 final int maskfilled, final AtomicInteger display) {
		return addFloatStepRange(child, count, count, maxwert, spacing, childIndex, maskfilled, display);
	}

	/**
	 * Keeps the upper part of the stepped range m..n, from the first step at or above childIndex
	 * shifted by (key - m), and adds the number of steps left out to display. Spacing must be at
	 * least 1. Example: m 0, n 10, spacing 2, childIndex 3.2 gives start 4, a range 4..10, and
	 * display grows by 6 - 4 = 2.
	 */
	static final RangeItem addFloatStepRange(final DisplayValue child, final int key, final int m, final int n, final int spacing, final float childIndex,
			final int maskfilled, final AtomicInteger display) {
		final int count = (n - m) / spacing + 1;
		// For positive fractional values this rounds up, so 3.2 becomes 4 and 3.0 stays 3.
		int rounded = (int) childIndex;
		if (childIndex != rounded)
			++rounded;
		int index2 = rounded - (key - m);
		// Moves the start up to the next multiple of spacing, for example 5 with spacing 2 becomes
		// 6.
		if (spacing > 1) {
			final int protxt = index2 % spacing;
			if (protxt != 0)
				index2 += spacing - protxt;
		}
		final int index1 = Math.max(m, index2);
		// When the start is past n, every step is counted as left out and no range is created.
		if (n < index1) {
			display.addAndGet(count);
			return null;
		}
		RangeItem range = null;
		// With a null child no item is built, but display is still updated, so the call can be
		// used just to count.
		if (child != null) {
			range = SequenceFactory.createStepRange(index1, n, spacing, true);
			range.getSuffix().setResource(maskfilled);
			child.addItem(range);
		}
		final int count2 = (n - index1) / spacing + 1;
		display.addAndGet(count - count2);
		return range;
	}

	/**
	 * Mirror image of addFloatStepRange: keeps the lower part m..index2, with the upper end cut
	 * down to the index, and counts the steps dropped from the top. Example: m 0, n 10, spacing 3,
	 * index 7 gives 7 rounded down to 6, a range 0..6 with 3 steps of 4, and display grows by 1.
	 */
	private final static RangeItem addMinRange(final DisplayValue levels, final int key, final int m, final int n, final int spacing, final int index,
			final int maskfilled, final AtomicInteger display) {
		final int count = (n - m) / spacing + 1;
		int rounded = index - (key - n);
		if (spacing > 1) {
			final int modulus = rounded % spacing;
			if (modulus != 0)
				rounded -= modulus;
		}
		final int index2 = Math.min(n, rounded);
		// An upper end below m means nothing is kept, so all count steps are added and null is
		// returned.
		if (index2 < m) {
			display.addAndGet(count);
			return null;
		}
		RangeItem it = null;
		if (levels != null) {
			it = SequenceFactory.createStepRange(m, index2, spacing, true);
			it.getSuffix().setResource(maskfilled);
			levels.addItem(it);
		}
		final int count2 = (index2 - m) / spacing + 1;
		display.addAndGet(count - count2);
		return it;
	}

	/**
	 * Passes n as key, which makes the offset (key - n) zero, so currentIndex caps the range
	 * directly.
	 */
	static final RangeItem addRange(final DisplayValue levels, final int m, final int n, final int spacing, final int currentIndex, final int maskfilled,
									final AtomicInteger display) {
		return addMinRange(levels, n, m, n, spacing, currentIndex, maskfilled, display);
	}

	/**
	 * Days are not folded into weeks here; formatDuration does that. Example: 90061 gives "1 day"
	 * plus the text for the remainder 3661, which gives "1 hour" plus the text for 61, which gives
	 * "1 minute 1 second". Parts with a zero remainder end the chain, and the joined parts are
	 * separated by spaces.
	 */
	static final String formatSeconds(final Context context, final int seconds) {
		if (seconds < 3600)
			return formatMinutes(context, seconds);
		final int field;
		final int unit;
		final int minuteTotal;
		if (seconds < 24 * 3600) {
			field = seconds / 3600;
			minuteTotal = seconds % 3600;
			if (field == 1)
				unit = StringIds.unit_time_hours_singular;
			else
				unit = StringIds.unit_time_hours_plural;
		} else {
			field = seconds / 86400;
			minuteTotal = seconds % 86400;
			if (field == 1)
				unit = StringIds.unit_time_days_singular;
			else
				unit = StringIds.unit_time_days_plural;
		}
		final String suffix = Strings.formatInt(field) + " " + Strings.stringOrEmpty(context, unit);
		if (minuteTotal <= 0)
			return suffix;
		return suffix + " " + formatSeconds(context, minuteTotal);
	}

	/**
	 * Appends "<value> <unit>" to the range prefix, with a space before it when the prefix already
	 * holds text. A unit id of 0 marks an empty part and adds nothing.
	 */
	private final static void addUnit(final RangeItem values, final int value, final int unit) {
		if (unit == 0)
			return;
		if (!values.getPrefix().isEmpty())
			values.getPrefix().appendSpace();
		final TextBuilder text = values.getPrefix();
		final NumberText number = new NumberText();
		number.setValue(value);
		text.append(number);
		text.appendSpace();
		text.appendResource(unit);
	}

	/**
	 * Only exactly 1 takes the singular, so 0 and negative counts get the plural.
	 */
	static final int getDayUnit(final int days) {
		if (days == 1)
			return StringIds.unit_time_days_singular;
		return StringIds.unit_time_days_plural;
	}

	/**
	 * Below 60 the whole value is shown as seconds and recursion stops. Otherwise whole minutes
	 * are shown, and the leftover seconds (under 60) come back through formatSeconds into the
	 * seconds branch. Zero gives "0" with the plural seconds unit.
	 */
	private final static String formatMinutes(final Context context, final int seconds) {
		final int minutes;
		final int unit;
		final int remainder;
		if (seconds < 60) {
			minutes = seconds;
			remainder = 0;
			if (minutes == 1)
				unit = StringIds.unit_time_seconds_singular;
			else
				unit = StringIds.unit_time_seconds_plural;
		} else {
			minutes = seconds / 60;
			remainder = seconds % 60;
			if (minutes == 1)
				unit = StringIds.unit_time_minutes_singular;
			else
				unit = StringIds.unit_time_minutes_plural;
		}
		final String suffix = Strings.formatInt(minutes) + " " + Strings.stringOrEmpty(context, unit);
		if (remainder <= 0)
			return suffix;
		return suffix + " " + formatSeconds(context, remainder);
	}

	/**
	 * Adds a whole-weeks part in front of formatSeconds. Example: 694800 seconds is 1 week with
	 * 90000 left over, shown as "1 week 1 day 1 hour".
	 */
	final static String formatDuration(final Context context, final int seconds) {
		if (seconds < 86400 * 7)
			return formatSeconds(context, seconds);
		final int weeks = seconds / (86400 * 7);
		final int remainder = seconds % (86400 * 7);
		final int unit;
		if (weeks == 1)
			unit = StringIds.unit_time_weeks_singular;
		else
			unit = StringIds.unit_time_weeks_plural;
		final String suffix = Strings.formatInt(weeks) + " " + Strings.stringOrEmpty(context, unit);
		if (remainder <= 0)
			return suffix;
		return suffix + " " + formatSeconds(context, remainder);
	}

	/**
	 * Exposes a wrapped DeviceState as a status list entry: status, icon, title, label and
	 * settings all come from the wrapped state. Alerts and absence text are available only when
	 * that state is a DeviceStatusInfo.
	 */
	public static final class WrappedItem extends DateItem {

		private final DeviceState<?, ?> wrapItem;

		public final OnlineStatus getStatus() {
			return wrapItem.getStatus();
		}

		/**
		 * Both offline states hide the entry, on top of the visibility rule in the superclass.
		 */
		@Override public final boolean isVisible(final Context context, final AbstractDevice product) {
			if (!super.isVisible(context, product))
				return false;
			switch (getStatus()) {
			case osOffline:
			case osOffline4Ever:
				return false;
			default:
				break;
			}
			return true;
		}

		public final boolean isAlert() {
			return getStatus().isAlert();
		}

		/**
		 * Returns null for wrapped states that are not DeviceStatusInfo, and callers treat that as
		 * "no alert".
		 */
		private final AlertMessage buildAlert(final Context context, final boolean less, final boolean more) {
			if (wrapItem instanceof DeviceStatusInfo)
				return ((DeviceStatusInfo) wrapItem).buildDeviceStatus(context, less, more);
			return null;
		}

		/**
		 * Builds the hint variant of the alert, but adds it as a row only when TimeUtils.isWithin
		 * reports the flagged date as not within 2.
		 */
		final void addHintRow(final Context context, final InfoRowList rows) {
			if (wrapItem instanceof DeviceStatusInfo) {
				final AlertMessage msg = buildAlert(context, true, false);
				if (msg != null) {
					final boolean kindofwithin = TimeUtils.isWithin(((DeviceStatusInfo) wrapItem).getDateByFlag(true), 2);
					if (!kindofwithin)
						rows.addAlertRow(context, msg);
				}
			}
		}

		final String getSerialText(final Context context) {
			return wrapItem.getLabel(context);
		}

		public WrappedItem(final DeviceState<?, ?> wrappedItem) {
			super();
			wrapItem = wrappedItem;
		}

		/**
		 * Empty absence text is turned into null, so callers only check for null.
		 */
		public final String getDescription(final Context context) {
			if (wrapItem instanceof DeviceStatusInfo) {
				final String info = ((DeviceStatusInfo) wrapItem).formatLastAbsenceDate(context);
				if (Strings.isEmpty(info))
					return null;
				return info;
			}
			return null;
		}
		@Override
		public final int getTypeId() {
			return getStatus().getIconRes();
		}
		@Override
		public final int getTitleId() {
			return getStatus().getLabelRes();
		}
		/**
		 * Only osOffline4Ever counts as offline here; plain osOffline still returns false,
		 * although isVisible hides both.
		 */
		@Override
		public final boolean isOffline() {
			return getStatus() == OnlineStatus.osOffline4Ever;
		}
		public final ContactEntry getType() {
			return wrapItem.getSettings();
		}
		public final Date getLastUpdate() {
			return date;
		}
		final DeviceKind getReasonCode() {
			return wrapItem.getDeviceType();
		}
		public final AlertMessage getAlarmInfo(final Context context) {
			return buildAlert(context, false, true);
		}
	}

	/**
	 * Entry for a local connection; it uses the osOffline4Ever icon but is never reported as
	 * offline.
	 */
	public static final class LocalConnectionItem extends GroupedItem {

		/**
		 * Set on the first currentDate call and kept after that, so later formatDate calls show
		 * the same moment.
		 */
		private Date zeitpunkt = null;

		/**
		 * Resolves the raw resource id of an image for the serial number, which openStream then
		 * opens.
		 */
		private final int serialNumberPath() {
			return group.imageFor(serialNumber, null, null, null, null, 0);
		}

		public final InputStream openStream(final Context context) {
			return FileUtil.openRawResource(context, serialNumberPath());
		}
		@Override
		public final int getTypeId() {
			return OnlineStatus.osOffline4Ever.getIconRes();
		}
		@Override
		public final int getTitleId() {
			return StringIds.device_common_status_connection_local;
		}
		@Override
		public final boolean isOffline() {
			return false;
		}
		/**
		 * Short date and short time of the first access time; an empty result becomes null.
		 */
		public final String formatDate(final Context context) {
			final Date date = currentDate();
			final DateFormatStyle format = DateFormatStyle.dfShort;
			final String text = TimeUtils.formatDateTime(date, format, format);
			if (Strings.isEmpty(text))
				return null;
			return text;
		}
		public LocalConnectionItem(final DeviceVariant prop) {
			super(prop);
		}

		public final Date currentDate() {
			if (zeitpunkt == null)
				zeitpunkt = new Date();
			return zeitpunkt;
		}
	}

	/**
	 * Base for alarm items. It builds localized alert texts from key names that depend on the
	 * wrapped device kind, and it forwards change notifications to a single listener.
	 */
	public abstract static class AlarmItem<T extends GeneralData> extends ContainerItem<T> implements ItemProvider<T> {

		protected abstract void addRows(final Context context, final InfoRowList rows);

		/**
		 * The title comes from the item's connection date, then the subclass adds its own rows.
		 */
		public final static InfoRowList buildRows(final Context context, final AlarmItem<? extends LocalConnectionItem> item) {
			final InfoRowList alarmlist = new InfoRowList();
			alarmlist.setTitle(item.data.formatDate(context));
			item.addRows(context, alarmlist);
			return alarmlist;
		}

		/**
		 * With message "X", this gives "HintReasonX" for hints, "AlmReasonX_HVA" for dkHva,
		 * "AlmReasonX_HygieneModule" for hygiene modules, and "AlmReasonX" for any other kind or
		 * for no kind.
		 */
		private final String reasonKey(final boolean withHint, final String message) {
			final DeviceKind reasonCode = withHint ? null : getReason();
			final StringBuilder code = new StringBuilder();
			if (withHint)
				code.append("HintReason");
			else if (reasonCode == null)
				code.append("AlmReason");
			else if (reasonCode == DeviceKind.dkHva)
				return code.append("AlmReason").append(message).append("_HVA").toString();
			else if (reasonCode.isHygienemodul())
				return code.append("AlmReason").append(message).append("_HygieneModule").toString();
			else
				code.append("AlmReason");
			code.append(message);
			return code.toString();
		}

		/**
		 * Hints give "AlmRemedyByInternetX". dkHva gives "AlmRemedyOnHvaX" and hygiene modules
		 * give "AlmRemedyOnHygieneModuleX". No kind or any other kind returns
		 * "AlmRemedyByInternet" without the message.
		 */
		private final String remedyKey(final boolean withHint, final String message) {
			final DeviceKind reasonCode = withHint ? null : getReason();
			final StringBuilder code = new StringBuilder();
			if (withHint)
				code.append("AlmRemedyByInternet");
			else if (reasonCode == null)
				return "AlmRemedyByInternet";
			else if (reasonCode == DeviceKind.dkHva)
				code.append("AlmRemedyOnHva");
			else if (reasonCode.isHygienemodul())
				code.append("AlmRemedyOnHygieneModule");
			else
				return "AlmRemedyByInternet";
			code.append(message);
			return code.toString();
		}

		/**
		 * The kind is only known when the data is a WrappedItem; in every other case it is null.
		 */
		private final DeviceKind getReason() {
			if (data instanceof WrappedItem)
				return ((WrappedItem) data).getReasonCode();
			return null;
		}

		/**
		 * Also true when the kind is unknown (null).
		 */
		private final boolean hasNoHva() {
			return getReason() != DeviceKind.dkHva;
		}

		static final TextSource textForResource(final int id) {
			final LiteralText txt = new LiteralText();
			txt.setResourceId(id);
			return txt;
		}

		/**
		 * A key with no string resource is shown as the key text itself, so the reason line is
		 * never empty.
		 */
		private final static TextSource textFor(final Context context, final String name) {
			final int id = Strings.stringResourceId(context, name);
			if (id != 0)
				return textForResource(id);
			final LiteralText txt = new LiteralText();
			txt.setText(name);
			return txt;
		}

		public final static TextSource resourceOrNull(final int id) {
			if (id == 0)
				return null;
			return textForResource(id);
		}

		/**
		 * Unlike textFor, this returns null for a missing resource, which lets createAlert leave
		 * out the remedy.
		 */
		private final static TextSource stringToTextSource(final Context context, final String name) {
			final int id = Strings.stringResourceId(context, name);
			return resourceOrNull(id);
		}

		public AlertMessage createAlert(final Context context, final boolean withHint, final String deviceKey, final String categoryKey) {
			final TextSource reason = textFor(context, reasonKey(withHint, deviceKey));
			final TextSource remedy = stringToTextSource(context, remedyKey(withHint, deviceKey));
			// The HVA warning flag is set for non-hint alerts unless the device kind is dkHva.
			final boolean warnHva = !withHint && hasNoHva();
			final TextBuilder reasonText = new TextBuilder();
			reasonText.append(reason);
			final TextBuilder remedyText;
			if (remedy == null)
				remedyText = null;
			else {
				remedyText = new TextBuilder();
				remedyText.append(remedy);
			}
			AlertMessage msg = new AlertMessage(withHint, null, reasonText, remedyText, warnHva, categoryKey, true);
			return msg;
		}

		protected AlarmItem(final T prop) {
			super(prop);
		}

		@Override
		public final T getItem() {
			return data;
		}

		/**
		 * An existing title is kept. Devices that are offline for good get a device-information
		 * header, serial number and label rows in place of the subclass rows.
		 */
		public final static void fillAlarmRows(final Context context, final AlarmItem<? extends WrappedItem> item, final InfoRowList value) {
			if (value.getTitle() == null)
				value.setTitle(item.data.getDescription(context));
			item.data.addHintRow(context, value);
			if (item.data.getStatus() == OnlineStatus.osOffline4Ever) {
				value.addRow(Strings.stringOrEmpty(context, StringIds.DeviceInformations), null).markOpened();
				value.addTextRow(context, StringIds.SerialNo, item.data.getSerialNumber());
				value.addTextRow(context, StringIds.type, item.data.getSerialText(context));
			} else
				item.addRows(context, value);
		}

		private Listener listener = null;

		@Override
		public final void setObserver(final Listener listener) {
			this.listener = listener;
		}

		/**
		 * The superclass is notified first. The listener then receives this item rather than the
		 * original sender. Setting a new listener replaces the old one.
		 */
		@Override
		public final void onChanged(final Object sender) {
			super.onChanged(sender);
			if (listener != null)
				listener.onChanged(this);
		}
	}

	/**
	 * Shared base for the list entries, exposing serial number and version and leaving icon, title
	 * and offline state to subclasses.
	 */
	public static abstract class GeneralData extends SafetechVersionInfo {
		public final String getSerialNumber() {
			return serialNumber;
		}
		/**
		 * Returns the version field, not a separate name.
		 */
		public final String getName() {
			return version;
		}
		public abstract int getTypeId();
		public abstract int getTitleId();
		public abstract boolean isOffline();
		/**
		 * Only WifiDevice products are checked: the entry is hidden when their sensor info reports
		 * a project viewer. Every other product shows it.
		 */
		public boolean isVisible(final Context context, final AbstractDevice product) {
			if (product instanceof WifiDevice) {
				final WifiDevice pull = (WifiDevice) product;
				return !pull.getSensorInfo().isProjectViewer(context);
			}
			return true;
		}
	}

	public static abstract class StatusItem extends RegionalEntry<ContactInfo, DeviceEntry, StatusItem> {

		/**
		 * Built on the first getItems call with that call's context and kept after that, so later
		 * status changes do not rebuild it.
		 */
		private List<StatusBase> cachedItems = null;

		protected abstract void addStatusItems(Context context, List<StatusBase> items, boolean online);

		/**
		 * Subclass rows come first and are told whether the device is online (anything except
		 * osOffline4Ever). The serial number row is always added last.
		 */
		private final List<StatusBase> buildItems(final Context context) {
			final List<StatusBase> items = new ArrayList<StatusBase>();
			addStatusItems(context, items, status != OnlineStatus.osOffline4Ever);
			final StatusBase base = TextStatus.fromText(StringIds.device_common_status_serialnumber, context, serialName);
			items.add(base);
			return items;
		}

		public final List<StatusBase> getItems(final Context context) {
			if (cachedItems == null)
				cachedItems = buildItems(context);
			return cachedItems;
		}

		/**
		 * dkLex with subtype 7 becomes a SafetechProfile and other dkLex subtypes become a
		 * DomItem. Kinds without a case get an EmptyStatus.
		 */
		public final static StatusItem create(final org.w3c.dom.Node subnode, final ContactEntry settings) {
			final DeviceKind code = RegionalEntry.readKind(subnode);
			int subtype = parseSubType(subnode);
			final StatusItem item;
			switch (code) {
			case dkHva:
				item = new KartuschenItem(subnode, settings, code, subtype);
				break;
			case dkLex:
				if (subtype == 7)
					item = new SafetechProfile(subnode, settings, code, subtype);
				else
					item = new DomItem(subnode, settings, code, subtype);
				break;
			case dkLimex:
				item = new SimpleDeviceProfile(subnode, settings, code, subtype);
				break;
			case dkSafeTech:
				item = new SafetechStatus(subnode, settings, code, subtype);
				break;
			case dkBodensensor:
				item = new SafeFloorStatusList(subnode, settings, code, subtype);
				break;
			default:
				item = new EmptyStatus(subnode, settings, code, subtype);
				break;
			}
			return item;
		}

		protected StatusItem(final Node origin, final ContactEntry settings, final DeviceKind code, final int subtype) {
			super(origin, settings, code, subtype);
		}
		@Override
		public final OnlineStatus getStatus() {
			return status;
		}
		/**
		 * Returns the inherited children list itself.
		 */
		public final List<DeviceEntry> getCachedResource() {
			return children;
		}
	}

}
