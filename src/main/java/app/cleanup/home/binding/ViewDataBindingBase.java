package app.cleanup.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for layouts with an icon, a name and a tip. Subclasses pass in the views found by
 * mapBindings.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ImageView menuIv;
    public final TextView menuNameTv;
    public final TextView menuTipTv;

    public ViewDataBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView menuIv, TextView menuNameTv, TextView menuTipTv) {
        super(bindingComponent, view, localFieldCount);
        this.menuIv = menuIv;
        this.menuNameTv = menuNameTv;
        this.menuTipTv = menuTipTv;
    }
}
