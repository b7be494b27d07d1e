/*
 * Header bar with a back area, a menu icon and a next button, plus a slot that shows either a
 * title text or an icon. bindHeader and bindHeaderInfo fill the slot from a SubpageBase or a
 * ReflectionSubpage and disable the next button. showNextButton and showNextButtonInfo then decide
 * its visibility and enable it, so they belong after a bind. A back tap calls the hosting
 * activity's onBackPressed, the menu opens UiMainpageMenuActivity, and next goes to a
 * NextPageClickListener.
 */
package de.zentedor.syr.connect.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.Ids;
import app.resources.Layouts;
import app.ui.subpages.ReflectionSubpage;
import app.ui.subpages.SubpageBase;

import de.zentedor.syr.connect.ui.activity.UiMainpageMenuActivity;
import de.zentedor.tools.ui.CsLayoutView;
import de.zentedor.tools.ui.CsViewUtils;

public final class UiHeaderView extends CsLayoutView implements View.OnClickListener {

	public UiHeaderView(Context context) {
		super(context);
		initViews();
	}

	public UiHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public UiHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public UiHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initViews();
	}

	// Private Data

	private View nextButton;
	private View backView;
	private View menuView;
	private TextView titleText;
	private ImageView iconImage;

	// End: Private Data

	// Init-Methods

	private final void initViews() {
		backView = findViewById(Ids.rlHeaderViewBack);
		menuView = findViewById(Ids.ivHeaderViewMenu);
		nextButton = findViewById(Ids.rlHeaderViewBtn);
		titleText = (TextView) findViewById(Ids.tvHeaderViewText);
		iconImage = (ImageView) findViewById(Ids.ivHeaderViewImg);

		// All three children share this view as their listener, and onClick tells them apart by
		// identity.
		CsViewUtils.setClickListenerFor(this, backView, menuView, nextButton);
	}

	// End: Init-Methods

	// Bind-Methods

	public final void bindHeader(SubpageBase page) {
		// Each bind leaves the next button disabled until showNextButton enables it.
		CsViewUtils.setEnabledFlag(false, nextButton);

		// A non-zero extra resource wins over text. For example, getExtraRes returning 0 shows
		// titleText with page.getText() and hides the icon, while any other value shows that image
		// and hides the text.
		int iconRes = page.getExtraRes();
		CsViewUtils.setVisible(titleText, iconRes == 0);
		CsViewUtils.setVisible(iconImage, iconRes != 0);

		if (iconRes != 0) {
			CsViewUtils.setImageRes(iconImage, iconRes);
		} else {
			CsViewUtils.setText(titleText, page.getText());
		}
	}

	public final void bindHeaderInfo(ReflectionSubpage page) {
		CsViewUtils.setEnabledFlag(false, nextButton);

		// Same choice as bindHeader, but the text comes from the reflection page's getTitle.
		int iconRes = page.getExtraRes();
		CsViewUtils.setVisible(titleText, iconRes == 0);
		CsViewUtils.setVisible(iconImage, iconRes != 0);

		if (iconRes != 0) {
			CsViewUtils.setImageRes(iconImage, iconRes);
		} else {
			CsViewUtils.setText(titleText, page.getTitle());
		}
	}

	public final void showNextButton(SubpageBase page) {
		// Visible only for a non-null page whose hasValue is true. The button is enabled either
		// way, undoing the disable from the bind methods.
		CsViewUtils.setVisible(nextButton, page != null && page.hasValue());
		CsViewUtils.setEnabledFlag(true, nextButton);
	}

	public final void showNextButtonInfo(ReflectionSubpage page) {
		CsViewUtils.setVisible(nextButton, page != null && page.hasValue());
		CsViewUtils.setEnabledFlag(true, nextButton);
	}

	// End: Bind-Methods

	// Overrides

	@Override
	protected final int getLayoutId() {
		return Layouts.view_v2019_header;
	}

	// End: Overrides

	// Callback-Listener

	@Override
	public final void onClick(View v) {
		if (v == null)
			return;

		if (v == backView) {
			// The context is resolved to its Activity; if none is found, the back tap does
			// nothing.
			Activity activity = CsViewUtils.getActivity(getContext());
			if (activity != null)
				activity.onBackPressed();
		} else if (v == menuView) {
			UiMainpageMenuActivity.open(getContext());
		} else if (v == nextButton && pageListener != null) {
			pageListener.onNextPageClick(this);
		}
	}

	public interface NextPageClickListener {

		public void onNextPageClick(View view);

	}

	private NextPageClickListener pageListener = null;

	public final void setOnNextPageClickListener(NextPageClickListener listener) {
		pageListener = listener;
	}

	// End: Callback-Listener

}
