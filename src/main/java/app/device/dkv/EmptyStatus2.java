/*
 * Adds no members and inherits all behaviour from FixedSlotBase.
 */
package app.device.dkv;

public final class EmptyStatus2 extends app.model.props.FixedSlotBase {
}
