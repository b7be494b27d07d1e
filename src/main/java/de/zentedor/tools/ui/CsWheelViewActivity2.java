package de.zentedor.tools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.Ids;
import app.resources.Layouts;
import app.text.wheel.DisplayValue;
import app.text.wheel.WheelSelection;

import de.zentedor.tools.ui.adapter.LoopWheelAdapter;

/**
 * Picker page: shows the wheels of a WheelSelection and, on OK, returns the selection with the
 * index each wheel stopped at as the activity result.
 */
public final class CsWheelViewActivity2 extends Activity implements View.OnClickListener {

	private final static String EXTRA_SELECTION = "de.zentedor.tools.ui.CsWheelViewActivity2.selection";

	private WheelSelection selection;
	private CsWheelView[] wheelViews;
	private int[] counts;


	/**
	 * Opens the picker; its result arrives in the activity's onActivityResult under requestCode.
	 */
	public static void start(Activity activity, int requestCode, WheelSelection selection) {
		Intent intent = new Intent(activity, CsWheelViewActivity2.class);
		intent.putExtra(EXTRA_SELECTION, selection);
		activity.startActivityForResult(intent, requestCode);
	}


	/**
	 * @return the selection returned by the picker, of the type it was started with; null without result data
	 */
	public static WheelSelection readSelection(Context context, Intent data) {
		if (data == null) return null;
		data.setExtrasClassLoader(context.getClassLoader());
		return data.getParcelableExtra(EXTRA_SELECTION);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		state.setClassLoader(getClassLoader());
		selection = state.getParcelable(EXTRA_SELECTION);

		setContentView(Layouts.cs_act_wheelpanel2);
		setFinishOnTouchOutside(selection.isCancelable());
		TextView title = findViewById(Ids.cs_tvWheelTitle);
		if (selection.isShowTitle() && selection.getTitle() != 0) {
			title.setText(selection.getTitle());
		} else {
			title.setVisibility(View.GONE);
		}
		TextView subtitle = findViewById(Ids.cs_tvWheelSubtitle);
		if (selection.getSubtitle() != null) {
			subtitle.setText(selection.getSubtitle());
		} else {
			subtitle.setVisibility(View.GONE);
		}

		LinearLayout wheels = findViewById(Ids.cs_llWheels);
		int count = selection.getWheelCount();
		wheelViews = new CsWheelView[count];
		counts = new int[count];
		for (int i = 0; i < count; i++) {
			DisplayValue values = selection.getWheel(i);
			wheelViews[i] = new CsWheelView(this);
			wheels.addView(wheelViews[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			new LoopWheelAdapter(this, wheelViews[i], null, values);
			counts[i] = values.getCount();
		}
		findViewById(Ids.cs_btnWheelOk).setOnClickListener(this);
		findViewById(Ids.cs_btnWheelCancel).setOnClickListener(this);
	}


	/**
	 * Writes the item each wheel shows into the selection; a circular wheel's row is taken modulo
	 * its count.
	 */
	private void collect() {
		for (int i = 0; i < wheelViews.length; i++) {
			if (counts[i] > 0) selection.setValue(i, Math.floorMod(wheelViews[i].getCurrentItem(), counts[i]));
		}
	}


	@Override
	public void onClick(View view) {
		if (view.getId() == Ids.cs_btnWheelOk) {
			collect();
			setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTION, selection));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		collect();
		outState.putParcelable(EXTRA_SELECTION, selection);
	}

}
