package app.resources;

import app.drawable.R;

/**
 * Boolean resources (R.bool) the code names.
 */
public final class BoolIds {

	private BoolIds() {
	}

	public static final int config_syr_bool_connect_registration_safet_filter_enabled = R.bool.config_syr_bool_connect_registration_safet_filter_enabled;
}
