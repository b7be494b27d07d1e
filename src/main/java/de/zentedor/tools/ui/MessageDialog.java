package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import app.resources.StringIds;
import app.text.wheel.DisplayValue;
import app.ui.text.TextBuilder;
import app.util.ArgumentBundle;
import app.util.ExtraBundle;
import app.util.ResourceRef;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A dialog: title, message (plain or HTML), input items or a choice list, and up to three buttons.
 * It is shown by {@link MessageDialogActivity}. Shown for a result, the button that closes it
 * decides the result code ({@link DialogButton}), and the buttons named at show hand the dialog
 * itself back with the result, where {@link #find} reads it (with its items, selection and
 * extras). Shown with a {@link DialogListener}, the listener is told the button.
 */
public class MessageDialog implements Parcelable
{
	static final String dialogKey = "cs:dialog";

	private static final AtomicInteger nextId = new AtomicInteger(1);
	private static final SparseArray<DialogListener> listeners = new SparseArray<>();

	private int id;
	private TextBuilder title = new TextBuilder();
	private TextBuilder message = new TextBuilder();
	private boolean html = false;
	private final int[] buttonLabels = new int[DialogButton.values().length];
	private int returningButtons = 0;
	private boolean cancelable = true;
	private boolean dismissOnTouch = false;
	private boolean dim = false;
	private final List<Item> items = new ArrayList<>();
	private DisplayValue choices = null;
	private boolean singleChoice = false;
	private int selectedPosition = -1;
	private Bundle extras = new Bundle();

	/**
	 * An element of the dialog's content: it makes its view and takes back what was entered there
	 * when a button closes the dialog.
	 */
	public abstract static class Item implements Parcelable
	{
		protected abstract View createView(Context context);

		protected void readView(View view)
		{
		}

		@Override
		public int describeContents()
		{
			return 0;
		}
	}

	public MessageDialog()
	{
		id = nextId.getAndIncrement();
	}

	// =============================================================================================
	// content

	public final MessageDialog setTitle(int resId)
	{
		title.setResource(resId);
		return this;
	}

	public final MessageDialog setTitle(String text)
	{
		title.setText(text);
		return this;
	}

	public final MessageDialog setMessage(int resId)
	{
		message.setResource(resId);
		return this;
	}

	public final MessageDialog setMessage(String text)
	{
		message.setText(text);
		return this;
	}

	/**
	 * The message, to be built from several parts.
	 */
	public final TextBuilder getTextBuilder()
	{
		return message;
	}

	/**
	 * The message is HTML.
	 */
	public final MessageDialog setHtml()
	{
		html = true;
		return this;
	}

	public final MessageDialog addItem(Item item)
	{
		items.add(item);
		return this;
	}

	/**
	 * The item at index if it has the given type, else null.
	 */
	public final <T> T getItem(int index, Class<T> type)
	{
		final Object item = getItem(index);
		return type.isInstance(item) ? type.cast(item) : null;
	}

	public final <T> T getItem(int index)
	{
		return ((index >= 0) && (index < items.size())) ? (T) items.get(index) : null;
	}

	/**
	 * A list to choose from instead of (or below) the message.
	 */
	public final MessageDialog setAdapter(DisplayValue values)
	{
		choices = values;
		return this;
	}

	/**
	 * A tap on a list entry selects it; without, a tap selects and closes as positive.
	 */
	public final MessageDialog setSingleChoice()
	{
		singleChoice = true;
		return this;
	}

	/**
	 * The chosen list position, -1 for none.
	 */
	public final int getSelectedPosition()
	{
		return selectedPosition;
	}

	/**
	 * Values that travel with the dialog and come back with it.
	 */
	public final ExtraBundle getExtras()
	{
		return new ExtraBundle(extras);
	}

	// =============================================================================================
	// buttons and behaviour

	public final MessageDialog setPositiveButton(int resId)
	{
		return setButton(DialogButton.drPositive, resId);
	}

	public final MessageDialog setNegativeButton(int resId)
	{
		return setButton(DialogButton.drNegative, resId);
	}

	public final MessageDialog setNeutralButton(int resId)
	{
		return setButton(DialogButton.drNeutral, resId);
	}

	private final MessageDialog setButton(DialogButton button, int resId)
	{
		buttonLabels[button.ordinal()] = resId;
		return this;
	}

	/**
	 * Gives the positive button "OK" and the negative one "Cancel" where they have no label.
	 */
	public final MessageDialog applyDefaults()
	{
		if (buttonLabels[DialogButton.drPositive.ordinal()] == 0)
			setPositiveButton(StringIds.ok);
		if (buttonLabels[DialogButton.drNegative.ordinal()] == 0)
			setNegativeButton(StringIds.cancel);
		return this;
	}

	/**
	 * Back closes the dialog (the default).
	 */
	public final MessageDialog setCancelable()
	{
		cancelable = true;
		return this;
	}

	/**
	 * Only a button closes the dialog.
	 */
	public final MessageDialog setNotCancelable()
	{
		cancelable = false;
		return this;
	}

	public final MessageDialog setBackgroundDim()
	{
		dim = true;
		return this;
	}

