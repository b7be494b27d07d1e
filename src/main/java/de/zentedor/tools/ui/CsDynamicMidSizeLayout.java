/*
 * Arranges visible children in one line along a single axis, splitting that line into three slots
 * by each child's midSizePosition: a fixed slot (0 or any value other than 1 and 2), then a start
 * slot (1), then an end slot (2). onMeasure runs fitSlots, which first measures every child
 * unbounded along the axis. It then gives spare space to one match-parent child or to the start
 * slot, or shrinks slots and squeezes their children when they overflow. The final slot sizes in
 * heightSlots are kept for onLayout, which turns them into slot offsets, places children in order
 * within their slot and aligns each one on the cross axis. The csMidSizeOrientation attribute
 * picks the axis: value 1 stacks along the width, any other value along the height.
 */
package de.zentedor.tools.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.Styleables;
import de.zentedor.tools.ui.Alignment;

public final class CsDynamicMidSizeLayout
  extends BaseLayout<CsDynamicMidSizeLayout.LayoutParams>
{
  private static final int[] styleAttrs = Styleables.CsDynamicMidSizeLayout;
  /**
   * True stacks children along the width, false along the height; it is set only from the
   * orientation attribute at construction.
   */
  private boolean midSizeVertical = false;
  /**
   * Slot sizes from the unbounded first measuring pass; fitSlots may shrink them in place so that
   * fitChildren can use them as per-slot budgets.
   */
  private final SizeSlots widthSlots = new SizeSlots();
  /**
   * Final slot sizes along the stacking axis, whichever axis that is; onMeasure writes them and
   * onLayout reads them, so layout depends on a preceding measure.
   */
  private final SizeSlots heightSlots = new SizeSlots();
  /**
   * Scratch cursor used only inside onLayout: for each slot, the offset at which that slot's next
   * child starts.
   */
  private final SizeSlots offsetSlots = new SizeSlots();
  /**
   * Content size, without the layout's own space, filled by fitSlots; x is the extent along the
   * width and y along the height.
   */
  private final Point measuredSize = new Point();
  
  public CsDynamicMidSizeLayout(Context context)
  {
    super(context);
    // Each constructor reads the orientation through the styled-attribute lookup that matches its
    // arguments; readAttributes skips a null array.
    readAttributes(obtainStyledAttributes(styleAttrs));
  }
  
  public CsDynamicMidSizeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    readAttributes(obtainStyledAttributes(attrs, styleAttrs));
  }
  
  public CsDynamicMidSizeLayout(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    readAttributes(obtainStyledAttributes(attrs, defStyleAttr, styleAttrs));
  }
  
  public CsDynamicMidSizeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    super(context, attrs, defStyleAttr, defStyleRes);
    readAttributes(obtainStyledAttributes(attrs, defStyleAttr, defStyleRes, styleAttrs));
  }
  
  /**
   * Adds one child's outer size to its slot along the stacking axis and to the running size: the
   * stacking axis sums and the cross axis keeps the maximum. Example along the width: children of
   * 40x20 and 30x50 give a size of 70x50.
   */
  private static final void addSlotSize(boolean alongWidth, int position, int width, int height, SizeSlots slots, Point size)
  {
    if (alongWidth)
    {
      slots.addToSlot(position, width);
      size.x = (size.x + width);
      size.y = Math.max(size.y, height);
      return;
    }
    slots.addToSlot(position, height);
    size.x = Math.max(size.x, width);
    size.y += height;
  }
  
  // Re-measures the children of the slots flagged in shrunkSlots so that they fit the space left in their slot.
  private static final void fitChildren(CsDynamicMidSizeLayout layout, boolean alongWidth, int shrunkSlots, int widthSpec, int heightSpec, Point size, SizeSlots availableSlots, SizeSlots resultSlots)
  {
    // Rebuilds resultSlots and size from zero, while availableSlots holds the shrunk slot budgets
    // and is used up as children are visited in child order.
    resultSlots.reset();
    size.set(0, 0);
    int childCount = layout.getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = layout.getChildAt(index);
      if (isVisibleChild(child))
      {
        LayoutParams params = LayoutParams.asLayoutParams(child.getLayoutParams());
        int position = SizeSlots.getPosition(params);
        int horizontalMargins = horizontalSpace(params);
        int verticalMargins = verticalSpace(params);
        // Outer sizes from the first, unbounded measuring pass, margins included.
        int width = child.getMeasuredWidth() + horizontalMargins;
        int height = child.getMeasuredHeight() + verticalMargins;
        // Only children in a slot flagged by shrinkToFit are checked against the budget; all
        // others keep their first-pass size.
        if (availableSlots.isSlotSet(shrunkSlots, position))
        {
          int available = availableSlots.sizeOf(position);
          int used;
          if (alongWidth) {
            used = width;
          } else {
            used = height;
          }
          // Example: a start slot shrunk to 30 with two children of 20 each; the first fits and
          // leaves 10, the second is re-measured at 10 and leaves 0, and any later child in that
          // slot then gets 0.
          if (used > available)
          {
            // 1073741824 is MeasureSpec.EXACTLY: the remaining budget becomes the parent spec,
            // measureChild deducts the margins from it, and the slot records exactly the available
            // size.
            int exactSpec = View.MeasureSpec.makeMeasureSpec(available, 1073741824);
            int childHeightSpec;
            int childWidthSpec;
            if (alongWidth)
            {
              childHeightSpec = heightSpec;
              childWidthSpec = exactSpec;
            }
            else
            {
              childWidthSpec = widthSpec;
              childHeightSpec = exactSpec;
            }
            measureChild(child, params, alongWidth, childWidthSpec, childHeightSpec, resultSlots, size, available);
            // Deducts the size the child actually measured to, and subtractFromSlot clamps the
            // budget at 0.
            availableSlots.subtractFromSlot(position, alongWidth ? child.getMeasuredWidth() + horizontalMargins : child.getMeasuredHeight() + verticalMargins);
            // measureChild has already added this child to resultSlots and size, so the shared add
            // below is skipped.
            continue;
          }
          availableSlots.subtractFromSlot(position, used);
        }
        addSlotSize(alongWidth, position, width, height, resultSlots, size);
      }
    }
  }
  
  /**
   * Measures all children, then reconciles the slot total with the parent's limit along the
   * stacking axis; first-pass sizes go to measuredSlots and final ones to resultSlots and size.
   */
  private static final void fitSlots(CsDynamicMidSizeLayout layout, boolean alongWidth, int widthSpec, int heightSpec, Point size, SizeSlots measuredSlots, SizeSlots resultSlots)
  {
    int mode;
    int firstWidthSpec;
    int firstHeightSpec;
    if (alongWidth)
    {
      mode = View.MeasureSpec.getMode(widthSpec);
      // Mode 0 is UNSPECIFIED, so in the first pass children take their natural size along the
      // axis while the cross axis keeps the parent's spec.
      firstWidthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      firstHeightSpec = heightSpec;
    }
    else
    {
      mode = View.MeasureSpec.getMode(heightSpec);
      firstHeightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
      firstWidthSpec = widthSpec;
    }
    measureAllChildren(layout, alongWidth, firstWidthSpec, firstHeightSpec, measuredSlots, size);
    // Under UNSPECIFIED there is no limit, so the first-pass sizes are final.
    if (mode != 0)
    {
      int total = measuredSlots.totalSize();
      int limit = View.MeasureSpec.getSize(alongWidth ? widthSpec : heightSpec);
      if (total != limit)
      {
        if (total < limit)
        {
          // Spare space goes to a single match-parent child if one exists.
          View fillChild = findFillChild(layout, alongWidth);
          int extra = limit - total;
          LayoutParams params = fillChild == null ? null : LayoutParams.asLayoutParams(fillChild.getLayoutParams());
          resultSlots.copyFrom(measuredSlots);
          if ((fillChild != null) && (params != null))
          {
            int current;
            int target;
            if (alongWidth)
            {
              // Removing the fill child's old outer size from both size and slot lets measureChild
              // add the target instead. Example: limit 300, total 200, child of 50 plus 10
              // margins; extra is 100, target 160, and the child is measured to 150.
              current = fillChild.getMeasuredWidth() + horizontalSpace(params);
              target = extra + current;
              widthSpec = View.MeasureSpec.makeMeasureSpec(target, 1073741824);
              size.x -= current;
            }
            else
            {
              current = fillChild.getMeasuredHeight() + verticalSpace(params);
              target = extra + current;
              heightSpec = View.MeasureSpec.makeMeasureSpec(target, 1073741824);
              size.y -= current;
            }
            resultSlots.subtractFromSlot(SizeSlots.getPosition(params), current);
            measureChild(fillChild, params, alongWidth, widthSpec, heightSpec, resultSlots, size, target);
            return;
          }
          // Integer.MIN_VALUE is AT_MOST. Without a fill child, the spare space is added only
          // under EXACTLY, as part of the start slot, which pushes the end slot to the far edge;
          // under AT_MOST the layout stays at its content size.
          if (mode != Integer.MIN_VALUE)
          {
            resultSlots.addToSlot(1, extra);
            if (alongWidth)
            {
              size.x += extra;
              return;
            }
            size.y += extra;
          }
          return;
        }
        // Too large: shrinkToFit lowers the slots of measuredSlots in place, and fitChildren then
        // uses those values as budgets.
        int shrunkSlots = measuredSlots.shrinkToFit(limit);
        if (shrunkSlots != 0)
        {
          fitChildren(layout, alongWidth, shrunkSlots, widthSpec, heightSpec, size, measuredSlots, resultSlots);
          return;
        }
      }
    }
    // Reached when no fitting is needed, either because there is no limit or because the total
    // already equals it.
    resultSlots.copyFrom(measuredSlots);
  }
  
  // Picks the visible child that matches its parent along the axis: a start slot child first, then a fixed one, then an end one.
  private static final View findFillChild(CsDynamicMidSizeLayout layout, boolean alongWidth)
  {
    int childCount = layout.getChildCount();
    View fixedChild = null;
    View endChild = null;
    for (int index = 0; index < childCount; index++)
    {
      View child = layout.getChildAt(index);
      if (isVisibleChild(child))
      {
        LayoutParams params = LayoutParams.asLayoutParams(child.getLayoutParams());
        // -1 is MATCH_PARENT along the stacking axis; children without this layout's params are
        // ignored.
        if ((params != null) && ((alongWidth ? params.width : params.height) == -1))
        {
          int position = params.midSizePosition;
          // The first start-slot match returns at once; otherwise the first fixed match wins, then
          // the first end match, else null.
          if (position == 1) {
            return child;
          }
          if (position != 2)
          {
            if (fixedChild == null) {
              fixedChild = child;
            }
          }
          else if (endChild == null)
          {
            endChild = child;
          }
        }
      }
    }
    return fixedChild == null ? endChild : fixedChild;
  }
  
  /**
   * First pass: measures each visible child with the given specs and accumulates into slots and
   * size; size is zeroed here, but the caller must reset slots.
   */
  private static final void measureAllChildren(CsDynamicMidSizeLayout layout, boolean alongWidth, int widthSpec, int heightSpec, SizeSlots slots, Point size)
  {
    size.set(0, 0);
    int childCount = layout.getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = layout.getChildAt(index);
      if (isVisibleChild(child)) {
        measureChild(child, LayoutParams.asLayoutParams(child.getLayoutParams()), alongWidth, widthSpec, heightSpec, slots, size, -1);
      }
    }
  }
  
  /**
   * Measures a child against the given specs with its margins deducted, then adds its outer size
   * to its slot. A non-negative forcedSize replaces the measured outer size along the stacking
   * axis only, and -1 keeps the measured size.
   */
  private static final void measureChild(View child, LayoutParams params, boolean alongWidth, int widthSpec, int heightSpec, SizeSlots slots, Point size, int forcedSize)
  {
    int horizontalMargins = horizontalSpace(params);
    int verticalMargins = verticalSpace(params);
    // Children without this layout's params are requested at size 0 on both axes.
    child.measure(ViewGroup.getChildMeasureSpec(widthSpec, horizontalMargins, params == null ? 0 : params.width),
        ViewGroup.getChildMeasureSpec(heightSpec, verticalMargins, params != null ? params.height : 0));
    int width = (forcedSize >= 0) && (alongWidth) ? forcedSize : child.getMeasuredWidth() + horizontalMargins;
    int height = (forcedSize < 0) || (alongWidth) ? child.getMeasuredHeight() + verticalMargins : forcedSize;
    addSlotSize(alongWidth, SizeSlots.getPosition(params), width, height, slots, size);
  }
  
  private final void readAttributes(TypedArray attributes)
  {
    if (attributes != null)
    {
      try
      {
        // Only value 1 selects stacking along the width; the array is recycled even if reading
        // throws.
        this.midSizeVertical = (attributes.getInt(Styleables.CsDynamicMidSizeLayout_csMidSizeOrientation, 0) == 1);
      }
      finally
      {
        attributes.recycle();
      }
    }
  }
  
  @Override
  protected final LayoutParams createLayoutParams(AttributeSet attrs)
  {
    return new LayoutParams(getContext(), attrs);
  }
  
  @Override
  protected final LayoutParams createLayoutParams(ViewGroup.LayoutParams source)
  {
    return new LayoutParams(source);
  }
  
  @Override
  protected final LayoutParams createDefaultLayoutParams()
  {
    // -2 is WRAP_CONTENT for both dimensions.
    return new LayoutParams(-2, -2);
  }
  
  @Override
  protected final boolean isOwnLayoutParams(ViewGroup.LayoutParams params)
  {
    return params instanceof LayoutParams;
  }
  
  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b)
  {
    // Starts from the final slot sizes of the last measure; shiftSlots turns them into each slot's
    // start offset, with fixed at 0, start after fixed, and end after both.
    this.offsetSlots.copyFrom(this.heightSlots);
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int right = getMeasuredWidth() - getPaddingRight();
    int bottom = getMeasuredHeight() - getPaddingBottom();
    this.offsetSlots.shiftSlots();
    int childCount = getChildCount();
    for (int index = 0; index < childCount; index++)
    {
      View child = getChildAt(index);
      if (isVisibleChild(child))
      {
        LayoutParams params = LayoutParams.asLayoutParams(child.getLayoutParams());
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int position = SizeSlots.getPosition(params);
        int childRight;
        int childLeft;
        int childBottom;
        int childTop;
        // A child without this layout's params is placed at the top-left content corner at its
        // measured size.
        if (params == null)
        {
          childRight = left + width;
          childLeft = left;
          childBottom = top + height;
          childTop = top;
        }
        else
        {
          int alignment = params.alignment;
          if (this.midSizeVertical)
          {
            // Stacking along the width: the child starts at its slot's cursor, and resolveSlot
            // clamps its right edge to the slot's end, so it never reaches into the next slot.
            childLeft = params.leftMargin + left + this.offsetSlots.sizeOf(position);
            childRight = this.heightSlots.resolveSlot(position, left, childLeft, width);
            int vertical = Alignment.vertical(alignment);
            // A vertical value of 8 centers the child between the edges, 32 pins it to the bottom,
            // and any other value puts it at the top.
            if (vertical != 8)
            {
              if (vertical != 32)
              {
                childTop = params.topMargin + top;
                childBottom = childTop + height;
              }
              else
              {
                childBottom = bottom - params.bottomMargin;
                childTop = childBottom - height;
              }
            }
            else
            {
              // Example where topMargin and verticalSpace are 0: top 0, bottom 100 and height 40
              // give a bottom of 70 and a top of 30.
              childBottom = params.topMargin + top + (bottom - top - verticalSpace(params) + height) / 2;
              childTop = childBottom - height;
            }
          }
          else
          {
            // Stacking along the height uses the same cursor and clamping, on the vertical axis.
            childTop = params.topMargin + top + this.offsetSlots.sizeOf(position);
            childBottom = this.heightSlots.resolveSlot(position, top, childTop, height);
            int horizontal = Alignment.horizontal(alignment);
            // A horizontal value of 4 centers the child, 16 pins it to the right, and any other
            // value puts it at the left.
            if (horizontal != 4)
            {
              if (horizontal != 16)
              {
                childLeft = params.leftMargin + left;
                childRight = childLeft + width;
              }
              else
              {
                childRight = right - params.rightMargin;
                childLeft = childRight - width;
              }
            }
            else
            {
              childRight = params.leftMargin + left + (right - left - horizontalSpace(params) + width) / 2;
              childLeft = childRight - width;
            }
          }
        }
        // A child clamped to no extent is not laid out in this pass.
        if ((childRight > childLeft) && (childBottom > childTop)) {
          child.layout(childLeft, childTop, childRight, childBottom);
        }
        // Advances the slot's cursor by the child's full outer size even when the child was
        // clamped, so children in one slot stack in child order.
        if (this.midSizeVertical) {
          this.offsetSlots.addToSlot(position, width + horizontalSpace(params));
        } else {
          this.offsetSlots.addToSlot(position, height + verticalSpace(params));
        }
      }
    }
  }
  
  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int widthSpec = resolveWidth(widthMeasureSpec);
    int heightSpec = resolveHeight(heightMeasureSpec);
    this.widthSlots.reset();
    this.heightSlots.reset();
    fitSlots(this, this.midSizeVertical, widthSpec, heightSpec, this.measuredSize, this.widthSlots, this.heightSlots);
    // Adds the layout's own horizontal and vertical space to the content size;
    // setMeasuredDimensions also receives the original specs.
    setMeasuredDimensions(widthMeasureSpec, this.measuredSize.x + horizontalSpace(this), heightMeasureSpec, this.measuredSize.y + verticalSpace(this));
  }
  
  /**
   * Margin params that carry the slot (midSizePosition, default 0, the fixed slot) and the
   * cross-axis alignment (default 3).
   */
  public static final class LayoutParams
    extends ViewGroup.MarginLayoutParams
  {
    private static final int[] styleableAttrs = Styleables.CsDynamicMidSizeLayout_Layout;
    private int midSizePosition = 0;
    private int alignment = 3;
    
    public LayoutParams(int width, int height)
    {
      super(width, height);
      readAttributes(null);
    }
    
    public LayoutParams(Context context, AttributeSet attrs)
    {
      super(context, attrs);
      readAttributes(BaseLayout.obtainStyledAttributes(context, attrs, styleableAttrs));
    }
    
    /**
     * Slot and alignment are copied only from a source of this type; any other source keeps the
     * defaults plus whatever the superclass constructor takes over.
     */
    public LayoutParams(ViewGroup.LayoutParams source)
    {
      super(source);
      readAttributes(null);
      LayoutParams other = asLayoutParams(source);
      if (other != null) {
        this.midSizePosition = other.midSizePosition;
        this.alignment = other.alignment;
      }
    }
    
    private final void readAttributes(TypedArray attributes)
    {
      if (attributes != null)
      {
        try
        {
          this.midSizePosition = attributes.getInt(Styleables.CsDynamicMidSizeLayout_Layout_layout_csMidSizePosition, this.midSizePosition);
          this.alignment = Alignment.readAlignment(attributes, Styleables.CsDynamicMidSizeLayout_Layout_layout_csAlignment, this.alignment);
        }
        finally
        {
          attributes.recycle();
        }
      }
    }
    
    /**
     * Returns null for params of any other type; callers treat null as the fixed slot and top-left
     * placement.
     */
    private static final LayoutParams asLayoutParams(ViewGroup.LayoutParams params)
    {
      return params instanceof LayoutParams ? (LayoutParams)params : null;
    }
  }
  
  /**
   * Three sizes along the stacking axis, one per slot; position 1 is start, 2 is end, and any
   * other value is fixed.
   */
  private static final class SizeSlots
  {
    private int fixedSize;
    private int startSize;
    private int endSize;
    
    private final int sizeOf(int position)
    {
      switch (position)
      {
      case 1: 
        return this.startSize;
      case 2: 
        return this.endSize;
      default: 
        return this.fixedSize;
      }
    }
    
    // Clamps the end of a child to the end of its slot, but not before its start.
    private final int resolveSlot(int position, int origin, int start, int length)
    {
      int slotEnd;
      switch (position)
      {
      case 1: 
        slotEnd = origin + this.fixedSize + this.startSize;
        break;
      case 2: 
        slotEnd = origin + this.fixedSize + this.startSize + this.endSize;
        break;
      default: 
        slotEnd = origin + this.fixedSize;
        break;
      }
      // Example: fixed 20, start 30, origin 0, and a start-slot child beginning at 40 with length
      // 30 give a slot end of 50 and a result of 50; a child beginning at 60 gets 60, a zero
      // extent.
      return Math.max(Math.min(start + length, slotEnd), start);
    }
    
    private final void reset()
    {
      this.fixedSize = 0;
      this.startSize = 0;
      this.endSize = 0;
    }
    
    private final void addToSlot(int position, int amount)
    {
      switch (position)
      {
      case 1: 
        this.startSize += amount;
        return;
      case 2: 
        this.endSize += amount;
        return;
      default: 
        this.fixedSize += amount;
      }
    }
    
    private final int totalSize()
    {
      return this.fixedSize + this.startSize + this.endSize;
    }
    
    // Shrinks the start slot, then the end slot, then the fixed slot until the total fits;
    // returns the bits (1 << position) of the slots that were shrunk.
    private final int shrinkToFit(int limit)
    {
      // Example: limit 100, fixed 30, start 50, end 40; start drops to 30, fixed plus end fit in
      // 70, and the result is 2. With a limit of 20, all three shrink to start 0, end 0, fixed 20,
      // and the result is 7.
      int fixed = this.fixedSize;
      int fixedAndStart = this.startSize + fixed;
      int end = this.endSize;
      int shrunk;
      if (fixedAndStart + end > limit)
      {
        this.startSize = Math.max(limit - fixed - end, 0);
        shrunk = 2;
        int remaining = limit - this.startSize;
        int currentFixed = this.fixedSize;
        if (this.endSize + currentFixed > remaining)
        {
          this.endSize = Math.max(remaining - currentFixed, 0);
          shrunk = 6;
          int rest = remaining - this.endSize;
          if (this.fixedSize > rest)
          {
            this.fixedSize = Math.max(rest, 0);
            shrunk = 7;
          }
        }
      }
      else
      {
        shrunk = 0;
      }
      return shrunk;
    }
    
    private static final int getPosition(CsDynamicMidSizeLayout.LayoutParams params)
    {
      return params == null ? 0 : params.midSizePosition;
    }
    
    private final boolean isSlotSet(int slots, int position)
    {
      // Tests bit 1 << position, matching the mask from shrinkToFit, so the fixed slot at position
      // 0 is bit 1.
      int bit = 1 << position;
      return (slots & bit) == bit;
    }
    
    // Turns the slot sizes into the offsets at which each slot starts.
    private final void shiftSlots()
    {
      // Example: sizes of 20, 30 and 40 become offsets of 0, 20 and 50.
      int startOffset = this.fixedSize + 0;
      int endOffset = this.startSize + startOffset;
      this.fixedSize = 0;
      this.startSize = startOffset;
      this.endSize = endOffset;
    }
    
    /**
     * Clamps at 0 so that an overdrawn budget never goes negative.
     */
    private final void subtractFromSlot(int position, int amount)
    {
      switch (position)
      {
      case 1: 
        this.startSize = Math.max(this.startSize - amount, 0);
        return;
      case 2: 
        this.endSize = Math.max(this.endSize - amount, 0);
        return;
      default: 
        this.fixedSize = Math.max(this.fixedSize - amount, 0);
      }
    }
    
    private final void copyFrom(SizeSlots other)
    {
      if (other != this)
      {
        this.fixedSize = other.fixedSize;
        this.startSize = other.startSize;
        this.endSize = other.endSize;
      }
    }
  }
}
