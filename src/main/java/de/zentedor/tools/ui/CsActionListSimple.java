/*
 * A horizontal or vertical LinearLayout of CsButtonExtended buttons, one for each entry, which may
 * come from a string array or from string resource ids; clicking a button selects it, and in multi
 * mode toggles it. The requested selection lives in selectedBits, and a button's activated state
 * shows what was actually applied. readAttributes and the setChilds methods go through
 * refreshButtons, which reuses, hides or adds buttons. Changes are queued as bit flags in
 * pendingUpdates and applied by updateButtons, either at once or on the next onMeasure after
 * requestLayout. onClick routes through setItemSelected and then notifies the ActionListener.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.Attr;
import app.resources.Styleables;
import app.text.ArrayUtils;
import app.text.HexUtils;
import app.text.ListUtil;
import app.text.Strings;
import app.util.AppLog;
import app.util.BitMask;
import app.util.BitSetUtil;

import de.zentedor.tools.ui.CsActionList.SelectionType;

import java.util.ArrayList;
import java.util.BitSet;

/**
 * A List of Action Buttons, stacked horizontally or vertically, with single or multi selection.<br>
 * Setup this from Xml with the following Attributes, add this CustomComponent to your own Layout:
 * <pre>
 * &lt;(xpath)&gt;|&lt;(xmlns)CsActionListSimple
 * android:id="@+id/xpath"
 * &lt;b&gt;csEntries="@(xmlns):array/names"&lt;/b&gt;
 * <span style="color:#ff0000;">csSelectionType</span>="<span style="color:#00ff00;">single|multi</span>"
 * <span style="color:#ff0000;">csSingleSelected</span>="<span style="color:#00ff00;">0..arrayLen</span>" - Zero-based selected Index
 * <span style="color:#ff0000;">csMultiSelected</span>="<span style="color:#00ff00;">"10,11""</span> - Selected Indexes, separated by commas
 * <span style="color:#ff0000;">&lt;b&gt;csChild_layout_width</span>="wrap_content|fill_parent|&lt;Number&gt;"&lt;/b&gt;
 * <span style="color:#ff0000;">&lt;b&gt;csChild_layout_height</span>="wrap_content|fill_parent|&lt;Number&gt;"&lt;/b&gt;
 * <span style="color:#ff0000;">csChild_layout_weighted</span>="<span style="color:#00ff00;">[<b>true</b>]|false</span>" - Child weight, take all free space, equally spread
 * <span style="color:#ff0000;">csChild_padding</span>="<span style="color:#00ff00;">20dp etc</span>" Default = 0
 * <span style="color:#ff0000;">csChild_paddingTop</span>="<span style="color:#00ff00;">20dp |4dp </span>" Default = value of csChild_padding.
 * <span style="color:#ff0000;">csChild_paddingRight</span>="<span style="color:#00ff00;">20dp |4dp </span>" Default = value of csChild_padding.
 * <span style="color:#ff0000;">csChild_paddingBottom</span>="<span style="color:#00ff00;">20dp |4dp </span>" Default = value of csChild_padding.
 * <span style="color:#ff0000;">csChild_paddingLeft</span>="<span style="color:#00ff00;">20dp |4dp </span>" Default = value of csChild_padding.
 * <span style="color:#ff0000;">csChildBackground</span>=com.demo:drawable/listsel_buttons Default = none
 * <span style="color:#ff0000;">csChild_textSize</span>="<span style="color:#00ff00;">asNumber</span>" Default = none.
 * <span style="color:#ff0000;">csTextColor</span>="@com.demo:color/textcolor_def Default = none
 * <span style="color:#ff0000;">csImagesVisibleArray</span>"&lt;NONE|n[,n,n,n,...]&gt; - Indexes: Images to appear
 * <span style="color:#ff0000;">csImageLeft</span>="<span style="color:#00ff00;">@com.demo:drawable/btn_left</span>"
 * <span style="color:#ff0000;">csImageRight</span>="<span style="color:#00ff00;">@com.demo:drawable/btn_right</span>"
 * /&gt;
 * </pre>
 */
public class CsActionListSimple extends CsLinearLayout implements View.OnClickListener {

	public interface ActionListener {
		/**
		 * Called from onClick after every click on a button with an entry. isNowSelected is the
		 * button's activated state after the click, and selectionChanged is false when the click
		 * was refused, for example when deselecting the last selected item while empty selection
		 * is disallowed.
		 */
		void onSelectionChanged( CsActionListSimple sender, int selectedItemIndex, boolean isNowSelected, boolean selectionChanged );
	}

	/**
	 * Styleable index array passed to BaseLayout.obtainAttributes in both constructors that read
	 * XML.
	 */
	private static final int[] styleAttrs = Styleables.CsActionListSimple; 

