package de.zentedor.briterex.ui.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a code of the bonus programme: a header, the code's image (PNG, Base64) and an info text.
 */
public final class UiBriteRexUnlockCodeView extends LinearLayout {

	private final TextView headerView;
	private final ImageView codeView;
	private final TextView infoView;

	public UiBriteRexUnlockCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		headerView = new TextView(context);
		codeView = new ImageView(context);
		infoView = new TextView(context);
		addView(headerView);
		addView(codeView);
		addView(infoView);
	}

	/**
	 * @param code the image, PNG in Base64; null shows none
	 */
	public void setCode(String code) {
		final byte[] png = code == null ? null : Base64.decode(code, Base64.DEFAULT);
		codeView.setImageBitmap(png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length));
	}

	public void setHeader(String header) {
		headerView.setText(header);
	}

	public void setInfo(String info) {
		infoView.setText(info);
	}
}
