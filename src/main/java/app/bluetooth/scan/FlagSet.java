/*
 * Holds seven on/off switches that are read through the is methods. Six of them start true and can
 * only be cleared, each by its own disable method. Each disable method returns the same instance,
 * so calls chain. For example, new FlagSet().disableScanning().disableVisible() leaves scanning
 * and visible false and the other four true.
 */
package app.bluetooth.scan;

public final class FlagSet {

    /**
     * Starts false and nothing in this class assigns it again, so isVerbose returns false for
     * every instance.
     */
    private boolean verbose = false;

    private boolean visible = true;
    private boolean active = true;
    private boolean connected = true;
    private boolean scanning = true;
    private boolean advertising = true;
    private boolean enabled = true;

    public final boolean isAdvertising() {
        return advertising;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isScanning() {
        return scanning;
    }

    public final boolean isVerbose() {
        return verbose;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final boolean isActive() {
        return active;
    }

    public final FlagSet disableActive() {

        active = false;
        return this;
    }

    public final FlagSet disableAdvertising() {

        advertising = false;
        return this;
    }

    public final FlagSet disableConnected() {

        connected = false;
        return this;
    }

    public final FlagSet disableEnabled() {

        enabled = false;
        return this;
    }

    public final FlagSet disableScanning() {

        scanning = false;
        return this;
    }

    public final FlagSet disableVisible() {

        visible = false;
        return this;
    }
}
