/*
 * Presents the eight int counters of TappingsBase under layout-style names: top is bath, gapY
 * cooker, right dishwasher, margin oven, left shower, padding utility, bottom washer and gapX
 * washingMachine. Every setter clamps negatives to zero and returns the stored value, so a caller
 * can use the return value to see what was kept.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.TappingsBase;

public final class SpacingModel extends TappingsBase
{
	public final int getTop()
	{
		return this.bath;
	}

	/**
	 * For example, setTop(-7) stores and returns 0, while setTop(12) stores and returns 12.
	 */
	public final int setTop( int v )
	{
		this.bath = Math.max( v, 0 );
		return this.bath;
	}

	public final int getGapY()
	{
		return this.cooker;
	}

	public final int setGapY( int v )
	{
		this.cooker = Math.max( v, 0 );
		return this.cooker;
	}

	public final int getRight()
	{
		return this.dishwasher;
	}

	public final int setRight( int v )
	{
		this.dishwasher = Math.max( v, 0 );
		return this.dishwasher;
	}

	public final int getMargin()
	{
		return this.oven;
	}

	public final int setMargin( int v )
	{
		this.oven = Math.max( v, 0 );
		return this.oven;
	}

	public final int getLeft()
	{
		return this.shower;
	}

	public final int setLeft( int v )
	{
		this.shower = Math.max( v, 0 );
		return this.shower;
	}

	public final int getPadding()
	{
		return this.utility;
	}

	public final int setPadding( int v )
	{
		this.utility = Math.max( v, 0 );
		return this.utility;
	}

	public final int getBottom()
	{
		return this.washer;
	}

	public final int setBottom( int v )
	{
		this.washer = Math.max( v, 0 );
		return this.washer;
	}

	public final int getGapX()
	{
		return this.washingMachine;
	}

	public final int setGapX( int v )
	{
		this.washingMachine = Math.max( v, 0 );
		return this.washingMachine;
	}

}
