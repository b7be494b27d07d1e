/*
 * Visitor that is handed an XML request builder together with a DOM node.
 */
package c.a.b.a.h.device;

import app.report.loader.SyrXmlUtils;

import org.w3c.dom.Node;

public interface XmlVisitor {

    void visit(SyrXmlUtils.XmlRequestBuilder requestBuilder, Node node);
}
