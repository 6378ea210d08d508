/*
 * Binds a menu row whose ConstraintLayout root holds an icon and two texts, handing the ImageView
 * and both TextViews to ViewDataBindingBase. Nothing is bound to variables, so the dirty flag only
 * tracks a pending rebind: the constructor sets it and executeBindings clears it.
 */
package app.cleanup.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cleanup.home.R;

public class MenuItemBinding extends ViewDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.menu_iv, 1);
        sViewsWithIds.put(R.id.menu_name_tv, 2);
        // Slots 1 to 3 of the mapped array, in this order, become the super constructor's
        // ImageView argument and its two TextView arguments.
        sViewsWithIds.put(R.id.menu_tip_tv, 3);
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and the three ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
