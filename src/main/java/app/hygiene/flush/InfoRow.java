/*
 * Models one row of a detail list: a title, a value or a subtitle, a color and display flags. The
 * nested InfoRowList formats numbers, texts and alerts into such rows and appends them. List
 * methods resolve string resources through a Context and put the hyphen symbol in place of values
 * that should not be shown. Most of them return the new row, so callers can set its level or flags
 * afterwards.
 */
package app.hygiene.flush;

import android.content.Context;

import app.resources.ColorResources;
import app.resources.StringIds;
import app.text.Strings;

import de.zentedor.tools.ui.CsViewUtils;

import java.util.ArrayList;

public final class InfoRow {
    private final String title;
    private final String value;
    private final String subtitle;
    /**
     * Zero means no color was given, and getColor then uses dark grey.
     */
    private final int colorResId;
    private boolean selected = false;
    private boolean opened = false;
    private int level = 0;
    private boolean flagged = false;

    /**
     * The subtitle stays null here, so hasValue is false and setSelected has no effect on this
     * row.
     */
    InfoRow(String label, String value, int colorResId) {
        this.title = label;
        this.value = value;
        this.subtitle = null;
        this.colorResId = colorResId;
    }

    InfoRow(String title, String value, String subtitle) {
        this.title = title;
        this.value = value;

        this.subtitle = subtitle;
        this.colorResId = 0;
    }

    public final int getColor(Context context) {
        int tempColor = this.colorResId;

        if (tempColor == 0) {
            tempColor = ColorResources.clr_v2019_dark_grey;
        }

        return CsViewUtils.getColor(context, tempColor);
    }

    public final String getSubtitle() {
        return ((this.subtitle == null) ? "" : this.subtitle);
    }

    public final void setSelected(boolean selected) {
        // only entries with a subtitle can be selected
        if (this.hasValue()) {
            this.selected = selected;
        }
    }

