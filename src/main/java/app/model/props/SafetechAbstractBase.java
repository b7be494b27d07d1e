/*
 * Declares an empty package-private abstract base class.
 */
package app.model.props;

abstract class SafetechAbstractBase {}
