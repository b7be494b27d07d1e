/*
 * Empty package-private class with no members or behaviour.
 */
package app.model.props;

class Placeholder {
}