    public final String getTitle() {
        return (this.title == null) ? "" : this.title;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Tests the subtitle, not the value field, so a row made by the label/value constructor always
     * returns false.
     */
    public final boolean hasValue() {
        return !Strings.isEmpty(this.subtitle);
    }

    public final boolean isSelectedWithValue() {
        return (this.hasValue() && this.selected);
    }

    /**
     * Example: an alert row (value null, flagged) at level 0 returns true, but the same row after
     * setLevel(1) returns false.
     */
    public final boolean isVisibleRow() {
        return ((this.flagged || this.opened) && Strings.isEmpty(value) && (level == 0));
    }

    public final boolean isOpened() {
        return this.opened;
    }

    public final void markFlagged() {
        this.flagged = true;
    }

    public final void markOpened() {
        this.opened = true;
    }

    public static final class InfoRowList extends ArrayList<InfoRow> {
        private String title;

        /**
         * Private base of the double overloads; the public ones fill in prefix id 0 and canBeZero
         * false where they omit them.
         */
        private final InfoRow addDoubleRow(Context context, int titleResId, double value, int unitPrefixResId, int unitResId, int precision, boolean canBeZero) {
            return this.addRow(Strings.stringOrEmpty(context, titleResId), formatDouble(context, value, unitPrefixResId, unitResId, precision, canBeZero));
        }

        public final InfoRow addIntRow(Context context, int titleResId, int value, int unitResId, int colorResId, boolean canBeZero) {
            // Zero becomes the hyphen symbol unless canBeZero is set. Any other value, negative
            // included, becomes the formatted integer joined with the unit text by a space.
            String valueStr = (value == 0) && !canBeZero ? Strings.stringOrEmpty(context, StringIds.cs_symbol_hypen) : Strings.joinWith(" ", new String[]{Strings.formatInt(value), Strings.stringOrEmpty(context, unitResId)});

            return this.addRow(Strings.stringOrEmpty(context, titleResId), valueStr, colorResId);
        }

        public static final String formatDouble(Context context, double value, int unitPrefixResId, int unitResId, int precision, boolean canBeZero) {
            // Formats only positive values, or exactly zero when canBeZero is set. Negatives, NaN,
            // and zero with canBeZero false give the hyphen symbol instead.
            if ((value > 0.) || (canBeZero && (value == 0.))) {
                return Strings.joinWith(" ", new String[]{Strings.stringOrEmpty(context, unitPrefixResId), Strings.formatDecimal(value, precision), Strings.stringOrEmpty(context, unitResId)});
            }

            return Strings.stringOrEmpty(context, StringIds.cs_symbol_hypen);
        }

        public final InfoRow addTitleRow(Context context, int labelResId) {
            // Because the value is null, isVisibleRow is true for this row once it is flagged or
            // opened at level 0.
            return this.addRow(Strings.stringOrEmpty(context, labelResId), null);
        }

        public final InfoRow addDoubleRow(Context context, int titleResId, double value, int unitResId, int precision) {
            return this.addDoubleRow(context, titleResId, value, 0, unitResId, precision);
        }

        public final InfoRow addDoubleRow(Context context, int titleResId, double value, int unitPrefixResId, int unitResId, int precision) {
            return this.addDoubleRow(context, titleResId, value, unitPrefixResId, unitResId, precision, false);
        }

        public final InfoRow addDoubleRow(Context context, int titleResId, double value, int unitResId, int precision, boolean canBeZero) {
            return this.addDoubleRow(context, titleResId, value, 0, unitResId, precision, canBeZero);
        }

        public final InfoRow addIntRow(Context context, int titleResId, int value) {
            // The chained overloads fill in unit 0, canBeZero false and color 0, so a zero value
            // shows the hyphen symbol.
            return this.addIntRow(context, titleResId, value, 0);
        }

        public final InfoRow addIntRow(Context context, int titleResId, int value, int unitResId) {
            return this.addIntRow(context, titleResId, value, unitResId, false);
        }

        public final InfoRow addIntRow(Context context, int titleResId, int value, int unitResId, boolean canBeZero) {
            return this.addIntRow(context, titleResId, value, unitResId, 0, canBeZero);
        }

        public final InfoRow addLongRow(Context context, int titleResId, long value, int unitResId) {
            // Zero gives a literal "-" rather than the hyphen resource, and there is no canBeZero
            // option. Any nonzero value, negative included, is formatted with its unit.
            String valueStr = (value != 0) ? Strings.formatLong(value) + " " + Strings.stringOrEmpty(context, unitResId) : "-";
            return this.addRow(Strings.stringOrEmpty(context, titleResId), valueStr);
        }

        public final InfoRow addPairRow(Context context, int titleResId, int valueResId) {
            return this.addRow(Strings.stringOrEmpty(context, titleResId), Strings.stringOrEmpty(context, valueResId));
        }

        public final InfoRow addTextRow(Context context, int titleResId, String value) {
            return this.addTextRow(context, titleResId, value, false);
        }

        public final InfoRow addTextRow(Context context, int titleResId, String value, int colorResId) {
            return this.addRow(Strings.stringOrEmpty(context, titleResId), value, colorResId);
        }

        public final InfoRow addTextRow(Context context, int titleResId, String value, boolean canBeZero) {
            // With canBeZero false, a null or empty value is added as it is.
            if (canBeZero && Strings.isEmpty(value)) {
                value = Strings.stringOrEmpty(context, StringIds.cs_symbol_hypen);
            }

            return this.addRow(Strings.stringOrEmpty(context, titleResId), value);
        }

        public final InfoRow addRow(String label, String value) {
            return this.addRow(label, value, 0);
        }

        public final InfoRow addRow(String label, String value, int colorResId) {
            InfoRow entry = new InfoRow(label, value, colorResId);
            this.add(entry);

            return entry;
        }

        /**
         * Builds the row with the subtitle constructor. The date text becomes the title, the value
         * stays null, and the secondary and extra texts are joined by a blank line. The row is
         * then flagged, so isVisibleRow holds for it at level 0.
         */
        public final void addAlertRow(Context context, AlertMessage message) {
            // add a row with the date as title and the secondary and extra info as subtitle
            InfoRow entry = new InfoRow(message.getDateText(context), null, Strings.joinWith("\r\n\r\n", new String[]{message.getSecondaryText(context), message.getExtraText(context)}));

            // mark the entry as flagged
            entry.markFlagged();

            // add as entry
            this.add(entry);
        }

        public String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            // Empty titles are stored as null, so getTitle returns null both before any setTitle
            // and after an empty one.
            this.title = Strings.isEmpty(title) ? null : title;
        }
    }
}
