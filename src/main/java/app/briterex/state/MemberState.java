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
import org.w3c.dom.Element;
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
		// The member is read from a copy of the element, as parseDocument reads it.
		final ElementCopy copy = new ElementCopy(XmlUtils.createDocument().getDocument().createElement(tag));
		reader.parseElement(new XmlPullReader.PullReaderNode()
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
				return copy.parse(reader, depth);
			}

			@Override
			public void finish()
			{
				member = Member.read(copy.element);
			}

			@Override
			public void clear()
			{
				// nothing is held before the end
			}
		});
		return true;
	}

	/**
	 * Copies the attributes and child elements of the element being read into a DOM element.
	 */
	private static final class ElementCopy implements XmlPullReader.PullReaderCallback
	{
		private final Element element;

		ElementCopy(Element element)
		{
			this.element = element;
		}

		@Override
		public boolean parse(XmlPullReader reader, int depth)
		{
			if (reader.isAttributeAt(depth))
			{
				element.setAttribute(reader.getAttributeName(), reader.getAttributeValue().toString());
				return true;
			}
			if (reader.isElementAt(depth))
			{
				reader.parseElement(new ElementCopy((Element) element.appendChild(element.getOwnerDocument().createElement(reader.getTagName()))));
				return true;
			}
			return false;
		}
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
		member = ParcelHelper.readBoolean(in) ? Member.read(in) : null;
	}

	public final void writeContents(Parcel dest)
	{
		ParcelHelper.writeBoolean(dest, unlockRequired);
		ParcelHelper.writeString(dest, unlockCode);
		ParcelHelper.writeBoolean(dest, member != null);
		if (member != null)
		{
			member.writeTo(dest);
		}
	}
}
