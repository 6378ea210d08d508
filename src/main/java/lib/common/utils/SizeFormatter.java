package lib.common.utils;

import java.util.Locale;

/** Splits a size in bytes into its number and its unit, in steps of 1024. */
public final class SizeFormatter {
    public static final SizeFormatter INSTANCE = new SizeFormatter();
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /** Whole below 1 KB, with one decimal from 1 KB on. */
    public String formatSize(long size) {
        int unit = unitIndex(size);
        if (unit == 0) {
            return String.valueOf(size);
        }
        return String.format(Locale.US, "%.1f", size / Math.pow(1024, unit));
    }

    public String formatUnit(long size) {
        return UNITS[unitIndex(size)];
    }

    private int unitIndex(long size) {
        int unit = 0;
        while (unit < UNITS.length - 1 && size >= 1024L << (10 * unit)) {
            unit++;
        }
        return unit;
    }
}
