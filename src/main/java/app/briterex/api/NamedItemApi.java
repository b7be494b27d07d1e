/*
 * Builds an encrypted API request for a member's code image: one "qri" element with the code kind,
 * format, size, item id, value and member id. The key and vector come from string resources
 * through one shared crypto configuration, and the URL comes from another string resource. The
 * user element carries the session's login. The reply body is not read into this object.
 */
package app.briterex.api;

import android.content.Context;

import app.api.response.LoginData;
import app.api.response.UserApiResponse;
import app.bonus.api.client.types.QrType;
import app.briterex.model.Member;
import app.resources.StringIds;
import app.session.SessionManager;
import app.text.Strings;
import app.util.XmlPullReader;
import app.util.XmlUtils;
import app.util.crypto.AesEncryptor;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Request of the bonus API (config_syr_string_briterex_url_generate_qrcode, encrypted with the
 * briterex_string_csapi_crypt_* key) for a code of the member, made by an administrator: an
 * employee code or company invitation kept under its id ("qri" t, f format, w/h image size, id,
 * m member). The account's login goes as usr n/v.
 */
public class NamedItemApi extends UserApiResponse
{
	/**
	 * Built on first use and reused by every later request.
	 */
	private static AesEncryptor.CryptoConfig cryptoConfig;

	private final String url;
	private final String memberId;
	private QrType type = null;
	private int format;
	private int width;
	private int height;
	private String itemId;
	/**
	 * Package-visible so BarcodeApi can set it after addNamedItem; it stays 0 for the other codes.
	 */
	int value = 0;

	private static AesEncryptor.CryptoConfig getCryptoConfig()
	{
		if (cryptoConfig == null)
		{
			cryptoConfig = new AesEncryptor.CryptoConfig(AesEncryptor.CipherMode.cmCBC, AesEncryptor.KeySize.ks256,
				AesEncryptor.Padding.pmPKCS7, null, null, StringIds.briterex_string_csapi_crypt_password, StringIds.briterex_string_csapi_crypt_vector);
		}
		return cryptoConfig;
	}

	public NamedItemApi(Context context, Member member)
	{
		// The key and vector are read from resources through the shared configuration and passed
		// to the base request.
		super(context, "sc", "1.0", getCryptoConfig().getPassword(context), getCryptoConfig().getVector(context));
		url = Strings.stringOrEmpty(context, StringIds.config_syr_string_briterex_url_generate_qrcode);
		memberId = member != null ? member.getId() : null;
		// The session must hold password data here; its login becomes the user name and its
		// password the user version.
		final LoginData.Credentials login = SessionManager.getSession(context).getPasswordData();
		getUser().setName(login.getLogin()).setVersion(login.getPassword(context));
	}

	/**
	 * Only stores the values for writeBody; a call replaces what an earlier call set, value
	 * excepted.
	 */
	public final void addNamedItem(int format, int width, int height, QrType type, String id)
	{
		this.format = format;
		this.width = width;
		this.height = height;
		this.type = type;
		this.itemId = id;
	}

	@Override
	protected final void writeBody(Document doc, Node parent)
	{
		// Each attribute is written from the stored fields; a missing type or id goes as null to
		// XmlUtils.
		final Node qri = XmlUtils.appendElement(doc, parent, "qri");
		XmlUtils.setAttribute(doc, qri, "t", type != null ? type.name() : null);
		XmlUtils.setInt(doc, qri, "f", format);
		XmlUtils.setInt(doc, qri, "w", width);
		XmlUtils.setInt(doc, qri, "h", height);
		XmlUtils.setAttribute(doc, qri, "id", itemId);
		XmlUtils.setInt(doc, qri, "v", value);
		XmlUtils.setAttribute(doc, qri, "m", memberId);
	}

	@Override
	protected final boolean readTopLevel(XmlPullReader reader)
	{
		// Returns false for every element, so nothing of the reply's top level is taken into this
		// request.
		return false;
	}

	@Override
	protected final void resetBody()
	{
	}

	@Override
	protected final int getType()
	{
		return StringIds.config_briterex_string_csapi_name;
	}

	@Override
	protected final String getTitle()
	{
		// RequestTask posts the request to the URL returned here.
		return url;
	}
}
