package app.resources;

import app.drawable.R;

/**
 * XML resources (R.xml) the code names.
 */
public final class XmlRes {

	private XmlRes() {
	}

	public static final int config_syr_xml_lib_config = R.xml.config_syr_xml_lib_config;
}
