package app.util.view;

import android.view.View;

/**
 * Applies a configured look, e.g. a background, to a view.
 */
public interface ViewApplier
{
	void apply(View view);
}
