package app.util.report;

/**
 * Which part of the app a PDF report comes from.
 */
public enum ReportSource {

	atSyrConnect,

	;
}
