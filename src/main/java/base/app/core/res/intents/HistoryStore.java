package base.app.core.res.intents;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateFormat;

import app.resources.intents.CodeDetector;
import app.resources.intents.IntentLauncher;
import app.text.Strings;
import base.app.core.text.Entry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The scans kept on the phone, one row each: the decoded text, a label naming it and the time of
 * the last scan. Scanning a text again moves its row to the top.
 */
public final class HistoryStore {

	/**
	 * Order of the loaded entries by the time of their last scan.
	 */
	public static enum OrderType {
		otAscending(0), otDescending(1);

		private final int value;

		private OrderType(final int value) {
			this.value = value;
		}

		public final int getValue() {
			return value;
		}

		/**
		 * Unknown values give the newest first.
		 */
		public static final OrderType fromValue(final int value) {
			return value == otAscending.value ? otAscending : otDescending;
		}
	}

	private static final String table = "scans";

	private static final class Database extends SQLiteOpenHelper {

		Database(final Context context) {
			super(context, "qr_history.db", null, 1);
		}

		@Override
		public void onCreate(final SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT NOT NULL UNIQUE, label TEXT, kind TEXT, time INTEGER)");
		}

		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		}
	}

	private final Context context;
	private final IntentLauncher launcher;
	private int maxEntries = Integer.MAX_VALUE;

	private HistoryStore(final Context context, final IntentLauncher launcher) {
		this.context = context.getApplicationContext();
		this.launcher = launcher;
	}

	/**
	 * @param launcher what opens an entry again; null for a store whose entries only go
	 */
	public static final HistoryStore create(final Context context, final IntentLauncher launcher) {
		return new HistoryStore(context, launcher);
	}

	public final void setMaxEntries(final int maxEntries) {
		this.maxEntries = maxEntries;
	}

	/**
	 * Without a launcher an entry cannot be opened, so tapping it removes it.
	 */
	public final boolean canRemove() {
		return launcher == null;
	}

	/**
	 * Keeps a scan. A text scanned before keeps its row, gets the new time and, when label is not
	 * empty, the new label.
	 */
	public final void add(final String content, final String label, final String kind) {
		final SQLiteDatabase db = new Database(context).getWritableDatabase();
		try {
			final ContentValues values = new ContentValues();
			values.put("time", System.currentTimeMillis());
			values.put("kind", kind);
			if (Strings.isNotEmpty(label))
				values.put("label", label);
			if (db.update(table, values, "content = ?", new String[] { content }) == 0) {
				values.put("content", content);
				db.insert(table, null, values);
			}
		} finally {
			db.close();
		}
	}

	/**
	 * At most maxEntries entries; each shows its label (or its text) and the time of its scan.
	 */
	public final List<Entry<Integer>> load(final OrderType order) {
		final List<Entry<Integer>> entries = new ArrayList<Entry<Integer>>();
		final SQLiteDatabase db = new Database(context).getReadableDatabase();
		try {
			final Cursor cursor = db.query(table, new String[] { "_id", "content", "label", "time" }, null, null, null, null,
					order == OrderType.otAscending ? "time ASC, _id ASC" : "time DESC, _id DESC", String.valueOf(maxEntries));
			try {
				while (cursor.moveToNext()) {
					final String label = cursor.getString(2);
					final String time = DateFormat.getDateFormat(context).format(new Date(cursor.getLong(3))) + " "
							+ DateFormat.getTimeFormat(context).format(new Date(cursor.getLong(3)));
					entries.add(new Entry<Integer>(cursor.getInt(0), Strings.isEmpty(label) ? cursor.getString(1) : label, time));
				}
			} finally {
				cursor.close();
			}
		} finally {
			db.close();
		}
		return entries;
	}

	/**
	 * The decoded text of an entry; null when it is gone.
	 */
	public final String getContent(final Entry<Integer> item) {
		final SQLiteDatabase db = new Database(context).getReadableDatabase();
		try {
			final Cursor cursor = db.query(table, new String[] { "content" }, "_id = ?", new String[] { String.valueOf(item.getKey()) }, null, null, null);
			try {
				return cursor.moveToFirst() ? cursor.getString(0) : null;
			} finally {
				cursor.close();
			}
		} finally {
			db.close();
		}
	}

	/**
	 * @return true when the entry was there
	 */
	public final boolean remove(final Context context, final Entry<Integer> item) {
		final SQLiteDatabase db = new Database(context).getWritableDatabase();
		try {
			return db.delete(table, "_id = ?", new String[] { String.valueOf(item.getKey()) }) > 0;
		} finally {
			db.close();
		}
	}

	/**
	 * Opens the entry's text again, as if it had just been scanned.
	 */
	public final boolean open(final Context host, final Entry<Integer> item) {
		final String content = getContent(item);
		return content != null && CodeDetector.create(host, launcher).open(host, content);
	}
}
