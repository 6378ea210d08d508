/*
 * Supplies a new StatsRepository each time it is invoked. HomeHeaderFragment hands the shared
 * INSTANCE to lazy, so the repository is built on first use.
 */
package app.cleanup.home.ui;

import app.stats.repo.StatsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeaderStatsFactory extends Lambda<StatsRepository> implements Function0<StatsRepository> {
    public static final HeaderStatsFactory INSTANCE = new HeaderStatsFactory();

    public HeaderStatsFactory() {
        super(0);
    }

    @Override
    public final StatsRepository invoke() {
        // Default-argument constructor: all three parameters use their defaults
        return new StatsRepository();
    }
}