	/**
	 * May hold more buttons than there are entries; the extra buttons are set to GONE rather than
	 * removed, and getButtonsCount and getButtonAt cap every lookup at getCount().
	 */
	private ArrayList< CsButtonExtended > buttons = null;
	/**
	 * entries and entryIds are used one at a time, since each setter nulls the other; getCount and
	 * the text step check entryIds first.
	 */
	private String[] entries = null;
	private int[] entryIds = null;
	private ActionListener actionListener = null;
	private SelectionType selectionType = SelectionType.stSingle;
	/**
	 * Requested selection by index, which may include indexes that have no button yet;
	 * updateButtons turns it into activated states, and in single mode only the lowest set index
	 * is activated.
	 */
	private final BitSet selectedBits = new BitSet( 2 );
	/**
	 * Built lazily by getMultiSelectedIntern from the buttons' activated states, then kept in step
	 * by setButtonSelected and refilled by updateButtons whenever UpdSelected is applied.
	 */
	private /*cache*/ BitSet multiSelectedBits = null;
	private boolean allowEmptySelection = false;
	/**
	 * -1 leaves the button's own text size untouched; any other value is applied in pixels to
	 * newly created buttons.
	 */
	private int childTextSize = -1;
	private int childPaddingLeft = 0; 
	private int childPaddingTop = 0; 
	private int childPaddingRight = 0; 
	private int childPaddingBottom = 0;
	private int[] imagesVisible = null;

	// Xml Attributes
	private int childBackground = 0;
	private int childTextColor = 0;
	private int imageLeftResId = 0;
	private int imageRightResId = 0;
	/**
	 * Integer.MIN_VALUE means no XML value was given, so refreshButtons derives the size from
	 * orientation and childWeighted.
	 */
	private int childLayoutWidth = Integer.MIN_VALUE;
	private int childLayoutHeight = Integer.MIN_VALUE;
	private boolean childWeighted = true;
	/**
	 * Starts with every flag set, so requestUpdate calls made during construction find all flags
	 * already pending and do nothing, and the first onMeasure applies everything at once.
	 */
	private int pendingUpdates = UpdStates | UpdImages | UpdText | UpdSelected;

	public CsActionListSimple( final Context context ) {
		this( context, null );
	}

	public CsActionListSimple( final Context context, final AttributeSet attrs ) {
		// Falls back to the theme attribute csActionListStyle for default styling.
		this( context, attrs, Attr.csActionListStyle );
	}

	public CsActionListSimple( final Context context, final AttributeSet attrs, final int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
		final TypedArray attribs = BaseLayout.obtainAttributes( context, attrs, defStyleAttr, styleAttrs );
		readAttributes( attribs );
	}
	
	CsActionListSimple( final Context context, final AttributeSet attrs, int defStyle, int orientation ) {
		super( context, attrs, defStyle );
		// Orientation is set before the attributes are read because readAttributes ends in
		// refreshButtons, which picks the children's layout sizes from the orientation.
		super.setOrientation( orientation );
		final TypedArray attribs = BaseLayout.obtainAttributes( context, attrs, defStyle, styleAttrs );
		readAttributes( attribs );
	}

