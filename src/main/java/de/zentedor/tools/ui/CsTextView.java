package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import app.resources.Styleables;
import app.text.HexUtils;
import app.text.Strings;
import app.util.AppLog;
import app.util.ParcelHelper;
import de.zentedor.tools.ui.types.TextCaseType;
import de.zentedor.tools.ui.types.TextType;

/**
 * CsTextView provides additional functionality.<br><br>
 * Features:<br><ul>
 * <li>support for html text (see {@link CsTextView#setHtml(String)})</li>
 * <li>support for conversion of string text (see {@link TextCaseType})</li>
 * <li>allows to set and preserve the scroll state</li>
 */
public class CsTextView extends TextView {
  /**
   * Attribute set read by every constructor through applyAttributes().
   */
  private static final int[] styleableAttrs = Styleables.CsTextView;
  
  /**
   * Lets setTextCaseType() reapply the case only after the attributes have been applied.
   */
  private boolean initialized = false;
  
  private String unit = null;
  private boolean localizedOutput = true;
  private boolean showZeroValue = true;
  private boolean endingWithDoublePoint = false;
  
  /**
   * The initial 1 only holds when no attributes are obtained; applyAttributes() resets it to 0
   * when a TypedArray exists.
   */
  private int decimals = 1;
  private TextCaseType textCaseType = TextCaseType.ctNormal;  // default text case type
  
  private String valuePrefix = null;
  private String valueSuffix = null;

  /**
   * A null scrollX or scrollY means that axis was not saved. Fields are written x then y, and the
   * Parcel constructor must read them in the same order.
   */
  private static final class ScrollState extends BaseSavedState {
    Integer scrollX = null;
    Integer scrollY = null;

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ScrollState> CREATOR = new Parcelable.Creator<ScrollState>() {
      public ScrollState createFromParcel(Parcel in) {
          return new ScrollState(in);
      }

      public ScrollState[] newArray(int size) {
          return new ScrollState[size];
      }
    };

    private ScrollState(Parcelable superState) {
      super(superState);
    }

    private ScrollState(Parcel in) {
      super(in);
      scrollX = ParcelHelper.readIntegerObject(in);
      scrollY = ParcelHelper.readIntegerObject(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      ParcelHelper.writeIntegerObject(dest, scrollX);
      ParcelHelper.writeIntegerObject(dest, scrollY);
    }
  }

  //
  // constructors
  //

  public CsTextView(Context layoutContext) {
    super(layoutContext);
    applyAttributes(BaseLayout.obtainAttributes(layoutContext, styleableAttrs));
  }

  public CsTextView(Context layoutContext, AttributeSet attributeSet) {
    super(layoutContext, attributeSet);
    applyAttributes(BaseLayout.obtainAttributes(layoutContext, attributeSet, styleableAttrs));
  }

  public CsTextView(Context layoutContext, AttributeSet attributeSet, int style) {
    super(layoutContext, attributeSet, style);
    applyAttributes(BaseLayout.obtainAttributes(layoutContext, attributeSet, style, styleableAttrs));
  }
  
  public CsTextView(Context layoutContext, AttributeSet attributeSet, int defaultStyleId, int style) {
    super(layoutContext, attributeSet, defaultStyleId, style);
    applyAttributes(BaseLayout.obtainAttributes(layoutContext, attributeSet, defaultStyleId, style, styleableAttrs));
  }

  //
  // methods
  //

  // Use setValue() method instead
  private final void setFormattedValue(double value, int decimals) {
    // With showZeroValue false, a zero yields an empty string, and setValue(String) then shows
    // empty text without prefix, suffix or unit. localizedOutput selects between the Strings and
    // HexUtils formatters.
    String formattedValue = "";
    if ((value != 0) || showZeroValue) {
      if (localizedOutput)
        formattedValue = Strings.formatDecimal(value, decimals);
      else
        formattedValue = HexUtils.formatDecimal(value, decimals);
    }
    setValue(formattedValue);
  }

