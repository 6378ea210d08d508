package app.base.util;

import androidx.core.content.ContextCompat;

import app.cleanup.home.HomeApplication;

public final class ColorUtils {
    public static final ColorUtils INSTANCE = new ColorUtils();

    /** The colour of that resource in the app's resources. */
    public int getColor(int resId) {
        return ContextCompat.getColor(HomeApplication.instance, resId);
    }
}
