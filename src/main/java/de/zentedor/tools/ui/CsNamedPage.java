package de.zentedor.tools.ui;

/**
 * A screen that names itself to the screens it opens (instead of its class name).
 */
public interface CsNamedPage
{
	String getPageName();
}
