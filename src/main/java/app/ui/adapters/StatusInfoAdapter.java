/*
 * Binds info rows into a list where each row shows a title, an optional value and a level icon,
 * and rows with a value can expand an animated alarm message. Each holder captures the layout's
 * original top margin, top padding, text sizes and typefaces once at construction. bind uses them
 * to switch between a bold, heading-colored style for rows with a value or opened rows and the
 * captured default style for the rest. Tapping the details row of a row with a value flips its
 * selection, the arrow and the alarm view.
 */
package app.ui.adapters;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.hygiene.flush.InfoRow;
import app.resources.ColorResources;
import app.resources.Dimens;
import app.drawable.DrawableIds;
import app.resources.Ids;
import app.resources.Layouts;

import de.zentedor.tools.ui.CsAniXpandView;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

import java.util.List;

public class StatusInfoAdapter extends HeaderFooterAdapter<InfoRow> {

    public StatusInfoAdapter(List<InfoRow> items) {
        super(items);
    }

    @Override
    protected final int getItemLayoutRes() {
        return Layouts.row_v2019_sc_statusinfo;
    }

    @Override
    protected final StatusInfoHolder createItemHolder(View layout) {
        return new StatusInfoHolder(this, layout);
    }

    private static final class StatusInfoHolder extends ItemHolder<InfoRow> implements View.OnClickListener {

        /**
         * Holds the details row's original margins; updateIndent keeps left, right and bottom and
         * changes only the top.
         */
        private final Rect tmpRect = new Rect(0, 0, 0, 0);

        private final View valueHolder;
        /**
         * Field initializers run after super(parent, layout) returns and before the constructor
         * body, so the body can already use this view.
         */
        private final View detailsRow = findView(Ids.rlRowDeviceDetailsText);

        private final TextView descriptionView;
        private final TextView valueView;

        private final ImageView iconView;

        /**
         * Both are null when the description include or the details row is missing, and
         * updateIndent then does nothing.
         */
        private final Integer topOffset;
        private final Integer paddingTop;

        private final TextView alarmMessageView;
        private final CsAniXpandView alarmView;
        private final ImageView alarmIconView;

        /**
         * Default text sizes in pixels, restored with setTextSizePx for plain rows; null when the
         * matching view is missing.
         */
        private final Integer descriptionTextSize;
        private final Integer valueTextSize;

        private final Typeface descriptionTypeface;
        private final Typeface valueTypeface;

        StatusInfoHolder(HeaderFooterAdapter<InfoRow> parent, View layout) {
            super(parent, layout);

            // get references to the main layout parts
            View descriptionLayout = findView(Ids.incRowDeviceDetailsTexts);
            if (descriptionLayout == null) {
                descriptionView = null;

                valueHolder = null;
                valueView = null;

                iconView = null;

                topOffset = null;
                paddingTop = null;
            } else {
                descriptionView = descriptionLayout.findViewById(Ids.tvRowDevicesOvItemDescriptionItemWithIconDescription);

                valueHolder = descriptionLayout.findViewById(Ids.rlRowDevicesOvItemDescriptionItemWithIconValueHolder);
                valueView = descriptionLayout.findViewById(Ids.tvRowDevicesOvItemDescriptionItemWithIconValue);

                iconView = descriptionLayout.findViewById(Ids.ivRowDevicesOvItemDescriptionItemWithIconIcon);

                // The include's original top padding becomes part of the indent step and its own
                // top padding is set to 0, so the indent alone sets the gap.
                if (detailsRow != null) {
                    CsViewUtils.getMargins(detailsRow, tmpRect);
                    topOffset = tmpRect.top;
                    paddingTop = descriptionLayout.getPaddingTop();

                    // modify layout style
                    descriptionLayout.setPadding(descriptionLayout.getPaddingLeft(), 0,
                        descriptionLayout.getPaddingRight(), descriptionLayout.getPaddingBottom());
                } else {
                    topOffset = null;
                    paddingTop = null;
                }
            }
            alarmView = (CsAniXpandView) findView(Ids.axRowDeviceDetailsAlarmMessage);
            alarmMessageView = (TextView) findView(Ids.tvRowDeviceDetailsAlarmMessage);
            alarmIconView = (ImageView) findView(Ids.ivRowDeviceDetails);

            // store default text size and typeface
            Integer size;
            Typeface typeface;

            if (descriptionView == null) {
                descriptionTextSize = null;
                descriptionTypeface = null;
            } else {
                // getTextSize returns pixels as a float, and rounding turns it into the Integer
                // that setTextSizePx receives.
                size = Math.round(descriptionView.getTextSize());

                typeface = descriptionView.getTypeface();

                descriptionTextSize = size;
                descriptionTypeface = typeface;
            }
            if (valueView == null) {
                valueTextSize = null;
                valueTypeface = null;
            } else {
                size = Math.round(valueView.getTextSize());

                typeface = valueView.getTypeface();

                valueTextSize = size;
                valueTypeface = typeface;
            }

            // Only the details row is clickable, which matches the check in onClick.
            CsViewUtils.setClickListener(this, detailsRow);
        }

