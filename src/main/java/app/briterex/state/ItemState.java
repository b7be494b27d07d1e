package app.briterex.state;

import app.api.response.ApiResponse;
import app.bonus.api.client.model.BriteRexItem;
import app.util.AppConfig;
import app.util.XmlObject;
import app.util.XmlPullReader;
import app.util.XmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The bonus API's answer to a code request: the code made (element "qri", see BriteRexItem).
 */
public final class ItemState extends ApiResponse
{
	private BriteRexItem item = null;

	/**
	 * @return the code of a successful answer, else null
	 */
	public final BriteRexItem createSuccessHandler()
	{
		return isSuccess() ? item : null;
	}

	@Override
	protected void readNode(AppConfig config, Node node)
	{
		item = BriteRexItem.read(XmlUtils.getFirstChild(node, "qri"));
	}

	@Override
	protected boolean readElement(XmlPullReader reader)
	{
		return false;
	}

	@Override
	protected void onReset()
	{
		item = null;
	}

	@Override
	protected void writeChildren(Document doc, Node parent)
	{
		XmlObject.writeObject(doc, parent, "qri", item);
	}
}
