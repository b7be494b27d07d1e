/*
 * Reads a settings response without decrypting the whole document. Instead, the "v" attribute of
 * the root's "cn" child is read as an encrypted string, and the serial number and device kind come
 * from its "sn" and "dkv" entries.
 */
package app.device.base;

import android.content.Context;

import app.device.type.DeviceVariant;
import app.report.loader.SyrXmlUtils;
import app.text.Strings;
import app.util.AppLog;
import app.util.XmlUtils;
import app.util.download.ValueParser;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class SettingsResponse<M extends Message> extends Response<M> {
	private final static String TAG2 = "k";

	// The loaded data
	protected final String serialNumber;
	protected final DeviceVariant kind;

	protected SettingsResponse(final Context context, final Document document) {
		super(context, document, false);

		// Serial number and device kind
		final Node infoNode = XmlUtils.getFirstChild(XmlUtils.getRootNode(document), "cn");
		final String info = SyrXmlUtils.readEncryptedString(context, infoNode, "v", null);
		// The decrypted text is logged only when logging is enabled.
		if (AppLog.enabled) {
			AppLog.logDebug(TAG2, info);
		}
		serialNumber = ValueParser.extractValue(info, "sn");
		// The "dkv" entry goes through toIntOrZero before DeviceVariant.fromCode maps it to a
		// kind.
		kind = DeviceVariant.fromCode(Strings.toIntOrZero(ValueParser.extractValue(info, "dkv")));
	}

}
