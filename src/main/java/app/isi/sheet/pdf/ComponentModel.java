package app.isi.sheet.pdf;

import app.investigation.sheet.ComponentBase;
import app.inventory.special.DiameterType;
import app.inventory.special.MeasureSystem;
import app.inventory.special.PaymentMethod;
import app.inventory.special.WallFinish;

/**
 * Length and count setters clamp to zero and return the stored value. Enum setters store their
 * argument as given, null included.
 */
public class ComponentModel extends ComponentBase
{
	/**
	 * For example setLength(-1.5) stores and returns 0.0, while NaN is stored as NaN.
	 */
	public final double setLength( double v )
	{
		this.length = Math.max( v, 0.0 );
		return this.length;
	}

	public final int setCount( int v )
	{
		this.count = Math.max( v, 0 );
		return this.count;
	}

	public final DiameterType getShape()
	{
		return shape;
	}

	public final void setShape( DiameterType shape )
	{
		this.shape = shape;
	}

	public final void setMaterial( MeasureSystem m )
	{
		this.material = m;
	}

	public final void setTexture( PaymentMethod v )
	{
		this.texture = v;
	}

	public final void setFinish( WallFinish v )
	{
		this.finish = v;
	}

	public final int getCount()
	{
		return this.count;
	}

	public final MeasureSystem getMaterial()
	{
		return this.material;
	}

	public final PaymentMethod getTexture()
	{
		return this.texture;
	}

	public final double getLength()
	{
		return this.length;
	}

	public final WallFinish getFinish()
	{
		return this.finish;
	}
}
