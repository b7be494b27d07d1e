package app.isi.sheet.pdf;

import app.investigation.sheet.HandleBase;
import app.inventory.special.HeatingType;
import app.inventory.special.InsulationClass;

/**
 * Plain accessors over HandleBase fields. Values are stored as given, null included.
 */
public class HandleModel extends HandleBase
{
	public InsulationClass getGrip()
	{
		return grip;
	}

	public void setGrip( InsulationClass grip )
	{
		this.grip = grip;
	}

	public void setLever( HeatingType value )
	{
		this.lever = value;
	}

	public HeatingType getLever()
	{
		return this.lever;
	}
}
