/*
 * Keeps a list of XmlRecord children, stored under a wrapper element named tagName with each child
 * in an element named itemTag, and reads or writes it through DOM nodes or a pull parser.
 * Subclasses supply newChild, which makes the empty child that each item is loaded into.
 */
package app.api.response;

import app.text.ListUtil;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.XmlObject;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

abstract public class XmlListRecord<Child extends XmlRecord>
	extends
	    XmlRecord
{
	/**
	 * getChildren returns this list directly, so callers edit the live list.
	 */
	private final List<Child> children;
	private final String tagName;
	private final String itemTag;

	protected XmlListRecord( String tagName, String itemTag )
	{
		super();
		this.children = new ArrayList<Child>();
		this.tagName = tagName;
		this.itemTag = itemTag;
	}

	
	protected abstract Child newChild();

	/**
	 * A null child is ignored.
	 */
	final public XmlListRecord<Child> addChild( Child child )
	{
		if( child != null )
		{
			this.children.add( child );
		}
		return this;
	}

	/**
	 * Callback for the wrapper's contents: each element at depth named itemTag becomes a new
	 * child, is parsed by the parser and is appended; any other element returns false.
	 */
	final private XmlPullReader.PullReaderCallback createChildHandler()
	{
		return new XmlPullReader.PullReaderCallback()
		{
			@Override
			public boolean parse( XmlPullReader parser, int depth )
			{
				if( parser.isElementAt( depth ) )
				{
					if( parser.isElementNamed( XmlListRecord.this.itemTag ) )
					{
						Child item = newChild();
						parser.parseElement( item );
						XmlListRecord.this.children.add( item );
						return true;
					}
					return false;
				}
				return false;
			}
		};
	}

	/**
	 * Returns true only when the element at depth is the wrapper. Children are appended to the
	 * current list, which is not cleared first, unlike in loadXml.
	 */
	@Override
	public final boolean parse( XmlPullReader parser, int depth )
	{
		return  parser.isElementAt( depth )
				&&
				parseChildren( parser );
	}


	final public boolean parseChildren( XmlPullReader parser )
	{
		if( parser.isElementNamed( this.tagName ) )
		{
			parser.parseElement
			(	createChildHandler()
			);
			return true;
		}
		return false;
	}

	@Override
	public final void saveXml( Document doc, Node parent )
	{
		// An empty list writes nothing, not even the wrapper element.
		if( ListUtil.size( this.children ) > 0 )
		{
			XmlObject.saveList
			(	doc
			,	parent
			,	this.children
			,	this.tagName
			,	this.itemTag
			);
		}
	}

	@Override
	final public void loadXml( Node node )
	{
		// Replaces the list with one child for each itemTag node found under tagName.
		List<Node> list = XmlUtils.getChildrenByPath( node, this.tagName, this.itemTag );
		this.children.clear();
		for( Node child : list )
		{
			Child item = newChild();
			item.loadXml( child );
			this.children.add( item );
		}
	}

	@Override
	public final void clear()
	{
		this.children.clear();
	}

	public final List<Child> getChildren()
	{
		return this.children;
	}
}
