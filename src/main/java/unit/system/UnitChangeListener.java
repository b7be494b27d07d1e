package unit.system;

import app.hygiene.flush.HygieneSettings;

/**
 * Callback handed a HygieneSettings value when onChange is invoked.
 */
public interface UnitChangeListener
{
	public void onChange( HygieneSettings unitType );
}
