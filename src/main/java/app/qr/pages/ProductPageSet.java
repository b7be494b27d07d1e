/*
 * Holds one parsed product page configuration as a process-wide instance. Each init call replaces
 * it; otherwise getInstance creates it lazily with no document and no URL. Construction parses the
 * document through ParsedConfig and then runs the subpage link detector over the URL and the
 * title. getItems turns the parsed buttons into list items: first an unlinked entry for the page
 * itself, then one item per button whose item type appears in itemTypes.
 */
package app.qr.pages;

import android.content.Context;

import app.page.config.ParsedConfig;
import app.resources.intents.CodeDetector;
import app.text.ArrayUtils;
import app.text.Strings;
import app.text.storage.StorageType;
import app.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public final class ProductPageSet extends ParsedConfig {

	private static ProductPageSet instance;

	public static final void init(Context context, Document document, String url) {
		instance = new ProductPageSet(context, document, url);
	}

	public static final ProductPageSet getInstance(Context context) {
		if (instance == null) {
			instance = new ProductPageSet(context, null, null);
		}
		return instance;
	}

	private ProductPageSet(Context context, Document document, String url) {
		super(document);

		final CodeDetector linkHandler = SubpageLinkHandler.createDetector(context);
		// Runs after super, so the inherited title already holds whatever ParsedConfig set.
		linkHandler.detect(context, url, title);
	}

	public final List<ContentItem> getItems() {
		final List<ContentItem> items = new ArrayList<ContentItem>();

		// Umschließender Eintrag
		final ContentItem parent = new ProductItem(title, analyticsName);
		items.add(parent);

		for (final ConfigButton button : buttons) {
			final ProductItem item;
			if (ArrayUtils.indexOfInt(itemTypes, button.getItemType()) >= 0) {
				// A button file type of 3 gives a PDF item and any other value gives a linked
				// normal page; the button label becomes the item URL.
				final PageType type = (button.getFileType() == 3) ? PageType.pstPdf :
					PageType.pstLinkedNormal;
				item = new ProductItem(button.getTitle(), null, type, button.getLabel());
				items.add(item);
			}
		}

		return items;
	}

	public static class ProductItem extends ContentItem {

		private ProductItem(String title, String descripton) {
			this(title, descripton, PageType.pstUnlinkedNormal, null);
		}

		private ProductItem(String title,
				String descripton, PageType type, String url
		) {
			// Every product item carries the tag "QR-Product" as its list data and has no icon or
			// page file.
			super(title, descripton, null, type, url, null, null, "QR-Product");
		}

		@Override
		public final String getFolder() {
			return "pdfs/products";
		}

		@Override
		public final StorageType getDataSource() {
			return appFolder;
		}

		/**
		 * Returns a name only for PDF items whose playable URL has the extension pdf and a
		 * non-empty file name; every other case returns null.
		 */
		@Override
		public final String getFileName() {
			if (type == PageType.pstPdf) {
				if (Strings.equalsNullSafe(FileUtil.getExtension(getPlayableUrl()), "pdf")) {
					final String name = FileUtil.getFileName(getPlayableUrl());
					if (Strings.isNotEmpty((CharSequence) name)) {
						return name;
					}
				}
			}
			return null;
		}

	}

}
