package app.bluetooth.scan;

import app.bluetooth.ScanListener;

/**
 * Single entry point for registering a ScanListener.
 */
public interface ResultRegistry {

    void register(ScanListener listener);
}
