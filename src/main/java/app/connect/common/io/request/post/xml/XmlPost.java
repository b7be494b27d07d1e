package app.connect.common.io.request.post.xml;

import android.content.Context;

import app.util.XmlUtils;
import app.util.parcel.BaseParcelable;

import org.w3c.dom.Document;

/**
 * Requests posted as XML.
 */
public final class XmlPost
{
	private XmlPost()
	{
	}

	/**
	 * A request whose body is an XML document built when it is sent; it is passed in Parcels.
	 */
	public abstract static class DocumentPost implements BaseParcelable
	{
		protected abstract Document buildDocument(Context context);

		/**
		 * @return the document as the text that is posted
		 */
		public final String toXml(Context context)
		{
			return XmlUtils.nodeToString(buildDocument(context), false);
		}

		@Override
		public int describeContents()
		{
			return 0;
		}
	}
}
