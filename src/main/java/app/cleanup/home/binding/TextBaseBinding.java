/*
 * Holds the one TextView that text-only bindings such as SingleTextBinding expose, and passes the
 * rest on to ViewDataBinding.
 */
package app.cleanup.home.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public final TextView textView;

    public TextBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }
}
