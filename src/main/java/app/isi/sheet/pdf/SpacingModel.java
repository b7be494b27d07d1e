package app.isi.sheet.pdf;

import app.investigation.sheet.SpacingBase;

/**
 * Every setter clamps negatives to zero and returns the stored value. Getters return the raw
 * field, so values set any other way are not clamped.
 */
public final class SpacingModel extends SpacingBase
{
	public final int getTop()
	{
		return this.top;
	}

	/**
	 * For example setTop(-4) stores and returns 0, and setTop(12) stores and returns 12.
	 */
	public final int setTop( int v )
	{
		this.top = Math.max( v, 0 );
		return this.top;
	}

	public final int getGapY()
	{
		return this.gapY;
	}

	public final int setGapY( int v )
	{
		this.gapY = Math.max( v, 0 );
		return this.gapY;
	}

	public final int getRight()
	{
		return this.right;
	}

	public final int setRight( int v )
	{
		this.right = Math.max( v, 0 );
		return this.right;
	}

	public final int getMargin()
	{
		return this.margin;
	}

	public final int setMargin( int v )
	{
		this.margin = Math.max( v, 0 );
		return this.margin;
	}

	public final int getLeft()
	{
		return this.left;
	}

	public final int setLeft( int v )
	{
		this.left = Math.max( v, 0 );
		return this.left;
	}

	public final int getPadding()
	{
		return this.padding;
	}

	public final int setPadding( int v )
	{
		this.padding = Math.max( v, 0 );
		return this.padding;
	}

	public final int getBottom()
	{
		return this.bottom;
	}

	public final int setBottom( int v )
	{
		this.bottom = Math.max( v, 0 );
		return this.bottom;
	}

	public final int getGapX()
	{
		return this.gapX;
	}

	public final int setGapX( int v )
	{
		this.gapX = Math.max( v, 0 );
		return this.gapX;
	}

}
