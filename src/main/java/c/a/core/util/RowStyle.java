package c.a.core.util;

import android.content.Context;
import android.graphics.Color;

import app.resources.ColorResources;
import de.zentedor.tools.ui.CsViewUtils;

/**
 * Look of a simple row: background, paddings, text colours and styles, and the image. The plain
 * style has a transparent background, 8dp paddings, standard text colours, no bold or italic
 * text, and an image in the layout's size without rounded corners.
 */
public class RowStyle {

	private final int backgroundColor;
	private final int padding;
	private final int titleColor;
	private final int sublineColor;

	public RowStyle(Context context) {
		backgroundColor = Color.TRANSPARENT;
		padding = CsViewUtils.dpToPixels(context, 8f);
		titleColor = CsViewUtils.getColor(context, ColorResources.cs_clr_standard_text);
		sublineColor = Color.GRAY;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getPaddingLeft() {
		return padding;
	}

	public int getPaddingTop() {
		return padding;
	}

	public int getPaddingRight() {
		return padding;
	}

	public int getPaddingBottom() {
		return padding;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public int getSublineColor() {
		return sublineColor;
	}

	public boolean isTitleBold() {
		return false;
	}

	public boolean isTitleItalic() {
		return false;
	}

	public boolean isSublineBold() {
		return false;
	}

	public boolean isSublineItalic() {
		return false;
	}

	/**
	 * Image width in pixels; 0 keeps the layout's width.
	 */
	public int getImageWidth() {
		return 0;
	}

	public int getImageHeight() {
		return 0;
	}

	/**
	 * True to keep the image's place in the row when there is no image.
	 */
	public boolean keepsImageVisible() {
		return false;
	}

	public boolean isRounded() {
		return false;
	}

	public int getCornerRadius() {
		return 0;
	}

	public int getBorderWidth() {
		return 0;
	}

	public int getBorderColor() {
		return Color.TRANSPARENT;
	}
}
