/*
 * Immutable pair of a numeric page id and its title.
 */
package app.qr.pages;

public final class PageRef {

	private final int id;

	private final String title;

	public PageRef(int id, String title) {
		super();
		this.id = id;
		this.title = title;
	}

	public final String getTitle() {
		return title;
	}

	public final int getId() {
		return id;
	}

}
