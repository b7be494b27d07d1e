package app.util.handler;

import androidx.annotation.NonNull;

import app.util.XmlResourceReader;
import app.util.XmlResourceReader.XmlResourceHandler;

/**
 * Base of the config handlers that wrap another one: it claims no element itself, so the
 * subclass decides every element.
 */
public abstract class BaseHandler implements XmlResourceHandler {

	@Override
	public boolean parse(@NonNull XmlResourceReader reader, int depth) {
		return false;
	}
}
