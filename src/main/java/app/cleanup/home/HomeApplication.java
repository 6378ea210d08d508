package app.cleanup.home;

import android.app.Application;

/** Keeps the application, whose context the helpers read resources through. */
public final class HomeApplication extends Application {
    public static HomeApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
