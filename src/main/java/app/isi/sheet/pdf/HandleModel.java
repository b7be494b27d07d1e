/*
 * Maps HeatingDetails' insulationClass to grip and heatingType to lever; each setter stores its
 * argument unchecked, null included, and each getter returns the field directly.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.HeatingDetails;
import app.inventory.special.HeatingType;
import app.inventory.special.InsulationClass;

public class HandleModel extends HeatingDetails
{
	public InsulationClass getGrip()
	{
		return insulationClass;
	}

	public void setGrip( InsulationClass grip )
	{
		this.insulationClass = grip;
	}

	public void setLever( HeatingType value )
	{
		this.heatingType = value;
	}

	public HeatingType getLever()
	{
		return this.heatingType;
	}
}