	private final void updateButtons() {
		// The flags are copied and cleared before the loop, so this pass works from the local copy
		// and any request made afterwards starts a fresh pending set.
		final int flags = pendingUpdates;
		if ( flags != 0 ) {
			pendingUpdates = 0; // clear
			
			// Uses the capped count, so hidden surplus buttons receive no state, text, selection
			// or image updates.
			final int initCount = (buttons == null) ? 0 : getButtonsCount();
			final int lastPos = initCount - 1;
			final boolean horzLayout = getOrientation() == HORIZONTAL;
			final Context context = getContext();
			final boolean hasStates = BitMask.hasAllFlags( flags, UpdStates );
			final boolean hasImages = BitMask.hasAllFlags( flags, UpdImages );
			final boolean hasText = BitMask.hasAllFlags( flags, UpdText );
			final boolean hasSelected = BitMask.hasAllFlags( flags, UpdSelected );
			boolean selectDef = false;
			Boolean hasSelection = null;
			if ( hasSelected ) {
				// Check: Must at least one be selected?
				if ( !allowEmptySelection ) {
					// selectDef becomes true when no requested index falls within 0..initCount-1;
					// the loop then activates only button 0 so that something stays selected.
					selectDef = !BitSetUtil.hasBitsInRange( selectedBits, 0, initCount );
				}
				if ( selectionType == SelectionType.stSingle) {
					// Acts as a one-shot token: the first selected index in the loop consumes it,
					// and every later set index is then shown as not selected.
					hasSelection = Boolean.valueOf( true );
				}
				// Clear cached Selection
				if ( multiSelectedBits != null ) {
					// Cleared rather than dropped, so the loop below can refill it with exactly
					// the indexes it activates.
					multiSelectedBits.clear();
				}
			}

			for ( int pos = 0; pos < initCount; pos++ ) {
				final CsButtonExtended btn = buttons.get( pos );

				if ( hasStates ) {
					final boolean isFirst = (pos == 0);
					final boolean isLast = (pos == lastPos);
					// Extra state bits: 1 = first, 4 = last, 2 = inner or only one, 8 = horizontal
					int rounded = isFirst ? 1 : 0;
					if ( isLast ) {
						rounded |= 4;
					}
					if ( initCount == 1 || (pos > 0 && pos < lastPos) ) {
						rounded |= 2;
					}
					if ( horzLayout ) {
						rounded |= 8;
					}
					btn.setExtraState( rounded );
				}

				if ( hasText ) {
					// Resource ids take precedence over entry names; in both cases the button's
					// index as a string is passed as the fallback text for a missing element.
					btn.setText( entryIds != null ? Strings.resourceString( context, ArrayUtils.getIntOrZero( entryIds, pos ), ( "" + pos ) ) : ( entries != null ? ArrayUtils.getStringOr( entries, pos, ( "" + pos ) ) :  (horzLayout ? ( "Btn " + (pos + 1) ) : ( "Button " + (pos + 1) ) ) ) );					
				}
				
				if ( hasSelected ) {
					// Worked case: in single mode with selectedBits {2,4} and five buttons, only
					// button 2 is activated; in multi mode both are. selectedBits itself is left
					// unchanged.
					final boolean selected = selectDef ? (selectDef = false) || true : (
							!selectedBits.get( pos ) ? false : ( hasSelection != null ?
									(hasSelection.booleanValue() ? ((hasSelection = false) || true) : false) : true ) );
					setActivated( btn, selected );
					if ( selected && multiSelectedBits != null ) {
						multiSelectedBits.set( pos );
					}
				}

				if ( hasImages ) {
					// A null imagesVisible shows the left and right images on every button;
					// otherwise only the listed indexes get them, and the drawables are loaded
					// again on each image pass.
					final boolean visible = imagesVisible != null ? (ArrayUtils.indexOfInt( imagesVisible, pos) >= 0) : true;
					if ( visible ) {
						btn.setImageLeftDrawable(CsViewUtils.getDrawable(context, imageLeftResId));
						btn.setImageRightDrawable(CsViewUtils.getDrawable(context, imageRightResId));
					} else {
						// Buttons not listed have both side images cleared by passing null
						// bitmaps.
						btn.setImageLeftBitmap( null );
						btn.setImageRightBitmap( null );
					}
				}

				
			}
		}
	}
	
