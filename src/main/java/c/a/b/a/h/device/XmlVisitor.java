package c.a.b.a.h.device;

import app.core.client.main.report.loader.XmlUtils;

import org.w3c.dom.Node;

/**
 * Adds request content for a given XML node.
 */
public interface XmlVisitor {

    void visit(XmlUtils.XmlRequestBuilder requestBuilder, Node node);
}
