package app.isi.sheet.pdf;

import app.investigation.sheet.AssemblyBase;
import app.inventory.special.ElevatorSide;
import app.inventory.special.ElevatorType;
import app.inventory.special.FillingPoolOption;
import app.inventory.special.GardenWateringOption;
import app.inventory.special.SafetySystemOption;
import app.inventory.special.WaterTreatmentOption;

/**
 * Plain accessors over six AssemblyBase fields. Setters store any value including null, do no
 * clamping and return nothing, unlike the numeric setters elsewhere in this package.
 */
public class AssemblyModel extends AssemblyBase
{
	public ElevatorType getHead()
	{
		return this.head;
	}

	public void setHead( ElevatorType head )
	{
		this.head = head;
	}

	public void setBase( ElevatorSide base )
	{
		this.base = base;
	}

	public ElevatorSide getBase()
	{
		return this.base;
	}

	public void setCap( FillingPoolOption cap )
	{
		this.cap = cap;
	}

	public FillingPoolOption getCap()
	{
		return this.cap;
	}

	public SafetySystemOption getRim()
	{
		return this.rim;
	}

	public void setRim( SafetySystemOption rim )
	{
		this.rim = rim;
	}

	public void setHub( WaterTreatmentOption hub )
	{
		this.hub = hub;
	}

	public WaterTreatmentOption getHub()
	{
		return this.hub;
	}

	public void setAxle( GardenWateringOption axle )
	{
		this.axle = axle;
	}

	public GardenWateringOption getAxle()
	{
		return this.axle;
	}

}
