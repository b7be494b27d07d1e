package app.bonus.profile;

import android.content.Context;
import android.content.SharedPreferences;

import app.bonus.api.client.model.BriteRexItem;
import app.util.Serializer;

/**
 * A code the app keeps for the member, the employee code or the company invitation, as
 * Serializer wrote its item, in the app's preferences. The API makes the code again under the
 * kept id.
 */
public final class ProfileStore {

	private final String name;
	private BriteRexItem item;

	private ProfileStore(Context context, String name) {
		this.name = name;
		this.item = BriteRexItem.read(Serializer.deserialize(preferences(context).getString(name, null)));
	}

	public static ProfileStore getEmployee(Context context) {
		return new ProfileStore(context, "employee");
	}

	public static ProfileStore getCompany(Context context) {
		return new ProfileStore(context, "company");
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("bonus_profiles", Context.MODE_PRIVATE);
	}

	public void save(Context context, String serialized) {
		preferences(context).edit().putString(name, serialized).apply();
		item = BriteRexItem.read(Serializer.deserialize(serialized));
	}

	/**
	 * @return the id of the kept code, null when none is kept
	 */
	public String getId() {
		return item == null ? null : item.getId();
	}

	public String getCode() {
		return item == null ? null : item.getCode();
	}
}
