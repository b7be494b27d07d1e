package base.app.core.text.view;

/**
 * A view that keeps its scroll position in its saved instance state.
 */
public interface ScrollableView
{
}
