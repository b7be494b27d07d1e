package app.common.listeners;

import de.zentedor.tools.ui.CsMapView;

/**
 * Told when an area of a CsMapView is tapped.
 */
public interface MarkerSelectListener {

	/**
	 * @param index the index of the tapped area in the map's data
	 */
	void onMarkerSelected(CsMapView source, int index);
}
