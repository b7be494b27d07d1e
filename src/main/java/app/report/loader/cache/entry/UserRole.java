/*
 * Extends UserInfo with one extra flag, stored under the "alo" key, and with checks of the user's
 * role against role names from app resources. The flag follows the inherited fields through every
 * path: parcel write and read, DOM save and load, and pull parsing. The role names are read into
 * static fields shared by all instances. Each is read on the first call that passes a Context and
 * reused after that. A name whose resource gives null stays null, so it is looked up again on the
 * next call.
 */
package app.report.loader.cache.entry;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.api.response.UserInfo;
import app.resources.ArrayRes;
import app.resources.StringIds;
import app.text.Strings;
import app.util.AndroidUtil;
import app.util.ParcelHelper;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.parcel.ParcelableItem;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class UserRole extends UserInfo implements ParcelableItem
{
	private static String[] adminRoles;
	private static String craftsmanRole;
	private static String customerRole;
	private static String projectViewerRole;

	/**
	 * The creator only builds an empty instance, and ItemCreator fills it from the parcel.
	 */
	public static final Parcelable.Creator<UserRole> CREATOR = new ParcelableItem.ItemCreator<UserRole>()
	{
		@Override
		protected UserRole create()
		{
			return new UserRole();
		}

		@Override
		public UserRole[] newArray(int size)
		{
			return new UserRole[size];
		}
	};

	public static UserRole readRole(Parcel src)
	{
		return ParcelHelper.readParcelable(src, UserRole.class);
	}

	public static void writeRole(Parcel dest, UserRole base)
	{
		ParcelHelper.writeParcelable(dest, base);
	}
    
    public static UserRole readRoleNullable(Parcel src){
        return ParcelHelper.readNullableParcelable(src, UserRole.class);
    }

    public static void writeRoleNullable(Parcel dest, UserRole base){
        ParcelHelper.writeNullableParcelable(dest, base);
    }

	/**
	 * The admin array is cached on its first non-null read, so later calls ignore their Context.
	 */
	private static String[] getAdminRoles(Context context)
	{
		if (adminRoles == null)
		{
			adminRoles = Strings.stringArray(context, ArrayRes.syr_arr_connect_roles_administrator);
		}
		return adminRoles;
	}

	public static String getCraftsmanRole(Context context)
	{
		if (craftsmanRole == null)
		{
			craftsmanRole = Strings.stringResourceWithDefault(context, StringIds.config_syr_string_connect_user_role_craftsman, null);
		}
		return craftsmanRole;
	}

	public static String getCustomerRole(Context context)
	{
		if (customerRole == null)
		{
			customerRole = Strings.stringResourceWithDefault(context, StringIds.config_syr_string_connect_user_role_customer, null);
		}
		return customerRole;
	}

	private static String getProjectViewerRole(Context context)
	{
		if (projectViewerRole == null)
		{
			projectViewerRole = Strings.stringResourceWithDefault(context, StringIds.config_syr_string_connect_user_role_project_viewer, null);
		}
		return projectViewerRole;
	}

	/**
	 * Set only when the source says true and AndroidUtil.logEnabled is false, so it is always
	 * false when logging is enabled.
	 */
	private boolean loginOnly = false;

	@Override
	public void writeToParcel(Parcel dest)
	{
		// The superclass fields go first and the flag last, and readFromParcel reads them in that
		// same order.
		super.writeToParcel(dest);
		ParcelHelper.writeBoolean(dest, loginOnly);
	}

	@Override
	public void saveXml(Document document, Node parent)
	{
		super.saveXml(document, parent);
		XmlUtils.setBoolean(document, parent, "alo", loginOnly);
	}

	@Override
	public void loadXml(Node node)
	{
		super.loadXml(node);
		// When the "alo" attribute is missing, the flag falls back to false.
		loginOnly = XmlUtils.getBoolean(node, "alo", false) && !AndroidUtil.logEnabled;
	}

	public boolean isAdministrator(Context context)
	{
		// Delegates the match to Strings.containsAny, using this user's role and the cached
		// administrator array.
		return Strings.containsAny(getRole(), getAdminRoles(context));
	}

	@Override
	public boolean parse(XmlPullReader reader, int event)
	{
		boolean result = super.parse(reader, event);
		// Only attributes the superclass did not accept get here. "alo" is claimed, and any other
		// attribute turns the result back to false, so the caller treats it as unhandled.
		if (!result && reader.isAttributeAt(event))
		{
			result = true;
			if (reader.isAttributeNamed("alo"))
			{
				loginOnly = reader.getAttributeValue().asBoolean() && !AndroidUtil.logEnabled;
			}
			else
			{
				result = false;
			}
		}
		return result;
	}

	public boolean isProjectViewer(Context context)
	{
		final String value = getProjectViewerRole(context);
		// A missing or empty configured role never matches, so an empty user role cannot count as
		// project viewer.
		return Strings.isNotEmpty(value) && Strings.equalsIgnoreCase(getRole(), value);
	}

	public boolean isCraftsman(Context context)
	{
		final String value = getCraftsmanRole(context);
		return Strings.isNotEmpty(value) && Strings.equalsIgnoreCase(getRole(), value);
	}

	@Override
	public void clear()
	{
		super.clear();
		loginOnly = false;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public boolean isLoginAllowed()
	{
		return loginOnly;
	}

	@Override
	public void readFromParcel(Parcel src)
	{
		super.readFromParcel(src);
		loginOnly = ParcelHelper.readBoolean(src);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The flags are ignored, so both write paths give the same layout.
		writeToParcel(dest);
	}
}
