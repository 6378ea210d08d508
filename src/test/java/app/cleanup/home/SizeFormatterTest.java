/*
 * Checks the number and unit together for sizes on and across each 1024 step.
 */
package app.cleanup.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import lib.common.utils.SizeFormatter;

public class SizeFormatterTest {
    @Test
    public void splitsASizeIntoNumberAndUnitInStepsOf1024() {
        // 5 << 19 is 2.5 × 2^20 bytes, so 2.5 MB. 1 << 40 is past GB, the last unit, so it stays
        // in GB as 1024.0.
        long[] sizes = {0L, 1023L, 1024L, 1536L, 5L << 19, 3L << 30, 1L << 40};
        String[] expected = {"0 B", "1023 B", "1.0 KB", "1.5 KB", "2.5 MB", "3.0 GB", "1024.0 GB"};
        for (int i = 0; i < sizes.length; i++) {
            SizeFormatter formatter = SizeFormatter.INSTANCE;
            assertEquals(expected[i], formatter.formatSize(sizes[i]) + " " + formatter.formatUnit(sizes[i]));
        }
    }
}
