/*
 * Null-tolerant dispatch helpers for two matcher callback types. One tests a JsonReader against a
 * node type; the other tests a DOM node against a tag and an operation type. A null callback
 * counts as no match, and the two-callback forms try the first callback and stop as soon as one
 * returns true.
 */
package c.a.b.a.h.device;

import app.util.JsonReader;

import org.w3c.dom.Node;

public final class Matchers {

    public interface ModuleMatcher {

        boolean matches(JsonReader node, int nodeType);
    }

    public interface XmlMatcher {

        boolean matches(Node node, String tag, String opType);
    }

    public static boolean matches(JsonReader reader, int nodeType, ModuleMatcher callback) {
        return ((callback != null) && callback.matches(reader, nodeType));
    }

    public static boolean matches(JsonReader reader, int nodeType, ModuleMatcher callA, ModuleMatcher callB) {
        return (matches(reader, nodeType, callA) || matches(reader, nodeType, callB));
    }

    public static boolean matchesXml(Node root, String tag, String opType, XmlMatcher callback) {
        return ((callback != null) && callback.matches(root, tag, opType));
    }

    public static boolean matchesXml(Node root, String tag, String opType, XmlMatcher callA, XmlMatcher callB) {
        return (matchesXml(root, tag, opType, callA) || matchesXml(root, tag, opType, callB));
    }
}
