package app.util.thread;

/**
 * A task whose result can be read once it has ended.
 */
public interface ResultProvider<T> {

	T getResult();
}