        private final void updateIndent(int pos) {
            if (detailsRow != null && topOffset != null && paddingTop != null) {
                int left = tmpRect.left;
                // Step 0 gives no top margin, any other step adds the original padding once per
                // step to the original top margin. Example: topOffset 8 and paddingTop 4 give 12
                // for step 1 and 16 for step 2.
                int top = (pos == 0 ? 0 : topOffset + paddingTop * pos);
                int right = tmpRect.right;
                int bottom = tmpRect.bottom;
                CsViewUtils.setMargins(detailsRow, left, top, right, bottom);
            }
        }

        private static final void setArrowState(ImageView iconView, boolean up) {
            CsViewUtils.setImageRes(iconView, (up
                ? DrawableIds.arrow_up
                : DrawableIds.arrow_down));
        }

        @Override
        protected final void bind(int position, InfoRow row) {
            CsViewUtils.setText(descriptionView, row.getTitle());
            final String value = row.getValue();
            CsViewUtils.setVisible(this.valueView, (value != null));
            CsViewUtils.setText(this.valueView, value);

            final int level = row.getLevel();
            // The level is used directly as the image resource, and level 0 hides the icon.
            CsViewUtils.setImageRes(iconView, level);
            CsViewUtils.setVisible(iconView, level != 0);

            boolean hasValue = row.hasValue();
            boolean selected = row.isOpened();

            CsViewUtils.setVisible(this.valueHolder, !row.isVisibleRow());
            // Rows with a value or opened rows get the emphasized style and two indent steps, all
            // others get one step with the row's own color and the stored defaults. The first
            // position never gets an indent.
            if (hasValue || selected) {
                updateIndent(position == 0 ? 0 : 2);
                CsViewUtils.setTextColorRes(getContext(), ColorResources.clr_v2019_text_heading, descriptionView, new TextView[]{valueView});
                CsViewUtils.setTextSizeRes(Dimens.dimen_v2019_textsize_16, descriptionView, new TextView[]{valueView});

                if (descriptionView != null) descriptionView.setTypeface(null, Typeface.BOLD);
                if (valueView != null) valueView.setTypeface(null, Typeface.BOLD);

                if (hasValue) {
                    if (alarmView != null) {
                        selected = row.isSelectedWithValue();
                        // The alarm view animates only when the wanted state differs from what is
                        // on screen: opening uses animateToAsync, closing uses animateTo.
                        if (selected != (alarmView.getVisibility() == View.VISIBLE)) {
                            if (selected) {
                                alarmView.animateToAsync(false);
                            } else {
                                alarmView.animateTo(false);
                            }
                        }
                        setArrowState(alarmIconView, selected);
                        CsViewUtils.setText(alarmMessageView, row.getSubtitle());
                    } else {
                        CsViewUtils.setVisible(alarmView, false);
                    }
                } else {
                    CsViewUtils.setVisible(alarmView, false);
                }
            } else {
                updateIndent(position == 0 ? 0 : 1);
                CsViewUtils.setTextColor(row.getColor(getContext()), descriptionView, new TextView[]{valueView});

                if (descriptionView != null && descriptionTextSize != null) {
                    CsViewUtils.setTextSizePx(descriptionTextSize, descriptionView);
                }
                if (valueView != null && valueTextSize != null) {
                    CsViewUtils.setTextSizePx(valueTextSize, valueView);
                }
                if (descriptionView != null && descriptionTypeface != null) {
                    descriptionView.setTypeface(descriptionTypeface);
                }
                if (valueView != null && valueTypeface != null) {
                    valueView.setTypeface(valueTypeface);
                }
                CsViewUtils.setVisible(alarmView, false);
            }
            // The arrow is shown only for rows with a value, the same rows onClick reacts to.
            CsViewUtils.setVisible(alarmIconView, hasValue);
        }

        @Override
        public final void onClick(View v) {
            // Without the alarm view or its arrow icon, taps change nothing.
            if (v != null && v == detailsRow && alarmView != null && alarmIconView != null) {
                InfoRow row = getItem();
                // Only rows with a value react. The selection flips, the arrow follows the new
                // state and the alarm view opens or closes.
                if (row != null && row.hasValue()) {
                    row.setSelected(!row.isSelectedWithValue());
                    setArrowState(alarmIconView, row.isSelectedWithValue());
                    alarmView.toggle();
                }
            }
        }
    }
}