	private final void readAttributes( final TypedArray attribs ) {
		if ( attribs != null ) {
			Integer multiSelIndex = null;
			String[] csMultiSelText = null;
			int initPaddings = 0;
			Integer childPaddingLeftIncl = null;
			Integer childPaddingTopIncl = null;
			Integer childPaddingRightIncl = null;
			Integer childPaddingBottomIncl = null;
			String imagesVisibleText = null;
			try {
				// Parse Xml attributes
				final int indexCount = attribs.getIndexCount();
				// Only attributes present in the XML or style are visited, so fields keep their
				// defaults for absent ones. The padding values are resolved after the loop, which
				// makes the attribute order irrelevant.
				for ( int pos = 0; pos < indexCount; pos++ ) {
					final int attr = attribs.getIndex( pos );
					if ( attr == Styleables.CsActionListSimple_csEntries ) {
						// Loading names from an array resource drops any resource-id entries.
						entries = Strings.stringArray(getContext(), attribs.getResourceId( attr, 0 ) );
						entryIds = null;
					} else if ( attr == Styleables.CsActionListSimple_csSelectionType ) {
						// Preset Selection Type
						selectionType = SelectionType.valueOf( attribs.getInt( attr, 0 ) );
					} else if ( attr == Styleables.CsActionListSimple_csSingleSelected ) {
						// Preset Selection
						multiSelIndex = attribs.getInt( attr, -1 );
					} else if ( attr == Styleables.CsActionListSimple_csMultiSelected ) {
						// Preset mult. Selection
						csMultiSelText = Strings.splitRegex( attribs.getString( attr ), "," );
					} else if ( attr == Styleables.CsActionListSimple_csAllowEmptySelection ) {
						// Allow / Disallow Selection of no Button
						allowEmptySelection = attribs.getBoolean( attr, allowEmptySelection );
					} else if ( attr == Styleables.CsActionListSimple_csChild_layout_width ) {
						// Accepts match_parent, wrap_content or a dimension; the previous value,
						// the MIN_VALUE sentinel, is the default.
						childLayoutWidth = attribs.getLayoutDimension( attr, childLayoutWidth );
					} else if ( attr == Styleables.CsActionListSimple_csChild_layout_height ) {
						childLayoutHeight = attribs.getLayoutDimension( attr, childLayoutHeight );
					} else if ( attr == Styleables.CsActionListSimple_csChild_layout_weighted ) {
						childWeighted = attribs.getBoolean( attr, childWeighted );
					} else if ( attr == Styleables.CsActionListSimple_csChild_padding ) {
						// Shared padding for every side; it is only used for sides that have no
						// explicit value.
						initPaddings = attribs.getDimensionPixelSize( attr, initPaddings );
					} else if ( attr == Styleables.CsActionListSimple_csChild_paddingLeft ) {
						// The Integer stays null unless this side is set, which is how the
						// post-processing below tells it apart from the shared padding.
						childPaddingLeftIncl = attribs.getDimensionPixelSize( attr, (childPaddingLeftIncl != null ? childPaddingLeftIncl.intValue() : 0)  );
					} else if ( attr == Styleables.CsActionListSimple_csChild_paddingTop ) {
						childPaddingTopIncl = attribs.getDimensionPixelSize( attr, (childPaddingTopIncl != null ? childPaddingTopIncl.intValue() : 0)  );
					} else if ( attr == Styleables.CsActionListSimple_csChild_paddingRight ) {
						childPaddingRightIncl = attribs.getDimensionPixelSize( attr, (childPaddingRightIncl != null ? childPaddingRightIncl.intValue() : 0) );
					} else if ( attr == Styleables.CsActionListSimple_csChild_paddingBottom ) {
						childPaddingBottomIncl = attribs.getDimensionPixelSize( attr, (childPaddingBottomIncl != null ? childPaddingBottomIncl.intValue() : 0) );
					} else if ( attr == Styleables.CsActionListSimple_csChildBackground ) {
						childBackground = attribs.getResourceId( attr, childBackground );
					} else if ( attr == Styleables.CsActionListSimple_csTextColor ) {
						childTextColor = attribs.getResourceId( attr, childTextColor );
					} else if ( attr == Styleables.CsActionListSimple_csChild_textSize ) {
						childTextSize = attribs.getDimensionPixelSize( attr, childTextSize );
					} else if ( attr == Styleables.CsActionListSimple_csImagesVisibleArray ) {
						imagesVisibleText = attribs.getString( attr );
					} else if ( attr == Styleables.CsActionListSimple_csImageLeft ) {
						imageLeftResId = attribs.getResourceId( attr, imageLeftResId );
					} else if ( attr == Styleables.CsActionListSimple_csImageRight ) {
						imageRightResId = attribs.getResourceId( attr, imageRightResId );
					} else if ( AppLog.enabled ) {
						// An attribute in the styleable array without a branch here is only logged
						// and otherwise ignored.
						AppLog.logError( this, "Unhandled Index: " + attr );
					}
				} // for
			} finally {
				// Recycled in finally so the TypedArray is returned even if parsing throws.
				attribs.recycle();
			}
				
			// Post proc Attributes
			selectedBits.clear();
			// csSingleSelected and csMultiSelected are merged into selectedBits according to the
			// final selection type, so the order in which they appear does not matter.
			switch ( selectionType ) {
				case stMulti : {
					// In multi mode a non-empty comma list wins; for example "10,11" sets bits 10
					// and 11, and the single index is used only when no list was given.
					if ( ArrayUtils.isEmptyArray( csMultiSelText ) ) {
						if ( multiSelIndex != null && multiSelIndex.intValue() >= 0) {
							selectedBits.set( multiSelIndex.intValue() );
						}
					} else {
						final int initSelected[] = ArrayUtils.parseIntArray( csMultiSelText );
						BitSetUtil.setBits( selectedBits, initSelected );
					}
					break;
				} // stMulti
				default : { // stSingle
					// In single mode an explicit csSingleSelected wins; otherwise the first
					// element of the list is used, so "3,5" selects index 3. A negative index
					// leaves nothing selected.
					if ( multiSelIndex == null && csMultiSelText != null ) {
						final int initSelected[] = ArrayUtils.parseIntArray( csMultiSelText );
						multiSelIndex = ArrayUtils.isValidIntIndex( initSelected, 0  ) ? initSelected[ 0 ] : null;
					}
					if ( multiSelIndex != null && multiSelIndex.intValue() >= 0) {
						selectedBits.set( multiSelIndex.intValue() );
					}
					break;
				} // default
			} // switch

			// For example, csChild_padding 8px with csChild_paddingTop 2px gives 8px on the left,
			// right and bottom and 2px on top.
			childPaddingLeft = (childPaddingLeftIncl != null ? childPaddingLeftIncl.intValue() : initPaddings);
			childPaddingTop = (childPaddingTopIncl != null ? childPaddingTopIncl.intValue() : initPaddings);
			childPaddingRight = (childPaddingRightIncl != null ? childPaddingRightIncl.intValue() : initPaddings);
			childPaddingBottom = (childPaddingBottomIncl != null ? childPaddingBottomIncl.intValue() : initPaddings);
			// When the attribute is absent, imagesVisible keeps its current value.
			if ( imagesVisibleText != null ) {
				if ( !imagesVisibleText.equals( "NONE" )) {
					imagesVisible = ArrayUtils.parseIntArray( Strings.splitRegex( imagesVisibleText, "," ) );
				} else {
					imagesVisible = null; // all Visible
				}
			}
		} // null-Check
		// Runs even when no attributes were obtained, so buttons exist for whatever entries are
		// set; true requests a full update, selection included.
		refreshButtons( true );
	} // #readAttributes
	
