package app.util;

import android.content.Context;

import app.text.Strings;
import app.text.storage.StorageType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;

/**
 * An object kept in an XML file of its own: persist writes it under a root element named by the
 * tag, and the subclass reads it back through loadDocument. Subclasses may override how the
 * document is read from and written to the file, for example to encrypt it.
 */
public abstract class NumberFormats extends XmlObject
{
	private final String tag;
	private final String fileName;
	private final StorageType storage;

	protected NumberFormats(String tag, String fileName, StorageType storage)
	{
		super();
		this.tag = tag;
		this.fileName = fileName;
		this.storage = storage;
	}

	/**
	 * @return null without a file name
	 */
	public final File getFile(Context ctx)
	{
		return Strings.isNotEmpty(fileName) ? FileUtil.getFile(ctx, null, fileName, false, storage) : null;
	}

	/**
	 * @return null when the file is missing or can not be read
	 */
	protected Document loadDocument(Context ctx, File file)
	{
		return XmlUtils.parseFile(file);
	}

	protected void writeDocument(Context ctx, Document document, OutputStream out)
	{
		XmlUtils.writeNode(document, out, false, true);
	}

	/**
	 * Writes this object to its file.
	 *
	 * @return false when it could not be written
	 */
	public final boolean persist(Context ctx)
	{
		final File file = FileUtil.prepareFile(getFile(ctx));
		if (file == null)
		{
			return false;
		}
		final XmlUtils.XmlDocument xml = XmlUtils.createDocumentWithRoot(tag);
		saveXml(xml.getDocument(), xml.getRoot());
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			writeDocument(ctx, xml.getDocument(), out);
			return true;
		}
		catch (IOException e)
		{
			AppLog.logDebug(this, e);
			return false;
		}
		finally
		{
			IoUtils.closeQuietly(out);
		}
	}

	/**
	 * Deletes the file.
	 */
	public final void clearStorage(Context ctx)
	{
		final File file = getFile(ctx);
		if (file != null && file.exists())
		{
			file.delete();
		}
	}
}
