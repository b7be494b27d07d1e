/*
 * Abstract ValueItem subtype that adds no members of its own.
 */
package app.model.props;

import app.device.dkv.ValueItem;

public abstract class FixedSlotBase extends ValueItem {}