	private static final void setActivated( final View target, final boolean isActive ) {
		CsViewUtils.setViewActivated(isActive, target);
	}

	public static final void attachListener( final ActionListener listener, final CsActionListSimple target ) {
		if ( target != null ) {
			target.setActionListener( listener );
		}
	}

	/**
	 * Each target, including the first and any null inside the varargs, goes through
	 * attachListener, which skips nulls.
	 */
	public static final void attachListeners( final ActionListener listener, final CsActionListSimple target, final CsActionListSimple...targets ) {
		attachListener( listener, target );
		if ( targets != null ) {
			for ( CsActionListSimple exec : targets ) {
				attachListener( listener, exec );
			}
		}
	}

	/**
	 * Goes through setItemSelected(itemIndex, true), so the selection-type rules apply, and an
	 * index without a visible button is ignored.
	 */
	public static final void selectItem( final CsActionListSimple target, final int itemIndex ) {
		if ( target != null ) {
			target.setSelected( itemIndex );
		}
	}

	/**
	 * Same effect as attachListener, with the arguments in the opposite order.
	 */
	public static final void setListenerOn( final CsActionListSimple target, final ActionListener listener ) {
		if ( target != null ) {
			target.setActionListener( listener );
		}
	}

	private final void refreshButtons( boolean rebuildState ) {
		final int entryLen = getCount();
		if ( buttons == null ) {
			buttons = new ArrayList< CsButtonExtended >( entryLen );
		} else {
			// Existing buttons are kept and reused, so a list that shrinks and then grows again
			// shows its earlier buttons rather than creating new ones.
			buttons.ensureCapacity( entryLen );
		}

		// Old Length
		final int initCount = buttons.size();
		
		// Show used buttons, hide unused buttons
		for ( int pos = 0; pos < initCount; pos++ ) {
			final CsButtonExtended delBtn = buttons.get( pos );
			// Buttons are assigned to entries by position; surplus buttons become GONE and
			// reappear when the entry count grows again.
			delBtn.setVisibility( pos < entryLen ? View.VISIBLE : View.GONE );
		}
		
		// Example: three existing buttons and five entries give extCount 2, so two buttons are
		// created and appended.
		final int extCount = entryLen - initCount;
		if ( extCount > 0 ) {
			// Check if Selection missing
			final boolean checkSelRange = !rebuildState && ( selectedBits.isEmpty() ? 
					(initCount == 0 && !allowEmptySelection) : 
					BitSetUtil.hasBitsFrom( selectedBits, initCount ) );
			if ( checkSelRange ) {
				rebuildState = true;
			}
			
			// Current Size; weighted children get size 0 along the orientation
			int layout_width = childLayoutWidth; 
			// An explicit XML size wins; otherwise an unweighted child wraps its content, and a
			// weighted child fills the cross axis.
			if ( layout_width == Integer.MIN_VALUE ) {
				if ( getOrientation() == VERTICAL ) {
					layout_width = childWeighted ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
				} else {
					layout_width = childWeighted ? 0 : LayoutParams.WRAP_CONTENT;
				}
			} // eom if CalcParam
			
			// Current Size
			int layout_height = childLayoutHeight; 
			if ( layout_height == Integer.MIN_VALUE ) {
				if ( getOrientation() == VERTICAL ) {
					layout_height =  childWeighted ? 0 : LayoutParams.WRAP_CONTENT;
				} else {
					layout_height =  childWeighted ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
				}
			} // eom if CalcParam

			// add childs
			final Context context = getContext();
			final boolean enabled = isEnabled();
			// Text size, text colour and background are applied only here, at creation; padding
			// and enabled state are pushed to existing buttons later by setChildPaddings and
			// setEnabled.
			for ( int copyPos = 0; copyPos < extCount; copyPos++ ) {
				CsButtonExtended button = new CsButtonExtended( context );
				button.setOnClickListener( this );
				button.setPadding( childPaddingLeft, childPaddingTop, childPaddingRight, childPaddingBottom );
				button.setEnabled(enabled);
				if ( childTextSize != -1 ) {
					button.setTextSizePx(childTextSize );
				}
				if ( childTextColor != 0) {
					final ColorStateList csl = CsViewUtils.getColorStateList( context, childTextColor );
					if ( csl != null ) {
						button.setTextColor( csl );
					}
				}
				if ( childBackground != 0 ) {
					final Drawable backgroundDrawable = CsViewUtils.getDrawable( context, childBackground );
					button.setBackgroundDrawable( backgroundDrawable );
				}

				buttons.add( button );
				// Added through super.addView with explicit sizes; the button is kept in buttons
				// at the same position as its entry index.
				super.addView( button, layout_width, layout_height );

				// Weight
				if ( childWeighted ) {
					ViewGroup.LayoutParams layouted = button.getLayoutParams();
					// The weight is set after addView because the LinearLayout layout params exist
					// only from then on; weight 1 on every child spreads the free space equally.
					if ( (layouted instanceof LinearLayout.LayoutParams) ) {
						((LinearLayout.LayoutParams)layouted).weight = 1;
					}
				}
			} // for child create
		} else if ( extCount < 0 ) {
			// Check if Selection missing
			final boolean checkSelRange = !rebuildState && !allowEmptySelection && 
					!BitSetUtil.hasBitsInRange( selectedBits, 0, entryLen );
			// Shrinking forces a rebuild when no requested index remains below the new entry count
			// and empty selection is disallowed, so updateButtons can fall back to button 0.
			if ( checkSelRange ) {
				rebuildState = true;
			}
		}

		// A rebuild adds UpdSelected to the layout, text and image flags; the update runs at once,
		// unless the same flags are already pending.
		requestUpdate( rebuildState ? UpdAll : UpdStates | UpdImages | UpdText, true );
	}

