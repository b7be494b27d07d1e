/*
 * Holds web page settings read from XML: a JavaScript flag and the ordered part attributes of
 * nested url elements.
 */
package app.page.config;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.marker.PrimaryMarker;
import app.util.marker.SecondaryMarker;

import java.util.ArrayList;
import java.util.List;

public final class WebsitePageConfig implements XmlResourceHandler, PrimaryMarker, SecondaryMarker {


  private boolean useJavaScript = false;

  @NonNull
  private final List<String> urlParts = new ArrayList<>();

  @CheckResult
  @NonNull
  public final List<String> getUrlParts() {
    // Returns the internal list itself, so changes made by callers show up in this config.
    return urlParts;
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    if (reader.isAttributeAt(depth)) {
      if (reader.isAttributeNamed("useJavaScript")) {
        useJavaScript = reader.getAttributeValue().getBoolean();
      } else {
        return false;
      }

      return true;
    } else if (reader.isElementAt(depth)) {
      // A url element is accepted without a handler of its own and any other element is declined;
      // the part attributes of a url element are collected by the next branch.
      return reader.isElementNamed("url");
    } else if (reader.isAttributeAt(depth + 1)) {
      // "part" attribute of a nested <url> element
      if (reader.isElementNamed("url")
          && reader.isAttributeNamed("part")) {
        // Parts are stored as text in the order they were read, and every url element adds to the
        // same list.
        urlParts.add(reader.getAttributeValue().toString());
      } else {
        return false;
      }

      return true;
    }

    return false;
  }

  @CheckResult
  public final boolean isUseJavaScript() {
    return useJavaScript;
  }
}
