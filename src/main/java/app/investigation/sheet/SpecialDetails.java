/*
 * Holds six enum options for special installations and stores each one as an integer code
 * attribute. writeXml writes all six codes, parse rebuilds one field per recognised attribute
 * event through the enum's fromIndex, and clear returns every field to the Undefined constant the
 * constructor sets.
 */
package app.investigation.sheet;

import app.inventory.special.ElevatorSide;
import app.inventory.special.ElevatorType;
import app.inventory.special.FillingPoolOption;
import app.inventory.special.GardenWateringOption;
import app.inventory.special.SafetySystemOption;
import app.inventory.special.WaterTreatmentOption;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.xml.XmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class SpecialDetails implements XmlSerializable, XmlPullReader.PullReaderHandler {

	protected ElevatorType elevatorType;
	protected ElevatorSide elevatorSide;
	protected FillingPoolOption fillingPool;
	protected WaterTreatmentOption waterTreatment;
	protected GardenWateringOption gardenWatering;
	protected SafetySystemOption safetySystem;

	public SpecialDetails()
	{
		// Each field starts at an Undefined constant rather than null, so a freshly built or
		// cleared object can call getCode on each field in writeXml.
		elevatorType = ElevatorType.sdelUndefined;
		elevatorSide = ElevatorSide.sdelsUndefined;
		fillingPool = FillingPoolOption.sdfpUndefined;
		waterTreatment = WaterTreatmentOption.sdwtUndefined;
		gardenWatering = GardenWateringOption.sdwgUndefined;
		safetySystem = SafetySystemOption.sdssUndefined;
	}

	
	// XML Serialization

	@Override
	public void writeXml(Document xmlDoc, Node xmlNode) {

		// Each name must match its branch in parse.
		XmlUtils.setInt(xmlDoc, xmlNode, "el", elevatorType.getCode());
		// The elevator side uses "els", a name separate from the elevator type's "el", so each
		// code reads back into its own field.
		XmlUtils.setInt(xmlDoc, xmlNode, "els", elevatorSide.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "fp", fillingPool.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "wt", waterTreatment.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "wg", gardenWatering.getCode());
		XmlUtils.setInt(xmlDoc, xmlNode, "ss", safetySystem.getCode());
	}

	@Override
	public final boolean parse(XmlPullReader reader, int level) {

		// Only attribute events at this element's level are taken. An unknown name or any other
		// event returns false and leaves all six fields as they were.
		if (reader.isAttributeAt(level)) {

			if (reader.isAttributeNamed("el")) {
				elevatorType = ElevatorType.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("els")) {
				elevatorSide = ElevatorSide.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("fp")) {
				fillingPool = FillingPoolOption.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("wt")) {
				waterTreatment = WaterTreatmentOption.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("wg")) {
				gardenWatering = GardenWateringOption.fromIndex(reader.getAttributeValue().asInt());
			}
			else if (reader.isAttributeNamed("ss")) {
				safetySystem = SafetySystemOption.fromIndex(reader.getAttributeValue().asInt());
			}
			else {
				return false;
			}
			return true;
		}
		return false;
	}	

	@Override
	public void clear() {
		
		// clear, like writeXml, is not final, so a subclass may override it, but parse stays
		// final.
		elevatorType = ElevatorType.sdelUndefined;
		elevatorSide = ElevatorSide.sdelsUndefined;
		fillingPool = FillingPoolOption.sdfpUndefined;
		waterTreatment = WaterTreatmentOption.sdwtUndefined;
		gardenWatering = GardenWateringOption.sdwgUndefined;
		safetySystem = SafetySystemOption.sdssUndefined;
	}
}