  // Reads the styled attributes and sets the initial value.
  private final void applyAttributes(TypedArray typedArray) {
    if (typedArray != null) {
      TextType textType = TextType.ttString;
      // Without a csDecimals attribute, numeric XML values are formatted with 0 decimals.
      decimals = 0;
      String fieldText = null;
      int valueFromArrayResourceId = 0;
      String valueFromArraySeparator = null;
      try {
        // Iterates only the attributes actually set, using getIndex() to map each position to its
        // styleable index.
        int associatedResourceCounter = typedArray.getIndexCount();

        for (int intCurrentResourceIndex = 0; intCurrentResourceIndex < associatedResourceCounter; ++intCurrentResourceIndex) {
          int currentResourceIndex = typedArray.getIndex(intCurrentResourceIndex);
          if (currentResourceIndex == Styleables.CsTextView_csValue)
            fieldText = typedArray.getString(currentResourceIndex);
          else if (currentResourceIndex == Styleables.CsTextView_csTextCaseType) {
            String enumName = typedArray.getString(currentResourceIndex);
            textCaseType = TextCaseType.fromName(enumName);
          } else if (currentResourceIndex == Styleables.CsTextView_csMathUnit)
            unit = typedArray.getString(currentResourceIndex);
          else if (currentResourceIndex == Styleables.CsTextView_csShowZeroValue)
            showZeroValue = typedArray.getBoolean(currentResourceIndex, showZeroValue);
          else if (currentResourceIndex == Styleables.CsTextView_csLocalizedOutput)
            localizedOutput = typedArray.getBoolean(currentResourceIndex, localizedOutput);
          else if (currentResourceIndex == Styleables.CsTextView_csDecimals) {
            decimals = typedArray.getInt(currentResourceIndex, decimals);
          } else if (currentResourceIndex == Styleables.CsTextView_csEndingWithDoublePoint)
            endingWithDoublePoint = typedArray.getBoolean(currentResourceIndex, endingWithDoublePoint);
          else if (currentResourceIndex == Styleables.CsTextView_csValuePrefix)
            valuePrefix = typedArray.getString(currentResourceIndex);
          else if (currentResourceIndex == Styleables.CsTextView_csValueSuffix)
            valueSuffix = typedArray.getString(currentResourceIndex);
          else if (currentResourceIndex == Styleables.CsTextView_csTextType)
            textType = TextType.fromName(typedArray.getString(currentResourceIndex));
          else if (currentResourceIndex == Styleables.CsTextView_csValueFromArray)
            valueFromArrayResourceId = typedArray.getResourceId(currentResourceIndex, 0);
          else if (currentResourceIndex == Styleables.CsTextView_csValueFromArraySeparator)
            valueFromArraySeparator = typedArray.getString(currentResourceIndex);
          else
            if (AppLog.enabled)
              AppLog.logError(this, "Unhandled Index: " + currentResourceIndex);
        }
      } finally {
        // Recycled in finally, even if reading fails. The value is applied below from the locals,
        // never from the recycled array.
        typedArray.recycle();
      }

      switch (textType) {
        case ttInteger:
          setValue(Strings.toIntOrZero(fieldText));
          break;
        case ttFloat:
          setValue(Strings.toFloatOrZero(fieldText));
          break;
        case ttDouble:
          setValue(Strings.toDoubleOrZero(fieldText));
          break;
        // In the layout editor the raw markup is shown instead of converted HTML, and an empty
        // value leaves the text unchanged.
        case ttHtml:
          if (isInEditMode())
            if (Strings.isNotEmpty(fieldText))
              setValue(fieldText);
            else
              ;
          else
            setHtml(fieldText);
          break;
        // csValue wins over csValueFromArray. Array entries are joined with a single space unless
        // csValueFromArraySeparator is set.
        default:
          if (Strings.isNotEmpty(fieldText))
            setValue(fieldText);
          else if (valueFromArrayResourceId != 0)
            setValue(Strings.joinWith(valueFromArraySeparator == null ? " " : valueFromArraySeparator, Strings.stringArray(getContext(), valueFromArrayResourceId)));
          else
            ;
          break;
      }
    }

    // Also covers text that did not pass through setValue(), such as plain android:text.
    if (endingWithDoublePoint)
      setText(Strings.ensureSuffix(getText().toString(), ":"));
    
    // Lets text with an enabled vertical scrollbar scroll by touch.
    if (isVerticalScrollBarEnabled())
      setMovementMethod(new ScrollingMovementMethod());
    
    // Set last so setTextCaseType() calls made during setup do not reformat the text.
    initialized = true;
  }

  /**
   * Returns {@link TextView#getText()} as raw value <code>string</code>.
   */
  public final String getTextString() {
     return getText().toString();
  }

  /**
   * Returns the settings value of {@link CsTextView#setUnit(String)}.
   */
  public final String getUnit() {
    return unit == null? "" : unit;
  }

  /**
   * This method allows to restore the scroll position which
   * to be saved in onSaveInstanceState().
   */
  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // Any state not saved as a ScrollState, including the plain state returned when no scrollbars
    // are enabled, goes straight to the superclass.
    if (!(state instanceof ScrollState)) {
      super.onRestoreInstanceState(state);
      return;
    }

    ScrollState ss = (ScrollState)state;
    super.onRestoreInstanceState(ss.getSuperState());
    
    final Integer savedScrollX   = ss.scrollX;
    final Integer savedScrollY   = ss.scrollY;
    
