/*
 * Base for server responses. It logs the document, optionally replaces it with a decrypted inner
 * document, then passes the "msg" child of its root to the subclass's parseMessage and stores the
 * result. parseMessage runs inside this constructor, so subclass fields are not set yet when it is
 * called.
 */
package app.device.base;

import android.content.Context;

import app.report.loader.SyrXmlUtils;
import app.text.Strings;
import app.util.AppLog;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class Response<M extends Message> {

	private final static String TAG = "g";

	// The loaded data
	private final M message;

	protected Response(final Context context, final Document document, final boolean decrypt) {
		AppLog.logDebug(TAG, document);
		final Document actualDocument;
		if (decrypt) {
			// The value node contains encrypted data
			final Node dataNode = XmlUtils.getFirstChild(XmlUtils.getRootNode(document), "dat");
			final String encodedText = XmlUtils.getAttribute(dataNode, "v");
			AppLog.logDebug(TAG, "Crypted value: " + encodedText);
			// The "v" attribute of the root's "dat" child is URI-decoded, decrypted with the
			// context and parsed as a new XML document; the message is read from that inner
			// document.
			final String cleartext = SyrXmlUtils.decryptValue(context, Strings.uriDecodeNullSafe(encodedText));
			actualDocument = XmlUtils.parseString(cleartext);
			AppLog.logDebug(TAG, "Encrypted Document:");
			AppLog.logDebug(TAG, actualDocument);
		} else {
			actualDocument = document;
		}
		final SyrXmlUtils.XmlRequestBuilder builder = SyrXmlUtils.XmlRequestBuilder.fromDocument(actualDocument);
		final Node rootNode = builder.getRoot();
		final Node messageNode = XmlUtils.getFirstChild(rootNode, "msg");
		message = parseMessage(messageNode);
	}

	protected abstract M parseMessage(final Node messageNode);

	public final M getMessage() {
		return message;
	}

}
