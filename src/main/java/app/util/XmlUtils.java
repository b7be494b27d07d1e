package app.util;

import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.text.Strings;

/**
 * Xml (document) helper methods
 */
public final class XmlUtils
{
	private static final String TAG = "p0";

	/**
	 * Representation of an XML document and it's (optional) root node
	 */
	public static final class XmlDocument
	{
		private final Document document;
		private final Node node;

		private XmlDocument(@Nullable Document doc, @Nullable Node rootNode)
		{
			document = doc;
			node = rootNode;
		}

		/**
		 * Returns a reference to the actual document object
		 *
		 * @return The document. Null when the document couldn't be created.
		 */
		@Nullable
		public Document getDocument()
		{
			return document;
		}

		/**
		 * Returns a reference to the root node of the document
		 *
		 * @return The root (document) node. Null when the document couldn't be created.
		 */
		@Nullable
		public Node getRoot()
		{
			return node;
		}
	}

	/**
	 * Parses an XML document from a file and creates a {{@link Document}} from it.
	 *
	 * @param file The file the InputStream is opened from.
	 * @return A document representing the data from the file or NULL if it couldn't be read.
	 *
	 * @see #parseStream(InputStream)
	 */
	@Nullable
	public static Document parseFile(@NonNull File file)
	{
		InputStream stream = null;
		stream = FileUtil.openStream(file);
		return parseStream(stream);
	}

