package app.api.response;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.base.core.util.task.SubpageHost;
import app.download.RequestCall;
import app.download.params.RequestParams;
import app.text.Strings;
import app.util.AndroidUtil;
import app.util.AppConfig;
import app.util.AppLog;
import app.util.XmlUtils;

import de.zentedor.tools.ui.CsViewUtils;

import java.nio.charset.StandardCharsets;

import org.w3c.dom.Document;

/**
 * A request to the cloud API, answered with a response of type Response. On its own thread it
 * writes the request's document, posts it as form parameter "p", AES-encrypted with the request's
 * key and vector, or as plain "xml" when the request has none, and reads the reply into a new
 * Response. The server's message is shown; a failed request without one shows the error message
 * set here. Then the listener is told, on the task's thread, unless the task was interrupted.
 */
public class RequestTask<Request extends UserApiResponse, Response extends ApiResponse> extends Thread
{
	public boolean verboseLogging = false;

	private final Context context;
	private final Class<Response> responseClass;
	private Request request = null;
	private SubpageHost listener = null;
	private int errorMessage = 0;
	private volatile Response result = null;

	public RequestTask(Context context, Class<Response> responseClass)
	{
		super();
		this.context = context;
		this.responseClass = responseClass;
	}

	public final void setRequest(Request request)
	{
		this.request = request;
	}

	public final void setListener(SubpageHost listener)
	{
		this.listener = listener;
	}

	/**
	 * @param resId the text shown when the request fails without a message of the server
	 */
	public final void setErrorMessage(int resId)
	{
		this.errorMessage = resId;
	}

	/**
	 * @return the response read, null before the end or when no reply could be read
	 */
	public final Response getResult()
	{
		return this.result;
	}

	/**
	 * @return the form parameters of the request: its document, encrypted as "p" when the
	 * request names a key and a vector, else plain as "xml"
	 */
	static final RequestParams buildParams(UserApiResponse request)
	{
		final String xml = XmlUtils.nodeToString(request.buildDocument(), false);
		final RequestParams params = new RequestParams();
		final String key = request.getApiName();
		final String vector = request.getEndpoint();
		if (Strings.isNotEmpty(key) && Strings.isNotEmpty(vector))
		{
			final byte[] data = ApiResponse.LOGGER.encrypt(xml.getBytes(StandardCharsets.UTF_8),
				Base64.decode(key, Base64.NO_WRAP), Base64.decode(vector, Base64.NO_WRAP));
			params.put("p", data != null ? new String(data, StandardCharsets.US_ASCII) : null);
		}
		else
			params.put("xml", xml);
		return params;
	}

	private final Response send()
	{
		final RequestParams params = buildParams(this.request);
		final RequestCall call = new RequestCall(this.context);
		call.setUrl(this.request.getTitle());
		call.setParams(params);
		final String reply = call.execute();
		if (this.verboseLogging && AppLog.enabled) AppLog.logDebug(this, "reply: " + reply);

		final Document document = (reply != null) ? XmlUtils.parseString(reply) : null;
		if (document == null)
			return null;
		final Response response = AndroidUtil.newInstance(this.responseClass);
		final AppConfig config = new AppConfig(this.context);
		response.readDocument(config, document);
		response.onReadFinished(config);
		return response;
	}

	@Override
	public final void run()
	{
		final Response response = send();
		if (isInterrupted())
			return;
		this.result = response;
		final boolean success = (response != null) && response.isSuccess();
		// Toasts need the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if ((response == null || !response.isMessageValid(RequestTask.this.context)) && !success && RequestTask.this.errorMessage != 0)
					CsViewUtils.showMessage(RequestTask.this.context, Strings.stringOrEmpty(RequestTask.this.context, RequestTask.this.errorMessage), 1);
			}
		});
		final SubpageHost listener = this.listener;
		if (listener != null)
			listener.onDataReceived(this, success);
	}
}
