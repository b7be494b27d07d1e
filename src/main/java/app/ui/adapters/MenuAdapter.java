/*
 * Shows menu button entries as rows: each holder fills the row with the entry's text resource, and
 * a tap on the row hands the bound entry to the adapter's callback. The holder reads the listener
 * from the adapter at click time, so a listener set after rows exist still takes effect.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import app.text.callback.Callback;
import app.page.config.ScreenConfig.ButtonList;
import app.resources.Layouts;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.adapter.HeaderFooterAdapter;

public final class MenuAdapter extends HeaderFooterAdapter<ButtonList.ButtonEntry> {

    /**
     * Until setClickListener is called, taps on rows do nothing.
     */
    private Callback<ButtonList.ButtonEntry> clickListener = null;

    /**
     * Returns the adapter so the call can be chained after construction; passing null turns click
     * handling off again.
     */
    public final MenuAdapter setClickListener(Callback<ButtonList.ButtonEntry> listener) {
        clickListener = listener;
        return this;
    }

    @Override
    protected final int getItemLayoutRes() {
        return Layouts.row_v2019_menu_item;
    }

    @Override
    protected final MenuHolder createItemHolder(View layout) {
        return new MenuHolder(this, layout);
    }

    private static final class MenuHolder extends ItemHolder<ButtonList.ButtonEntry> implements View.OnClickListener {

        MenuHolder(MenuAdapter parent, View layout) {
            super(parent, layout);
            // The holder listens on the whole row layout, which is why onClick compares the
            // clicked view with itemView.
            CsViewUtils.setClickListener(this, layout);
        }

        @Override
        protected final void bind(int i, ButtonList.ButtonEntry item) {
            // If the row root is not a TextView, no text is set and the layout keeps its own.
            if (itemView instanceof TextView) {
                CsViewUtils.setTextRes((TextView) itemView, item.getTextId());
            }
        }

        @Override
        public final void onClick(View v) {
            if (v != null && v == itemView && owner instanceof MenuAdapter) {
                Callback<ButtonList.ButtonEntry> callback = ((MenuAdapter) owner).clickListener;
                if (callback != null) {
                    ButtonList.ButtonEntry item = getItem();
                    if (item != null) {
                        callback.onResult(item);
                    }
                }
            }
        }
    }
}
