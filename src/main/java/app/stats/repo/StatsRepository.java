package app.stats.repo;

import android.util.Log;
import android.view.View;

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

    /** The defaults: the home header page, no root, and reporting on. */
    public StatsRepository() {
        this("home_header", null, true);
    }

    /** Ties the stats to root; null leaves none attached. */
    public void attach(View root) {
        this.root = root;
        if (report) {
            Log.i(page, "attach " + root);
        }
    }
}
