package app.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Serves the images of html text from the app's drawables: {@code <img src="name">} shows
 * the drawable resource "name" at its own size. Tags Html does not know are dropped.
 */
public final class HtmlHandler implements Html.ImageGetter, Html.TagHandler {

	private final Context context;

	private HtmlHandler(final Context context) {
		this.context = context;
	}


	public static final HtmlHandler create(final Context context) {
		return new HtmlHandler(context);
	}


	/**
	 * @return null when there is no drawable of that name
	 */
	@Override
	public final Drawable getDrawable(final String source) {
		if (context == null || source == null)
			return null;
		final int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
		if (id == 0)
			return null;
		final Drawable drawable = context.getResources().getDrawable(id, context.getTheme());
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}


	@Override
	public final void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
	}
}
