/*
 * Each PdfDocument page is drawn into a bitmap, and writeTo puts each bitmap into a minimal PDF as
 * a full-page JPEG image.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the native PDF writer behind android.graphics.pdf.PdfDocument, which Robolectric
 * lacks: each page is drawn into a bitmap (at SCALE times its size in points) and written as a
 * JPEG picture filling the page, so the file opens in any PDF viewer (pdftoppm). Registered as a
 * shadow in robolectric.properties.
 */
@Implements(PdfDocument.class)
public class PdfStandIn
{
	private static final int SCALE = 2;

	private final List<Bitmap> pages = new ArrayList<>();
	private final List<int[]> sizes = new ArrayList<>();
	private Bitmap current;

	@Implementation
	protected PdfDocument.Page startPage(PdfDocument.PageInfo info)
	{
		current = Bitmap.createBitmap(info.getPageWidth() * SCALE, info.getPageHeight() * SCALE, Bitmap.Config.ARGB_8888);
		sizes.add(new int[] { info.getPageWidth(), info.getPageHeight() });
		final Canvas canvas = new Canvas(current);
		canvas.scale(SCALE, SCALE);
		try
		{
			final Constructor<PdfDocument.Page> page = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
			page.setAccessible(true);
			return page.newInstance(canvas, info);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The page argument is ignored here, unlike Android, which throws IllegalStateException when
	 * the page is not the current one.
	 */
	@Implementation
	protected void finishPage(PdfDocument.Page page)
	{
		pages.add(current);
	}

	/**
	 * This is empty here, unlike Android, where close marks the document closed so that later
	 * calls throw IllegalStateException.
	 */
	@Implementation
	protected void close()
	{
	}

	@Implementation
	protected void writeTo(OutputStream out) throws IOException
	{
		final ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		final List<Integer> offsets = new ArrayList<>();
		final int count = pages.size();
		final StringBuilder kids = new StringBuilder();
		for (int i = 0; i < count; i++)
			kids.append(3 + 3 * i).append(" 0 R ");
		write(pdf, "%PDF-1.4\n");
		object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
		object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>");
		for (int i = 0; i < count; i++)
		{
			final int w = sizes.get(i)[0];
			final int h = sizes.get(i)[1];
			final Bitmap bitmap = pages.get(i);
			final ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			final int page = 3 + 3 * i;
			object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /P " + (page + 2)
				+ " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
			final String draw = "q " + w + " 0 0 " + h + " 0 0 cm /P Do Q";
			object(pdf, offsets, "<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream");
			offsets.add(pdf.size());
			write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + bitmap.getWidth() + " /Height " + bitmap.getHeight()
				+ " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >>\nstream\n");
			jpeg.writeTo(pdf);
			write(pdf, "\nendstream\nendobj\n");
		}
		final int xref = pdf.size();
		write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
		for (int offset : offsets)
			write(pdf, String.format("%010d 00000 n \n", offset));
		write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
		pdf.writeTo(out);
	}

	private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException
	{
		offsets.add(pdf.size());
		write(pdf, (offsets.size()) + " 0 obj\n" + body + "\nendobj\n");
	}

	private static void write(ByteArrayOutputStream pdf, String text) throws IOException
	{
		pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
	}
}
