package app.session;

import android.content.Context;
import android.net.Uri;

import app.api.response.LoginData;
import app.api.response.UserInfo;
import app.briterex.model.Member;
import app.briterex.state.MemberState;
import app.report.loader.cache.ReportCache;
import app.resources.StringIds;
import app.text.Strings;
import app.util.AppConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The bonus-programme session of the app: its login, which shares the credentials of the connect
 * login, and the member state the last project list brought. Kept in memory only.
 */
public final class SessionManager
{
	private static SessionManager instance = null;

	private final Session session = new Session();
	private MemberState memberState = null;

	private SessionManager()
	{
	}

	public static final synchronized SessionManager getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new SessionManager();
		}
		return instance;
	}

	public static final LoginData<UserInfo> getSession(Context context)
	{
		return getInstance(context).session;
	}

	public final synchronized void setMemberState(MemberState state)
	{
		memberState = state;
	}

	/**
	 * @return the bonus member of the last project list, null when the account is none
	 */
	public final synchronized Member getCurrentMember()
	{
		return memberState == null ? null : memberState.getMember();
	}

	public final boolean isRegistered()
	{
		return getCurrentMember() != null;
	}

	/**
	 * @return whether the account of the login cache is logged in
	 */
	public final boolean isLoggedIn(Context context)
	{
		return ReportCache.initInstance(new AppConfig(context)).isValidLogin(context);
	}

	/**
	 * @return the image (PNG, Base64) of the member's unlock code, null without one
	 */
	public final synchronized String getQrCode()
	{
		return memberState == null ? null : memberState.getUnlockCode();
	}

	/**
	 * @return the page of the bonus site that a short URL or code names (config_syr_string_briterex_url_info
	 * followed by the site), for the current member
	 */
	public final String resolveSiteUrl(Context context, String siteId)
	{
		final Member member = getCurrentMember();
		return Strings.stringOrEmpty(context, StringIds.config_syr_string_briterex_url_info) + Uri.encode(siteId, "&=")
			+ (member != null ? "&m=" + Uri.encode(member.getId()) : "");
	}

	/**
	 * @return true when the member of the last project list still has to be unlocked
	 */
	public final synchronized boolean isUnlockRequired()
	{
		return memberState != null && memberState.isUnlockRequired();
	}

	private static final class Session extends LoginData<UserInfo>
	{
		Session()
		{
			super(null, UserInfo.class);
		}

		@Override
		protected void saveExtras(Document doc, Node parent)
		{
		}

		@Override
		protected void loadExtras(Context ctx, Node parent)
		{
		}

		@Override
		protected void onUserChanged(UserInfo user)
		{
		}

		/**
		 * The bonus login is the login of the account.
		 */
		@Override
		public boolean isValidLogin(Context ctx)
		{
			return getInstance(ctx).isLoggedIn(ctx);
		}

		@Override
		public LoginData<UserInfo> logout(Context ctx)
		{
			getInstance(ctx).setMemberState(null);
			return super.logout(ctx);
		}
	}
}
