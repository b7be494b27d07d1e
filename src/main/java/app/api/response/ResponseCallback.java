package app.api.response;

import java.io.IOException;

/**
 * Told by a response read with the pull reader when its api element begins and when it is
 * complete.
 */
public interface ResponseCallback
{
	void begin() throws IOException;

	void complete() throws IOException;
}