    // Posted so the scroll runs after layout. Each restored offset is capped at the measured width
    // or height, and only saved axes are touched.
    if ((savedScrollX != null) || (savedScrollY != null))
      post(new Runnable() {

        @Override
        public final void run() {
          if (savedScrollX != null)
            if (savedScrollY != null)
              scrollTo(Math.min(savedScrollX, getMeasuredWidth()), Math.min(savedScrollY, getMeasuredHeight()));
            else
              setScrollX(Math.min(savedScrollX, getMeasuredWidth()));
          else
            // saveScrollY cannot be null
            setScrollY(Math.min(savedScrollY, getMeasuredHeight()));
        }
      });
  }

  /**
   * This method allows to save the current scroll position of an instance. 
   */
  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    
    final boolean horizontalScrollBarEnabled = isHorizontalScrollBarEnabled();
    final boolean verticalScrollBarEnabled   = isVerticalScrollBarEnabled();
    
    // Without any enabled scrollbar no ScrollState is created.
    if (!horizontalScrollBarEnabled && !verticalScrollBarEnabled)
      // No scrollbars to save
      return parcelable;
    
    ScrollState state = new ScrollState(parcelable);
    state.scrollX = horizontalScrollBarEnabled ? getScrollX() : null;
    state.scrollY = verticalScrollBarEnabled ? getScrollY() : null;
    return state;
  }

  /**
   * A method to set the number of decimal places to display after the decimal
   * point of the float object.
   * 
   * @param decimals - number of decimal places for displays.
   */
  public final void setDecimals(int decimals) {
    this.decimals = HexUtils.atLeast(decimals, 0);
  }

  /**
   * Sets the {@link Spanned} on this text view.
   */
  public final void setHtml(Spanned html) {
    setText(html == null ? "" : html);
  }

  /**
   * This method will accept HTML formatting, set on this text view.
   * 
   * @param html   - The HTML text to be displayed.
   */
  public final void setHtml(String html) {
    setHtml(Strings.toSpanned(getContext(), html));
  }
  
  /**
   * A method to set the boolean attribute for this text, for localized outputs
   * of <code>double</code> and <code>float</code> variables (by {@link TextType#ttDouble} and {@link TextType#ttFloat}).
   * @param localizedOutput - the boolean value to be assigned.
   */
  public final void setLocalizedOutput(boolean localizedOutput) {
    this.localizedOutput = localizedOutput;
  }

  /**
   * A method to set the boolean attribute for this text to hide or show
   * <code>'0'</code> values.
   * 
   * @param showZeroValue  - whether zero values are shown
   */
  public final void setShowZeroValue(boolean showZeroValue) {
    this.showZeroValue = showZeroValue;
  }
  
  /**
   * A method for setting the text case conversion applied to the current value.
   */
  public final void setTextCaseType(TextCaseType textCaseType) {
    // null falls back to the case type at index 0. After initialization the case is applied to
    // the current text again.
    this.textCaseType = textCaseType == null? TextCaseType.fromIndex(0) : textCaseType;
    if (initialized)
      // recall text conversion method !
      setText(this.textCaseType.apply(getTextString()));
  }

  /**
   * This Method will set the unit displayed after the value.
   * 
   * @param resourceId - The resource identifier of the raw text to enter the unit display.
   */
  public final void setUnit(int resourceId) {
     // A null unit adds no unit text, and getUnit() reports it as "".
     unit = Strings.resourceString(getContext(), resourceId, null);
  }
  
  /**
   * This Method will set the unit displayed after the value.
   * 
   * @param unit - String to be displayed as unit.
   */
  public final void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * A method to set the value of this object.
   * 
   * @param value - A <code>double</code> value to assign.
   */
  public final void setValue(double value) {
    setFormattedValue(value, decimals);
  }

  /**
   * A method to set the value of this object.
   * 
   * @param value - A <code>float</code> value to assign.
   */
  public final void setValue(float value) {
    setFormattedValue(value, decimals);
  }

  /**
   * A method to set the value of this object.
   * 
   * @param value - A <code>int</code> value to assign.
   */
  public final void setValue(int value) {
    // int values always use 0 decimals, whatever setDecimals() set.
    setFormattedValue(value, 0);
  }

  /**
   * A method to set the value of this object.
   * 
   * @param value - A <code>string</code> value to assign.
   */
  public final void setValue(String value) {
    // For a non-empty value, prefix "≈", value "12", suffix "+" and unit "kg" give "≈12+ kg"
    // before case conversion. Empty input clears the text with no prefix, suffix or unit.
    StringBuilder balanceStringBuilder = new StringBuilder();
    if (Strings.isNotEmpty(value)) {
      balanceStringBuilder.append(valuePrefix == null? "" : valuePrefix).append(value). append(valueSuffix == null? "" : valueSuffix);
      if (Strings.isNotEmpty(unit))
        balanceStringBuilder.append(" ").append(unit);
      value = balanceStringBuilder.toString();
      if (endingWithDoublePoint)
        value = Strings.ensureSuffix(value, ":");
    } else
      value = "";
    
    // Sets the text case conversion on this text view.
    setText(textCaseType.apply(value));
  }
}
