package app.text;

import java.util.List;

/**
 * Null-safe list access.
 */
public final class ListUtil {

	private ListUtil() {
	}


	/**
	 * The size of list; 0 for null.
	 */
	public static final int size(final List<?> list) {
		return list == null ? 0 : list.size();
	}


	public static final boolean isEmpty(final List<?> list) {
		return list == null || list.isEmpty();
	}


	public static final boolean isValidIndex(final List<?> list, final int index) {
		return index >= 0 && index < size(list);
	}


	/**
	 * The item at index; null for a null list or an index out of range.
	 */
	public static final <T> T getOrNull(final List<T> list, final int index) {
		return isValidIndex(list, index) ? list.get(index) : null;
	}


	/**
	 * The item at index; fallback for a null list or an index out of range.
	 */
	public static final <T> T getOrDefault(final List<? extends T> list, final int index, final T fallback) {
		return isValidIndex(list, index) ? list.get(index) : fallback;
	}


	/**
	 * The index of item; -1 when the list is null or lacks it.
	 */
	public static final int indexOf(final List<?> list, final Object item) {
		return list == null ? -1 : list.indexOf(item);
	}
}
