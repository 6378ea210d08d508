package app.stats.repo;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Ties a page's stats to the root view that it is attached to, and reports each attach. */
public final class StatsRepository {
    public final String page;
    public final boolean report;
    private View root;

    public StatsRepository(String page, View root, boolean report) {
        this.page = page;
        this.root = root;
        this.report = report;
    }

    /** The default-argument form: each parameter whose bit is set in mask takes its default. */
    public StatsRepository(String page, View root, boolean report, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "home_header" : page, (mask & 2) != 0 ? null : root, (mask & 4) != 0 || report);
    }

    /** Ties the stats to root; null leaves none attached. */
    public void attach(View root) {
        this.root = root;
        if (report) {
            Log.i(page, "attach " + root);
        }
    }
}
