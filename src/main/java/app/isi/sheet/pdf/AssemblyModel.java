/*
 * Exposes the six inherited SpecialDetails fields under a second set of accessor names: head is
 * elevatorType, base elevatorSide, cap fillingPool, rim safetySystem, hub waterTreatment and axle
 * gardenWatering. Each setter stores its argument without any check, so null is kept and the
 * matching getter then returns null.
 */
package app.isi.sheet.pdf;

import app.investigation.sheet.SpecialDetails;
import app.inventory.special.ElevatorSide;
import app.inventory.special.ElevatorType;
import app.inventory.special.FillingPoolOption;
import app.inventory.special.GardenWateringOption;
import app.inventory.special.SafetySystemOption;
import app.inventory.special.WaterTreatmentOption;

public class AssemblyModel extends SpecialDetails
{
	/**
	 * Reading or writing through this class and through SpecialDetails touches the same field, so
	 * both views always agree.
	 */
	public ElevatorType getHead()
	{
		return this.elevatorType;
	}

	public void setHead( ElevatorType head )
	{
		this.elevatorType = head;
	}

	public void setBase( ElevatorSide base )
	{
		this.elevatorSide = base;
	}

	public ElevatorSide getBase()
	{
		return this.elevatorSide;
	}

	public void setCap( FillingPoolOption cap )
	{
		this.fillingPool = cap;
	}

	public FillingPoolOption getCap()
	{
		return this.fillingPool;
	}

	public SafetySystemOption getRim()
	{
		return this.safetySystem;
	}

	public void setRim( SafetySystemOption rim )
	{
		this.safetySystem = rim;
	}

	public void setHub( WaterTreatmentOption hub )
	{
		this.waterTreatment = hub;
	}

	public WaterTreatmentOption getHub()
	{
		return this.waterTreatment;
	}

	public void setAxle( GardenWateringOption axle )
	{
		this.gardenWatering = axle;
	}

	public GardenWateringOption getAxle()
	{
		return this.gardenWatering;
	}

}
