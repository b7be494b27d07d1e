package app.bluetooth.scan;

import app.bluetooth.ScanListener;

/**
 * Told when a ScanListener it was registered with is released.
 */
public interface ResultRegistry {

    void onScanStopped(ScanListener listener);
}
