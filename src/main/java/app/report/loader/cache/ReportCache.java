/*
 * Keeps the login record of the report session as one process-wide instance, backed by a login
 * file named in the connect configuration. initInstance creates it once, shares the current
 * session's credentials and loads the file; loadExtras shares them again when extras are loaded.
 * isValidLogin adds an expiry check on top of the base check and logs out when that check fails.
 * logout always also logs out the session from SessionManager.
 */
package app.report.loader.cache;

import android.content.Context;

import app.api.response.LoginData;
import app.report.loader.cache.entry.UserRole;
import app.resources.StringIds;
import app.session.SessionManager;
import app.text.TimeUtils;
import app.util.AppConfig;
import app.util.AppLog;

import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class ReportCache extends LoginData<UserRole>
{
  private static ReportCache instance;

  private ReportCache( final String fileName )
  {
    super( fileName, UserRole.class );

    if( AppLog.enabled )
      AppLog.logDebug( this, "Create Filename: " + fileName );

  }// constructor

  @Override
  protected final void onUserChanged( final UserRole cred )
  {

  }// onUserChanged

  @Override
  protected final void loadExtras( final Context context, final Node node )
  {
    shareCredentials( SessionManager.getSession( context ) );

  }// loadExtras

  @Override
  protected final void saveExtras( final Document doc, final Node node )
  {

  }// saveExtras

  /**
   * Reads the static field once. When no instance exists yet, it creates one from
   * config.getConfig(); otherwise the argument is not used.
   */
  public final static ReportCache getInstance( final AppConfig.Provider config )
  {
    final ReportCache result = instance;
    return result == null ? initInstance( config.getConfig() ) : result;
  }// getInstance

  public final static ReportCache initInstance( final AppConfig config )
  {
    if( instance == null )
    {
      final String fileName = app.page.config.AppConfig.getConnectConfig( config ).getLoginFilename();

      final ReportCache temp = new ReportCache( fileName );
      // the bonus session logs in with the account's credentials
      temp.shareCredentials( SessionManager.getSession( config.getContext() ) );
      // a new process reads the account that the login file keeps
      temp.load( config.getContext() );

      instance = temp;
    }// if

    return instance;
  }// initInstance

  private final void resetCache( final Context context )
  {
    // The session is logged out before this record's own base logout runs.
    SessionManager.getSession( context ).logout( context );

    super.logout( context );
  }// resetCache

  @Override
  public final boolean isValidLogin( final Context context )
  {
    if( !super.isValidLogin( context ) )
      return false;

    // The expiry applies only when a user is present and allows login; a null last-login date
    // skips it.
    if( getFileCryptParams() )
    {
      // the login expires half an hour after the last login

      final Date lastLogin = getLastLogin();

      if( lastLogin != null )
      {
        final long lastLoginMillis = TimeUtils.getTimeMillis( lastLogin );

        if( TimeUtils.getTimeMillis( new Date() ) - lastLoginMillis >= 1800000L )
        {
          logout( context );
          return false;
        }
      }
    }

    return true;
  }// isValidLogin

  @Override
  public final LoginData<UserRole> logout( final Context context )
  {
    // For the shared instance only resetCache runs; for any other instance the base logout also
    // runs first.
    if( this != instance )
      super.logout( context );

    resetCache( context );

    return this;
  }// logout

  public final int getCipher()
  {
    // Picks the timer variant of the logout alert text when a user is present and allows login,
    // and the plain text otherwise.
    return getFileCryptParams() ? StringIds.alertLogoutTextTimer : StringIds.alertLogoutText;
  }

  public final boolean isReady( final Context context )
  {
    // Gives the same result as isValidLogin, including its logout when the expiry has passed.
    return isValidLogin( context );
  }

  public final boolean getFileCryptParams()
  {
    return hasUser() && getUser().isLoginAllowed();
  }

}// class ReportCache
