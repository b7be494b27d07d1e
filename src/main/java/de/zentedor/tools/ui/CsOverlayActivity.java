package de.zentedor.tools.ui;

import android.os.Bundle;

/**
 * Screen that lies over the one that opened it: {@link #onEnter} runs when it opens and
 * {@link #onExit} when it closes, for their transitions.
 */
public abstract class CsOverlayActivity extends CsActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			onEnter();
	}

	@Override
	protected void handleFinish()
	{
		super.handleFinish();
		onExit();
	}

	protected void onEnter()
	{
	}

	protected void onExit()
	{
	}
}
