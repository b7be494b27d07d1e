/*
 * Shows a dismissable info dialog with an optional header and a scrollable description, hosted by
 * CsReflectedActivity.SimpleActivity.OsLowTransparent. The static starters turn string resource
 * ids or prepared TextBuilders into a bundle holding a title, a message and a center flag. onInit
 * reads these back from the extras to fill the views. The description scroll view is registered
 * with the Bundler in onPrepareContent and restored from it in onInit when a bundler is supplied.
 * Tapping the close icon or the root view finishes the activity.
 */
package de.zentedor.syr.connect.ui.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.resources.Ids;
import app.resources.Layouts;
import app.text.Strings;
import app.ui.text.TextBuilder;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import c.a.c.n.fragment.FragmentRegistry;

import de.zentedor.tools.ui.CsActivity;
import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.CsScrollView;
import de.zentedor.tools.ui.CsViewUtils;

public final class MainpageInfoActivity extends CsReflectedActivity.DefaultReflectedItem implements View.OnClickListener {

	private static final int dataExtraId = Ids.intent_extra_id_data_1;
	private static final int secondDataExtraId = Ids.intent_extra_id_data_2;
	private static final int boolExtraId = Ids.intent_extra_id_bool_1;

	// @formatter:off

	public static final void startWithIds(Context context, int titleId, int messageId, boolean center) {
		// An id of 0 means no text, so that title or message stays null. For example, startWithId
		// passes titleId 0, which leaves the header text null and hidden later.
		TextBuilder message = null;
		TextBuilder title;
		if (titleId == 0) {
			title = null;
		} else {
			title = new TextBuilder();
			title.appendResource(titleId);
		}
		if (messageId != 0) {
			message = new TextBuilder();
			message.appendResource(messageId);
		}
		startWithInfo(context, title, message, center);
	}

	public static final void startWithId(Context context, int messageId, boolean center) {
		startWithIds(context, 0, messageId, center);
	}

	public static final void startWithInfo(Context context, TextBuilder title, TextBuilder message, boolean center) {
		ArgumentBundle args = CsReflectedActivity.SimpleActivity.createIntent(context, CsReflectedActivity.SimpleActivity.OsLowTransparent.class, MainpageInfoActivity.class);
		args.put(dataExtraId, title);
		args.put(secondDataExtraId, message);
		args.putBoolean(boolExtraId, center);
		CsActivity.start(context, args);
	}

	// @formatter:on

	private View closeButton;
	private View backgroundView;
	private CsScrollView descriptionScroll;

	@Override
	protected final void onPrepareContent(Bundler bundler) {
		super.onPrepareContent(bundler);
		bundler.register(descriptionScroll);
	}

	@Override
	protected final void onInit(final Bundler bundler, FragmentRegistry registry) {
		super.onInit(bundler, registry);
		setLayout(Layouts.act_v2019_mainpage_info);
		backgroundView = getRootView();
		closeButton = requireView(Ids.iv_mainpage_info_close);
		TextView headerView = (TextView) findView(Ids.tv_mainpage_info_header);
		descriptionScroll = (CsScrollView) requireView(Ids.svMainpageInfoDescription);
		TextView descView = (TextView) findView(Ids.tv_mainpage_info_desc);
		ExtraBundle extras = getExtras();
		TextBuilder headerInfo = (TextBuilder) extras.get(dataExtraId);
		TextBuilder descInfo = (TextBuilder) extras.get(secondDataExtraId);
		// A null header builder gives a null string, and the isNotEmpty check below then hides the
		// header.
		String header = headerInfo == null ? null : headerInfo.build(getContext());
		CsViewUtils.setText(headerView, header);
		// The center flag from the extras goes to setTextAndVisibility as its third argument,
		// together with the built description text.
		CsViewUtils.setTextAndVisibility(descView, descInfo == null ? null : descInfo.build(getContext()), extras.getBoolean(boolExtraId));
		CsViewUtils.setVisible(headerView, Strings.isNotEmpty(header));
		// Restoring happens only when a bundler is supplied, and it has to come after
		// descriptionScroll is looked up above.
		if (bundler != null)
			bundler.restore(descriptionScroll);
		// One listener covers both the close icon and the root view, so onClick below tells them
		// apart by identity.
		CsViewUtils.setClickListenerFor(this, closeButton, backgroundView);
	}

	@Override
	public final void onClick(View v) {
		if (v == closeButton || v == backgroundView)
			finish();
	}

}
