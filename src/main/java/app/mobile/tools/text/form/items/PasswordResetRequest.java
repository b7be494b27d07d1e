/*
 * A form item that is an optional label above an EditText. All settings are plain values, so the
 * item can be written to a Parcel and rebuilt from it. createView turns the settings into views,
 * and readView copies the typed text back into the Input. Input filters are kept as class names
 * and recreated each time a view is built.
 */
package app.mobile.tools.text.form.items;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AndroidUtil;
import app.ui.text.TextBuilder;
import de.zentedor.tools.ui.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled text input in a dialog's form. What the user typed is kept in its {@link Input} when
 * a button closes the dialog.
 */
public final class PasswordResetRequest extends MessageDialog.Item
{
	/**
	 * The text of the input and its hint.
	 */
	public static final class Input
	{
		/**
		 * This holds both the starting text of the field and, after readView, the text the user
		 * typed.
		 */
		private String text = null;
		/**
		 * A value of 0 means no hint is set.
		 */
		private int hintRes = 0;

		public final void setText(String text)
		{
			this.text = text;
		}

		/**
		 * This returns the stored text; the context is not used.
		 */
		public final String getText(Context context)
		{
			return text;
		}

		public final void setHint(int resId)
		{
			hintRes = resId;
		}
	}

	private TextBuilder label = new TextBuilder();
	/**
	 * This value is ignored when password mode is on.
	 */
	private int inputType = InputType.TYPE_CLASS_TEXT;
	private boolean passwordMode = false;
	private boolean singleLine = false;
	private int imeOptions = 0;
	private boolean primary = false;
	/**
	 * Class names, not filter objects, so they can be written as a string list.
	 */
	private final List<String> filterClasses = new ArrayList<>();
	private final Input input = new Input();

	public PasswordResetRequest()
	{
	}

	public final void setLabel(int resId)
	{
		label.setResource(resId);
	}

	/**
	 * An {@link InputType} value.
	 */
	public final void setInputType(int inputType)
	{
		this.inputType = inputType;
	}

	/**
	 * The input shows dots instead of the typed characters.
	 */
	public final void setPasswordMode()
	{
		passwordMode = true;
	}

	public final void setSingleLine()
	{
		singleLine = true;
	}

	/**
	 * {@link android.view.inputmethod.EditorInfo} IME options.
	 */
	public final void setImeOptions(int imeOptions)
	{
		this.imeOptions = imeOptions;
	}

	/**
	 * The input that has the focus when the dialog opens.
	 */
	public final void setPrimary()
	{
		primary = true;
	}

	/**
	 * The filter is recreated by its class, so it needs a constructor without arguments.
	 */
	public final void addFilter(InputFilter filter)
	{
		// Only the class is kept: settings given to this filter instance are lost, since
		// createView creates a new one.
		filterClasses.add(filter.getClass().getName());
	}

	public final Input getInput()
	{
		return input;
	}

	@Override
	protected final View createView(Context context)
	{
		final LinearLayout view = new LinearLayout(context);
		view.setOrientation(LinearLayout.VERTICAL);
		final String labelText = label.build(context);
		// A null or empty label adds no TextView, so the layout then has only the EditText.
		if ((labelText != null) && !labelText.isEmpty())
		{
			final TextView labelView = new TextView(context);
			labelView.setText(labelText);
			view.addView(labelView);
		}
		final EditText edit = new EditText(context);
		// Password mode replaces the chosen input type with a text password type. For example, a
		// number type set through setInputType has no effect once setPasswordMode was called.
		edit.setInputType(passwordMode ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) : inputType);
		final List<InputFilter> filters = new ArrayList<>();
		for (String name : filterClasses)
		{
			// A name that cannot be turned into a filter is skipped, and the other filters are
			// still applied.
			final InputFilter filter = AndroidUtil.newInstanceByName(InputFilter.class, name);
			if (filter != null)
				filters.add(filter);
		}
		edit.setFilters(filters.toArray(new InputFilter[filters.size()]));
		if (input.hintRes != 0)
			edit.setHint(input.hintRes);
		edit.setText(input.text);
		edit.setSingleLine(singleLine);
		if (passwordMode)
			edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		edit.setImeOptions(imeOptions);
		view.addView(edit);
		if (primary)
			edit.requestFocus();
		return view;
	}

	@Override
	protected final void readView(View view)
	{
		final LinearLayout layout = (LinearLayout) view;
		// The EditText is always the last child, whether or not a label was added in front of it.
		final EditText edit = (EditText) layout.getChildAt(layout.getChildCount() - 1);
		input.text = edit.getText().toString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// The order of writes here must match the reads in createFromParcel field by field: label,
		// type, three flags and IME options, filter names, text, hint.
		dest.writeParcelable(label, flags);
		dest.writeInt(inputType);
		dest.writeInt(passwordMode ? 1 : 0);
		dest.writeInt(singleLine ? 1 : 0);
		dest.writeInt(imeOptions);
		dest.writeInt(primary ? 1 : 0);
		dest.writeStringList(filterClasses);
		dest.writeString(input.text);
		dest.writeInt(input.hintRes);
	}

	public static final Parcelable.Creator<PasswordResetRequest> CREATOR = new Parcelable.Creator<PasswordResetRequest>()
	{
		@Override
		public PasswordResetRequest createFromParcel(Parcel source)
		{
			final PasswordResetRequest request = new PasswordResetRequest();
			request.label = source.readParcelable(PasswordResetRequest.class.getClassLoader());
			request.inputType = source.readInt();
			request.passwordMode = source.readInt() != 0;
			request.singleLine = source.readInt() != 0;
			request.imeOptions = source.readInt();
			request.primary = source.readInt() != 0;
			// The names are read into the list that the new item already owns, since filterClasses
			// is final.
			source.readStringList(request.filterClasses);
			request.input.text = source.readString();
			request.input.hintRes = source.readInt();
			return request;
		}

		@Override
		public PasswordResetRequest[] newArray(int size)
		{
			return new PasswordResetRequest[size];
		}
	};
}
