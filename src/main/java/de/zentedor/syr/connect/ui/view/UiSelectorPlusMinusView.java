/*
 * Provides a plus button and a minus button that report clicks to a CheckChangeListener as
 * onCheckChanged(this, true) for plus and onCheckChanged(this, false) for minus. The listener is
 * either set directly or resolved lazily from a resource id in an XML attribute. On the first
 * click, the ancestors are searched for a view with that id that implements CheckChangeListener. A
 * gravity attribute is applied to the inner LinearLayout.
 */
package de.zentedor.syr.connect.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;
import app.ui.callbacks.CheckChangeListener;

import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.CsLayoutView;

public final class UiSelectorPlusMinusView extends CsLayoutView implements View.OnClickListener {

    private static final int[] ATTRS = Styleables.UiSelectorPlusMinusView;

    private View plusButton = null;
    private View minusButton = null;

    private CheckChangeListener plusMinusClickListener = null;
    /**
     * Resource id of the listener view from XML, where 0 means none. It is cleared after the first
     * lookup attempt.
     */
    private int pendingListenerId = 0;

    public UiSelectorPlusMinusView(Context context) {
        super(context);
        applyAttributes(obtainAttributes(ATTRS));
    }

    public UiSelectorPlusMinusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = obtainAttributes(attrs, ATTRS);
        applyAttributes(a);
    }

    public UiSelectorPlusMinusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray a = obtainAttributes(attrs, defStyle, ATTRS);
        applyAttributes(a);
    }


    private void applyAttributes(TypedArray a) {

        // Used when the gravity attribute is missing or there is no TypedArray.
        int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        if (null != a) {
            try {
                pendingListenerId = a.getResourceId(Styleables.UiSelectorPlusMinusView_appOnClickListener, pendingListenerId);
                gravity = a.getInt(Styleables.UiSelectorPlusMinusView_android_gravity, gravity);
            } finally {
                a.recycle();
            }
        }

        final LinearLayout llLayout = (LinearLayout) getViewGroup();
        // Gravity is applied only when a root view group exists.
        if (null != llLayout) {
            llLayout.setGravity(gravity);
        }

        plusButton = findView(Ids.btnSelectorPlusMinusViewPlus);
        minusButton = findView(Ids.btnSelectorPlusMinusViewMinus);
        CsViewUtils.attachClickListener(this, plusButton, minusButton);
    }


    /**
     * The lookup is deferred to the first click because during construction the view is not yet
     * attached and getParent returns null. The id is cleared before the instanceof check, so a
     * failed lookup is never retried and later clicks do nothing. A listener already set through
     * the setter skips the lookup entirely.
     */
    private void resolveListener() {
        if (null == plusMinusClickListener && 0 != pendingListenerId) {
            final View listenerView = findViewInParents(pendingListenerId);
            pendingListenerId = 0;
            if (listenerView instanceof CheckChangeListener) {
                plusMinusClickListener = (CheckChangeListener) listenerView;
            }
        }
    }

    /**
     * find view with given id in the parent hierarchy
     *
     * @param resourceId to search for
     * @return found view or null if not
     */
    private View findViewInParents(int resourceId) {
        if (0 == resourceId) {
            return null;
        }

        final ViewParent parent = getParent();
        View parentView = null;
        ViewParent parentNode = parent;
        // Walks up the hierarchy, and at each ancestor that is a View, searches that ancestor's
        // subtree. The search stops at the first match, so a matching view under the nearest
        // ancestor wins over one further up.
        while (null == parentView && null != parentNode) {
            if (parentNode instanceof View) {
                parentView = ((View) parentNode).findViewById(resourceId);
            }
            if (null == parentView) {
                parentNode = parentNode.getParent();
            }
        }
        return parentView;
    }


    @Override
    protected int getLayoutId() {
        return Layouts.view_selector_plus_minus;
    }


    @Override
    public void onClick(View view) {
        if (null != view) {
            if (view == plusButton) {
                resolveListener();
                if (null == plusMinusClickListener) return;
                plusMinusClickListener.onCheckChanged(this, true);
            } else if (view == minusButton) {
                resolveListener();
                if (null == plusMinusClickListener) return;
                plusMinusClickListener.onCheckChanged(this, false);
            }
        }
    }

    /**
     * Replaces any resolved listener. Passing null clears it, and a still-pending XML id would
     * then be resolved on the next click.
     */
    public void setOnPlusMinusClickListener(CheckChangeListener onPlusMinusClickListener) {
        plusMinusClickListener = onPlusMinusClickListener;
    }

}
