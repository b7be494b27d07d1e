/*
 * Extends RelativeLayout with an optional border and rounded corners read from styled attributes,
 * a stored tab-order start value, typed lookups of child views, and enabling that reaches direct
 * children. Each constructor resets the fields and then reads its TypedArray in
 * initFromAttributes. That method builds at most one CsBorderHelper and passes it to
 * CsBorderHelper.apply. onDraw later draws through the same helper before the normal content.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.resources.Styleables;
import app.util.AppLog;
import de.zentedor.tools.ui.CsBorderHelper;

public class CsRelativeLayout extends RelativeLayout {

    private final static int[] styleableAttributes = Styleables.CsRelativeLayout;

    /**
     * -1 unless the csTabOrderBegin attribute or setTabOrderBegin sets another value.
     */
    private int tabOrderBegin;
    private CsBorderHelper borderHelper;

    public CsRelativeLayout(final Context context) {
        super(context);

        tabOrderBegin = -1;
        borderHelper = null;

        initFromAttributes(BaseLayout.obtainAttributes(getContext(), styleableAttributes));
    }

    public CsRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        tabOrderBegin = -1;
        borderHelper = null;

        initFromAttributes(BaseLayout.obtainAttributes(getContext(), attrs, styleableAttributes));
    }

    public CsRelativeLayout(final Context context,
                            final AttributeSet attrs,
                            final int defStyle) {
        super(context, attrs, defStyle);

        tabOrderBegin = -1;
        borderHelper = null;

        initFromAttributes(BaseLayout.obtainAttributes(getContext(), attrs, defStyle, styleableAttributes));
    }

    public CsRelativeLayout(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr,
                            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        tabOrderBegin = -1;
        borderHelper = null;

        initFromAttributes(BaseLayout.obtainAttributes(getContext(), attrs, defStyleAttr, defStyleRes, styleableAttributes));
    }

    private final void initFromAttributes(final TypedArray a) {

        if (a != null) {

            try {

                // Any one of the three border attributes builds the helper from all three indices
                // at once; this flag stops a rebuild when the others appear later in the loop.
                boolean useBorder = true;

                final int itemCount = a.getIndexCount();

                for (int i = 0; i < itemCount; ++i) {

                    final int index = a.getIndex(i);

                    if (index == Styleables.CsRelativeLayout_csTabOrderBegin) {
                        tabOrderBegin = a.getInt(index, tabOrderBegin);

                    } else if ((index == Styleables.CsRelativeLayout_csViewRoundedCornersRadius)
                        || (index == Styleables.CsRelativeLayout_csViewBorderSize)
                        || (index == Styleables.CsRelativeLayout_csViewBorderColor)
                    ) {

                        if (useBorder) {

                            borderHelper = CsBorderHelper.fromAttributes(a, Styleables.CsRelativeLayout_csViewRoundedCornersRadius, Styleables.CsRelativeLayout_csViewBorderSize, Styleables.CsRelativeLayout_csViewBorderColor);
                            useBorder = false;
                        }

                    } else if (index == Styleables.CsRelativeLayout_android_enabled) {
                        // Calls super directly, so the enabled state from the layout applies to
                        // this view only and is not pushed to children.
                        super.setEnabled(a.getBoolean(index, true));

                    } else if (AppLog.enabled) {
                        AppLog.logError(this, "Unhandled Index: " + index);
                    }
                }

            } finally {
                a.recycle();
            }
        }

        // Called even when no border attribute was found, in which case the helper is null.
        CsBorderHelper.apply(borderHelper, this);
    }

    /**
     * These lookups cast without checking: a view of another class throws ClassCastException, and
     * an id with no view returns null.
     */
    public final CsButton findButton(final int id) {
        return (CsButton) findViewById(id);
    }

    public final CsEditText findEditText(final int id) {
        return (CsEditText) findViewById(id);
    }

    public final CsTextView findTextView(final int id) {
        return (CsTextView) findViewById(id);
    }

    public final ImageView findImageView(final int id) {
        return (ImageView) findViewById(id);
    }

    // =============================================================================================

    protected final int getTabOrderBegin() {
        return tabOrderBegin;
    }

    // =============================================================================================

    @Override
    protected void onDraw(final Canvas canvas) {

        // The border is drawn first so the layout's own content paints over it.
        CsBorderHelper.draw(borderHelper, this, canvas);
        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(final boolean enabled) {

        super.setEnabled(enabled);

        // Only direct children are updated; a nested layout passes the state further only if its
        // own setEnabled does.
        final int childCount = getChildCount();

        View child;

        for (int i = 0; i < childCount; ++i) {

            child = getChildAt(i);

            if (child != null) {
                child.setEnabled(enabled);
            }
        }
    }

    public final void setTabOrderBegin(final int tabOrderBegin_)
    {
        tabOrderBegin = tabOrderBegin_;
    }
}
