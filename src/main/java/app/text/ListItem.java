package app.text;

import android.content.Context;

import app.text.storage.StorageType;
import app.util.FileUtil;

import c.a.core.util.RowData;
import c.a.core.util.RowStyle;

import java.io.File;
import java.io.InputStream;

/**
 * A row of a list: title, subtitle, an icon file and the data the row stands for. Clickable rows
 * show an arrow.
 */
public class ListItem<T> implements RowData<ListItem> {

	private String title = null;
	private String subtitle = null;
	private T data = null;
	private Object tag = null;
	private boolean clickable = true;
	private StorageType iconStorage = null;
	private String iconFile = null;
	private String iconFolder = null;


	public final void setTitle(final String title) {
		this.title = title;
	}


	public final void setSubtitle(final String subtitle) {
		this.subtitle = subtitle;
	}


	public final void setData(final T data) {
		this.data = data;
	}


	public final T getData() {
		return data;
	}


	public final void setTag(final Object tag) {
		this.tag = tag;
	}


	public final void setClickable(final boolean clickable) {
		this.clickable = clickable;
	}


	/**
	 * The icon is the file iconFile in folder of storage.
	 */
	public final void setImage(final StorageType storage, final String iconFile, final String folder) {
		this.iconStorage = storage;
		this.iconFile = iconFile;
		this.iconFolder = folder;
	}


	@Override
	public RowStyle getStyle(final Context context) {
		return new RowStyle(context);
	}


	@Override
	public final String getTitle() {
		return title;
	}


	@Override
	public final String getSubline() {
		return subtitle;
	}


	@Override
	public final boolean hasArrow() {
		return clickable;
	}


	@Override
	public final int getImageRes() {
		return 0;
	}


	/**
	 * The icon file; for the asset storages the bundled asset while no copy was stored.
	 */
	@Override
	public final InputStream getImageStream(final Context context) {
		if (Strings.isEmpty(iconFile) || iconStorage == null)
			return null;
		final File file = FileUtil.getFile(context, iconFolder, iconFile, false, iconStorage);
		if ((file == null || !file.exists())
				&& (iconStorage == StorageType.stAsset_WithBackup || iconStorage == StorageType.stAsset_WithBackupExternal))
			return FileUtil.getAssetStream(this, context, iconFolder, iconFile, false, iconStorage);
		return FileUtil.openStream(file);
	}


	@Override
	public final boolean isAsync() {
		return false;
	}
}
