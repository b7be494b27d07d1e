/*
 * Holds a settings record, an optional user and a member state tagged "qru". Each of them can be
 * loaded from a DOM document or a pull parser, saved as XML, or written to a parcel. Both read
 * paths hand the loaded user to the ReportCache instance, and readNode does this straight away.
 * The parcel layout is settings, then user, then member state, and readFromParcel reads them in
 * that same order.
 */
package connect.stub;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.response.ApiResponse;
import app.briterex.state.MemberState;
import app.report.loader.cache.ReportCache;
import app.report.loader.cache.entry.UserRole;
import app.util.AppConfig;
import app.util.XmlObject;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;
import c.a.b.a.info.xml.model.store.ProjectRecord;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class ConnectSettings extends ApiResponse implements ParcelableItem
{
	public static final Parcelable.Creator<ConnectSettings> CREATOR = new ParcelableItem.ItemCreator<ConnectSettings>()
	{
		@Override
		protected ConnectSettings create()
		{
			return new ConnectSettings();
		}

		@Override
		public ConnectSettings[] newArray(int size)
		{
			return new ConnectSettings[size];
		}
	};
	private final ProjectRecord settings = new ProjectRecord();
	private UserRole user = null;
	/**
	 * Parsed separately from the other fields, in readDocument and readElement, and reset along
	 * with them.
	 */
	private final MemberState qrState = new MemberState("qru");

	@Override
	public void writeToParcel(Parcel dest)
	{
		super.writeToParcel(dest);
		settings.writeToParcel(dest);
		UserRole.writeRole(dest, user);
		qrState.writeContents(dest);
	}

	@Override
	protected void onReadFinished(AppConfig appConfig)
	{
		super.onReadFinished(appConfig);
		// The cache gets the user after each read, so it follows the loaded data.
		ReportCache cache = ReportCache.initInstance(appConfig);
		cache.setUser(user);
		// The member state is tied to this object and to the config only after the read has
		// finished.
		qrState.setOwner(this);
		qrState.attach(appConfig);
	}

	@Override
	public void readDocument(AppConfig config, Document doc)
	{
		super.readDocument(config, doc);
		// Reset first, so state from an earlier document does not survive when this one lacks it.
		qrState.reset();
		qrState.parseDocument(config, doc);
	}

	@Override
	protected void readNode(AppConfig node, Node parent)
	{
		Node child = XmlUtils.getFirstChild(parent, "usr");
		if (child != null)
		{
			user = new UserRole();
			user.loadXml(child);
		}
		else
		{
			// Clearing the user here keeps a user from an earlier load out of both this object and
			// the cache.
			user = null;
		}
		settings.loadXml(parent);
		ReportCache cache = ReportCache.initInstance(node);
		cache.setUser(user);
	}

	@Override
	protected boolean readElement(XmlPullReader reader)
	{
		// The settings record is tried first, then "usr". Anything left goes to the member state,
		// whose answer decides whether the element was handled.
		if (settings.parseChildren(reader))
		{
			return true;
		}
		if (reader.isElementNamed("usr"))
		{
			user = new UserRole();
			reader.parseElement(user);
			return true;
		}
		return qrState.readElement(reader);
	}

	public ProjectRecord getSettings()
	{
		return settings;
	}

	@Override
	protected void onReset()
	{
		settings.clear();
		user = null;
		qrState.reset();
	}

	@Override
	protected void writeChildren(Document document, Node parent)
	{
		// The user goes under "usr", where readNode and readElement look for it.
		XmlObject.writeObject(document, parent, "usr", user);
		settings.saveXml(document, parent);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public UserRole getUser()
	{
		if (user == null)
		{
			// Created on demand, so callers never get null. The new user is then saved and
			// parcelled with the rest.
			user = new UserRole();
		}
		return user;
	}

	@Override
	public void readFromParcel(Parcel in)
	{
		super.readFromParcel(in);
		settings.readFromParcel(in);
		user = UserRole.readRole(in);
		qrState.readFromParcel(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		writeToParcel(dest);
	}
}
