/*
 * Holds the FrameLayout and the title TextView shared by bindings built on it, such as
 * ItemAdBinding, which takes them from slots 2 and 1 of its mapped array.
 */
package app.cleanup.home.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextView titleTv;

    public ScanBaseBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, TextView titleTv) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleTv = titleTv;
    }
}
