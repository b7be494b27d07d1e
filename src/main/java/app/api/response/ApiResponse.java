/*
 * Base for API responses that travel as XML inside a fixed envelope. The envelope is an "api"
 * element with a version attribute and "nfo", "app" and optional "msg" children, plus a "suc"
 * element beside it whose "v" attribute holds a boolean. The envelope can be filled from a DOM
 * Document by readDocument, or streamed through readApiElement and the handlers it builds, while
 * subclasses add their own content through readNode, readElement and writeChildren. saveXml and
 * buildDocument write the same shape back out. reset clears the envelope before calling onReset,
 * and the parcel methods copy the same six fields in one fixed order.
 */
package app.api.response;

import android.content.Context;
import android.os.Parcel;

import app.util.AppConfig;
import app.util.AppLog;
import app.util.ParcelHelper;
import app.util.XmlObject;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.crypto.AesEncryptor;
import app.util.parcel.ParcelField;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class ApiResponse extends XmlObject
		implements XmlPullReader.PullReaderValue<ResponseCallback>, ParcelField
{
	protected static final String		DEFAULT_ROOT_TAG	= "xml";					//$NON-NLS-1$
	protected static final String		DEFAULT_API_VERSION	= "1.0";					//$NON-NLS-1$

	private final static String			XML_NODE_API		= "api";					//$NON-NLS-1$
	private final static String			XML_NODE_VERSION	= "version";				//$NON-NLS-1$
	private final static String			XML_NODE_INFO		= "nfo";					//$NON-NLS-1$
	private final static String			XML_NODE_APP		= "app";					//$NON-NLS-1$
	private final static String			XML_NODE_MESSAGE	= "msg";					//$NON-NLS-1$
	private final static String			XML_NODE_SUCCESS	= "suc";					//$NON-NLS-1$
	private final static String			XML_ATTRIBUTE_VALUE	= "v";						//$NON-NLS-1$

	protected final static String		XML_NODE_USR		= "usr";					//$NON-NLS-1$

	protected final static AesEncryptor	LOGGER				= ApiDefaults.DEFAULT_LOGGER;

	/**
	 * Name of the document's root element. In the streaming path it is set only from the first
	 * element seen while it is still null, and buildDocument uses it to create the root.
	 */
	protected String					rootTag				= null;
	protected String					apiVersion			= null;
	protected SystemInfo				info				= null;
	private ApiApp						application			= null;
	private HostEntry					message				= null;
	/**
	 * Stays false unless a "suc" element with a true "v" attribute is read; saveXml leaves the
	 * element out entirely when this is false.
	 */
	private boolean						success				= false;

	protected ApiResponse()
	{
	}

	protected void onReadFinished(AppConfig config)
	{
		if (AppLog.enabled) AppLog.logDebug(this, "onReadFinished()"); //$NON-NLS-1$
	}

	/**
	 * Walks the DOM in a fixed order: root name, then the "api" version, then info and app, which
	 * are created even when their nodes are absent. After those come the optional message, the
	 * success flag taken from a "suc" child of the root rather than of "api", and finally the
	 * subclass hook readNode on the api node.
	 */
	public void readDocument(AppConfig config, Document doc)
	{
		final Node root = XmlUtils.getRootNode(doc);
		this.rootTag = XmlUtils.getNodeName(root);

		final Node apiNode = XmlUtils.getFirstChild(root, XML_NODE_API);
		this.apiVersion = XmlUtils.getAttribute(apiNode, XML_NODE_VERSION);

		this.info = new SystemInfo();
		this.info.loadXml(XmlUtils.getFirstChild(apiNode, XML_NODE_INFO));

		this.application = new ApiApp();
		this.application.loadXml(XmlUtils.getFirstChild(apiNode, XML_NODE_APP));

		// The message node is optional
		final Node messageNode = XmlUtils.getFirstChild(apiNode, XML_NODE_MESSAGE);
		if (messageNode == null)
			this.message = null;
		else
		{
			this.message = new HostEntry();
			this.message.loadXml(messageNode);
		}

		// Passes false as the default for when the "suc" node or its "v" attribute is not there.
		this.success = XmlUtils.getBoolean(XmlUtils.getFirstChild(root, XML_NODE_SUCCESS), XML_ATTRIBUTE_VALUE, false);

		readNode(config, apiNode);
	}

	/**
	 * Copies only the envelope, and only as references: info, app and message objects end up
	 * shared with other, and subclass fields are not touched.
	 */
	public final void copyFrom(ApiResponse other)
	{
		this.rootTag = other.rootTag;
		this.apiVersion = other.apiVersion;
		this.info = other.info;
		this.application = other.application;
		this.message = other.message;
		this.success = other.success;
	}

	protected abstract void writeChildren(Document doc, Node parent);

	@Override
	public final void saveXml(Document doc, Node parent)
	{
		// The success element is appended to parent, next to the api node, matching where
		// readDocument and readApiElement look for it. Subclass children go inside the api node
		// after the message.
		final Node apiNode = XmlUtils.appendElement(doc, parent, XML_NODE_API);

		// API infos
		XmlUtils.setAttribute(doc, apiNode, XML_NODE_VERSION, this.apiVersion);
		XmlObject.writeObject(doc, apiNode, XML_NODE_INFO, this.info);
		XmlObject.writeObject(doc, apiNode, XML_NODE_APP, this.application);
		XmlObject.writeObject(doc, apiNode, XML_NODE_MESSAGE, this.message);

		// API response
		if (this.success)
		{
			Node successNode = XmlUtils.appendElement(doc, parent, XML_NODE_SUCCESS);
			XmlUtils.setBoolean(doc, successNode, XML_ATTRIBUTE_VALUE, this.success);
		}

		writeChildren(doc, apiNode);
	}

	/**
	 * Returns every envelope field to its initial value, then lets the subclass clear its own
	 * state through onReset; onFinished calls this once a streamed read ends.
	 */
	public final void reset()
	{
		this.rootTag = null;
		this.apiVersion = null;
		this.info = null;
		this.application = null;
		this.message = null;
		this.success = false;
		onReset();
	}

	protected abstract void onReset();

	protected abstract void readNode(AppConfig config, Node node);

	protected abstract boolean readElement(XmlPullReader reader);

	@Override
	public final boolean readApiElement(XmlPullReader reader, int nodeDepth, ResponseCallback callback)
	{
		// Only elements at the given depth are handled; attributes, and element names other than
		// "api" and "suc", return false.
		if (reader.isElementAt(nodeDepth))
		{
			// The first element met sets rootTag; later calls leave it alone.
			if (this.rootTag == null)
				this.rootTag = reader.getTagName();

			XmlPullReader.PullReaderCallback handler;
			if (reader.isElementNamed(XML_NODE_API))
			{
				if (AppLog.enabled) AppLog.logDebug(this, "onReadNodeApi"); //$NON-NLS-1$
				// begin is signalled before the api children are parsed and pairs with complete in
				// the api handler's finish. An IOException is passed to reader.fail instead of
				// being thrown.
				try
				{
					callback.begin();
				}
				catch (IOException e)
				{
					reader.fail(e);
				}
				handler = createApiHandler(reader, callback);
			}
			else if (reader.isElementNamed(XML_NODE_SUCCESS))
				handler = createSuccessHandler();
			else
				return false;

			// Hands the chosen handler to the reader; returning true tells the caller this element
			// was consumed.
			reader.parseElement(handler);
			return true;
		}
		return false;
	}

	@Override
	public final void onFinished(ResponseCallback callback)
	{
		// Because reset runs here, every field read during streaming is cleared once this returns,
		// so values must be taken from the response before then.
		reset();
	}

	private final XmlPullReader.PullReaderCallback createApiHandler(XmlPullReader reader, ResponseCallback callback)
	{
		return new XmlPullReader.PullReaderNode()
		{
			@Override
			public final boolean parse(XmlPullReader reader, int nodeDepth)
			{
				// Inside "api", only a version attribute is consumed directly; child elements go
				// to readApiChild, and anything else returns false.
				if (reader.isAttributeAt(nodeDepth))
				{
					if (reader.isAttributeNamed(XML_NODE_VERSION))
					{
						ApiResponse.this.apiVersion = reader.getAttributeValue().toString();
						return true;
					}
				}
				else if (reader.isElementAt(nodeDepth))
				{
					if (ApiResponse.this.readApiChild(reader))
						return true;
				}
				return false;
			}

			@Override
			public final void finish()
			{
				try
				{
					callback.complete();
				}
				catch (IOException e)
				{
					reader.fail(e);
				}
			}

			@Override
			public final void clear()
			{
				// do nothing
			}
		};
	}

	/**
	 * Each known child gets a new object that replaces the previous one before the reader fills
	 * it; names it does not know fall through to the subclass's readElement.
	 */
	private final boolean readApiChild(XmlPullReader reader)
	{
		XmlRecord child;
		if (reader.isElementNamed(XML_NODE_INFO))
		{
			this.info = new SystemInfo();
			child = this.info;
		}
		else if (reader.isElementNamed(XML_NODE_APP))
		{
			this.application = new ApiApp();
			child = this.application;
		}
		else if (reader.isElementNamed(XML_NODE_MESSAGE))
		{
			this.message = new HostEntry();
			child = this.message;
		}
		else
			return readElement(reader);

		reader.parseElement(child);
		return true;
	}

	private final XmlPullReader.PullReaderCallback createSuccessHandler()
	{
		return new XmlPullReader.PullReaderCallback()
		{
			@Override
			public final boolean parse(XmlPullReader reader, int nodeDepth)
			{
				// Only the "v" attribute of "suc" is read; everything else returns false.
				if (reader.isAttributeAt(nodeDepth) && reader.isAttributeNamed(XML_ATTRIBUTE_VALUE))
				{
					ApiResponse.this.success = reader.getAttributeValue().asBoolean();
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Creates a document whose root element is named by rootTag, so rootTag should be set first,
	 * then fills it through saveXml.
	 */
	protected final Document buildDocument()
	{
		XmlUtils.XmlDocument xml = XmlUtils.createDocumentWithRoot(this.rootTag);
		Document doc = (xml != null) ? xml.getDocument() : null;
		Node root = (xml != null) ? xml.getRoot() : null;
		saveXml(doc, root);
		return doc;
	}

	/**
	 * Creates the app record on first use, so callers get an object even before anything was read.
	 */
	protected final ApiApp getApp()
	{
		if (this.application == null)
			this.application = new ApiApp();
		return this.application;
	}

	public boolean isSuccess()
	{
		return this.success;
	}

	/**
	 * True only when a message exists and its showIfDifferent returns true; showIfDifferent is
	 * called only when a message is present.
	 */
	final boolean isMessageValid(Context context)
	{
		return (this.message != null && this.message.showIfDifferent(context));
	}

	@Override
	public void readFromParcel(Parcel in)
	{
		// Read order must match writeToParcel exactly: rootTag, apiVersion, info, app, message,
		// success. A change on one side misaligns every later field.
		this.rootTag = ParcelHelper.readString(in);
		this.apiVersion = ParcelHelper.readString(in);
		this.info = SystemInfo.readParcel(in);
		this.application = ApiApp.readParcel(in);
		this.message = HostEntry.readParcel(in);
		this.success = ParcelHelper.readBoolean(in);
	}

	@Override
	public void writeToParcel(Parcel out)
	{
		ParcelHelper.writeString(out, this.rootTag);
		ParcelHelper.writeString(out, this.apiVersion);
		SystemInfo.writeParcel(out, this.info);
		ApiApp.writeParcel(out, this.application);
		HostEntry.writeParcel(out, this.message);
		ParcelHelper.writeBoolean(out, this.success);
	}
}
