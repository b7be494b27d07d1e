/*
 * Callback for a tap on a details button, receiving the tapped view.
 */
package app.inventory.special;

import de.zentedor.syr.connect.ui.view.UiDetailsButtonView;

public interface DetailsButtonListener
{
	public void onDetailsButtonClick(
		UiDetailsButtonView v);
}
