/*
 * Reads compiled Android XML resources through the shared reader base, resolving attribute values
 * that may be either literal text or references to other resources. XmlResourceBuilder opens a
 * parser for the resource id set with setResId, and createReader pairs each reader with an
 * AttributeReader over that same parser. A caller selects an attribute with setIndex; every typed
 * accessor then calls loadAttribute, which reads the resource id, type code and literal text once
 * and clears the pending index. parseAttribute runs that whole sequence for one resource id and
 * one handler.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.res.XmlResourceParser;

import app.text.ColorUtils;
import app.text.HexUtils;
import app.text.Strings;
import app.util.ref.DrawableRef;
import app.util.ref.LinkRef;

/**
 * XML reader for XmlResourceParser.
 */
public final class XmlResourceReader extends ReaderBase<XmlResourceReader, XmlResourceParser, XmlResourceReader.AttributeReader>
{
	private XmlResourceReader(XmlResourceParser parser, int id, AttributeReader attr)
	{
		super(parser, id, attr);
	}

	public interface XmlResourceHandler extends CallbackBase<XmlResourceReader>
	{

	}

	public static final class XmlResourceBuilder extends BuilderBase<XmlResourceBuilder, XmlResourceParser, XmlResourceReader>
	{
		private final AppConfig context;
		private int resId = 0;
		private XmlResourceParser parserField = null;

		public XmlResourceBuilder(AppConfig context)
		{
			super();
			this.context = context;
		}

		@Override
		protected final XmlResourceReader createReader(XmlResourceParser value, int id)
		{
			return new XmlResourceReader(value, id, new AttributeReader(context, value));
		}

		@Override
		protected final void reset()
		{
			parserField = null;
			// Because resId returns to 0, getParser returns null until setResId is called again.
			resId = 0;
		}

		public final XmlResourceBuilder setResId(int value)
		{
			resId = value;
			return this;
		}

		@Override
		protected final XmlResourceParser getParser()
		{
			// Order: a stored parser wins, then a nonzero resource id; with neither, null is
			// returned.
			if(parserField != null)
			{
				return parserField;
			}
			else if(resId != 0)
			{
				return AndroidUtil.getXmlResource(context.getContext(), resId);
			}
			else
			{
				return null;
			}
		}
	}

	public static final class AttributeReader extends AttributeBase implements IndexSetter
	{
		private final AppConfig context;
		private final XmlResourceParser parser;

		/**
		 * -1 means no attribute is waiting to be read; the cached resId, resType and strValue then
		 * stay as they are.
		 */
		private int attrIndex = -1;
		private String strValue = "";
		private int resId = 0;
		private int resType = 0;

		AttributeReader(AppConfig context, XmlResourceParser parser)
		{
			super();
			this.context = context;
			this.parser = parser;
		}

		// Reads the attribute selected by setIndex() once
		private final void loadAttribute()
		{
			if(attrIndex >= 0)
			{
				resId = parser.getAttributeResourceValue(attrIndex, 0);
				// strValue is only refreshed on the literal branch, so for a resource reference it
				// keeps the text of an earlier literal.
				if(resId == 0)
				{
					// Plain attribute value, not a resource
					resType = 1;
					strValue = parser.getAttributeValue(attrIndex);
				}
				else
				{
					resType = AndroidUtil.getResourceTypeCodeFor(context.getContext(), resId);
				}
				// Clearing the index makes repeated accessor calls for the same attribute reuse
				// the cached values instead of querying the parser again.
				attrIndex = -1;
			}
		}

		@Override
		protected final void reset()
		{
			attrIndex = -1;
		}

		@Override
		public final void setIndex(int value)
		{
			attrIndex = value;
		}

		public final int getResourceId(int expectedType)
		{
			loadAttribute();
			// Example: a reference with type code 7 and expectedType 7 returns its id; a literal
			// has resId 0 and always yields 0.
			return (resType == expectedType) && (resId != 0) ? resId : 0;
		}

		@SuppressLint("SwitchIntDef")
		public final DrawableRef getDrawableRef()
		{
			loadAttribute();
			if(resId == 0)
			{
				// -> can only be string
				final int color;
				// Only literals starting with "#" become colour drawables, with the "#" removed
				// before parsing; any other literal gives null.
				if(strValue.startsWith("#"))
				{
					color = ColorUtils.parseColor(strValue.substring(1));
				}
				else
				{
					return null;
				}

				DrawableRef result = DrawableRef.ofColor(color);
				return result;
			}
			else
			{
				// Type codes 3 and 5 both yield a resource drawable; every other code gives null.
				switch(resType)
				{
					case 3:
						DrawableRef strResult = DrawableRef.ofResource(resId);
						return strResult;
					case 5:
						DrawableRef floatResult = DrawableRef.ofResource(resId);
						return floatResult;
					default:
						return null;
				}
			}
		}

		@SuppressLint("SwitchIntDef")
		public final LinkRef getLinkRef()
		{
			loadAttribute();
			// A literal always becomes a literal link, even when its text is empty; among
			// references, only type code 10 is accepted.
			if(resId == 0)
			{
				// -> can only be string
				return LinkRef.ofLiteral(strValue);
			}
			else if(resType == 10)
			{
				return LinkRef.ofResource(resId);
			}
			else
			{
				return null;
			}
		}

		@SuppressLint("SwitchIntDef")
		public final boolean getBoolean()
		{
			loadAttribute();
			if(resId == 0)
			{
				// -> value is literal
				return Strings.toBoolean(strValue, false);
			}
			else switch(resType)
			{
				// boolean resource
				case 2:
					return context.getBoolean(resId);
				// integer resource
				case 7:
					// An integer resource counts as true only when it equals 1, so 2 gives false,
					// and a missing value falls back to 0, also false.
					return context.getIntegerOr(resId, 0) == 1;
				// string resource
				case 10:
					return Strings.toBooleanOrFalse(context.getString(resId));
				default:
					// Unsupported type codes give false and are logged only when logging is
					// enabled.
					if(AppLog.enabled)
					{
						AppLog.logWarn(this, "invalid resource type for toBoolean: " + resType);
					}
					return false;
			}
		}


		/**
		 * Converts this to a string when not already one.
		 * Unsupported resource types are returned as "@" followed by the hex resource id.
		 *
		 * @return The {{@link String}} to use.
		 */
		@SuppressLint("SwitchIntDef")
		@Override
		public final String toString()
		{
			loadAttribute();
			if(resId == 0)
			{
				return strValue;
			}
			else switch(resType)
			{
				// boolean resource
				case 2:
					boolean booleanValue = context.getBoolean(resId);
					// A boolean resource becomes the hex form of 1 or 0.
					return HexUtils.toHex(booleanValue ? 1 : 0);
				// integer resource
				case 7:
					int hexValue = context.getIntegerOr(resId, 0);
					return HexUtils.toHex(hexValue);
				// string resource
				case 10:
					return context.getString(resId);
				default:
				{
					return "@" + HexUtils.toHex(resId);
				}
			}
		}
	}

	public static boolean parseAttribute(AppConfig context, int resourceId, XmlResourceHandler reader)
	{
		XmlResourceBuilder builder = new XmlResourceBuilder(context);
		// A new builder is made for each call, so no parser or resource id carries over from
		// earlier calls.
		return builder.setResId(resourceId).parse(reader);
	}

}
