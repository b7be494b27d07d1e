/*
 * A check box whose text comes from csTitle; callers set and read its checked state directly, and
 * the view keeps no copy of it, so the box is the only state.
 */
package de.zentedor.syr.connect.water.softening.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import app.resources.Ids;
import app.resources.Layouts;
import app.resources.Styleables;

import de.zentedor.tools.ui.CsLayoutView;

/**
 * A yes/no entry of the water-softening sheet: a check box with the text of csTitle.
 */
public final class UiWaterSofteningInvShTextPlusCheckboxView extends CsLayoutView {

	private final CheckBox checkBox;

	public UiWaterSofteningInvShTextPlusCheckboxView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Looked up before the attributes are read, since the title is written onto it.
		checkBox = (CheckBox) findView(Ids.cbWatSoInvShCheckbox);
		// When no array is obtained, the box keeps the text from its layout.
		final TypedArray array = obtainAttributes(attrs, Styleables.UiWaterSofteningInvShTextPlusCheckboxView);
		if (array != null) {
			checkBox.setText(array.getString(Styleables.UiWaterSofteningInvShTextPlusCheckboxView_csTitle));
			array.recycle();
		}
	}

	@Override
	protected int getLayoutId() {
		return Layouts.view_wat_so_inv_sh_checkbox;
	}

	public final void setCheckedStatus(boolean checked) {
		checkBox.setChecked(checked);
	}

	public final boolean getCheckedStatus() {
		// Reads the box itself, so the user's own taps are included.
		return checkBox.isChecked();
	}
}
