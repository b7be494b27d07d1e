/*
 * A response type that carries no data. Its hooks leave everything unchanged, and every element it
 * is offered is reported as not handled.
 */
package connect.stub;

import app.api.response.ApiResponse;
import app.util.AppConfig;
import app.util.XmlPullReader;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class NoOpSection extends ApiResponse
{
	@Override
	protected void onReset()
	{
	}

	@Override
	protected void writeChildren(Document document, Node parent)
	{
	}

	@Override
	protected void readNode(AppConfig node, org.w3c.dom.Node parent)
	{
	}

	@Override
	protected boolean readElement(XmlPullReader reader)
	{
		return false;
	}
}