	/**
	 * A touch outside closes the dialog.
	 */
	public final MessageDialog dismissOnTouch()
	{
		dismissOnTouch = true;
		return this;
	}

	// =============================================================================================
	// showing

	public final void show(Context context)
	{
		CsActivity.start(context, createIntent(context));
	}

	/**
	 * The listener is told the button that closes the dialog.
	 */
	public final void show(Context context, DialogListener listener)
	{
		if (listener != null)
		{
			synchronized (listeners)
			{
				listeners.put(id, listener);
			}
		}
		show(context);
	}

	/**
	 * The result comes back to activity under request; the given buttons hand the dialog back
	 * with it.
	 */
	public final void show(Activity activity, ResourceRef request, DialogButton returning, DialogButton... moreReturning)
	{
		show(activity, request, EnumSet.of(returning, moreReturning));
	}

	public final void show(Activity activity, ResourceRef request, EnumSet<DialogButton> returning)
	{
		show(activity, ResourceRef.resolve(request, activity), returning);
	}

	public final void show(Activity activity, int requestCode, DialogButton returning, DialogButton... moreReturning)
	{
		show(activity, requestCode, EnumSet.of(returning, moreReturning));
	}

	public final void show(Activity activity, int requestCode, EnumSet<DialogButton> returning)
	{
		returningButtons = 0;
		if (returning != null)
		{
			for (DialogButton button : returning)
				returningButtons |= 1 << button.ordinal();
		}
		CsActivity.launchForResult(activity, requestCode, createIntent(activity));
	}

	private final ArgumentBundle createIntent(Context context)
	{
		return new ArgumentBundle(context, MessageDialogActivity.class).put(dialogKey, this);
	}

	/**
	 * The dialog handed back with a result, null when there is none.
	 */
	public static final MessageDialog find(Context context, Intent data)
	{
		if (data == null)
			return null;
		data.setExtrasClassLoader(MessageDialog.class.getClassLoader());
		return data.getParcelableExtra(dialogKey);
	}

	// =============================================================================================
	// for MessageDialogActivity

	final String getTitle(Context context)
	{
		return title.build(context);
	}

	final String getMessage(Context context)
	{
		return message.build(context);
	}

	final boolean isHtml()
	{
		return html;
	}

	final int getButtonLabel(DialogButton button)
	{
		return buttonLabels[button.ordinal()];
	}

	final boolean isReturning(DialogButton button)
	{
		return (returningButtons & (1 << button.ordinal())) != 0;
	}

	final boolean isCancelable()
	{
		return cancelable;
	}

	final boolean isDismissedOnTouch()
	{
		return dismissOnTouch;
	}

	final boolean isDimmed()
	{
		return dim;
	}

	final List<Item> getItems()
	{
		return items;
	}

	final DisplayValue getChoices()
	{
		return choices;
	}

	final boolean isSingleChoice()
	{
		return singleChoice;
	}

	final void setSelectedPosition(int position)
	{
		selectedPosition = position;
	}

	/**
	 * Tells the listener shown with this dialog, if any, once.
	 */
	final void notifyListener(DialogButton button)
	{
		final DialogListener listener;
		synchronized (listeners)
		{
			listener = listeners.get(id);
			listeners.remove(id);
		}
		if (listener != null)
			listener.onDialogResult(this, button);
	}

	// =============================================================================================
	// Parcelable

	public static final Parcelable.Creator<MessageDialog> CREATOR = new Parcelable.Creator<MessageDialog>()
	{
		@Override
		public MessageDialog createFromParcel(Parcel source)
		{
			final MessageDialog dialog = new MessageDialog();
			dialog.readFromParcel(source);
			return dialog;
		}

		@Override
		public MessageDialog[] newArray(int size)
		{
			return new MessageDialog[size];
		}
	};

	private final void readFromParcel(Parcel src)
	{
		final ClassLoader loader = MessageDialog.class.getClassLoader();
		id = src.readInt();
		title = src.readParcelable(loader);
		message = src.readParcelable(loader);
		html = src.readInt() != 0;
		src.readIntArray(buttonLabels);
		returningButtons = src.readInt();
		cancelable = src.readInt() != 0;
		dismissOnTouch = src.readInt() != 0;
		dim = src.readInt() != 0;
		final int count = src.readInt();
		for (int i = 0; i < count; ++i)
			items.add((Item) src.readParcelable(loader));
		choices = src.readParcelable(loader);
		singleChoice = src.readInt() != 0;
		selectedPosition = src.readInt();
		extras = src.readBundle(loader);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(id);
		dest.writeParcelable(title, flags);
		dest.writeParcelable(message, flags);
		dest.writeInt(html ? 1 : 0);
		dest.writeIntArray(buttonLabels);
		dest.writeInt(returningButtons);
		dest.writeInt(cancelable ? 1 : 0);
		dest.writeInt(dismissOnTouch ? 1 : 0);
		dest.writeInt(dim ? 1 : 0);
		dest.writeInt(items.size());
		for (Item item : items)
			dest.writeParcelable(item, flags);
		dest.writeParcelable(choices, flags);
		dest.writeInt(singleChoice ? 1 : 0);
		dest.writeInt(selectedPosition);
		dest.writeBundle(extras);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
}
