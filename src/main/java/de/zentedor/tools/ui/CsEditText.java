/*
 * Wraps EditText so that one TextChangeListener hears each text change together with the field it
 * came from. setEditValue can set text silently by clearing notifyChanges around setText.
 * getDoubleValue and the other getters read the current text as a string or a number.
 */
package de.zentedor.tools.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that reports its text changes, with itself as source, to one TextChangeListener.
 */
@SuppressLint("AppCompatCustomView")
public class CsEditText extends EditText
{
  public interface TextChangeListener
  {
    void onTextChanged(CsEditText source, CharSequence s, int start, int before, int count);

    void afterTextChanged(CsEditText source, Editable s);
  }

  private TextChangeListener textChangeListener = null;
  /**
   * False while a text is set without notifying the listener.
   */
  private boolean notifyChanges = true;

  public CsEditText(Context context)
  {
    super(context);
    init();
  }

  public CsEditText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public CsEditText(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    init();
  }

  private final void init()
  {
    // One watcher is added per instance, from every constructor, and forwards to whatever listener
    // is set at the time of the change.
    addTextChangedListener(new TextWatcher()
    {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        // Both callbacks check the flag, so a silent set reaches neither of them.
        if (notifyChanges && (textChangeListener != null))
          textChangeListener.onTextChanged(CsEditText.this, s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s)
      {
        if (notifyChanges && (textChangeListener != null))
          textChangeListener.afterTextChanged(CsEditText.this, s);
      }
    });
  }

  public final void setOnCsTextChangeListener(TextChangeListener listener)
  {
    // A new listener replaces the old one; null stops reporting.
    textChangeListener = listener;
  }

  public final String getStringValue()
  {
    return getText().toString();
  }

  public final String getTextValue()
  {
    return getStringValue();
  }

  public final void setValue(String value)
  {
    setText(value);
  }

  /**
   * The text as a number, 0 when it is none.
   */
  public final double getDoubleValue()
  {
    try
    {
      // The text is trimmed first, so " 3.5 " gives 3.5; "" or "abc" throws and gives 0.
      // Double.parseDouble also accepts forms such as "NaN".
      return Double.parseDouble(getStringValue().trim());
    }
    catch (NumberFormatException e)
    {
      return 0.0;
    }
  }

  /**
   * Sets the text of the field; with notify false its TextChangeListener is not told.
   */
  public static final void setEditValue(CsEditText edit, boolean notify, String value)
  {
    if (edit != null)
    {
      // The previous flag is restored in finally, so nested or failing calls leave the field as it
      // was.
      final boolean before = edit.notifyChanges;
      edit.notifyChanges = notify;
      try
      {
        edit.setText(value);
      }
      finally
      {
        edit.notifyChanges = before;
      }
    }
  }

  /**
   * Empties every field given.
   */
  public static final void clearAll(CsEditText... edits)
  {
    // These clears run with the flag as it stands, so listeners are normally told.
    if (edits != null)
      for (CsEditText edit : edits)
        if (edit != null)
          edit.setText("");
  }
}
