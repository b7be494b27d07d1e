/*
 * Holds the values of one tracking request and turns them into a query string of seven parameters
 * joined by ampersands.
 */
package app.qr.pages;

import android.content.Context;

import app.device.type.DrufiAvailability;
import app.download.params.RequestParams;
import app.report.loader.cache.entry.UserRole;
import app.text.Strings;
import app.util.AndroidUtil;

public final class TrackingParams {

	private final String customerNumber;

	private final DrufiAvailability availability;

	private final String page;

	private final String date;

	private final String agreement;

	private final UserRole userRole;

	public TrackingParams(String customerNumber,
			DrufiAvailability availability,
			String date, String agreement,
			String page, UserRole userRole
	) {
		super();
		this.customerNumber = customerNumber;
		this.availability = availability;
		this.date = date;
		this.agreement = agreement;
		this.page = page;
		this.userRole = userRole;
	}

	public final String buildQuery(Context context) {
		// Normalizes the customer number to upper case and replaces the letter O with the digit
		// zero, so "ab1o" becomes "AB10".
		final String cn1 = Strings.replaceNullSafe(
				Strings.toUpperCaseNullSafe(customerNumber),
				"O", "0");
		// A missing availability is sent as aid=0.
		final int cn2 = availability != null ? availability.code() : 0;
		final String si = AndroidUtil.getUserAgent(context);
		final String ur = userRole.getId();
		// The parameter order is fixed: cn, aid, da, pg, ag, ug, si.
		return Strings.joinWith("&", new String[] {
				RequestParams.param("cn", cn1),
				RequestParams.param("aid", cn2 + ""),
				RequestParams.param("da", date),
				RequestParams.param("pg", page),
				RequestParams.param("ag", agreement),
				RequestParams.param("ug", ur),
				RequestParams.param("si", si)});
	}

}
