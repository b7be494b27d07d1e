package app.session;

import android.content.Context;

import app.api.response.LoginData;
import app.api.response.UserInfo;
import app.briterex.state.MemberState;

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

		@Override
		public LoginData<UserInfo> logout(Context ctx)
		{
			getInstance(ctx).setMemberState(null);
			return super.logout(ctx);
		}
	}
}
