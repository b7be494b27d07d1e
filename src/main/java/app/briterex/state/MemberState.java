package app.briterex.state;

import android.os.Parcel;

import app.api.response.ApiResponse;
import app.briterex.model.Member;
import app.session.SessionManager;
import app.util.AppConfig;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The bonus-programme state of an account that an API response carries in an element of its own
 * (under "api"): the member (see Member), whether the member still has to be unlocked ("ul") and
 * the member's unlock code ("uc", a PNG image, Base64). After a successful read it is handed to the
 * SessionManager.
 */
public final class MemberState
{
	private final String tag;
	private ApiResponse owner = null;
	private boolean unlockRequired = false;
	private String unlockCode = null;
	private Member member = null;

	public MemberState(String tag)
	{
		this.tag = tag;
	}

	/**
	 * @param owner the response this state is read with; only a successful one is attached
	 */
	public final void setOwner(ApiResponse owner)
	{
		this.owner = owner;
	}

	/**
	 * Hands this state to the session when the owner's read succeeded.
	 */
	public final void attach(AppConfig config)
	{
		if (owner == null || owner.isSuccess())
		{
			SessionManager.getInstance(config.getContext()).setMemberState(this);
		}
	}

	public final void reset()
	{
		unlockRequired = false;
		unlockCode = null;
		member = null;
	}

	public final void parseDocument(AppConfig config, Document doc)
	{
		final Node node = XmlUtils.getFirstChild(XmlUtils.getFirstChild(XmlUtils.getRootNode(doc), "api"), tag);
		unlockRequired = XmlUtils.getBoolean(node, "ul", false);
		unlockCode = XmlUtils.getAttribute(node, "uc");
		member = Member.read(node);
	}

	/**
	 * Takes the element named by the tag.
	 */
	public final boolean readElement(XmlPullReader reader)
	{
		if (!reader.isElementNamed(tag))
		{
			return false;
		}
		reader.parseElement(new XmlPullReader.PullReaderCallback()
		{
			@Override
			public boolean parse(XmlPullReader reader, int depth)
			{
				if (reader.isAttributeAt(depth))
				{
					if (reader.isAttributeNamed("ul"))
					{
						unlockRequired = reader.getAttributeValue().asBoolean();
						return true;
					}
					if (reader.isAttributeNamed("uc"))
					{
						unlockCode = reader.getAttributeValue().toString();
						return true;
					}
				}
				return false;
			}
		});
		return true;
	}

	public final boolean isUnlockRequired()
	{
		return unlockRequired;
	}

	public final String getUnlockCode()
	{
		return unlockCode;
	}

	public final Member getMember()
	{
		return member;
	}

	public final void readFromParcel(Parcel in)
	{
		unlockRequired = ParcelHelper.readBoolean(in);
		unlockCode = ParcelHelper.readString(in);
	}

	public final void writeContents(Parcel dest)
	{
		ParcelHelper.writeBoolean(dest, unlockRequired);
		ParcelHelper.writeString(dest, unlockCode);
	}
}
