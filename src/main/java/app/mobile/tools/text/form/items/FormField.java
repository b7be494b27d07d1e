/*
 * A form item that shows one line of text. The TextBuilder is turned into text only when the view
 * is created, with that view's context. Only the builder goes into a Parcel, and CREATOR reads it
 * back into a fresh item.
 */
package app.mobile.tools.text.form.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import app.ui.text.TextBuilder;
import de.zentedor.tools.ui.MessageDialog;

/**
 * A line of text in a dialog's form.
 */
public final class FormField extends MessageDialog.Item
{
	private TextBuilder content = new TextBuilder();

	public FormField()
	{
	}

	public final TextBuilder getContent()
	{
		return content;
	}

	@Override
	protected final View createView(Context context)
	{
		final TextView view = new TextView(context);
		// The text is built once here, so changes made to the builder after the view exists do not
		// show.
		view.setText(content.build(context));
		return view;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// The builder is the only state written, and createFromParcel reads exactly this one value
		// back.
		dest.writeParcelable(content, flags);
	}

	public static final Parcelable.Creator<FormField> CREATOR = new Parcelable.Creator<FormField>()
	{
		@Override
		public FormField createFromParcel(Parcel source)
		{
			final FormField field = new FormField();
			field.content = source.readParcelable(FormField.class.getClassLoader());
			return field;
		}

		@Override
		public FormField[] newArray(int size)
		{
			return new FormField[size];
		}
	};
}
