/*
 * Keeps values a device reports, such as MAC, IP, gateway and the MQT flag, parsed from JSON by
 * checkMatch or from XML by matches, and sends valve and SRO changes through writeChanges and
 * visit. Both parsers first let the superclass and the profiles and self-learning-phase children
 * claim a key, and only then try their own keys. The children get this object as observer in the
 * constructor, and hasPendingUpdates stays true while the valve moves.
 */
package app.model.props;

import java.util.List;

import org.w3c.dom.Node;

import app.device.dkv.DurationFormat.AlarmItem;
import app.device.dkv.DurationFormat;
import app.device.type.ValveState;
import c.a.b.a.h.device.Matchers;
import c.a.b.a.h.b.settings.IntSetting;
import app.report.loader.SyrXmlUtils;
import app.text.Strings;
import app.util.JsonReader;

public abstract class WifiProfileBase<GeneralData extends DurationFormat.GeneralData, Profiles extends ParcelableItem.ItemCollection, SelfLearningPhase extends LeafBase> extends AlarmItem<GeneralData> {

	protected final Profiles profiles;
	protected final SelfLearningPhase selfLearningPhase;
	protected final IntSetting sroHandler;

	protected String macAddress;
	protected String ipAddress;
	protected String gateway;
	protected boolean mqtEnabled;
	protected String wfcValue;
	protected int barValue;
	protected int celValue;
	protected int cndValue;
	protected ValveState.ValveStateAdapter vlvHandler;

	protected WifiProfileBase(GeneralData generalData, Profiles profiles, SelfLearningPhase selfLearningPhase) {
		super(generalData);
		// Text fields start empty and numbers at zero, so they hold defined values before any
		// response arrives.
		this.macAddress = "";
		this.ipAddress = "";
		this.gateway = "";
		this.mqtEnabled = false;
		this.wfcValue = "";
		this.barValue = 0;
		this.celValue = 0;
		this.cndValue = 0;
		this.vlvHandler = new ValveState.ValveStateAdapter(this);
		this.sroHandler = new IntSetting(this, 0);
		this.profiles = profiles;
		this.selfLearningPhase = selfLearningPhase;
		// Registering this as observer links changes in both children back to this item.
		this.profiles.setObserver(this);
		this.selfLearningPhase.setObserver(this);
	}

	@Override
	protected void writeChanges(FrozenStringList writer) {
		super.writeChanges(writer);
		this.profiles.writeAllItems(writer);
		this.selfLearningPhase.onBatchComplete(writer);
		// Command names differ between the two outputs: "AB" and "SRO" here, "setAB" and "setSRO"
		// in visit.
		this.vlvHandler.addCmd(writer, "AB");
		this.sroHandler.addCmd(writer, "SRO", true);
	}

	@Override
	protected void visit(SyrXmlUtils.XmlRequestBuilder builder, Node node) {
		super.visit(builder, node);
		this.profiles.visit(builder, node);
		this.selfLearningPhase.visit(builder, node);
		this.vlvHandler.addCmd(builder, node, "setAB");
		this.sroHandler.addCmd(builder, node, "setSRO");
	}

	@Override
	protected final void addGetAll(List<String> commands) {
		// Appended after the superclass's commands, so a full refresh also asks for MQT and SRO.
		super.addGetAll(commands);
		commands.add("get/MQT");
		commands.add("get/SRO");
	}

	@Override
	protected boolean checkMatch(JsonReader reader, int length) {
		// Returns true as soon as the superclass or a child claims the token; otherwise own keys
		// are tried, and a non-text token is never claimed.
		if (!super.checkMatch(reader, length) && !Matchers.matches(reader, length, this.profiles, this.selfLearningPhase)) {
			if (reader.isTextAt(length)) {
				// A CNO value counts as matched, but no field keeps it.
				if (reader.textEqualsAny("getCNO", "CNO")) {
					reader.getResult().toString();
				} else if (reader.textEqualsAny("getMAC", "MAC")) {
					this.macAddress = reader.getResult().toString();
				} else if (reader.textEqualsAny("getWIP", "WIP")) {
					this.ipAddress = reader.getResult().toString();
				} else if (reader.textEqualsAny("getWGW", "WGW")) {
					this.gateway = reader.getResult().toString();
				} else if (reader.textEqualsAny("getMQT", "MQT")) {
					this.mqtEnabled = reader.getResult().asBoolean();
				} else if (reader.textEquals("getWFC")) {
					this.wfcValue = reader.getResult().toString();
				} else if (reader.textEqualsAny("getBAR", "BAR")) {
					// Pressure text goes through SyrXmlUtils.parsePressure rather than a plain
					// integer parse.
					this.barValue = SyrXmlUtils.parsePressure(reader.getResult().toString());
				} else if (reader.textEqualsAny("getCEL", "CEL")) {
					this.celValue = reader.getResult().asInt();
				} else if (reader.textEquals("getCND")) {
					this.cndValue = reader.getResult().asInt();
				} else if (reader.textEquals("getVLV")) {
					this.vlvHandler.loadFromNode(reader);
				} else if (reader.textEquals("getSRO")) {
					this.sroHandler.loadFromNode(reader);
				} else {
					return false;
				}
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	@Override
	protected boolean matches(Node node, String tag, String data) {
		// XML tags are compared ignoring case and only in their "get" form; missing data becomes
		// an empty string, zero or false instead of null.
		if (!super.matches(node, tag, data) && !Matchers.matchesXml(node, tag, data, this.profiles, this.selfLearningPhase)) {
			if (Strings.equalsIgnoreCase(tag, "getCNO")) {
				Strings.nullToEmpty(data);
			} else if (Strings.equalsIgnoreCase(tag, "getMAC")) {
				this.macAddress = Strings.nullToEmpty(data);
			} else if (Strings.equalsIgnoreCase(tag, "getWIP")) {
				this.ipAddress = Strings.nullToEmpty(data);
			} else if (Strings.equalsIgnoreCase(tag, "getWGW")) {
				this.gateway = Strings.nullToEmpty(data);
			} else if (Strings.equalsIgnoreCase(tag, "getMQT")) {
				this.mqtEnabled = Strings.toBooleanOrFalse(data);
			} else if (Strings.equalsIgnoreCase(tag, "getWFC")) {
				this.wfcValue = Strings.nullToEmpty(data);
			} else if (Strings.equalsIgnoreCase(tag, "getBAR")) {
				this.barValue = SyrXmlUtils.parsePressure(data);
			} else if (Strings.equalsIgnoreCase(tag, "getCEL")) {
				this.celValue = Strings.toIntOrZero(data);
			} else if (Strings.equalsIgnoreCase(tag, "getCND")) {
				this.cndValue = Strings.toIntOrZero(data);
			} else if (Strings.equalsIgnoreCase(tag, "getVLV")) {
				this.vlvHandler.setFromString(data);
			} else if (Strings.equalsIgnoreCase(tag, "getSRO")) {
				this.sroHandler.setFromString(data);
			} else {
				return false;
			}
			return true;
		} else {
			return true;
		}
	}

	@Override
	protected final boolean hasPendingUpdates() {
		// Valve motion keeps this item reporting pending updates until the valve stops.
		return super.hasPendingUpdates() || this.vlvHandler.getValue().isInMotion();
	}

	@Override
	protected final boolean addsClearMarkers() {
		return true;
	}
}
