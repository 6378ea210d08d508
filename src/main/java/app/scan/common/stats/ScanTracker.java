/*
 * Each report writes one info line under the ScanTracker tag with a fixed event name, and the
 * tests count these lines through the log.
 */
package app.scan.common.stats;

import android.util.Log;

/** Reports the header's events by name to the log. */
public final class ScanTracker {
    public static final ScanTracker INSTANCE = new ScanTracker();
    /**
     * The tests filter the log by this tag.
     */
    public static final String TAG = "ScanTracker";

    public void reportHeaderShow() {
        Log.i(TAG, "header_show");
    }

    public void reportScanButtonClick() {
        Log.i(TAG, "scan_button_click");
    }

    public void reportScanLayoutClick() {
        Log.i(TAG, "scan_layout_click");
    }

    public void reportCleanButtonClick() {
        Log.i(TAG, "clean_button_click");
    }

    public void reportCleanLayoutClick() {
        Log.i(TAG, "clean_layout_click");
    }
}