	/**
	 * Parses an XML document from a stream and creates a {{@link Document}} from them.
	 *
	 * @param stream The stream to parse into a node at it's current position and to close or NULL.
	 * @return A document representing the data from the input stream.
	 * NULL if the stream is NULL or couldn't be parsed.
	 *
	 * @see #parseString(String)
	 * @see #parseFile(File)
	 * @see #createDocument()
	 */
	@Nullable
	public static Document parseStream(@Nullable InputStream stream)
	{
		if (stream != null)
		{
			// Decode the stream
			DocumentBuilder dBuilder;
			Document doc = null;
			try
			{
				DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
				dBuilder = dbFactory.newDocumentBuilder();
				doc = dBuilder.parse(stream);
			}
			catch (ParserConfigurationException ex)
			{
				AppLog.logDebug(TAG, ex);
			}
			catch (Throwable ex)
			{
				// Keep going and return NULL
				AppLog.logError(TAG, "Request failed: " + ex.toString());
			}
			finally
			{
				IoUtils.closeQuietly(stream);
			}

			return doc;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Parses an XML document from a string and creates a {{@link Document}} from them.
	 *
	 * @param xmlContent The xml text to parse
	 * @return A {{@link Document}} representing the data from the xml string.
	 * NULL if the string is empty or its content couldn't be parsed.
	 */
	@Nullable
	public static Document parseString(@Nullable String xmlContent)
	{
		Document result = null;
		if (Strings.isNotEmpty(xmlContent))
		{
			InputStream inputStream = Strings.toUtf8Stream(xmlContent);
			result = parseStream(inputStream);
		}
		return result;
	}

	/**
	 * Create a new XML document with a single root node named "xml".
	 *
	 * @return The new document; its document and node are NULL if an error occured.
	 */
	@NonNull
	public static XmlDocument createDocument()
	{
		return createDocumentWithRoot("xml");
	}

	@NonNull
	public static XmlDocument createDocumentWithRoot(@NonNull String rootNodeName)
	{
		Document doc = null;
		try
		{
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder;
			dBuilder = dbFactory.newDocumentBuilder();
			doc = dBuilder.newDocument();
		}
		catch (ParserConfigurationException e)
		{
			AppLog.logDebug(XmlUtils.class, e, true);
		}

		Node defaultNode = appendElement(doc, null, rootNodeName);
		final XmlDocument resultDoc = new XmlDocument(doc, defaultNode);
		return resultDoc;
	}

	/**
	 * Returns the first child node of the XML document
	 *
	 * @param doc The XML document to be queried. If NULL, null is returned.
	 * @return The root node or null
	 */
	@Nullable
	public static Node getRootNode(@Nullable Document doc)
	{
		return doc != null ? doc.getFirstChild() : null;
	}

	/**
	 * Appends a new element of the specified name to the target document or target node of it.
	 *
	 * @param targetDocument The document to attach the new node to.
	 * @param targetNode     An optional sub-node of a document to be appended to instead.
	 *                       NULL means that the new element will be appended to the document.
	 * @param newElementName The name of the {{@link Element}} to be appended.
	 * @return The newly created element or NULL if the document or the name is NULL.
	 */
	@Nullable
	public static Node appendElement(@Nullable Document targetDocument, @Nullable Node targetNode,
		@Nullable String newElementName)
	{
		final Node result;
		if (targetDocument != null && newElementName != null)
		{
			final Element newNode = targetDocument.createElement(newElementName);
			if (targetNode != null)
			{
				targetNode.appendChild(newNode);
			}
			else
			{
				targetDocument.appendChild(newNode);
			}

			result = newNode;
		}
		else
		{
			result = null;
		}
		return result;
	}

	/**
	 * Returns (creates) a new {{@link XmlPullParser}} for the specified inputStream.
	 *
	 * @param inputStream The {{@link InputStream}} to read the data from.
	 * @return The newly created parser that has been initialized reading from the InputStream.
	 * If that fails or the "inputStream" is NULL, null is returned.
	 */
	@Nullable
	public static XmlPullParser newPullParser(@Nullable InputStream inputStream)
	{
		return newPullParser(inputStream, null);
	}

	/**
	 * Returns (creates) a new {{@link XmlPullParser}} for the specified inputStream.
	 *
	 * @param inputStream    The {{@link InputStream}} to read the data from.
	 * @param inputEncoding  An optional hint which encoding has been applied to the stream bytes.
	 *                       When set to NULL, the parser detects the encoding itself.
	 * @return The newly created parser that has been initialized reading from the InputStream.
	 * If that fails or the "inputStream" is NULL, null is returned.
	 */
	@Nullable
	public static XmlPullParser newPullParser(@Nullable InputStream inputStream, @Nullable String inputEncoding)
	{
		if (inputStream == null)
		{
			return null;
		}

		XmlPullParser result;
		result = Xml.newPullParser();
		try
		{
			result.setInput(inputStream, inputEncoding);
		}
		catch (XmlPullParserException e)
		{
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/***
	 * Writes the specified <code>node</code> and all it's children to the specified <code>output</code>.
	 *
	 * @param output A {{@link Writer}} for writing the document.
	 * @param node The XML node to write. If null, false is returned.
	 * @param indentTags True to indent the xml tags.
	 * @param withDeclaration True to write the xml declaration (utf-8, version 1.0).
	 * @return True if successful. False if an error occurred.
	 */
	public static boolean writeNode(@NonNull Writer output, @Nullable Node node, boolean indentTags, boolean withDeclaration)
	{
		if (node == null)
		{
			return false;
		}

		final StreamResult result = new StreamResult(output);
		return transformNode(node, result, indentTags, withDeclaration);
	}

	/***
	 * Writes the specified <code>node</code> and all it's children to the specified <code>outputStream</code>.
	 *
	 * @param node The XML node to write.
	 * @param output A {{@link OutputStream}} for writing the document.
	 * @param indentTags True to indent the xml tags.
	 * @param withDeclaration True to write the xml declaration (utf-8, version 1.0).
	 * @return True if successful. False if an error occurred
	 *
	 * @see #transformNode(Node, StreamResult, boolean, boolean)
	 */
	public static boolean writeNode(@Nullable Node node, @NonNull OutputStream output, boolean indentTags, boolean withDeclaration)
	{
		StreamResult result = new StreamResult(output);
		return transformNode(node, result, indentTags, withDeclaration);
	}

	/***
	 * Writes the specified <code>node</code> and all it's children to the specified <code>result</code>.
	 *
	 * @param indentTags      True to indent the xml tags.
	 * @param withDeclaration True to write the xml declaration (utf-8, version 1.0).
	 * @return                True if successful. False if an error occurred
	 */
	public static boolean transformNode(@Nullable Node node, @NonNull StreamResult result, boolean indentTags, boolean withDeclaration)
	{
		boolean wasSucessful;

		final DOMSource domSource = new DOMSource(node);
		try
		{
			wasSucessful = true;
			final TransformerFactory tf = TransformerFactory.newInstance();
			final Transformer t = tf.newTransformer();
			// Properties for decent output
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, withDeclaration ? "no" : "yes");
			if (withDeclaration)
			{
				t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
				t.setOutputProperty(OutputKeys.VERSION, "1.0");
			}
			t.setOutputProperty(OutputKeys.INDENT, indentTags ? "yes" : "no");
			t.transform(domSource, result);
		}
		catch (TransformerException e)
		{
			AppLog.logDebug(XmlUtils.class, e, true);

			wasSucessful = false;
		}

		return wasSucessful;
	}

	/**
	 * Stores/writes a document to a file.
	 * Create the parent-folders when required and it the file already exists, it will be overwritten (deleted first).
	 * Uses {{@link #writeNode(Node, OutputStream, boolean, boolean)} without indentation and declaration.
	 *
	 * @param doc            The document to write to the target file
	 * @param targetFile     The target file
	 * @return True when the operation was successful or false
	 */
	public static boolean saveToFile(@Nullable Document doc, @Nullable File targetFile)
	{
		boolean success = false;
		if (doc != null && targetFile != null)
		{
			FileOutputStream outputStream = null;
			try
			{
				// Delete any existing file
				if (targetFile.exists())
				{
					targetFile.delete();
				}

				// Create all parent folders
				final File dir = targetFile.getParentFile();
				if (dir != null)
				{
					dir.mkdirs();
				}

				// Write data to the target file
				outputStream = new FileOutputStream(targetFile);
				boolean indentTags = false;
				boolean withDeclaration = false;
				success = XmlUtils.writeNode(doc, outputStream, indentTags, withDeclaration);
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			finally
			{
				IoUtils.closeQuietly(outputStream);
			}
		}

		return success;
	}

	public static boolean removeChild(@Nullable Node parentNode, @Nullable Node childToBeRemoved)
	{
		boolean result = false;
		if (parentNode != null && childToBeRemoved != null)
		{
			try
			{
				parentNode.removeChild(childToBeRemoved);
				result = true;
			}
			catch (Exception e)
			{
				AppLog.logDebug(TAG, e, true);
				result = false;
			}
		}

		return result;
	}


	public static boolean appendChild(@Nullable Node parentNode, @Nullable Node newChild)
	{
		boolean success = false;
		if (newChild != null && parentNode != null)
		{
			try
			{
				parentNode.appendChild(newChild);
				success = true;
			}
			catch (DOMException e)
			{
				AppLog.logDebug(TAG, e);
				success = false;
			}
		}
		return success;
	}

	public static boolean adoptChild(Document ownerDocument, Node parentNode, Node newChild)
	{
		boolean success = false;
		if (ownerDocument != null && parentNode != null && newChild != null)
		{
			try
			{
				ownerDocument.adoptNode(newChild);
				success = appendChild(parentNode, newChild);
			}
			catch (DOMException e)
			{
				AppLog.logDebug(TAG, e);
				success = false;
			}
		}
		return success;
	}

	// -------------------------------------------------------------------------

	/**
	 * Sets the attribute on the specified node to the given content.
	 *
	 * @param doc              The document containing the nodes
	 * @param nodeToAttachTo   The node to be modified. If null, the attribute is attached to the document.
	 * @param attrNameToModify The attribute name
	 * @param attrValue        The attribute value
	 * @param ignoreValueEmpty If true and the {{@param attrValue}} is empty, the attribute is written with an empty value
	 * @return True if something was done
	 */
	public static boolean setAttribute(Document doc, Node nodeToAttachTo, final String attrNameToModify,
		final String attrValue, final boolean ignoreValueEmpty)
	{
		boolean success = false;

		if (doc != null && attrNameToModify != null)
		{
			if (!Strings.isEmpty(attrValue) || ignoreValueEmpty)
			{
				final Attr attribute = doc.createAttribute(attrNameToModify);
				attribute.setNodeValue(attrValue != null ? attrValue : "");

				// The node is an element node
				if (nodeToAttachTo != null)
				{
					Element element = (Element) nodeToAttachTo;
					element.setAttributeNode(attribute);
				}
				// No node given: attach to the document's root element
				else
				{
					Element element = doc.getDocumentElement();
					element.setAttributeNode(attribute);
				}

				success = true;
			}
			else
			{
				success = false;
			}
		}

		return success;
	}

	/**
	 * Sets the attribute on the specified node to the given content.
	 *
	 * @param doc              The document containing the nodes
	 * @param nodeToAttachTo   The node to be modified. If null, the attribute is attached to the document.
	 * @param attrNameToModify The attribute name
	 * @param attrValue        The attribute value. If null or empty, no change is made and false is returned
	 * @return True if something was done
	 */
	public static boolean setAttribute(Document doc, Node nodeToAttachTo, final String attrNameToModify,
		final String attrValue)
	{
		return setAttribute(doc, nodeToAttachTo, attrNameToModify, attrValue, false);
	}

	/**
	 * Sets the attribute on the specified node to the given integer-value, nothing is written when it's zero.
	 *
	 * @param doc              The document containing the nodes
	 * @param parentNode       The node to be modified. If null, the attribute is attached to the document.
	 * @param attrNameToModify The attribute name
	 * @param attrValue        The attribute value
	 * @return True if something was done
	 */
	public static boolean setInt(Document doc, Node parentNode, final String attrNameToModify,
		final int attrValue)
	{
		return setInt(doc, parentNode, attrNameToModify, attrValue, false);
	}

	/**
	 * Sets the attribute on the specified node to the given integer-value.
	 *
	 * @param doc              The document containing the nodes
	 * @param parentNode       The node to be modified. If null, the attribute is attached to the document.
	 * @param attrNameToModify The attribute name
	 * @param attrValue        The attribute value
	 * @param writeIfZero      If true, the value is written even when it's zero
	 * @return True if something was done
	 */
	public static boolean setInt(Document doc, Node parentNode, final String attrNameToModify,
		final int attrValue, final boolean writeIfZero)
	{
		boolean result = false;
		if(attrValue != 0 || writeIfZero)
		{
			String attrValueStr = "" + attrValue;
			result = setAttribute(doc, parentNode, attrNameToModify, attrValueStr);
		}
		return result;
	}

	public static boolean setFloat(Document doc, Node parentNode, final String attrNameToModify,
		final float attrValue)
	{
		return setFloat(doc, parentNode, attrNameToModify, attrValue, false);
	}

	public static boolean setFloat(Document doc, Node parentNode, final String attrNameToModify,
		final float attrValue, final boolean writeIfZero)
	{
		boolean result = false;
		if (attrValue != 0.0F || writeIfZero)
		{
			String attrValueStr = "" + attrValue;
			result = setAttribute(doc, parentNode, attrNameToModify, attrValueStr);
		}
		return result;
	}

	public static boolean setDouble(Document doc, Node parentNode, final String attrNameToModify,
		final double attrValue)
	{
		return setDouble(doc, parentNode, attrNameToModify, attrValue, false);
	}

	public static boolean setDouble(Document doc, Node parentNode, final String attrNameToModify,
		final double attrValue, final boolean writeIfZero)
	{
		boolean result = false;
		if (attrValue != 0.0d || writeIfZero)
		{
			String attrValueStr = "" + attrValue;
			result = setAttribute(doc, parentNode, attrNameToModify, attrValueStr);
		}
		return result;
	}

	public static boolean setLong(Document doc, Node parentNode, final String attrNameToModify,
		final long attrValue)
	{
		return setLong(doc, parentNode, attrNameToModify, attrValue, false);
	}

	public static boolean setLong(Document doc, Node parentNode, final String attrNameToModify,
		final long attrValue, final boolean writeIfZero)
	{
		boolean result = false;
		if (attrValue != 0 || writeIfZero)
		{
			String attrValueStr = "" + attrValue;
			result = setAttribute(doc, parentNode, attrNameToModify, attrValueStr);
		}
		return result;
	}

	/**
	 * Sets the attribute of the <code>parentNode</code> or the document
	 * to the boolean value "true"; nothing is written for false.
	 *
	 * @param doc          The document
	 * @param parentNode   The node to modify or null to set the doc-node
	 * @param name         The name of the attribute
	 * @param value        The boolean value to store
	 * @return True if the attribute was set
	 *
	 * @see #setAttribute(Document, Node, String, String)
	 */
	public static boolean setBoolean(Document doc, Node parentNode, final String name,
		final boolean value)
	{
		return setBoolean(doc, parentNode, name, value, false);
	}

	/**
	 * Sets the attribute of the <code>parentNode</code> or the document
	 * to the boolean value "true" or "false".
	 *
	 * @param doc          The document
	 * @param parentNode   The node to modify or null to set the doc-node
	 * @param name         The name of the attribute
	 * @param value        The boolean value to store
	 * @param writeIfFalse If true, "false" is written too
	 * @return True if the attribute was set
	 *
	 * @see #setAttribute(Document, Node, String, String)
	 */
	public static boolean setBoolean(Document doc, Node parentNode, final String name,
		final boolean value, final boolean writeIfFalse)
	{
		boolean result = false;
		if (value || writeIfFalse)
		{
			String attrValueStr = "" + value;
			result = setAttribute(doc, parentNode, name, attrValueStr);
		}
		return result;
	}

	public static boolean setDate(Document doc, Node parentNode, final String attrNameToModify,
		final Date attrValue)
	{
		boolean result = false;
		if (attrValue != null)
		{
			final String attrValueStr = String.valueOf(attrValue.getTime());
			result = setAttribute(doc, parentNode, attrNameToModify, attrValueStr, true);
		}
		return result;
	}

	public static void setText(@Nullable Node node, String text)
	{
		if(node != null)
		{
			node.setTextContent(Strings.nullToEmpty(text));
		}
	}

	@Nullable
	public static Node getFirstChild(Node currentNodeHint, String firstChildNodeName)
	{
		List<Node> nodeList = getChildren(currentNodeHint, firstChildNodeName, false);
		return (nodeList.size() > 0) ? nodeList.get(0) : null;
	}

	@NonNull
	public static List<Node> getChildrenByPath(Node currentNodeHint, String firstChildNodeName, String lastChildNodeName)
	{
		Node parentNode = getFirstChild(currentNodeHint, firstChildNodeName);
		List<Node> nodeList = getChildren(parentNode, lastChildNodeName, true);
		return nodeList;
	}

	@NonNull
	public static List<Node> getAllChildren(Node currentNodeHint, String nodeNameToFind)
	{
		return getChildren(currentNodeHint, nodeNameToFind, true);
	}

	/**
	 * Collects the child nodes with the given name (case-insensitive).
	 *
	 * @param allMatches True to collect all matching children, false to collect only the first one
	 */
	@NonNull
	private static List<Node> getChildren(Node currentNodeHint, String nodeNameToFind, boolean allMatches) {
		List<Node> resultList = new ArrayList<>();
		if (currentNodeHint != null && nodeNameToFind != null && nodeNameToFind.length() > 0)
		{
			NodeList childList = currentNodeHint.getChildNodes();
			for (int i = 0; i < childList.getLength(); i++) {
				Node child = childList.item(i);
				if (child.getNodeName().equalsIgnoreCase(nodeNameToFind))
				{
					if (allMatches || resultList.size() < 1)
					{
						resultList.add(child);
					}
				}
			}
		}
		return resultList;
	}



	public static boolean getBoolean(@Nullable Node currentNodeHint, String attrName, boolean defaultValIfMissing)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, "" + defaultValIfMissing);
		return Strings.toBooleanOrFalse(val);
	}

	@Nullable
	public static Boolean getBooleanObject(@Nullable Node currentNodeHint, String attrName)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, null);
		return Strings.toBooleanObject(val);
	}

