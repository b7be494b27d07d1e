package app.util;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

/**
 * Saved instance state: values under string keys or resource ids, nested Bundlers, retained
 * fragments, and the states of views registered for saving.
 */
public final class Bundler extends ExtraBundle
{
	private static final String viewKeyPrefix = "view:";

	private final SparseArray<View> registered = new SparseArray<>();

	public Bundler()
	{
		super();
	}

	public Bundler(Bundle bundle)
	{
		super(bundle);
	}

	public final void putString(String key, String value)
	{
		getBundle().putString(key, value);
	}

	public final void putInt(String key, int value)
	{
		getBundle().putInt(key, value);
	}

	public final void putBundler(String key, Bundler value)
	{
		getBundle().putBundle(key, (value == null) ? null : value.getBundle());
	}

	public final Bundler getBundler(String key)
	{
		final Bundle value = getBundle().getBundle(key);
		return (value == null) ? null : new Bundler(value);
	}

	public final void putFragment(FragmentManager manager, String key, Fragment fragment)
	{
		manager.putFragment(getBundle(), key, fragment);
	}

	public final Fragment getFragment(FragmentManager manager, String key)
	{
		return manager.getFragment(getBundle(), key);
	}

	// =============================================================================================
	// view states

	/**
	 * Marks a view whose state goes into the saved state, under its id. Null and views without an
	 * id are skipped.
	 */
	public final void register(Object view)
	{
		if ((view instanceof View) && (((View) view).getId() != View.NO_ID))
			register(((View) view).getId(), (View) view);
	}

	/**
	 * Marks a view whose state goes into the saved state under key.
	 */
	public final void register(int key, View view)
	{
		registered.put(key, view);
	}

	/**
	 * Writes the states of the registered views into target.
	 */
	public final void saveRegistered(Bundler target)
	{
		for (int i = 0; i < registered.size(); ++i)
		{
			final SparseArray<Parcelable> container = new SparseArray<>();
			registered.valueAt(i).saveHierarchyState(container);
			target.getBundle().putSparseParcelableArray(viewKeyPrefix + registered.keyAt(i), container);
		}
	}

	/**
	 * Gives a view back the state saved for it under its id. Without a saved state nothing
	 * changes.
	 */
	public final void restore(Object view)
	{
		if (view instanceof View)
			restore(((View) view).getId(), (View) view);
	}

	public final void restore(int key, View view)
	{
		final SparseArray<Parcelable> container = getBundle().getSparseParcelableArray(viewKeyPrefix + key);
		if ((container != null) && (view != null))
			view.restoreHierarchyState(container);
	}
}
