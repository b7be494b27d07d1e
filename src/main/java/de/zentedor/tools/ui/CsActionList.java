/*
 * Builds a row or column of CsButtonExtended children and tracks which of them are selected, in
 * single or multi mode. The constructor reads styled attributes (style, count, selection,
 * paddings, entries, images, backgrounds, text colors) and then calls refresh, which goes to
 * rebuildChildren; that method discards all children and recreates them from entryIds, entries or
 * count. After a build, the live selection is held in each button's tag under SELECTED_TAG;
 * selectedIds only seeds the next rebuild and clicks do not write back to it. A click goes through
 * onClick, then setChildSelected, then updateChild, which picks the background by position and
 * orientation and sets text color and images; the ActionListener is notified last.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.resources.ColorResources;
import app.drawable.Dimens;
import app.drawable.DrawableIds;
import app.resources.Styleables;
import app.text.ArrayUtils;
import app.text.HexUtils;
import app.text.Strings;
import app.view.selection.SelectionList;
import de.zentedor.tools.ui.ActionListStyle;

public final class CsActionList extends LinearLayout implements View.OnClickListener {

    /**
     * Selection modes: stSingle lets at most one child be selected, stMulti lets any number be
     * selected.
     */
    public enum SelectionType {
        stSingle,
        stMulti;

        /**
         * The index used by valueOf(int) is simply the ordinal, so stSingle is 0 and stMulti is 1.
         */
        private final int getIndex() {
            return this.ordinal();
        } // getIndex

        /**
         * Maps an attribute integer to a mode by a linear search over the ordinals; an unknown
         * value such as 5 or -1 falls back to stSingle instead of throwing.
         */
        public static final SelectionType valueOf(int index) {
            boolean found = false;
            int i = 0;
            SelectionType[] enums = values();
            while ((found == false) && (i < enums.length)) {
                if (index == enums[i].getIndex()) {
                    found = true;
                } else {
                    i++;
                }
            }
            if (found)  return enums[i];
            else        return stSingle;
        } // valueOf
    }

    public interface ActionListener {

        /**
         * Called from onClick after a click has been applied; selected is the child's state
         * afterwards and changed tells whether it actually flipped. For example, clicking the only
         * selected child in single mode with empty selection disallowed reports selected=true,
         * changed=false.
         */
        void onSelectionChanged(final CsActionList list, int childIndex, boolean selected, boolean changed);

    } // interface ActionListener

    //-- Konstanten: -------------------------------------------------------------------------------

    public static final int[]                       EMPTY                       = new int[0];
    /**
     * Key for View.setTag(int, Object), which requires an application resource id as the key; it
     * holds each button's SelectionList.
     */
    private static final int                        SELECTED_TAG                = DrawableIds.cs_actionlist_sel_btm;

    //-- Private Instanzen: ------------------------------------------------------------------------

    private CsButtonExtended[]                      buttons                     = null;
    /**
     * Display texts for the children; setChilds(String[]) clears entryIds, so only one of the two
     * sources is set at a time.
     */
    private String[]                                entries                     = null;
    /**
     * String resource ids for the children; they take priority over entries in getCount and
     * rebuildChildren.
     */
    private int[]                                   entryIds                    = null;

    /**
     * Child count used only when neither entries nor entryIds is set; the attribute path forces it
     * to at least 1, and setChilds sets it to 0.
     */
    private int                                     count                       = 3;
    private ActionListener                          actionListener              = null;
    private SelectionType                           selectionType               = SelectionType.stSingle;
    /**
     * Indices to select on the next rebuild; rebuildChildren clamps them and replaces null or a
     * disallowed empty array with {0}.
     */
    private int[]                                   selectedIds;
    private boolean                                 allowEmptySelection         = false;
    private boolean                                 useFullSpace                = false;
    /**
     * -1 means the buttons keep their own text size.
     */
    private float                                   textSize                    = -1f;
    private float                                   paddingLeft                 = 0f;
    private float                                   paddingTop                  = 0f;
    private float                                   paddingRight                = 0f;
    private float                                   paddingBottom               = 0f;
    private int                                     imageLeftResource           = 0;
    private int                                     imageRightResource          = 0;
    private int                                     imageLeftSelectedResource   = 0;
    private int                                     imageRightSelectedResource  = 0;
    /**
     * null shows images on every child, an empty array shows them on none, otherwise only the
     * listed child indices get images.
     */
    private int[]                                   imagesVisible               = null;
    private ActionListStyle                         styleType                   = null;

    /**
     * Background drawable ids for unselected children by position; applyStyle fills them from the
     * style type and attributes may override them.
     */
    private int                                     bgBottom                    = 0;
    private int                                     bgLeft                      = 0;
    private int                                     bgMid                       = 0;
    private int                                     bgRight                     = 0;
    private int                                     bgSingle                    = 0;
    private int                                     bgTop                       = 0;

    /**
     * Background drawable ids for selected children, chosen the same way as the unselected set.
     */
    private int                                     bgSelBottom                 = 0;
    private int                                     bgSelLeft                   = 0;
    private int                                     bgSelMid                    = 0;
    private int                                     bgSelRight                  = 0;
    private int                                     bgSelSingle                 = 0;
    private int                                     bgSelTop                    = 0;

    /**
     * Color resource ids; the normal one is resolved as a ColorStateList, the selected one as a
     * plain color in updateChild.
     */
    private int                                     textColorNormal             = 0;
    private int                                     textColorSelected           = 0;

    //-- Konstruktoren: ----------------------------------------------------------------------------

    public CsActionList(Context context) {
        this(context, null);
    }

    /**
     * The full initialization path: the children are built only once at the end by refresh, after
     * every field has been set.
     */
    public CsActionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        int v;
        // Dimension defaults go in first so any padding attribute read later overrides them.
        loadPaddings();

        // The helper can return null; in that case only the style defaults are applied and the
        // children are built from count.
        TypedArray a = CsViewUtils.obtainStyledAttributes(getContext(), attrs, Styleables.CsActionList, 0, 0);
        if (a != null) try {
            // style type (general)
            styleType = ActionListStyle.fromIndex(a.getInt(Styleables.CsActionList_csStyleType,0));
            // The style must be applied before the background and color attributes are read,
            // because those reads use the current field values as defaults and would otherwise be
            // overwritten by applyStyle.
            setStyleType(styleType);
            applyStyle();

            // basic settings:
            count = HexUtils.atLeast(a.getInt(Styleables.CsActionList_csCount, count), 1);
            // Unknown values map to stSingle through SelectionType.valueOf(int).
            selectionType = SelectionType.valueOf(a.getInt(Styleables.CsActionList_csSelectionType, 0));
            // Single index, or -1 when the attribute is absent.
            v = a.getInt(Styleables.CsActionList_csSingleSelected, -1); // -1 = not selected
            // Multi-selection comes from a comma-separated string, for example "0,2" becomes {0,
            // 2} after parseIntArray.
            String[] s = Strings.splitRegex(a.getString(Styleables.CsActionList_csMultiSelected), ",");
            allowEmptySelection = a.getBoolean(Styleables.CsActionList_csAllowEmptySelection, false);

            switch (selectionType) {
                case stMulti:
                    // With no list but a single index given, for example csSingleSelected=2, the
                    // multi selection becomes {2}.
                    if ((s.length == 0) && (v >= 0)) {
                        this.selectedIds = new int[] { v };
                    } else {
                        selectedIds = ArrayUtils.parseIntArray(s);
                    }
                break;
                default:
                    // Single mode with no index selects child 0 unless empty selection is allowed;
                    // then {-1} is stored, which matches no child after rebuildChildren clamps it.
                    if ((v < 0) && !allowEmptySelection) {
                        v = 0;
                    }
                    selectedIds = new int[] { v };
                break;
            } // switch selectionType
            // child settings:
            float padding = a.getDimension(Styleables.CsActionList_csChild_padding, -1f);

            // -1 is the "absent" sentinel; a combined padding wins over the per-side values, which
            // are only read when it is absent.
            if (padding != -1f) {
                paddingBottom = paddingRight = paddingTop = paddingLeft = padding;
            } else {
                padding = a.getDimension(Styleables.CsActionList_csChild_paddingLeft, -1f);
                if (padding != -1f) paddingLeft = padding;
                padding = a.getDimension(Styleables.CsActionList_csChild_paddingTop, -1f);
                if (padding != -1f) paddingTop = padding;
                padding = a.getDimension(Styleables.CsActionList_csChild_paddingRight, -1f);
                if (padding != -1f) paddingRight = padding;
                padding = a.getDimension(Styleables.CsActionList_csChild_paddingBottom, -1f);
                if (padding != -1f) paddingBottom = padding;
            } // if padding

            // Stays -1 when absent, so rebuildChildren keeps the button's own size.
            textSize = a.getDimension(Styleables.CsActionList_csChild_textSize, -1f);
            useFullSpace = a.getBoolean(Styleables.CsActionList_csChild_useFullSpace, false);
            // childs == entries:
            entries = Strings.stringArray(getContext(), a.getResourceId(Styleables.CsActionList_csEntries, 0));
            if (entries == null) {
                // try array
                CharSequence[] list = a.getTextArray(Styleables.CsActionList_csEntries);
                if (list != null) {
                    String[] l = ArrayUtils.toStringArray(list);
                    // Positions not covered by the list get "Text n" with a 1-based n, for example
                    // an array of length 3 filled from ["A"] becomes "A", "Text 2", "Text 3".
                    entries = new String[HexUtils.atLeast(count, l.length)];
                    for (int i = 0; i < entries.length; i++) {
                        entries[i] = ArrayUtils.getStringOr(l, i, "Text " + (i + 1));
                    } // for i
                }
            } // if !entries

            imageLeftResource = a.getResourceId(Styleables.CsActionList_csImageLeft, 0);
            // The selected image falls back to the normal image when its own attribute is absent.
            imageLeftSelectedResource = a.getResourceId(Styleables.CsActionList_csImageLeftSelected, imageLeftResource);
            imageRightResource = a.getResourceId(Styleables.CsActionList_csImageRight, 0);
            imageRightSelectedResource = a.getResourceId(Styleables.CsActionList_csImageRightSelected, imageRightResource);
            String visible = a.getString(Styleables.CsActionList_csImagesVisibleArray);
            if (visible !=null) {
                // The literal "NONE" hides all images by storing EMPTY; an absent attribute leaves
                // imagesVisible null so every child shows images.
                if (visible.equals("NONE") == false) {
                    imagesVisible = ArrayUtils.parseIntArray(Strings.splitRegex(visible, ","));
                } else {
                    imagesVisible = EMPTY;
                } // if NONE
            } // if visible
            // In the layout editor the background ids are not read; applyStyle also skips them
            // there, so they stay 0.
            if (!isInEditMode()) {
                bgBottom        = a.getResourceId(Styleables.CsActionList_csBg_btm       , bgBottom);
                bgLeft          = a.getResourceId(Styleables.CsActionList_csBg_left      , bgLeft);
                bgMid           = a.getResourceId(Styleables.CsActionList_csBg_mid       , bgMid);
                bgRight         = a.getResourceId(Styleables.CsActionList_csBg_right     , bgRight);
                bgSingle        = a.getResourceId(Styleables.CsActionList_csBg_single    , bgSingle);
                bgTop           = a.getResourceId(Styleables.CsActionList_csBg_top       , bgTop);

                bgSelBottom     = a.getResourceId(Styleables.CsActionList_csBg_sel_btm   , bgSelBottom);
                bgSelLeft       = a.getResourceId(Styleables.CsActionList_csBg_sel_left  , bgSelLeft);
                bgSelMid        = a.getResourceId(Styleables.CsActionList_csBg_sel_mid   , bgSelMid);
                bgSelRight      = a.getResourceId(Styleables.CsActionList_csBg_sel_right , bgSelRight);
                bgSelSingle     = a.getResourceId(Styleables.CsActionList_csBg_sel_single, bgSelSingle);
                bgSelTop        = a.getResourceId(Styleables.CsActionList_csBg_sel_top   , bgSelTop);
            } // if !isInEditMode
            // The text colors are read in every mode, with the style's colors as defaults.
            textColorNormal     = a.getResourceId(Styleables.CsActionList_csText_color_normal    , textColorNormal);
            textColorSelected   = a.getResourceId(Styleables.CsActionList_csText_color_selected  , textColorSelected);
        } finally {
            a.recycle();
        } else {
            // no attributes
            setStyleType(styleType);
            applyStyle();
        }
        // Builds the children from everything read above.
        refresh();
    }

    //-- Private: ----------------------------------------------------------------------------------

    private final void refresh() {
        rebuildChildren();
    } // refresh()

    /**
     * Stores a fresh SelectionList on every call; a null button is ignored.
     */
    private final static void setButtonSelectedTag(CsButtonExtended b, boolean selected) {
        if (b != null) {
            b.setTag(SELECTED_TAG, new SelectionList(selected));
        }
    } // setButtonSelectedTag

    /**
     * Reads the selection state back from the button tag; an invalid index or a missing tag counts
     * as not selected.
     */
    private final boolean isChildSelected(int childIndex) {
        if (ArrayUtils.isValidIndex(buttons, childIndex)) {

            SelectionList data = (SelectionList) buttons[childIndex].getTag(SELECTED_TAG);
            if (data != null) {
                return data.isSelected();
            }
        }
        return false;
    } // isChildSelected

    /**
     * Overwrites all twelve background ids and both text colors on every call, so it must run
     * before any per-attribute overrides; in edit mode it changes nothing.
     */
    private final void applyStyle() {

        if (!isInEditMode()) {
            int textColor;
            switch (styleType) {
                case style2:
                    bgBottom        = DrawableIds.cs_actionlist_btm_v2;
                    bgLeft          = DrawableIds.cs_actionlist_left_v2;
                    bgMid           = DrawableIds.cs_actionlist_mid_v2;
                    bgRight         = DrawableIds.cs_actionlist_right_v2;
                    bgSingle        = DrawableIds.cs_actionlist_single_v2;
                    bgTop           = DrawableIds.cs_actionlist_top_v2;

                    bgSelBottom     = DrawableIds.cs_actionlist_sel_btm_v2;
                    bgSelLeft       = DrawableIds.cs_actionlist_sel_left_v2;
                    bgSelMid        = DrawableIds.cs_actionlist_sel_mid_v2;
                    bgSelRight      = DrawableIds.cs_actionlist_sel_right_v2;
                    bgSelSingle     = DrawableIds.cs_actionlist_sel_single_v2;
                    bgSelTop        = DrawableIds.cs_actionlist_sel_top_v2;

                    textColor = ColorResources.cs_clr_actionlist_border_v2;
                    break;
                case style1: default:
                    bgBottom        = DrawableIds.cs_actionlist_btm;
                    bgLeft          = DrawableIds.cs_actionlist_left;
                    bgMid           = DrawableIds.cs_actionlist_mid;
                    bgRight         = DrawableIds.cs_actionlist_right;
                    bgSingle        = DrawableIds.cs_actionlist_single;
                    bgTop           = DrawableIds.cs_actionlist_top;

                    bgSelBottom     = DrawableIds.cs_actionlist_sel_btm;
                    bgSelLeft       = DrawableIds.cs_actionlist_sel_left;
                    bgSelMid        = DrawableIds.cs_actionlist_sel_mid;
                    bgSelRight      = DrawableIds.cs_actionlist_sel_right;
                    bgSelSingle     = DrawableIds.cs_actionlist_sel_single;
                    bgSelTop        = DrawableIds.cs_actionlist_sel_top;

                    textColor = ColorResources.cs_clr_standard_text;
                    break;
            } // switch

            // default (selected) text color:
            textColorNormal = textColor;
            // The selected text color is always the platform white, whatever the style.
            textColorSelected = android.R.color.white;
        } // if !isInEditMode
    } // applyStyle

    /**
     * Sets one child's tag, background, text color and images for the given state; an index
     * outside buttons does nothing, which callers rely on when passing -1.
     */
    private final void updateChild(int childIndex, boolean selected) {
        if (ArrayUtils.isValidIndex(buttons, childIndex)) {
            // The tag is written first so that isChildSelected reports the new state right after
            // this call.
            setButtonSelectedTag(buttons[childIndex], selected);
            final int count = ArrayUtils.arrayLength(buttons);
            // background depends on position and selection state
            int vbg = 0;
            if (getOrientation() == LinearLayout.VERTICAL) {
                final CsButtonExtended[] b = buttons;
                if (selected) {
                    // Vertical layout: the first child gets the top drawable, the last gets the
                    // bottom one, the others get mid, and a lone child gets single. For example,
                    // with 3 children, index 1 selected uses bgSelMid.
                    vbg = ((count > 1) ?
                            ((childIndex == 0) ? bgSelTop : ((childIndex == (buttons.length - 1)) ? bgSelBottom : bgSelMid))
                            : bgSelSingle
                    );
                } else {
                    vbg = ((count > 1) ?
                            ((childIndex == 0) ? bgTop : ((childIndex == (buttons.length - 1)) ? bgBottom : bgMid))
                            : bgSingle
                    );
                } // if selected
                b[childIndex].setBackgroundResource(vbg);

            } else {
                // horizontal ...
                final CsButtonExtended[] b = buttons;
                if (selected) {
                    // Horizontal layout uses left and right in place of top and bottom; for
                    // example, with 3 children, index 2 unselected uses bgRight. An id of 0 passed
                    // to setBackgroundResource removes the background.
                    vbg = ((count > 1) ?
                            ((childIndex == 0) ? bgSelLeft : ((childIndex == (buttons.length - 1)) ? bgSelRight : bgSelMid))
                            : bgSelSingle
                    );
                } else {
                    vbg = ((count > 1) ?
                            ((childIndex == 0) ? bgLeft : ((childIndex == (buttons.length - 1)) ? bgRight : bgMid))
                            : bgSingle
                    );
                } // if selected
                b[childIndex].setBackgroundResource(vbg);
            } // if horizontal or vertical

            // Images show on every child when imagesVisible is null, otherwise only on the listed
            // indices.
            final boolean showImage = (imagesVisible != null) ? (ArrayUtils.indexOfInt(imagesVisible, childIndex) >= 0) : true;
            Context ctx = getContext();
            if (!selected) {
                // If the normal color cannot be resolved to a ColorStateList, the button's current
                // text color is kept.
                ColorStateList cl = CsViewUtils.colorStateList(ctx, textColorNormal);
                if (cl != null) {
                    buttons[childIndex].setTextColor(cl);
                }
            } else if (ctx != null) {
                // set color for selected state
                buttons[childIndex].setTextColor(CsViewUtils.color(getContext(), textColorSelected));
            }
            if (showImage) {
                buttons[childIndex].setImageLeftResource(!selected ? imageLeftResource : imageLeftSelectedResource);
                buttons[childIndex].setImageRightResource(!selected ? imageRightResource : imageRightSelectedResource);
            } else {
                // Hidden images are cleared with null bitmaps on both sides, whatever the
                // resources hold.
                buttons[childIndex].setImageLeftBitmap(null);
                buttons[childIndex].setImageRightBitmap(null);

            } // if showImage
        } // if valid child index
    } // updateChild

    /**
     * Discards every child and recreates all buttons from the current fields, re-seeding selection
     * from selectedIds; any selection made by clicks but not stored in selectedIds is lost.
     */
    private final void rebuildChildren() {
        removeAllViews();
        final int count = getCount();
        // validate selected index
        if (selectedIds != null) {
            for (int i = 0; i < selectedIds.length; i++) {
                // Clamps each index to the range -1..count; an index equal to count matches no
                // child, so for example 7 with 3 children becomes 3 and selects nothing.
                selectedIds[i] = HexUtils.clamp(selectedIds[i], -1, count);
            } // for i
        } // if selectedIds
        // {-1} is not empty, so it survives this check and leaves the list without a selection.
        if((selectedIds == null)||((selectedIds.length == 0) && (allowEmptySelection == false))) {
            // set default
            selectedIds = new int[] { 0 };
        } // if selectedIds
        buttons = new CsButtonExtended[count];
        // create childrens
        for (int i = 0; i < count; i++) {
            buttons[i] = new CsButtonExtended(getContext());
            if (textSize != -1) {
                buttons[i].setTextSizePx(textSize);
            }
            // All buttons report clicks to this view's onClick.
            buttons[i].setOnClickListener(this);
            buttons[i].setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
            // New buttons take this view's current enabled state.
            buttons[i].setEnabled(isEnabled());
            String text = null;
            // Text priority: a string resource from entryIds with the index as fallback, then
            // entries with the index as fallback, then "Button n" or "Btn n" depending on
            // orientation.
            if (entryIds != null) {
                text = Strings.resourceString(getContext(), ArrayUtils.getIntOrZero(entryIds, i), i + "");
            } else {
                if (entries != null) {
                    text = ArrayUtils.getStringOr(entries, i, i + "");
                } else {
                    text = ((getOrientation() == LinearLayout.VERTICAL) ? "Button " : "Btn ") + (i + 1);
                }
            }
            buttons[i].setText(text);
            // State and visuals are applied before the button is attached.
            updateChild(i, ArrayUtils.indexOfInt(selectedIds, i) >= 0);
            // super is needed because this class's addView(View) does nothing.
            super.addView(buttons[i]);

            // Sizes are set after addView, once the button belongs to this layout.
            if (getOrientation() == LinearLayout.VERTICAL) {
                CsViewUtils.setLayoutSize(buttons[i], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                CsViewUtils.setLayoutSize(buttons[i], ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Gives every button weight 1 and MATCH_PARENT along the orientation axis, so the
            // buttons share the available length equally.
            if (useFullSpace) {
                // ggf. Anpassung Layout-Paramter, wenn gefordert
                LinearLayout.LayoutParams lp = (LayoutParams) buttons[i].getLayoutParams();
                if (lp != null) {
                    if (getOrientation() == LinearLayout.VERTICAL) {
                        lp.height = LayoutParams.MATCH_PARENT;
                    } else {
                        lp.width = LayoutParams.MATCH_PARENT;
                    }
                    lp.weight = 1f;
                }
            }
        } // for i
    } // rebuildChildren

    /**
     * Default child paddings from dimension resources, stored in pixels as floats and truncated to
     * int when applied.
     */
    private final void loadPaddings() {
        paddingLeft = CsViewUtils.getDimen(getContext(), Dimens.cs_dyn6dp);
        paddingTop = CsViewUtils.getDimen(getContext(), Dimens.cs_dyn8dp);
        paddingRight = CsViewUtils.getDimen(getContext(), Dimens.cs_dyn6dp);
        paddingBottom = CsViewUtils.getDimen(getContext(), Dimens.cs_dyn8dp);
    }

    /**
     * The child count follows the same priority as the text source: entryIds, then entries, then
     * count.
     */
    private final int getCount() {
        if (entryIds != null) {
            return entryIds.length;
        } else if (entries != null) {
            return entries.length;
        } else {
            return count;
        }
    } // getCount()

    //-- Public: -----------------------------------------------------------------------------------

    public final void setChildsResAndSelected(int referenceDef, int selected) {
        this.selectedIds = new int[] { selected };
        setChilds(referenceDef);
    }

    /**
     * Changes one child's selection while keeping the mode's rules; it neither rebuilds nor
     * updates selectedIds.
     */
    public final void setChildSelected(int childIndex, boolean selected) {
        if (selectionType == SelectionType.stMulti) {
            // Multi mode ignores a request for the current state and refuses to deselect the last
            // selected child when empty selection is not allowed.
            if ((isChildSelected(childIndex) != selected)) {
                if (!selected) {
                    // at least one child is selected:
                    if ((allowEmptySelection == false) && (getMultiSelected().length <= 1)) {
                        return;
                    } // 0 childs not allowed
                } // if un-selected
            } else {
                // nothing to do
                return;
            }
        } else {
            // another Child must be set -OR- (childAlreadySelected AND empty -NOT- allowed):
            if ((isChildSelected(childIndex) == selected) || (!selected && !allowEmptySelection)) {
                // nothing to do
                return;
            } else {

                // Before selecting, the currently selected child is cleared; getSelected returns
                // -1 when none is selected, which updateChild ignores.
                if (selected) {
                    // un-select current:
                    updateChild(getSelected(), false);
                } // if selected
            } // if!allowEmptySelection childSelected EQ <-> newSelection EQ
        } // if multipleSelection
        updateChild(childIndex, selected);
    }

    /**
     * Same order as setChildsResAndSelected: the selection is stored first, then the rebuild in
     * setChilds uses it.
     */
    public final void setChildsAndSelected(int[] childs, int selected) {
        this.selectedIds = new int[] { selected };
        setChilds(childs);
    }

    public final void setEntriesAndSelected(String[] e, int selected) {
        this.selectedIds = new int[] { selected };
        setChilds(e);
    }

    /**
     * Only this overload is blocked; children are added only by rebuildChildren through
     * super.addView.
     */
    @Override
    public final void addView(View child) {
        // do nothing
    }

    public final ActionListener getActionListener() {
        return actionListener;
    }

    public final int getChildPaddingBottom() {
        return (int) paddingBottom;
    }

    public final int getChildPaddingLeft() {
        return (int) paddingLeft;
    }

    public final int getChildPaddingRight() {
        return (int) paddingRight;
    }

    public final int getChildPaddingTop() {
        return (int) paddingTop;
    }

    /**
     * Two passes over the button tags, one to size the array and one to fill it, giving selected
     * indices in ascending order; with no buttons it returns an empty array.
     */
    public final int[] getMultiSelected() {
        if (buttons != null) {
            int c = 0;
            for (int i = 0; i < buttons.length; i++) {
                if (isChildSelected(i)) {
                    c++;
                }
            } // for i

            int[] s = new int[c];
            int q = 0;
            for (int i = 0; i < buttons.length; i++) {
                if (isChildSelected(i)) {
                    s[q] = i;
                    q++;
                }
            } // for i
            return s;
        } else {
            return new int[0];
        } // if buttons
    } // getMultiSelected

    /**
     * The lowest selected index, or -1 when nothing is selected.
     */
    public final int getSelected() {
        int[] s = getMultiSelected();
        if (s.length > 0) {
            return s[0];
        } else {
            return -1;
        }
    } // getSelected

    public final SelectionType getSelectionType() {
        return selectionType;
    } // getSelectionType

    public final ActionListStyle getStyleType() {
        return styleType;
    }

    /**
     * Finds the clicked button by identity, toggles it through setChildSelected so the mode rules
     * apply, and then reports the state read back from the tag.
     */
    @Override
    public void onClick(View v) {
        // pruefen, welches der Buttons geclickt wurde:
        if (buttons != null) {
            boolean proceed = true;
            int q = 0;
            while (proceed && (q < buttons.length)) {
                if (v == buttons[q]) {
                    boolean wasSelected = isChildSelected(q);
                    setChildSelected(q, !wasSelected);
                    boolean isSelected = isChildSelected(q);
                    if (actionListener != null) {
                        actionListener.onSelectionChanged(this, q, isSelected, wasSelected != isSelected);
                    }
                    proceed = false;
                }
                q++;
            } // while
        } // if buttons
    } // onClick(View)

    public final void setActionListener(ActionListener selectionListener) {
        this.actionListener = selectionListener;
    } // setActionListener(ActionListener)

    /**
     * Loads a string-array resource as entries; a null result leaves the children unchanged.
     */
    public final void setChilds(int referenceDef) {
        this.setChilds(Strings.stringArray(getContext(), referenceDef));
    }

    /**
     * count is zeroed because getCount now takes the length from the array; a null array is
     * ignored.
     */
    public final void setChilds(int[] childs) {
        if (childs != null) {
            this.entryIds = childs;
            this.entries = null;
            this.count = 0;
            rebuildChildren();
        } // if childs
    } // setChilds(int[])

    /**
     * Same as setChilds(int[]) for plain strings: entryIds is cleared and all children are
     * rebuilt.
     */
    public final void setChilds(String[] entries) {
        if (entries != null) {
            this.entries = entries;
            this.entryIds = null;
            this.count = 0;
            rebuildChildren();
        } // if entries
    } // setChilds(String[])

    /**
     * Passes the state on to the existing buttons; rebuilt buttons read it again through
     * isEnabled.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (buttons != null) {
            for (CsButtonExtended btn : buttons) {
                btn.setEnabled(enabled);
            } // for childs
        } // if buttons
    }

    /**
     * The selected left image follows the normal one only while no selected image has been set (id
     * 0); every image setter rebuilds all children.
     */
    public final void setImageLeftResource(int imageLeftResource) {
        this.imageLeftResource = imageLeftResource;
        if (this.imageLeftSelectedResource == 0) {
            this.imageLeftSelectedResource = this.imageLeftResource;
        }
        rebuildChildren();
    } // setImageLeftResource

    /**
     * Setting 0 here lets a later setImageLeftResource copy the normal image into the selected
     * slot again.
     */
    public final void setImageLeftSelectedResource(int imageLeftSelectedResource) {
        this.imageLeftSelectedResource = imageLeftSelectedResource;
        rebuildChildren();
    } // setImageLeftSelectedResource

    /**
     * Mirrors setImageLeftResource for the right side, including copying the image into the
     * selected slot while it is still 0.
     */
    public final void setImageRightResource(int imageRightResource) {
        this.imageRightResource = imageRightResource;
        if (this.imageRightSelectedResource == 0) {
            this.imageRightSelectedResource = this.imageRightResource;
        }
        rebuildChildren();
    } // setImageRightResource

    /**
     * As on the left side, 0 lets a later setImageRightResource fill this slot again.
     */
    public final void setImageRightSelectedResource(int imageRightSelectedResource) {
        this.imageRightSelectedResource = imageRightSelectedResource;
        rebuildChildren();
    } // setImageRightSelectedResource

    /**
     * Skips the rebuild only when both the old and new values are null or both are empty arrays;
     * calling setImagesVisible() with no arguments passes an empty array, which hides every image.
     */
    public final void setImagesVisible(int ... childs) {
        if (((imagesVisible == null) ? (childs != null) : ((childs == null) || (imagesVisible.length != 0) || (childs.length != 0)))) {
            this.imagesVisible = childs;
            rebuildChildren();
        } // if !same content
    } // setImagesVisible(int ... )

    /**
     * Goes through setChildSelected, so in single mode the previous child is cleared and an
     * invalid index changes nothing.
     */
    public final void setSelected(int childIndex) {
        setChildSelected(childIndex, true);
    } // setSelected(int)

    /**
     * Replaces the seed selection and rebuilds; null becomes an empty selection when allowed,
     * otherwise {0}.
     */
    public final void setSelected(int[] multiSelected) {
        if (multiSelected == null) {
            if (this.allowEmptySelection) {
                this.selectedIds = new int[0];
            } else {
                // set default child 0
                this.selectedIds = new int[]{0};
            }
        } else {
            this.selectedIds = multiSelected;
        }

        // update visual representation and validate selection
        rebuildChildren();
    } // setSelected(int[])

    public final void setSelectionType(SelectionType selectionType) {
        // The new mode governs later setChildSelected calls, including those from clicks.
        this.selectionType = selectionType;
        // force (re-) apply selection type:
        int[] s = getMultiSelected();
        for (int i = 0; i < s.length; i++) {
            setChildSelected(s[i],true);
        }

    } // setSelectionType(SelectionType)

    /**
     * null becomes style1; only the field is stored, and the drawables change only when applyStyle
     * runs, which the constructor does.
     */
    public final void setStyleType(ActionListStyle styleType) {
        this.styleType = (styleType == null) ? ActionListStyle.style1 : styleType;
    }

} // class CsActionList
