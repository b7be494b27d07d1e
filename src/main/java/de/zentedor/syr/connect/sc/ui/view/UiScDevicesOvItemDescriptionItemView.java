/*
 * Shows one labelled row with a description text and a value text, where the description comes
 * from the csTitle layout attribute or from code, and the value is formatted from numbers,
 * resources or a status item. Each constructor passes its styled attributes to readAttributes,
 * which stores the title, finds both text views and shows the title. The setters then only write
 * into those two views. Numeric setters go through formatDouble, formatInt and joinTexts, which
 * can print the hyphen symbol for a zero or empty value, and clearValues resets a batch of rows to
 * that hyphen.
 */
package de.zentedor.syr.connect.sc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import unit.system.UnitSystem;
import app.qr.pages.flush.TextStatus;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.resources.Styleables;
import app.text.Strings;
import app.util.AppLog;

import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiScDevicesOvItemDescriptionItemView extends CsLayoutView {
    /**
     * Styleable set read by every constructor; only its csTitle entry is handled, and any other
     * index is logged as an error when logging is on.
     */
    private static final int[] attributes = Styleables.UiScDevicesOvItemDescriptionItemView;
    private TextView descriptionView;
    private TextView valueView = null;
    /**
     * Base title from the layout attribute or the edit-mode placeholder; setAdditionalTitleText
     * builds on it and never overwrites it.
     */
    private String title = null;

    public UiScDevicesOvItemDescriptionItemView(Context context) {
        super(context);
        readAttributes(obtainAttributes(attributes));
    }

    public UiScDevicesOvItemDescriptionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(obtainAttributes(attributeSet, attributes));
    }

    public UiScDevicesOvItemDescriptionItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        readAttributes(obtainAttributes(attributeSet, i, attributes));
    }

    public UiScDevicesOvItemDescriptionItemView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        readAttributes(obtainAttributes(attributeSet, i, i2, attributes));
    }

    /**
     * An empty str gives the hyphen symbol when z is true and an empty string otherwise, whatever
     * str2 holds; an empty str2 gives str alone; otherwise both are joined by one space, e.g. "3"
     * and "days" become "3 days".
     */
    private final String joinTexts(String str, String str2, boolean z) {
        return Strings.isEmpty((CharSequence) str) ? z ? getString(StringIds.cs_symbol_hypen) : "" : Strings.isEmpty((CharSequence) str2) ? str : str + " " + str2;
    }

    private final void readAttributes(TypedArray typedArray) {
        // Reset before reading so a layout without csTitle leaves the title null, which the
        // edit-mode check below relies on.
        this.title = null;
        if (typedArray != null) {
            try {
                int indexCount = typedArray.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int index = typedArray.getIndex(i);
                    if (index == Styleables.UiScDevicesOvItemDescriptionItemView_csTitle) {
                        this.title = typedArray.getString(index);
                    } else if (AppLog.enabled) {
                        AppLog.logError(this, "Unhandled Index: " + index);
                    }
                }
            } finally {
                // Recycling in finally hands the TypedArray back even when reading an entry
                // throws; the array must not be used after this.
                typedArray.recycle();
            }
        }
        // Only the layout editor preview gets the placeholder text; at run time a missing title
        // stays null.
        if (this.title == null && isInEditMode()) {
            this.title = getString(StringIds.cs_loremIpsum_short);
        }
        // The views are looked up after the superclass constructor has returned and are then
        // reused by every setter.
        this.descriptionView = (TextView) findView(Ids.tvViewDevicesOvItemDescriptionItemDescription);
        this.valueView = (TextView) findView(Ids.tvViewDevicesOvItemDescriptionItemValue);
        CsViewUtils.setText(this.descriptionView, this.title);
    }

    /**
     * Sets the value of the first row and of each row in the array to the hyphen symbol, skipping
     * a null row and a null array, so callers can pass optional rows directly.
     */
    public static final void clearValues(UiScDevicesOvItemDescriptionItemView uiScDevicesOvItemDescriptionItemView, UiScDevicesOvItemDescriptionItemView... uiScDevicesOvItemDescriptionItemViewArr) {
        if (uiScDevicesOvItemDescriptionItemView != null) {
            uiScDevicesOvItemDescriptionItemView.clearValue();
        }
        if (uiScDevicesOvItemDescriptionItemViewArr != null) {
            for (UiScDevicesOvItemDescriptionItemView uiScDevicesOvItemDescriptionItemView2 : uiScDevicesOvItemDescriptionItemViewArr) {
                if (uiScDevicesOvItemDescriptionItemView2 != null) {
                    uiScDevicesOvItemDescriptionItemView2.clearValue();
                }
            }
        }
    }

    /**
     * Formats d with i decimals through Strings.formatDecimal and appends a space and the unit
     * when str is not empty. When z is true an exact 0.0 becomes the hyphen symbol instead, so z
     * marks zero as no value; with z false, 0.0 is still printed with its unit.
     */
    private final String formatDouble(double d, int i, String str, boolean z) {
        if (z && d == 0.0d) {
            return getString(StringIds.cs_symbol_hypen);
        }
        String formatDecimal = Strings.formatDecimal(d, i, true);
        return Strings.isEmpty((CharSequence) str) ? formatDecimal : formatDecimal + " " + str;
    }

    /**
     * Same rules as formatDouble for an int: the hyphen for 0 when z is true, otherwise the
     * formatted number plus an optional space and unit.
     */
    private final String formatInt(int i, String str, boolean z) {
        if (z && i == 0) {
            return getString(StringIds.cs_symbol_hypen);
        }
        String formatInt = Strings.formatInt(i);
        return Strings.isEmpty((CharSequence) str) ? formatInt : formatInt + " " + str;
    }

    private final void clearValue() {
        CsViewUtils.setTextRes(this.valueView, StringIds.cs_symbol_hypen);
    }

    public final void setValue(double d, int i, String str, boolean z) {
        CsViewUtils.setText(this.valueView, formatDouble(d, i, str, z));
    }

    /**
     * Each side follows formatDouble's rules on its own, so the result reads "<first>/<second>"
     * with no spaces around the slash, and either side can be the hyphen.
     */
    public final void setValueAndCompare(double d, int i, String str, boolean z, double d2, int i2, String str2, boolean z2) {
        String formatDouble = formatDouble(d, i, str, z);
        String formatDouble2 = formatDouble(d2, i2, str2, z2);
        CsViewUtils.setText(this.valueView, formatDouble + "/" + formatDouble2);
    }

    public final void setValueAndSecondary(double d, int i, String str, boolean z, String str2, String str3, boolean z2) {
        // The part after the slash comes from joinTexts, so an empty str2 leaves nothing after the
        // slash unless z2 asks for the hyphen.
        CsViewUtils.setText(this.valueView, formatDouble(d, i, str, z) + "/" + joinTexts(str2, str3, z2));
    }

    public final void setTitleAndValueRes(int i, int i2) {
        CsViewUtils.setTextRes(this.descriptionView, i);
        CsViewUtils.setTextRes(this.valueView, i2);
    }

    public final void setTitleResAndValue(int i, String str) {
        CsViewUtils.setTextRes(this.descriptionView, i);
        CsViewUtils.setText(this.valueView, str);
    }

    public final void setValueForInt(int i, String str, boolean z) {
        CsViewUtils.setText(this.valueView, formatInt(i, str, z));
    }

    public final void setUnitValue(int i, boolean z) {
        // The unit label is the string resource whose id getDecimals returns, and i is converted
        // by the same unit system before formatting.
        UnitSystem fromContext = UnitSystem.fromContext(getContext());
        String unit = getString(fromContext.getDecimals());
        setValueForInt(fromContext.convertInt(i), unit, z);
    }

    /**
     * Layout resource this view reports to CsLayoutView; the two text views found in
     * readAttributes come from it.
     */
    @Override // de.zentedor.tools.ui.CsLayoutView
    protected final int getLayoutId() {
        return Layouts.view_v2019_sc_devices_ov_item_description_item;
    }

    public final void setAdditionalTitleText(String str) {
        // An empty addition restores the plain title; otherwise it is put in parentheses after the
        // title, e.g. title "Flow" and "max" give "Flow (max)", or shown alone when there is no
        // title. The stored title is never changed, so repeated calls do not stack.
        if (Strings.isEmpty((CharSequence) str)) {
            str = this.title;
        } else if (!Strings.isEmpty((CharSequence) this.title)) {
            str = this.title + " (" + str + ")";
        }
        CsViewUtils.setText(this.descriptionView, str);
    }

    public final void setItem(TextStatus statusText) {
        // A null status passes resource id 0 and null text, leaving how that empty state shows to
        // CsViewUtils.
        CsViewUtils.setTextRes(this.descriptionView, statusText == null ? 0 : statusText.getStatusId());
        CsViewUtils.setText(this.valueView, statusText == null ? null : statusText.getText());
    }
}
