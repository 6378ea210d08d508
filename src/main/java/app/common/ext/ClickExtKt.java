/*
 * Wraps a listener so that a click is passed on only when SAFE_INTERVAL ms have gone by since the
 * last click that was passed on. Each view gets its own timestamp.
 */
package app.common.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click listeners that pass on no second click of the same view within SAFE_INTERVAL ms. */
public final class ClickExtKt {
    public static final long SAFE_INTERVAL = 500L;

    public static void setOnSafeClick(View view, Function1<? super View, Unit> action) {
        setOnSafeClickListener(view, action::invoke);
    }

    public static void setOnSafeClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at minus the interval, so the first click passes even at elapsed time 0.
            private long lastClick = -SAFE_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms, a click at 1000 passes and one at 1400 is dropped without resetting
                // the clock; one at 1500 then passes.
                if (now - lastClick >= SAFE_INTERVAL) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