	private final void setEntryIds( final int[] resIds, final boolean rebuildState ) {
		// A null array becomes empty, so getCount() is 0 and every existing button is hidden.
		entryIds = (resIds == null ? new int[0] : resIds);
		entries = null;
		refreshButtons( rebuildState );
	}
	
	private static final boolean isViewActivated( final View target ) {
		return target.isActivated();
	}

	private static final int UpdNothing = 0;
	private static final int UpdStates = 1 << 0;
	private static final int UpdImages = 1 << 1;
	private static final int UpdText = 1 << 2;
	private static final int UpdSelected = 1 << 3;
	/**
	 * Bit flags combined in pendingUpdates; each one enables one section of the updateButtons
	 * loop.
	 */
	private static final int UpdAll = UpdStates | UpdImages | UpdText | UpdSelected;

	private final void requestUpdate( final int flags, final boolean immediateAfter ) {
		if ( flags != UpdNothing ) {
			// Nothing happens when every requested flag is already pending, which also avoids
			// running updateButtons twice for the same work.
			if ( !BitMask.hasAllFlags(pendingUpdates, flags) ) {
				pendingUpdates |= flags;
				if ( immediateAfter ) {
					updateButtons();
				} else {
					// A deferred request relies on onMeasure calling updateButtons during the next
					// layout pass.
					requestLayout();
				}
			}
		}
	}

	private final void setEntryNames( final String[] names, final boolean rebuildState ) {
		// Same null handling as setEntryIds: an empty array hides every button.
		entries = (names == null ? new String[0] : names);
		entryIds = null;
		refreshButtons( rebuildState );
	}

	private final void setEntriesRes( final int entriesRef, final boolean rebuildState ) {
		setEntryNames( Strings.stringArray(getContext(), entriesRef ), rebuildState );
	}

	private final void setButtonSelected( final int itemIndex, final boolean isSelected ) {
		// Indexes without a visible button, such as the -1 that getSelected returns when nothing
		// is active, are ignored entirely.
		final CsButtonExtended button = getButtonAt( itemIndex );
		if ( button != null ) {
			setActivated( button, isSelected );
			selectedBits.set( itemIndex, isSelected );
			if ( multiSelectedBits != null ) {
				multiSelectedBits.set( itemIndex, isSelected );
			}
		}
	}

	private final CsButtonExtended getButtonAt( final int itemIndex ) {
		// Valid only within the button list and below the entry count, so hidden surplus buttons
		// are treated as absent.
		return ListUtil.isValidIndex( buttons, itemIndex ) && itemIndex < getCount() ? buttons.get( itemIndex ) : (CsButtonExtended) null;
	}

	private final boolean isSelectedAt( final int itemIndex ) {
		final CsButtonExtended button = getButtonAt(itemIndex );
		return button != null ? isViewActivated( button ) : false;
	}
	
