/*
 * Adds a user record and a per-endpoint name and address to the response envelope. The constructor
 * fills in the default root tag and version when given empty ones, and builds the system info from
 * the subclass's type. The "usr" element is read and written by the readNode, readElement and
 * writeChildren hooks, while the subclass handles everything else through readTopLevel, writeBody
 * and resetBody.
 */
package app.api.response;

import android.content.Context;

import app.text.Strings;
import app.util.AppConfig;
import app.util.XmlObject;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class UserApiResponse extends ApiResponse
{
	private final String	apiName;
	private final String	endpoint;

	private UserInfo		user	= null;

	protected UserApiResponse(Context context, String rootTag, String apiVersion, String apiName, String endpoint)
	{
		this.apiName = apiName;
		this.endpoint = endpoint;
		this.rootTag = Strings.isNotEmpty(rootTag) ? rootTag : DEFAULT_ROOT_TAG;
		this.apiVersion = Strings.isNotEmpty(apiVersion) ? apiVersion : DEFAULT_API_VERSION;

		this.info = new SystemInfo(context, getType());
		this.user = new UserInfo();
	}

	protected abstract int getType();

	protected final void applyToApp(Context context, int flags)
	{
		getApp().apply(context, flags);
	}

	protected abstract boolean readTopLevel(XmlPullReader reader);

	@Override
	protected void readNode(AppConfig config, Node node)
	{
		this.user = new UserInfo();
		this.user.loadXml(XmlUtils.getFirstChild(node, XML_NODE_USR));
	}

	public final void setUser(UserInfo user)
	{
		this.user = user;
	}

	@Override
	protected final boolean readElement(XmlPullReader reader)
	{
		// Streaming fills the existing user object in place, creating one only when it is null,
		// whereas readNode always replaces it with a new one.
		if (reader.isElementNamed(XML_NODE_USR))
		{
			if (this.user == null)
				this.user = new UserInfo();
			reader.parseElement(this.user);
		}
		else
			return readTopLevel(reader);

		return true;
	}

	@Override
	protected final void onReset()
	{
		// The user is cleared in place rather than dropped, so references obtained from getUser
		// keep pointing at the same object.
		if (this.user != null)
			this.user.clear();
		resetBody();
	}

	protected abstract void resetBody();

	protected abstract void writeBody(Document doc, Node parent);

	@Override
	protected final void writeChildren(Document doc, Node parent)
	{
		// The user element is written before the subclass body inside the api node.
		XmlObject.writeObject(doc, parent, XML_NODE_USR, this.user);
		writeBody(doc, parent);
	}

	protected abstract String getTitle();

	final String getApiName()
	{
		return this.apiName;
	}

	public final UserInfo getUser()
	{
		if (this.user == null)
			this.user = new UserInfo();
		return this.user;
	}

	final String getEndpoint()
	{
		return this.endpoint;
	}
}
