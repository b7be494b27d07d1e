/*
 * Shows an alert's title, reason and optional remedy on a warning screen and reports RESULT_OK to
 * the caller when the user accepts it. launch packs the alert into the intent, together with a
 * flag that hides the OK button for project viewers. onInit reads both back and fills the views.
 * Pressing OK either sets the result at once or, for alerts flagged by isShowCancel, first opens a
 * confirmation dialog whose answer arrives in onActivityResult. Cancel finishes without setting a
 * result.
 */
package app.connect.ui;

import de.zentedor.tools.ui.MessageDialog;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.hygiene.flush.AlertMessage;
import app.report.loader.cache.entry.UserRole;
import app.resources.Ids;
import app.resources.Layouts;
import app.resources.StringIds;
import app.text.Strings;
import app.ui.callbacks.RequestIds;
import app.util.ArgumentBundle;
import app.util.Bundler;
import app.util.ExtraBundle;
import app.util.ResourceRef;
import c.a.c.n.fragment.FragmentRegistry;

import de.zentedor.tools.ui.CsReflectedActivity;
import de.zentedor.tools.ui.CsViewUtils;
import de.zentedor.tools.ui.DialogButton;
import de.zentedor.tools.ui.result.ResultData;

public final class AlarmWarningActivity extends CsReflectedActivity.DefaultReflectedItem implements View.OnClickListener {
	/**
	 * Intent key for the AlertMessage that onInit casts back; launch and onInit must use the same
	 * key.
	 */
	private static final int extraKeyData = Ids.intent_extra_id_data_1;
	/**
	 * Intent key for whether the OK button is visible; launch stores true unless the role is a
	 * project viewer.
	 */
	private static final int extraKeyBool = Ids.intent_extra_id_bool_1;

	/**
	 * Request id of the confirmation dialog opened by onClick; onActivityResult matches it through
	 * getRequestCode.
	 */
	private static final ResourceRef requestConfirm = RequestIds.variant1;

	private Button okButton;
	private Button cancelButton;
	/**
	 * Copied from alert.isShowCancel() in onInit; when true, OK has to be confirmed in a dialog
	 * before any result is set.
	 */
	private boolean critical = false;

	public static final void launch(final Activity context, final int code, final AlertMessage alert, final UserRole role) {
		final ArgumentBundle intent = new ArgumentBundle(context, CsReflectedActivity.SimpleActivity.OsLowTransparent.class)
			.put(extraKeyData, alert)
			.put(extraKeyBool, !role.isProjectViewer(context));
		CsReflectedActivity.SimpleActivity.startForResult2(context, AlarmWarningActivity.class, code, intent);
	}

	public static final void launch(final Activity context, final ResourceRef callback, final AlertMessage alert, final UserRole role) {
		// Resolves the callback reference to its integer request code and delegates to the other
		// launch.
		launch(context, callback.resolve(context), alert, role);
	}

	@Override
	protected final void onInit(final Bundler savedInstanceState, final FragmentRegistry fragmentManager) {
		super.onInit(savedInstanceState, fragmentManager);
		setLayout(Layouts.act_v2019_sc_warning);
		final ExtraBundle intent = getExtras();
		final AlertMessage alert = (AlertMessage) intent.getObject(extraKeyData);

		final TextView textTitle = (TextView) findView(Ids.tvWarningTitle);
		final TextView textMessage = (TextView) findView(Ids.tvWarningReason);
		final View labelRemedy = findView(Ids.tvWarningRemedyTitle);
		final TextView textRemedy = (TextView) findView(Ids.tvWarningRemedy);
		this.okButton = (Button) findView(Ids.btnWarningOk);
		this.cancelButton = (Button) findView(Ids.btnWarningCancel);

		final Context context = getContext();
		critical = alert.isShowCancel();
		CsViewUtils.setText(textTitle, alert.getMessageText(context));
		String text = alert.getSecondaryText(context);
		// The date is appended only to a non-empty reason and only for dismissible alerts: reason
		// X with date D shows as "X (D)", while an empty reason stays empty even when a date
		// exists.
		if (Strings.isNotEmpty(text)) {
			final String text2 = alert.isDismissible() ? alert.getDate() : null;
			if (!Strings.isEmpty(text2)) {
				text = text + " (" + text2 + ")";
			}
		}
		CsViewUtils.setText(textMessage, text);

		text = alert.getExtraText(context);
		CsViewUtils.setText(textRemedy, text);
		CsViewUtils.setButtonText(this.okButton, alert.getButtonLabelResId());

		CsViewUtils.setVisibility(intent.getBoolean(extraKeyBool), this.okButton);
		// The remedy heading and remedy text are hidden together when the remedy text is empty.
		CsViewUtils.setVisibility(Strings.isNotEmpty(text), labelRemedy, textRemedy);

		CsViewUtils.bindClick(this, this.okButton, this.cancelButton);
	}

	@Override
	protected final boolean onActivityResult(final int request, final int result, final ResultData data) {
		// Answer of the confirmation dialog: only a positive answer sets RESULT_OK, but the screen
		// closes either way.
		if (request == getRequestCode(requestConfirm)) {
			if (result == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK);
			}
			finish();
		} else {
			return super.onActivityResult(request, result, data);
		}
		return true;
	}

	@Override
	public final void onClick(final View v) {
		if (v != null) {
			if (v == this.okButton) {
				// For critical alerts both the result and finish wait for the dialog's answer,
				// hence the early return.
				if (critical) {
					new MessageDialog()
						.setMessage(StringIds.absperrungoeffnen)
						.setPositiveButton(StringIds.ok)
						.setNegativeButton(StringIds.cancel)
						.show(getActivity(), requestConfirm, DialogButton.drPositive);
					return;
				} else {
					setResult(Activity.RESULT_OK);
				}
			} else if (v != this.cancelButton) {
				return;
			}
			finish();
		}
	}
}
