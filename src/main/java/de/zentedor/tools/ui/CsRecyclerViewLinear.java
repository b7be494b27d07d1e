/*
 * Sets up a RecyclerView with a LinearLayoutManager whose orientation and dividers come from
 * styled attributes read once at construction, and draws those dividers through a private item
 * decoration. Each constructor passes its TypedArray to initFromAttributes, which installs the
 * layout manager. When dividers are requested and a drawable or size is available, it also adds
 * one DividerItemDecoration. The decoration reserves divider space in getItemOffsets and paints
 * into that space in onDraw, both from the same leading and trailing offsets derived from the
 * adapter, so the two must stay in step. setAdapter also links an adapter that implements
 * DividerAdapter to this view as its host and unlinks the previous one.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import app.resources.Styleables;
import app.util.AndroidUtil;
import app.util.AppLog;
import app.util.BitMask;
import app.shared.core.util.IntrinsicSizeDrawable;
import de.zentedor.tools.ui.CsAttributeReader;
import de.zentedor.tools.ui.common.DividerAdapter;
import de.zentedor.tools.ui.common.HeaderFooterItem;
import de.zentedor.tools.ui.common.LinearHost;

@SuppressWarnings("WeakerAccess")
public final class CsRecyclerViewLinear extends CsRecyclerView implements LinearHost {

    /**
     * Attribute set shared by all constructors; the index constants compared in initFromAttributes
     * belong to it.
     */
    private static final int[] styleableAttributes = Styleables.CsRecyclerViewLinear;

    public CsRecyclerViewLinear(final Context context) {
        super(context);

        // Each constructor reads its attributes right after super, so the layout manager and any
        // decoration exist as soon as construction ends.
        initFromAttributes(BaseLayout.obtainAttributes(context, styleableAttributes));
    }

    public CsRecyclerViewLinear(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initFromAttributes(BaseLayout.obtainAttributes(context, attrs, styleableAttributes));
    }

    public CsRecyclerViewLinear(final Context context,
                                final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);

        initFromAttributes(BaseLayout.obtainAttributes(context, attrs, defStyle, styleableAttributes));
    }

    /**
     * True while the current adapter is a DividerAdapter that was given this view as host;
     * setAdapter uses it to decide whether the previous adapter must be released.
     */
    private boolean adapterAttached = false;

    /**
     * Reads the attributes, recycles the array, then installs a LinearLayoutManager and at most
     * one DividerItemDecoration. A null array keeps every default: vertical, middle dividers only
     * and no drawable, so no decoration is added.
     */
    private final void initFromAttributes(final @Nullable TypedArray a) {

        Drawable divider = null;
        // -1 marks that no size was given; it becomes one dp only when a drawable has no intrinsic
        // size along the divider axis.
        int defaultDividerIntrinsicSize = -1;
        // flags: 1 = beginning, 2 = middle, 4 = end
        int showDividers = 2;
        int dividerMarginStart = 0;
        int dividerMarginEnd = 0;
        boolean dividerEndEnabled = true;
        boolean dividerStartEnabled = true;
        int orientation = LinearLayoutManager.VERTICAL;

        if (a != null) {

            try {

                final int itemCount = a.getIndexCount();

                for (int i = 0; i < itemCount; ++i) {

                    final int index = a.getIndex(i);

                    if (index == Styleables.CsRecyclerViewLinear_csOrientation) {

                        // Only the value 1 selects a horizontal list; any other value keeps it
                        // vertical.
                        if (a.getInt(index, 0) == 1) {
                            orientation = LinearLayoutManager.HORIZONTAL;
                        } else {
                            orientation = LinearLayoutManager.VERTICAL;
                        }

                    } else if (index == Styleables.CsRecyclerViewLinear_csDivider) {
                        divider = CsViewUtils.getDrawable(this, a, index);

                    } else if (index == Styleables.CsRecyclerViewLinear_csDividerIntrinsicSize) {
                        defaultDividerIntrinsicSize = a.getDimensionPixelSize(index, defaultDividerIntrinsicSize);

                    } else if (index == Styleables.CsRecyclerViewLinear_csShowDividers) {
                        // Read as a bit mask of the 1, 2 and 4 flags above; 0 turns dividers off
                        // altogether and skips the decoration.
                        showDividers = CsAttributeReader.readFlags(a, index, showDividers);

                    } else if (index == Styleables.CsRecyclerViewLinear_csDividerMarginStart) {
                        dividerMarginStart = a.getDimensionPixelSize(index, dividerMarginStart);

                    } else if (index == Styleables.CsRecyclerViewLinear_csDividerMarginEnd) {
                        dividerMarginEnd = a.getDimensionPixelSize(index, dividerMarginEnd);

                    } else if (index == Styleables.CsRecyclerViewLinear_csHeaderDividersEnabled) {
                        // These two switches let HeaderFooterItem adapters exclude their header or
                        // footer rows from dividers; see getLeadingOffset and getTrailingOffset.
                        dividerStartEnabled = a.getBoolean(index, dividerStartEnabled);

                    } else if (index == Styleables.CsRecyclerViewLinear_csFooterDividersEnabled) {
                        dividerEndEnabled = a.getBoolean(index, dividerEndEnabled);

                    } else if (AppLog.enabled) {
                        AppLog.logError(this, "Unhandled Index: " + index);
                    }
                }

            } finally {
                // Recycled in finally so the array is returned even if reading a value throws.
                a.recycle();
            }
        }

        // The false argument keeps items in normal rather than reversed order.
        final LinearLayoutManager lm = new LinearLayoutManager(getContext(), orientation, false);
        setLayoutManager(lm);

        if (showDividers != 0) {

            // With a size but no drawable, a transparent ColorDrawable is used, so each divider is
            // blank spacing of that size.
            if ((divider == null) && (defaultDividerIntrinsicSize > 0)) {
                divider = new ColorDrawable(CsViewUtils.getColor(getContext(), android.R.color.transparent));
            }

            if (divider != null) {

                // The decoration measures dividers by intrinsic width in horizontal lists and by
                // intrinsic height in vertical ones. A drawable with no size on that axis, such as
                // a ColorDrawable, is wrapped in IntrinsicSizeDrawable with the given size, or
                // with one dp when none was given.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    if (divider.getIntrinsicWidth() <= 0) {

                        if (defaultDividerIntrinsicSize < 0) {
                            defaultDividerIntrinsicSize = getDefaultDividerIntrinsicSize();
                        }

                        divider = new IntrinsicSizeDrawable(divider, defaultDividerIntrinsicSize, true);
                    }

                } else {

                    if (divider.getIntrinsicHeight() <= 0) {

                        if (defaultDividerIntrinsicSize < 0) {
                            defaultDividerIntrinsicSize = getDefaultDividerIntrinsicSize();
                        }

                        divider = new IntrinsicSizeDrawable(divider, defaultDividerIntrinsicSize, false);
                    }
                }

                // The decoration's vertical flag is true for horizontal lists, because their
                // dividers are vertical lines between columns.
                final DividerItemDecoration did = new DividerItemDecoration(divider,
                    (orientation == LinearLayoutManager.HORIZONTAL),
                    dividerStartEnabled,
                    dividerEndEnabled,
                    showDividers,
                    dividerMarginStart,
                    dividerMarginEnd
                );

                addItemDecoration(did);
            }
        }
    }

    /**
     * One dp converted to pixels for the current display density.
     */
    private final int getDefaultDividerIntrinsicSize() {
        return CsViewUtils.dpToPx(getResources(), 1.0f);
    }

    /**
     * Releases a previously hosted DividerAdapter when a different adapter replaces it, then hosts
     * the new adapter if it is a DividerAdapter. Setting the same adapter again skips the release
     * and only sets the host again; setting null releases the old adapter and hosts nothing.
     */
    @Override
    public final void setAdapter(Adapter adapter) {

        if (adapterAttached) {

            final Adapter prev = getAdapter();

            if (prev != adapter) {

                if (prev instanceof DividerAdapter) {

                    if (AppLog.enabled) {
                        AppLog.logDebug(this,
                            "remove " + AndroidUtil.getClassName(DividerAdapter.class)
                                + " from adapter: " + AndroidUtil.getClassName(prev)
                        );
                    }

                    ((DividerAdapter) prev).setHost(null);
                    // Cleared here so that a replacement that is not a DividerAdapter leaves the
                    // flag false.
                    adapterAttached = false;
                }
            }
        }

        if (adapter instanceof DividerAdapter) {

            if (AppLog.enabled) {
                AppLog.logDebug(this,
                    "set " + AndroidUtil.getClassName(DividerAdapter.class)
                        + " to adapter: " + AndroidUtil.getClassName(adapter)
                );
            }

            ((DividerAdapter) adapter).setHost(this);
            adapterAttached = true;
        }

        // Called last, so the host link already exists when RecyclerView takes the adapter.
        super.setAdapter(adapter);
    }

    /**
     * Reserves and paints divider space for a linear list: on the leading side of the first item
     * when a beginning divider applies, and on the trailing side of each item that passes the
     * offset checks.
     */
    private static final class DividerItemDecoration extends ItemDecoration {

        private final Drawable divider;
        private final boolean vertical;
        private final boolean headerDividersEnabled;
        private final boolean footerDividersEnabled;
        /**
         * Split from the showDividers mask, 1 beginning, 2 middle and 4 end; any combination may
         * be set.
         */
        private final boolean showBeginning;
        private final boolean showMiddle;
        private final boolean showEnd;
        private final int marginStart;
        private final int marginEnd;

        /**
         * Scratch rectangle reused for every child and every draw pass, holding the current
         * child's decorated bounds, so drawing allocates nothing per child.
         */
        private final Rect bounds = new Rect();

        DividerItemDecoration(
            final @NonNull Drawable divider,
            final boolean isVertical,
            final boolean headerDividersEnabled,
            final boolean footerDividersEnabled,
            final int showDividers,
            final int marginStart,
            final int marginEnd
        ) {

            this.divider = divider;
            vertical = isVertical;
            this.headerDividersEnabled = headerDividersEnabled;
            this.footerDividersEnabled = footerDividersEnabled;
            showBeginning = BitMask.hasAllFlags(showDividers, 1);
            showMiddle = BitMask.hasAllFlags(showDividers, 2);
            showEnd = BitMask.hasAllFlags(showDividers, 4);
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
        }

        /**
         * Thickness along the list axis: width for vertical dividers, height for horizontal ones.
         * It must match what onDraw paints, or painted dividers would spill onto items.
         */
        private final int getDividerSize() {

            return (vertical ? divider.getIntrinsicWidth() : divider.getIntrinsicHeight());
        }

        /**
         * Returns -1 when a beginning divider is shown and 0 otherwise, raised by the header count
         * when headers get no dividers. Example: beginning flag, two headers and header dividers
         * off give -1 + 2 = 1.
         */
        private final int getLeadingOffset(final @Nullable Adapter adapter) {

            int leadingOffset = showBeginning ? -1 : 0;

            if (!headerDividersEnabled && (adapter instanceof HeaderFooterItem)) {
                leadingOffset += ((HeaderFooterItem) adapter).getHeaderCount();
            }

            return leadingOffset;
        }

        /**
         * Returns the last position that gets a trailing divider in the middle range: itemCount -
         * 1 with the end flag, itemCount - 2 without, less the footer count when footers get no
         * dividers. Example: 5 items with the middle flag only give 3, so the last item gets none;
         * a null adapter gives -1.
         */
        private final int getTrailingOffset(final @Nullable Adapter adapter) {

            if (adapter == null) {
                return -1;

            } else {

                int trailingOffset = adapter.getItemCount() - (showEnd ? 1 : 2);

                if (!footerDividersEnabled && (adapter instanceof HeaderFooterItem)) {
                    trailingOffset -= ((HeaderFooterItem) adapter).getFooterCount();
                }

                return trailingOffset;
            }
        }

        /**
         * Paints vertical divider lines for a horizontal list. The strip spans the parent height
         * minus the margins; with clipToPadding it is also inset by the padding and the canvas is
         * clipped to the padded area. An empty strip draws nothing.
         */
        private final void drawHorizontal(
            final @NonNull Canvas c,
            final @NonNull RecyclerView parent,
            final @Nullable Adapter adapter
        ) {

            int top;
            int bottom;
            final boolean saved;

            if (parent.getClipToPadding()) {

                top = marginStart + parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom() - marginEnd;

                // Clips only when the strip has height; otherwise saved stays false and the check
                // below skips drawing, so save and restore stay balanced.
                if (bottom > top) {

                    c.save();
                    c.clipRect(
                        parent.getPaddingLeft(),
                        top,
                        parent.getWidth() - parent.getPaddingRight(),
                        bottom
                    );

                    saved = true;

                } else {

                    saved = false;
                }

            } else {
                top = marginStart;
                bottom = parent.getHeight() - marginEnd;

                saved = false;
            }

            if (bottom > top) {

                // Exactly one save is open when the loop runs, matched by the single restore after
                // it.
                if (!saved) {
                    c.save();
                }

                final int childCount = parent.getChildCount();
                final int leadingOffset = getLeadingOffset(adapter);
                final int trailingOffset = getTrailingOffset(adapter);

                // Read lazily, at most once per pass and only if some divider is drawn.
                Integer intrinsicWidth = null;
                View child;
                int position;
                int left;
                int right;

                for (int i = 0; i < childCount; ++i) {

                    child = parent.getChildAt(i);
                    position = parent.getChildAdapterPosition(child);

                    if (isValidPosition(position)) {

                        boolean leadingItem = isLeadingItem(position, leadingOffset);

                        // The leading divider starts at the left edge of the first item's
                        // decorated bounds, inside the space getItemOffsets reserved there.
                        if (leadingItem) {

                            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);

                            if (intrinsicWidth == null) {
                                intrinsicWidth = divider.getIntrinsicWidth();
                            }

                            left = bounds.left;
                            right = left + intrinsicWidth;

                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }

                        // A false result from shouldDrawDivider means this item gets a trailing
                        // divider.
                        if (!shouldDrawDivider(position, leadingOffset, trailingOffset)) {

                            // For the leading item the bounds are already filled, so they are
                            // fetched only once per child.
                            if (!leadingItem) {
                                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                            }

                            if (intrinsicWidth == null) {
                                intrinsicWidth = divider.getIntrinsicWidth();
                            }

                            // Adding the child's translation keeps the trailing divider with the
                            // item while it animates; the divider ends at the right edge of the
                            // decorated bounds.
                            right = bounds.right + Math.round(child.getTranslationX());
                            left = right - intrinsicWidth;

                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }
                }

                c.restore();
            }
        }

        /**
         * Mirror of drawHorizontal for a vertical list: dividers are bands across the parent
         * width, inset by the margins and, with clipToPadding, by the padding, placed at the top
         * of the first item and the bottom of others.
         */
        private final void drawVertical(
            final @NonNull Canvas c,
            final @NonNull RecyclerView parent,
            final @Nullable Adapter adapter
        ) {

            int left;
            int right;
            final boolean saved;

            if (parent.getClipToPadding()) {

                left = marginStart + parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight() - marginEnd;

                if (right > left) {

                    c.save();
                    c.clipRect(
                        left,
                        parent.getPaddingTop(),
                        right,
                        parent.getHeight() - parent.getPaddingBottom()
                    );

                    saved = true;

                } else {

                    saved = false;
                }

            } else {

                left = marginStart;
                right = parent.getWidth() - marginEnd;

                saved = false;
            }

            if (right > left) {

                if (!saved) {
                    c.save();
                }

                final int childCount = parent.getChildCount();
                final int leadingOffset = getLeadingOffset(adapter);
                final int trailingOffset = getTrailingOffset(adapter);

                Integer intrinsicHeight = null;
                View child;
                int position;
                int top;
                int bottom;

                for (int i = 0; i < childCount; ++i) {

                    child = parent.getChildAt(i);
                    position = parent.getChildAdapterPosition(child);

                    if (isValidPosition(position)) {

                        final boolean leadingItem = isLeadingItem(position, leadingOffset);

                        if (leadingItem) {
                            parent.getDecoratedBoundsWithMargins(child, bounds);

                            if (intrinsicHeight == null) {
                                intrinsicHeight = divider.getIntrinsicHeight();
                            }

                            top = bounds.top;
                            bottom = top + intrinsicHeight;

                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }

                        if (!shouldDrawDivider(position, leadingOffset, trailingOffset)) {

                            if (!leadingItem) {
                                parent.getDecoratedBoundsWithMargins(child, bounds);
                            }

                            if (intrinsicHeight == null) {
                                intrinsicHeight = divider.getIntrinsicHeight();
                            }

                            // Follows the child's vertical translation so the divider moves with
                            // an animating item.
                            bottom = bounds.bottom + Math.round(child.getTranslationY());
                            top = bottom - intrinsicHeight;

                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }
                }

                c.restore();
            }
        }

        /**
         * Picks the drawing method by divider direction. Nothing is drawn until a layout manager
         * is set, because drawHorizontal reads child bounds through it.
         */
        @Override
        public final void onDraw(
            final Canvas c,
            final RecyclerView parent,
            final State state
        ) {

            if ((c != null) && (parent != null) && (parent.getLayoutManager() != null)) {

                final Adapter adapter = parent.getAdapter();

                if (vertical) {
                    drawHorizontal(c, parent, adapter);
                } else {
                    drawVertical(c, parent, adapter);
                }
            }
        }

        /**
         * Reserves the divider size on the leading side when isLeadingItem holds and on the
         * trailing side when shouldDrawDivider returns false, the same checks onDraw uses.
         * Example: 3 items with the middle flag give a trailing offset of 1, so positions 0 and 1
         * get trailing space and 2 gets none.
         */
        @Override
        public final void getItemOffsets(
            final Rect outRect,
            final View view,
            final RecyclerView parent,
            final State state
        ) {

            final int position = parent.getChildAdapterPosition(view);

            // Children without an adapter position get no offset.
            if (!isValidPosition(position)) {
                outRect.setEmpty();

            } else {

                final int leading;
                final int trailing;

                final Adapter adapter = parent.getAdapter();

                final int leadingOffset = getLeadingOffset(adapter);
                final int trailingOffset = getTrailingOffset(adapter);

                if (isLeadingItem(position, leadingOffset)) {

                    leading = getDividerSize();

                    if (shouldDrawDivider(position, leadingOffset, trailingOffset)) {
                        trailing = 0;
                    } else {
                        // A first item with both a leading and a trailing divider reserves the
                        // same size on both sides.
                        trailing = leading;
                    }

                } else {

                    if (shouldDrawDivider(position, leadingOffset, trailingOffset)) {
                        trailing = 0;
                    } else {
                        trailing = getDividerSize();
                    }

                    leading = 0;
                }

                // Vertical dividers take left and right offsets; horizontal ones take top and
                // bottom.
                if (vertical) {
                    outRect.set(leading, 0, trailing, 0);
                } else {
                    outRect.set(0, leading, 0, trailing);
                }
            }
        }

        private static final boolean isValidPosition(final int position) {
            return (position != NO_POSITION);
        }

        /**
         * Only position 0 can carry a leading divider, and only when the leading offset is exactly
         * -1, meaning a beginning divider and no excluded headers.
         */
        private static final boolean isLeadingItem(
            final int position,
            final int leadingDivider
        ) {

            return ((position == 0) && (leadingDivider == -1));
        }

        /**
         * Returns true when the position gets no trailing divider. With the middle flag, every
         * position from the leading offset through the trailing offset gets one. Without it, only
         * the leading-offset position (beginning flag) and the trailing-offset position (end flag)
         * do. Example: the end flag alone with 5 items gives a trailing offset of 4, so only
         * position 4 gets a divider.
         */
        private final boolean shouldDrawDivider(
            final int position,
            final int leadingDivider,
            final int trailingDivider
        ) {

            if (showMiddle) {
                return ((position > trailingDivider) || (position < leadingDivider));

            } else {
                return (((!showBeginning) || (position != leadingDivider))
                    && ((!showEnd) || (position != trailingDivider))
                );
            }

        }
    }
}