	/**
	 * Checks / Changes Selection after or instead of for-Item-Setup.<br>
	 * @param selectedIndex Index of Selected Item, optional === -1
	 * @return true, if the Selection was changed
	 */
	private final boolean applySelection( final int selectedIndex ) {
		// Example: selectedBits {1,3} with index 3 becomes {3} and returns true; {3} with index 3
		// returns false; an empty set with -1 returns false. The result is used as rebuildState.
		if ( selectedBits.isEmpty() ) {
			if ( selectedIndex < 0 ) { // no Selection
			} else {
				selectedBits.set( selectedIndex );
				return true;
			}
		} else { 
			if ( selectedIndex < 0 ) { // no Selection?
				selectedBits.clear();
				return true;
			} else {
				final int nextSel = selectedBits.nextSetBit( 0 );
				if ( nextSel != selectedIndex || (selectedBits.nextSetBit( nextSel + 1 ) >= 0) ) { // not the only Item
					selectedBits.clear();
					selectedBits.set( selectedIndex );
					return true;
				}
			}
		}
		return false;
	}
	
	private final int getButtonsCount() {
		// The smaller of buttons created and entries present, so buttons beyond the current
		// entries are excluded.
		return buttons == null ? 0 : Math.min( buttons.size(), getCount() );
	}
	
	private final int getCount() {
		return entryIds != null ? entryIds.length : (entries != null ? entries.length : 0);
	}

	private final BitSet getMultiSelectedIntern() {
		if ( multiSelectedBits == null ) {
			if ( buttons != null ) {
				final int initCount = getButtonsCount();
				// Reads the activated state of the visible buttons rather than selectedBits, so it
				// reflects what updateButtons actually applied.
				multiSelectedBits = new BitSet( Math.max( initCount, 1 ) );
				for ( int pos = 0; pos < initCount; pos++ ) {
					if ( isViewActivated( buttons.get( pos ) ) ) {
						multiSelectedBits.set( pos );
					}
				}
			} else {
				multiSelectedBits = new BitSet( 1 );
			}
		}
		return multiSelectedBits;
	}

	public final void setEntriesWithSelection( final int stringArrayId, final int selectedIndex ) {
		// applySelection runs before the entries change, and its result decides whether
		// refreshButtons requests the full update with UpdSelected.
		setEntriesRes( stringArrayId, applySelection( selectedIndex ) );
	}

	public final void setChildPaddings( final int inclLeft, final int inclTop, final int inclRight, final int inclBottom ) {
		childPaddingLeft = HexUtils.atLeast( inclLeft, 0 ); 
		childPaddingTop = HexUtils.atLeast( inclTop, 0 ); 
		childPaddingRight = HexUtils.atLeast( inclRight, 0 ); 
		childPaddingBottom = HexUtils.atLeast( inclBottom, 0 );
	
		// Every button, hidden ones included, gets the new padding; buttons created later take it
		// from the fields in refreshButtons.
		if ( buttons != null ) {
			for ( View btn : buttons ) {
				btn.setPadding( childPaddingLeft, childPaddingTop, childPaddingRight, childPaddingBottom );
			}
		}
	}

	/**
	 * Sets Selection for TargetItem, for MultiSelection/Singel Selection
	 * @param forTargetItem Zeroed Index to Current Item
	 * @param activate true= add selection, false= remove Selection.
	 */
	public final void setItemSelected( final int forTargetItem, final boolean activate ) {
		boolean allowed = false;
		if ( selectionType == SelectionType.stMulti ) {
			// XOR means the target's state would change; calls that would leave it as it is are
			// ignored.
			if ( isSelectedAt( forTargetItem ) ^ activate ) {
				// Deselecting is refused unless empty selection is allowed or more than one item
				// is active; for example, with only item 2 active, deselecting item 2 does
				// nothing.
				if ( activate || allowEmptySelection || getMultiSelectedIntern().cardinality() > 1 ) {
					allowed = true;
				}
			}
		} else {
			if ( isSelectedAt( forTargetItem ) ^ activate ) {
				if ( activate || allowEmptySelection ) {
					allowed = true;
					if ( activate ) { // Remove Last Selection
						// The lowest active index is deselected first, so at most one button stays
						// active in single mode.
						setButtonSelected( getSelected(), false );
					}
				}
			}
		}
		
		if ( allowed ) {
			setButtonSelected( forTargetItem, activate );	
		}
	}

	public final void setEntryIdsWithSelection( final int[] resIds, final int selectedIndex ) {
		setEntryIds( resIds, applySelection( selectedIndex ) );
	}

	public final ActionListener getActionListener() {
		return actionListener;
	}

	public final int getChildPaddingBottom() {
		return childPaddingBottom;
	}

	public final int getChildPaddingLeft() {
		return childPaddingLeft;
	}

	public final int getChildPaddingRight() {
		return childPaddingRight;
	}

	public final int getChildPaddingTop() {
		return childPaddingTop;
	}

