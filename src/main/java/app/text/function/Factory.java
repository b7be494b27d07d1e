package app.text.function;

/**
 * Makes a new object for a parameter.
 */
public interface Factory<P, R> {

	R create(P param);
}
