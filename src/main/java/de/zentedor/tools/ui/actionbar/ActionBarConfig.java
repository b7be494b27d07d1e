package de.zentedor.tools.ui.actionbar;

/**
 * The two ends of a host's tool bar: the left (navigation) item and the right (menu) item. Each is
 * shown, hidden (keeping its place) or removed.
 */
public final class ActionBarConfig
{
	public static final class Item
	{
		private int state = STATE_SHOWN;

		public final void hide()
		{
			state = STATE_HIDDEN;
		}

		public final void remove()
		{
			state = STATE_REMOVED;
		}

		public final boolean isShown()
		{
			return state == STATE_SHOWN;
		}
	}

	private static final int STATE_SHOWN = 0;
	private static final int STATE_HIDDEN = 1;
	private static final int STATE_REMOVED = 2;

	private final Item left = new Item();
	private final Item right = new Item();

	public final Item getLeft()
	{
		return left;
	}

	public final Item getRight()
	{
		return right;
	}
}
