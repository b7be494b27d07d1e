package app.model.props;

import app.report.loader.SyrXmlUtils.XmlRequestBuilder;
import app.util.JsonReader;
import app.text.Strings;

import org.w3c.dom.Node;

/**
 * Implementation class for receiving version information from a Safetech device.
 *
 * @see SafetechAbstractBase
 */
public abstract class SafetechVersionInfo extends SafetechAbstractBase {
	/**
	 * Serial number reported by the device.
	 */
	protected String serialNumber = "";

	/**
	 * Version of the firmware in this device.
	 */
	protected String version = "";

	/**
	 * These are empty hooks for subclasses.
	 */
	protected void applySettings(FrozenStringList names) {
	}

	protected void visit(XmlRequestBuilder builder, Node body) {
	}

	/**
	 * Called only after a serial number is stored, not after a version.
	 */
	protected void onNodeLoaded(Node node) {
	}

	protected boolean matches(JsonReader reader, int state) {
		boolean result = true;
		if (reader.isTextAt(state)) {
			// JSON keys are accepted with or without the get prefix.
			if (reader.textEqualsAny("getSRN", "SRN")) {
				serialNumber = reader.getResult().toString();
			} else if (reader.textEqualsAny("getVER", "VER")) {
				version = reader.getResult().toString();
			} else if (!reader.textEqualsAny("getTYP", "TYP")) {
				// the type is accepted without being stored
				result = false;
			}
		} else {
			result = false;
		}
		return result;
	}

	protected boolean matches(Node node, String key, String value) {
		boolean result;
		// XML keys are matched case-insensitively and only in the get form. Other keys return
		// false so other handlers can claim them.
		if (Strings.equalsIgnoreCase(key, "getSRN")) {
			serialNumber = Strings.nullToEmpty(value);
			onNodeLoaded(node);
			result = true;
		} else if (Strings.equalsIgnoreCase(key, "getVER")) {
			version = Strings.nullToEmpty(value);
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
