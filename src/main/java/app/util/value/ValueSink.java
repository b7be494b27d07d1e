package app.util.value;

/**
 * A value read as text, given as the type the reader asks for.
 */
public interface ValueSink {

	boolean asBoolean();

	int asInt();
}
