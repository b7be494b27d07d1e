/*
 * Keeps the signed-in user, that user's credentials and the last login time, and persists them to
 * a file on internal storage as an encrypted XML document. saveXml builds the document: a "d"
 * element holding "ld", "usr", "la" and an "ex" element that subclasses fill. writeDocument
 * encrypts that document, and load reverses the process by decrypting through loadDocument and
 * rebuilding each part. Passwords get a second layer: Credentials keeps them encrypted under their
 * own configuration, so the file holds an already encrypted password inside the encrypted
 * document. The single cipher object and the two configurations are created on first use and then
 * shared by every instance.
 */
package app.api.response;

import android.content.Context;

import app.drawable.StringIds;
import app.text.Strings;
import app.text.storage.StorageType;
import app.util.AndroidUtil;
import app.util.AppLog;
import app.util.FileUtil;
import app.util.IoUtils;
import app.util.NumberFormats;
import app.util.XmlUtils;
import app.util.XmlObject;
import app.util.crypto.AesEncryptor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.Date;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public abstract class LoginData<User extends UserInfo>
	extends
		NumberFormats
{
	private static final String TAG = "d";

	/**
	 * Every LoginData file uses this storage type; the constructor passes it to the superclass.
	 */
	private static final StorageType storageLocation = StorageType.stInternalSd;
	private static AesEncryptor.CryptoConfig fileCrypt = null;
	private static AesEncryptor cipher = null;

	/**
	 * Passed to AndroidUtil.newInstance in load to create the User that the "usr" node is loaded
	 * into.
	 */
	private final Class<User> userClass;
	private Credentials passwordData;
	private Date lastLogin;
	private User user;

	/**
	 * A non-empty filename gets ".lgn" appended, so "session" becomes "session.lgn"; a null or
	 * empty name is passed on unchanged.
	 */
	protected LoginData( String filename, Class<User> userType )
	{
		super( "apiLoginData", Strings.isNotEmpty( filename ) ? ( filename + ".lgn" ) : filename, storageLocation );
		this.userClass = userType;
	}

	/**
	 * Creates the shared cipher on the first call (CBC mode, 256-bit key size, PKCS7 padding,
	 * Base64 input and output, IV enabled) and returns the same object on later calls. Both the
	 * file path and the password path use it. The static field is assigned only after every
	 * setting has been applied.
	 */
	private static final AesEncryptor getCipher()
	{
		if( cipher == null )
		{
			AesEncryptor cipher = new AesEncryptor();
			cipher.setCipherMode( AesEncryptor.CipherMode.cmCBC );
			cipher.setKeySize( AesEncryptor.KeySize.ks256 );
			cipher.setPadding( AesEncryptor.Padding.pmPKCS7 );
			cipher.setBase64Input( true );
			cipher.setBase64Output( true );
			cipher.setIvEnabled( true );
			LoginData.cipher = cipher;
		}
		return LoginData.cipher;
	}

	/**
	 * Built once and cached. It is also given two string resource ids, and callers fetch its key
	 * and IV through getKey(ctx) and getIv(ctx).
	 */
	private static final AesEncryptor.CryptoConfig getFileCryptParams()
	{
		if( fileCrypt == null )
		{
			fileCrypt =	new AesEncryptor.CryptoConfig
							(	AesEncryptor.CipherMode.cmCBC
							, 	AesEncryptor.KeySize.ks256
							,	AesEncryptor.Padding.pmPKCS7
							,   "F+E8P/77L+QyFXOOxT977BzT+sEwXn3kRWzTLVUuPU4="
							,   "U8EeSuI+rmPgZwphMzxJJw=="
							,	StringIds.cs_tools_string_csapi_login_file_crypt_password
							,	StringIds.cs_tools_string_csapi_login_file_crypt_vector
							);
		}
		return fileCrypt;
	}


	/**
	 * True only when a user is set, a password is stored, and the stored login matches the user's
	 * name, ignoring case.
	 */
	public boolean isValidLogin( Context ctx )
	{
		User user = this.user;
		boolean valid = false;
		if( ( user != null ) && ( this.passwordData != null ) )
		{
			String login = this.passwordData.getLogin();
			// a stored password and a login that matches the current user are required
			if( Strings.allNotEmpty( this.passwordData.getPassword( ctx ), new CharSequence[]{ login } )
				&& Strings.equalsIgnoreCase( login, this.user.getName() ) )
			{
				valid = true;
			}
		}
		return valid;
	}


	/**
	 * Gives owner this object's Credentials, creating them first if needed. Both objects then
	 * share one instance, so a login or password change made through either is seen by the other.
	 * A null owner, or owner == this, changes nothing. Returns this, not owner.
	 */
	final protected LoginData<User> shareCredentials( LoginData<?> owner )
	{
		if( ( owner != null ) && ( this != owner ) )
		{
			owner.passwordData = getPasswordData();
		}
		return this;
	}

	final protected Date getLastLogin()
	{
		return this.lastLogin;
	}

	@Override
	public final void saveXml( Document doc, Node parent )
	{
		AppLog.logDebug( TAG, "save" );
		Node node = XmlUtils.appendElement( doc, parent, "d" );
		XmlObject.writeObject( doc, node, "ld", this.passwordData );
		XmlObject.writeObject( doc, node, "usr", this.user );
		XmlUtils.setDate( doc, node, "la", this.lastLogin );
		// The "ex" element is created even when saveExtras adds nothing, so load can always look
		// it up.
		Node ex = XmlUtils.appendElement( doc, node, "ex" );
		saveExtras( doc, ex );
	}

	protected abstract void saveExtras( Document doc, Node parent );

	/**
	 * Creates empty Credentials from a null node on first use, so this getter never returns null.
	 */
	final public Credentials getPasswordData()
	{
		if( this.passwordData == null )
		{
			this.passwordData = new Credentials( null );
		}
		return this.passwordData;
	}

	/**
	 * Decrypts the whole file with the file configuration before parsing; if decryption yields
	 * null, parseStream is called with a null stream.
	 */
	@Override
	final protected Document loadDocument( Context ctx, File file )
	{
		byte[] content = FileUtil.readBytes( file );
		content = getCipher().decrypt( content, getFileCryptParams().getKey( ctx ), getFileCryptParams().getIv( ctx ) );
		ByteArrayInputStream in = content != null ? new ByteArrayInputStream( content ) : null;
		Document doc = XmlUtils.parseStream( in );
		IoUtils.closeQuietly( in );
		return doc;
	}

	@Override
	final protected void writeDocument( Context ctx, Document document, OutputStream out )
	{
		// Serializes the document, encodes it as UTF-8, encrypts it and writes it. This is the
		// counterpart of loadDocument, so both must use the same cipher and configuration.
		String xml = XmlUtils.nodeToString( document, false );
		byte[] content = Strings.getBytesOrNull( xml, "UTF-8" );
		content = getCipher().encrypt( content, getFileCryptParams().getKey( ctx ), getFileCryptParams().getIv( ctx ) );
		IoUtils.writeBytes( out, content );
	}

	/**
	 * The steps run in order: decrypt and parse, find "d" below the root, rebuild Credentials from
	 * "ld", create and fill a User only when "usr" exists (otherwise user becomes null), read
	 * "la", then hand "ex" to loadExtras. The credentials, user and last login time are all
	 * replaced.
	 */
	final public void load( Context ctx )
	{
		AppLog.logDebug( TAG, "load" );
		Document doc = loadDocument( ctx, getFile( ctx ) );
		Node node = XmlUtils.getFirstChild( XmlUtils.getRootNode( doc ), "d" );
		this.passwordData = new Credentials( XmlUtils.getFirstChild( node, "ld" ) );
		Node userNode = XmlUtils.getFirstChild( node, "usr" );
		this.user = userNode != null ? AndroidUtil.newInstance( this.userClass ) : null;
		if( this.user != null )
		{
			this.user.loadXml( userNode );
		}
		this.lastLogin = XmlUtils.getDate( node, "la" );

		Node ex = XmlUtils.getFirstChild( node, "ex" );
		loadExtras( ctx, ex );
	}

	protected abstract void loadExtras( Context ctx, Node parent );

	/**
	 * Clears the user through setUser, so lastLogin becomes null and onUserChanged fires with
	 * null. It then drops the password and clears storage. The login name stays in the
	 * Credentials.
	 */
	public LoginData<User> logout( Context ctx )
	{
		AppLog.logDebug( TAG, "logout" );
		setUser( null );
		// With a null password, setPassword takes the branch that never uses the Context, so null
		// is accepted for it.
		getPasswordData().setPassword( null, (String)null );
		clearStorage( ctx );
		return this;
	}

	/**
	 * Setting a user stamps lastLogin with the current time, and clearing it sets lastLogin to
	 * null. onUserChanged runs afterwards in both cases and already sees the updated date.
	 */
	final public LoginData<User> setUser( User user )
	{
		this.user = user;
		if( this.user != null )
		{
			updateLoginDate();
		}
		else
		{
			this.lastLogin = null;
		}
		onUserChanged( user );
		return this;
	}

	final public User getUser()
	{
		return this.user;
	}

	final public boolean hasUser()
	{
		return this.user != null;
	}

	protected abstract void onUserChanged( User user );

	public LoginData<User> updateLoginDate()
	{
		this.lastLogin = new Date();
		return this;
	}


	/**
	 * Holds the login name and the password in its encrypted form. hasPassword decides whether
	 * saveXml writes the password, regardless of whether one is held in memory.
	 */
	public final static class Credentials extends XmlObject
	{
		private static	AesEncryptor.CryptoConfig
						passwordCrypt = null;

		private boolean hasPassword = false;
		private String login;
		private String password;

		/**
		 * Reads "ln" and "pw" from node; hasPassword starts true exactly when "pw" is non-empty.
		 */
		Credentials( Node node )
		{
			this.login = XmlUtils.getAttribute( node, "ln" );
			this.password = XmlUtils.getAttribute( node, "pw" );
			this.hasPassword = Strings.isNotEmpty( this.password );
		}

		/**
		 * Encrypts a non-empty password with the password configuration and the shared cipher, and
		 * stores the result; null or empty input stores null. hasPassword is not changed here.
		 */
		final public Credentials setPassword( Context ctx, String password )
		{
			this.password =	Strings.isNotEmpty( password )
							?
							getPasswordCrypt().encrypt( ctx, getCipher(), password )
							:
							null;
			return this;
		}

		/**
		 * An empty login also removes the stored password.
		 */
		final public Credentials setLogin( String login )
		{
			this.login = login;
			if( Strings.isEmpty( login ) )
			{
				setPassword( null, (String)null );
			}
			return this;
		}

		final public Credentials setHasPassword( boolean value )
		{
			this.hasPassword = value;
			return this;
		}

		final public String getLogin()
		{
			return this.login;
		}

		/**
		 * Decrypts on every call, so the plain password is never kept in a field.
		 */
		final public String getPassword( Context ctx )
		{
			return getPasswordCrypt().decrypt( ctx, getCipher(), this.password );
		}

		/**
		 * When hasPassword is false, the password is left out of the XML even if one is held, so
		 * it is gone after the next load.
		 */
		@Override
		final public void saveXml( Document doc, Node parent )
		{
			XmlUtils.setAttribute( doc, parent, "ln", this.login );
			if( this.hasPassword )
			{
				XmlUtils.setAttribute( doc, parent, "pw", this.password );
			}
		}

		public final boolean isPasswordSaved()
		{
			return this.hasPassword;
		}

		private static final AesEncryptor getCipher()
		{
			return LoginData.getCipher();
		}

		/**
		 * Kept separate from the file configuration; built once and shared by all Credentials.
		 */
		private static final AesEncryptor.CryptoConfig getPasswordCrypt()
		{
			if( passwordCrypt == null )
			{
				passwordCrypt =	new AesEncryptor.CryptoConfig
								(	AesEncryptor.CipherMode.cmCBC
								, 	AesEncryptor.KeySize.ks256
								,	AesEncryptor.Padding.pmPKCS7
								,   "HhognBcZpRoyON5rP8yHKGNQhUOURa7wrw4N5Hpqm+s="
								,   "q5I0uug2a83xK7rEstSLsg=="
								,	StringIds.cs_tools_string_csapi_login_password_crypt_password
								,	StringIds.cs_tools_string_csapi_login_password_crypt_vector
								);
			}
			return passwordCrypt;
		}
	}

}
