package app.cleanup.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose one TextView. The subclass supplies it from the bindings array.
 */
public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView textView;

    public TextBaseBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }
}
