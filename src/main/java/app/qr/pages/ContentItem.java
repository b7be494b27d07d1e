/*
 * Base list item for page content that sets title, subtitle, image, clickability and data once, in
 * the constructor. Subclasses supply the folder, data source and file name. The remaining methods
 * derive media kind and link state from the URL extension and the page type.
 */
package app.qr.pages;

import app.text.EnumSets;
import app.text.ListItem;
import app.text.Strings;
import app.text.storage.StorageType;
import app.util.FileUtil;

public abstract class ContentItem extends ListItem<Object> {

	private final String url;

	protected final PageType type;

	ContentItem(String title, String descripton,
			String pageFile, PageType type,
			String url, String iconFile,
			StorageType iconStorage, Object tag
	) {
		super();
		setTitle(title);
		setSubtitle(descripton);
		setImage(iconStorage, iconFile, pageFile);
		// Only types outside this set are clickable: for example, pstPdf and pstSubPage items can
		// be tapped, but pstFaq and pstMovie items cannot.
		setClickable(!EnumSets.contains(type, new PageType[] {
				PageType.pstUnknown, PageType.pstButtonQr, PageType.pstFaq,
				PageType.pstMovie, PageType.pstHeadline, PageType.pstUnlinkedNormal}));
		setData(tag);
		this.type = type;
		this.url = url;
	}

	public abstract String getFolder();

	public abstract StorageType getDataSource();

	public abstract String getFileName();

	public final PageType getType() {
		return type;
	}

	public final String getPlayableUrl() {
		return (isPdf() || isMovie() || Strings.isEmpty((CharSequence) url) ||
				url.contains("file:///android_asset/") ||
				url.contains("android.resource://") ||
				Strings.contains(url, "&mobil=1")
		) ? url : url + "&mobil=1";
	}

	public final boolean isLinked() {
		return type != PageType.pstButtonQr &&
		type != PageType.pstHeadline &&
		type != PageType.pstUnlinkedNormal;
	}

	public final boolean isMovie() {
		return FileUtil.hasExtension(url, "mp4") || type == PageType.pstMovie;
	}

	public final boolean isPdf() {
		return FileUtil.hasExtension(url, "pdf") || type == PageType.pstPdf;
	}

	public final boolean isSubPage() {
		return type != null && type == PageType.pstSubPage;
	}

}
