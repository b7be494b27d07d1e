/*
 * Marker joining XmlMatcher and XmlVisitor, so a single object can both test and visit XML nodes.
 */
package c.a.b.a.h.device;

public interface XmlCallback extends Matchers.XmlMatcher, XmlVisitor {

    // Marker Interface
}