	public final int[] getMultiSelected() {
		// Indexes of the activated buttons in ascending order, taken from the lazily built cache.
		return BitSetUtil.toIntArray( getMultiSelectedIntern() );
	}

	public final int getSelected() {
		// Lowest activated index, or -1 when none is active, following BitSet.nextSetBit.
		return getMultiSelectedIntern().nextSetBit( 0 );
	}

	public final SelectionType getSelectionType() {
		return selectionType;
	}
	
	@Override
	public final void onClick( final View view ) {
		if ( buttons != null && view instanceof CsButtonExtended ) {
			// The index comes from the button's position in the list, which matches its entry
			// index.
			final int buttonIndex = buttons.indexOf(view );
			final CsButtonExtended target = getButtonAt( buttonIndex );
			if ( target != null ) {
				final boolean isSelectedPrepared = isViewActivated( target );
				// Requests the opposite of the current state; setItemSelected may refuse it, which
				// the listener sees as selectionChanged false.
				setItemSelected( buttonIndex, !isSelectedPrepared );
				final boolean isSelected = isViewActivated( target );
				final ActionListener listener = actionListener;
				if ( listener != null ) {
					listener.onSelectionChanged( this, buttonIndex, isSelected, (isSelectedPrepared != isSelected) );
				}
			}
		}
	}

	@Override
	protected final void onMeasure( final int widthMeasureSpec, final int heightMeasureSpec ) {
		// Applies queued updates before measuring, which is where deferred requests made through
		// requestLayout take effect.
		updateButtons();
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
	}

	public final void setActionListener( final ActionListener listener ) {
		actionListener = listener;
	}

	public final void setChildPadding( final int inclAll ) {
		setChildPaddings( inclAll, inclAll, inclAll, inclAll );
	}

	public final void setChilds( final int idChilds ) {
		setEntriesRes( idChilds, false );
	}

	public final void setChilds( final int[] childTexts ) {
		setEntryIds( childTexts, false );
	}

	public final void setChilds( final String[] childTexts ) {
		setEntryNames( childTexts, false );
	}

	@Override
	public final void setEnabled( final boolean enabled ) {
		super.setEnabled( enabled );
		// Propagated to every button, hidden ones included; new buttons copy isEnabled() when they
		// are created.
		CsViewUtils.setAllEnabled( enabled, buttons );
	}

	/**
	 * Sets the Indexes of the Buttons, that show their Images.
	 * @param visibleImgIndexes
	 */
	public final void setImagesVisible( final int... visibleImgIndexes ) {
		// An update is skipped only when both arrays are null or both are non-null and empty; any
		// other call, even one repeating the same indexes, queues UpdImages.
		final boolean pending = !(imagesVisible == null ? visibleImgIndexes == null : 
			(visibleImgIndexes != null && imagesVisible.length == 0 && visibleImgIndexes.length == 0) );
		if ( pending ) {
			imagesVisible = visibleImgIndexes;
			requestUpdate( UpdImages, false );
		}
	}

	@Override
	public final void setOrientation( final int orientation ) {
		final int lastOrientation = getOrientation();
		super.setOrientation( orientation );
		if ( lastOrientation != orientation ) {
			// Only the position state bits are refreshed; layout sizes chosen at creation in
			// refreshButtons are not recalculated for existing buttons.
			requestUpdate( UpdStates, false );
		}
	}

	public final void setSelected( final int itemIndex ) {
		setItemSelected( itemIndex, true );
	}

	public final void setSelected( final BitSet itemIndexes ) {
		// When BitSetUtil.matchesBits reports a difference, the new set replaces the request, and
		// updateButtons re-derives activation at once, so only the lowest index shows in single
		// mode.
		if ( !BitSetUtil.matchesBits( selectedBits, itemIndexes, true ) ) {
			BitSetUtil.copyBits( selectedBits, itemIndexes );
			requestUpdate( UpdSelected, true );
		}
	}

	public final void setSelected( final int[] forTargetItems ) {
		boolean applied = false;
		if ( selectedBits.isEmpty() ) {
			// An empty or null request against an already empty selection is a no-op; otherwise
			// the set is replaced, and null clears it.
			if ( ArrayUtils.isEmptyInts( forTargetItems ) ) {
				applied = false;
			} else {
				applied = true;
				selectedBits.clear();
				BitSetUtil.setBits( selectedBits, forTargetItems );
			}
		} else {
			applied = true;
			selectedBits.clear();
			if ( forTargetItems != null ) {
				BitSetUtil.setBits( selectedBits, forTargetItems );
			}
		}
		if ( applied ) {
			requestUpdate( UpdSelected, true );
		}
	}

	public final void setSelectionType( final SelectionType selType ) {
		if ( selectionType != selType) {
			selectionType = selType;
			// Deferred: the selection is re-applied under the new type at the next measure pass.
			requestUpdate( UpdSelected, false );
		}
	}
	
}
