/*
 * Shows a MessageDialog read from the launching intent and turns the user's action into an
 * activity result and a listener call. onCreate builds the title, message, item views and an
 * optional radio list from the dialog, and tags each view so that onClick can tell a list choice
 * (an Integer tag) from a button (a DialogButton tag). close reads the entered values back into
 * the items, sets the result and tells the listener. onDestroy covers endings without a button,
 * and the closed flag keeps the listener from being told twice.
 */
package de.zentedor.tools.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.resources.Ids;
import app.resources.Layouts;
import app.text.wheel.DisplayValue;
import app.util.ArgumentBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a {@link MessageDialog}. A button finishes it with the button's result code (and the
 * dialog, where the button is one that hands it back); back and, where allowed, a touch outside
 * cancel it.
 */
public final class MessageDialogActivity extends Activity implements View.OnClickListener
{
	/**
	 * Indexed by DialogButton ordinal, so its order must match the enum's order: positive,
	 * negative, neutral.
	 */
	private static final int[] buttonIds = { Ids.cs_btnDialogPositive, Ids.cs_btnDialogNegative, Ids.cs_btnDialogNeutral };

	private MessageDialog dialog = null;
	/**
	 * Kept in the same order as the dialog's items, because close pairs each item with its view by
	 * index.
	 */
	private final List<View> itemViews = new ArrayList<>();
	private RadioGroup choiceGroup = null;
	/**
	 * Set by close so that onDestroy does not report a second, null result.
	 */
	private boolean closed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		dialog = MessageDialog.find(this, getIntent());
		// Without a dialog the page finishes at once, and onDestroy skips the listener because
		// dialog is null.
		if (dialog == null)
		{
			finish();
			return;
		}
		setContentView(Layouts.cs_lay_message_dialog);
		setFinishOnTouchOutside(dialog.isDismissedOnTouch());
		if (!dialog.isDimmed())
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		final String title = dialog.getTitle(this);
		final TextView titleView = (TextView) findViewById(Ids.cs_tvDialogTitle);
		titleView.setText(title);
		titleView.setVisibility(((title == null) || title.isEmpty()) ? View.GONE : View.VISIBLE);

		final String message = dialog.getMessage(this);
		final TextView messageView = (TextView) findViewById(Ids.cs_tvDialogMessage);
		// Html.fromHtml runs only on a non-null HTML message; a plain message is set as is.
		messageView.setText(dialog.isHtml() && (message != null) ? Html.fromHtml(message) : message);
		messageView.setVisibility(((message == null) || message.isEmpty()) ? View.GONE : View.VISIBLE);

		final ViewGroup itemsView = (ViewGroup) findViewById(Ids.cs_llDialogItems);
		for (MessageDialog.Item item : dialog.getItems())
		{
			final View view = item.createView(this);
			itemViews.add(view);
			itemsView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		addChoices(itemsView, dialog.getChoices());

		for (DialogButton button : DialogButton.values())
		{
			final Button view = (Button) findViewById(buttonIds[button.ordinal()]);
			final int label = dialog.getButtonLabel(button);
			view.setTag(button);
			view.setOnClickListener(this);
			// A label of 0 means the button was never given one, so it is hidden; after
			// applyDefaults alone only the neutral button stays hidden.
			if (label == 0)
				view.setVisibility(View.GONE);
			else
				view.setText(label);
		}
	}

	private final void addChoices(ViewGroup parent, DisplayValue choices)
	{
		if (choices == null)
			return;
		choiceGroup = new RadioGroup(this);
		for (int i = 0; i < choices.getCount(); ++i)
		{
			final RadioButton choice = new RadioButton(this);
			choice.setId(View.generateViewId());
			choice.setText(choices.getValue(i).formatItem(this, i));
			choice.setTag(i);
			choice.setOnClickListener(this);
			choiceGroup.addView(choice);
			// Checks the position already stored in the dialog; the default of -1 matches no row.
			if (i == dialog.getSelectedPosition())
				choiceGroup.check(choice.getId());
		}
		parent.addView(choiceGroup);
	}

	@Override
	public final void onClick(View v)
	{
		if (v.getTag() instanceof Integer)
		{
			// The position is stored before any close, so a dialog handed back carries it.
			dialog.setSelectedPosition((Integer) v.getTag());
			if (!dialog.isSingleChoice())
				close(DialogButton.drPositive);
		}
		else if (v.getTag() instanceof DialogButton)
		{
			close((DialogButton) v.getTag());
		}
	}

	private final void close(DialogButton button)
	{
		final List<MessageDialog.Item> items = dialog.getItems();
		for (int i = 0; i < items.size(); ++i)
			items.get(i).readView(itemViews.get(i));
		// Only buttons named at show hand the dialog back; any other button gives just its code,
		// e.g. negative alone yields 1.
		if (dialog.isReturning(button))
			setResult(button.getResultCode(), new ArgumentBundle(this).put(MessageDialog.dialogKey, dialog));
		else
			setResult(button.getResultCode());
		closed = true;
		finish();
		dialog.notifyListener(button);
	}

	@Override
	public final void onBackPressed()
	{
		// After setNotCancelable, back does nothing and only a button closes the page.
		if (dialog.isCancelable())
			super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		// Cancelled without a button (back, outside touch): the listener learns it as no button.
		if (!closed && isFinishing() && (dialog != null))
			dialog.notifyListener(null);
		super.onDestroy();
	}
}
