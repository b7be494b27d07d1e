package app.briterex.api;

import android.content.Context;

import app.bonus.api.client.types.QrType;
import app.briterex.model.Member;

/**
 * Request of the bonus API for a one-time code worth a value (a coupon of coins); see NamedItemApi.
 */
public final class BarcodeApi extends NamedItemApi
{
	public BarcodeApi(Context context, Member member)
	{
		super(context, member);
	}

	public final void addBarcode(int format, int width, int height, QrType type, int value)
	{
		addNamedItem(format, width, height, type, null);
		this.value = value;
	}
}
