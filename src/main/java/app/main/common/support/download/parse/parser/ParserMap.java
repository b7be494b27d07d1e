package app.main.common.support.download.parse.parser;

import app.connect.common.io.request.post.xml.XmlPost;

import java.util.LinkedHashMap;

/**
 * The form parameters of a TaskLoader: parameter name to the document posted under it.
 */
public final class ParserMap extends LinkedHashMap<String, XmlPost.DocumentPost>
{
}
