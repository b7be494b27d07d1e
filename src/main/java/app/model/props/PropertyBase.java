package app.model.props;

/**
 * Root of the device property models (ContainerItem and its subclasses).
 */
public abstract class PropertyBase {
}
