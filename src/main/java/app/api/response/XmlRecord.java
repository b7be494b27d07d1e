/*
 * Base for records that save to and load from DOM nodes, handle pull-parser callbacks and can be
 * parcelled.
 */
package app.api.response;

import app.util.XmlObject;
import app.util.XmlPullReader;
import com.app.core.util.parcel.ParcelableRecord;

import org.w3c.dom.Node;

abstract public class XmlRecord
	extends XmlObject
	implements
	    ParcelableRecord,
	    XmlPullReader.PullReaderHandler
{
	protected XmlRecord()
	{
		super();
	}

	/**
	 * Each subclass fills its fields from the given DOM node here.
	 */
	abstract protected void loadXml( Node node );
}