	public static Integer getIntegerObject(@Nullable Node currentNodeHint, String attrName)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, null);
		return Strings.toIntegerObject(val);
	}

	public static int getInt(@Nullable Node currentNodeHint, String attrName, int defaultValIfMissing)
	{
		String val = getAttributeOrDefault(currentNodeHint, attrName, "" + defaultValIfMissing);
		return Strings.toIntOrZero(val);
	}

	public static int getIntOrDefault(@Nullable Node currentNodeHint, String attrName, int defaultValIfMissing)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, "" + defaultValIfMissing);
		return Strings.toIntOrZero(val);
	}

	public static int getIntValue(@Nullable Node currentNodeHint, String attrName)
	{
		return getIntOrDefault(currentNodeHint, attrName, 0);
	}

	public static String getTextOrDefault(@Nullable Node currentNodeHint, String defaultVal)
	{
		String result = defaultVal;
		if(currentNodeHint != null)
		{
			result = currentNodeHint.getTextContent();
		}
		return result;
	}

	public static String getAttributeValue(@Nullable Node currentNodeHint, String attrName)
	{
		return getAttributeValueOrDefault(currentNodeHint, attrName, null);
	}

	public static String getAttributeOrDefault(@Nullable Node currentNodeHint, String attrName, String defaultVal)
	{
		String result = defaultVal;
		if (currentNodeHint != null && attrName != null && attrName.length() > 0)
		{
			NamedNodeMap attributes = currentNodeHint.getAttributes();
			Node attrItem = attributes.getNamedItem(attrName);
			if (attrItem != null)
			{
				result = attrItem.getTextContent();
			}
		}
		return result;
	}

	public static String getAttributeValueOrDefault(@Nullable Node currentNodeHint, String attrName, String defaultVal)
	{
		String result = defaultVal;
		if (currentNodeHint != null && attrName != null && attrName.length() > 0)
		{
			NamedNodeMap attributes = currentNodeHint.getAttributes();
			Node attrItem = attributes.getNamedItem(attrName);
			if (attrItem != null)
			{
				result = attrItem.getTextContent();
			}
		}
		return result;
	}

	public static long getLong(@Nullable Node currentNodeHint, String attrName, long defaultVal)
	{
		String foundValue = getAttributeOrDefault(currentNodeHint, attrName, "" + defaultVal);
		return Strings.toLongOrZero(foundValue);
	}

	public static double getDouble(@Nullable Node parent, String attrNameToModify, double defaultVal)
	{
		String val = getAttributeOrDefault(parent, attrNameToModify, "" + defaultVal);
		return Strings.toDoubleOrZero(val);
	}

	public static double getDoubleOrDefault(@Nullable Node currentNodeHint, String attrName, double defaultVal)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, "" + defaultVal);
		return Strings.toDoubleOrZero(val);
	}

	@Nullable
	public static Float getFloatObject(@Nullable Node currentNodeHint, String attrName)
	{
		String val = getAttributeValueOrDefault(currentNodeHint, attrName, null);
		return Strings.toFloatObject(val);
	}

	@Nullable
	public static Date getDate(@Nullable Node currentNodeHint, String attrName)
	{
		Date result = null;
		String foundValue = getAttributeValueOrDefault(currentNodeHint, attrName, null);
		if (foundValue != null)
		{
			long dateVal = Strings.toLongOrZero(foundValue);
			result = new Date(dateVal);
		}

		return result;
	}

	@Nullable
	public static String getAttribute(@Nullable Node currentNodeHint, String attrName)
	{
		return getAttributeOrDefault(currentNodeHint, attrName, null);
	}

	public static String getNodeName(@Nullable Node node)
	{
		return node != null ? node.getNodeName() : null;
	}

	public static String nodeToString(@Nullable Node node, boolean indent)
	{
		return nodeToString(node, indent, false);
	}

	public static String nodeToString(@Nullable Node node, boolean indent, boolean withDeclaration)
	{
		if (node == null)
		{
			return null;
		}

		StringWriter writer = new StringWriter();
		boolean success = XmlUtils.writeNode(writer, node, indent, withDeclaration);
		return success ? writer.toString() : null;
	}

	public static String unescapeXml(String rawXmlText)
	{
		String result = "";
		if (Strings.isNotEmpty(rawXmlText))
		{
			String r = rawXmlText;
			r = Strings.replaceNullSafe(r, "&gt;", ">");
			r = Strings.replaceNullSafe(r, "&lt;", "<");
			r = Strings.replaceNullSafe(r, "&quot;", "\"");
			r = Strings.replaceNullSafe(r, "&amp;", "&");
			result = r;
		}

		return result;
	}

}
