package de.zentedor.tools.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import app.text.Strings;
import app.text.wheel.DisplayValue;
import app.ui.picker.RangeItem;

/**
 * Button that shows a value with an optional unit, e.g. "12.5 kg".
 */
@SuppressLint("AppCompatCustomView")
public class CsButton extends Button
{
  /**
   * Decimal places of float and double values.
   */
  private static final int DECIMALS = 1;

  private String unit = null;

  public CsButton(Context context)
  {
    super(context);
  }

  public CsButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public CsButton(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The unit shown after the value; resource id 0 shows none.
   */
  public final void setUnit(int resourceId)
  {
    unit = Strings.resourceString(getContext(), resourceId, null);
  }

  public final void setUnit(String unit)
  {
    this.unit = unit;
  }

  /**
   * Shows the value followed by a space and the unit; an empty value clears the text.
   */
  public final void setValue(String value)
  {
    if (Strings.isNotEmpty(value))
      setText(Strings.isNotEmpty(unit) ? value + " " + unit : value);
    else
      setText("");
  }

  public final void setValue(int value)
  {
    setValue(String.valueOf(value));
  }

  public final void setValue(float value)
  {
    setValue(Strings.formatDecimal(value, DECIMALS));
  }

  public final void setValue(double value)
  {
    setValue(Strings.formatDecimal(value, DECIMALS));
  }

  /**
   * Shows the entry of the picker values that is selected.
   */
  public final void setValue(DisplayValue value)
  {
    value.attach(getContext());
    final RangeItem item = value.getValue(value.getSelectedIndex());
    setValue((item != null) ? item.format(getContext(), value.getSelectedIndex()) : null);
  }
}
