package app.resources2.context;

import app.util.report.ReportSource;

/**
 * What a report is written for: the part of the app it comes from and the app name that the page
 * footers show.
 */
public final class RenderContext {

	private final ReportSource source;
	private final String appName;

	public RenderContext(ReportSource source, String appName) {
		this.source = source;
		this.appName = appName;
	}

	public final ReportSource getSource() {
		return source;
	}

	public final String getAppName() {
		return appName;
	}
}
