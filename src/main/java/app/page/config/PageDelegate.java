/*
 * Base for handlers that wrap another page handler; parse offers input to the BaseHandler logic
 * first and passes it to the wrapped handler only when that returns false.
 */
package app.page.config;

import androidx.annotation.NonNull;

import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;
import app.util.handler.BaseHandler;
import app.util.marker.PrimaryMarker;

public abstract class PageDelegate<Type extends XmlResourceHandler & PrimaryMarker> extends BaseHandler {

  protected final Type delegate;

  PageDelegate(@NonNull Type delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean parse(@NonNull XmlResourceReader reader, int depth) {
    return super.parse(reader, depth) || delegate.parse(reader, depth);
  }
}
