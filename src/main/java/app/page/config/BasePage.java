/*
 * Base for pages with no XML settings of their own: parse always returns false, which leaves every
 * attribute and element to the caller.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;

/* package */ abstract class BasePage implements XmlResourceHandler, PrimaryMarker {

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    return false;
  }
}
