// Stand-in for an obfuscated helper library that colours text: d sets a TextView's (or a
// Button's) text colour.
package p.b.a;

import android.widget.TextView;

public final class c {
    public static void d(TextView view, int color) {
        view.setTextColor(color);
    }
}
