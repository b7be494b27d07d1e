/*
 * Gives MaterialDetails' inherited fields a second set of accessors: length is spacing, count
 * insulationAmount, shape diameterType, material measureSystem, texture paymentMethod and finish
 * wallFinish. Only the two numeric setters check their input.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.MaterialDetails;
import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.inventory.special.WallFinish;

public class ComponentModel extends MaterialDetails
{
	/**
	 * Clamps negatives to zero and returns what was stored, e.g. -2.5 gives 0.0; NaN is kept,
	 * because Math.max returns NaN.
	 */
	public final double setLength( double v )
	{
		this.spacing = Math.max( v, 0.0 );
		return this.spacing;
	}

	/**
	 * Same clamp for the count: -3 is stored and returned as 0.
	 */
	public final int setCount( int v )
	{
		this.insulationAmount = Math.max( v, 0 );
		return this.insulationAmount;
	}

	public final DiameterType getShape()
	{
		return diameterType;
	}

	public final void setShape( DiameterType shape )
	{
		this.diameterType = shape;
	}

	public final void setMaterial( MeasureSystem m )
	{
		this.measureSystem = m;
	}

	public final void setTexture( PaymentMethod v )
	{
		this.paymentMethod = v;
	}

	public final void setFinish( WallFinish v )
	{
		this.wallFinish = v;
	}

	public final int getCount()
	{
		return this.insulationAmount;
	}

	public final MeasureSystem getMaterial()
	{
		return this.measureSystem;
	}

	public final PaymentMethod getTexture()
	{
		return this.paymentMethod;
	}

	public final double getLength()
	{
		return this.spacing;
	}

	public final WallFinish getFinish()
	{
		return this.wallFinish;
	}
}
