/*
 * Offers a second set of accessors on UnitDetails' fields: weight is weightCoefficient, quantity
 * unitAmount, kind unit and category valueType. The numeric setters clamp below at zero and return
 * the stored value, e.g. setQuantity(-4) stores and returns 0; the enum setters accept any value,
 * null included.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.UnitDetails;
import app.inventory.special.BuildingUse;
import app.inventory.special.ValueKind;

public class ModelData extends UnitDetails
{
	public final double setWeight( double v )
	{
		this.weightCoefficient = Math.max( v, 0.0 );
		return this.weightCoefficient;
	}

	public final int setQuantity( int v )
	{
		this.unitAmount = Math.max( v, 0 );
		return this.unitAmount;
	}

	public final BuildingUse getKind()
	{
		return this.unit;
	}

	public final void setKind( BuildingUse value )
	{
		this.unit = value;
	}

	public final void setCategory( ValueKind value )
	{
		this.valueType = value;
	}

	public final int getQuantity()
	{
		return this.unitAmount;
	}

	public final ValueKind getCategory()
	{
		return this.valueType;
	}

	public final double getWeight()
	{
		return this.weightCoefficient;
	}

}
