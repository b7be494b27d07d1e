package app.util;

/**
 * What to download: the url and the place to keep the file.
 */
public final class DownloadRequest
{
	private final DownloadSource target = new DownloadSource();
	private String url = null;

	public final DownloadRequest setUrl(final String url)
	{
		this.url = url;
		return this;
	}

	public final String getUrl()
	{
		return url;
	}

	/**
	 * Never null.
	 */
	public final DownloadSource getTarget()
	{
		return target;
	}
}
