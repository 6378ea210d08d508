package app.autoscan.model;

/** A scan state (1 scanning, 2 finished, anything else idle) and the junk size in bytes. */
public final class ScanStatus {
    private final int state;
    private final long junkSize;

    public ScanStatus(int state, long junkSize) {
        this.state = state;
        this.junkSize = junkSize;
    }

    public int getState() {
        return state;
    }

    public long getJunkSize() {
        return junkSize;
    }
}
