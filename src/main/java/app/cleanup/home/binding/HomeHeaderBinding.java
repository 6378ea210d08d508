/*
 * Binds the home header layout: the constructor finds its nine views through mapBindings and keeps
 * each one in a final field. The binding has no variables, so a binding pass only clears the dirty
 * flag that the constructor and invalidateAll set. BaseVmFragment makes its bindings by reflection
 * through a (DataBindingComponent, View) constructor, so that constructor must stay public with
 * this signature.
 */
package app.cleanup.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.cleanup.home.R;

public class HomeHeaderBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 9 and mapBindings is asked for 10 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; invalidateAll in the constructor then brings it down to 1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout scanLayout;
    public final ConstraintLayout scanningLayout;
    public final LottieAnimationView contentIv;
    public final Button contentSmartBtn;
    public final Button contentSmartBtnNormal;
    public final TextView scanningDescTv;
    public final TextView scanningSizeTv;
    public final TextView scanningUnitTv;
    public final TextView scanningThingTv;

    static {
        sViewsWithIds.put(R.id.scan_layout, 1);
        sViewsWithIds.put(R.id.scanning_layout, 2);
        sViewsWithIds.put(R.id.content_iv, 3);
        sViewsWithIds.put(R.id.content_smart_btn, 4);
        sViewsWithIds.put(R.id.content_smart_btn_normal, 5);
        sViewsWithIds.put(R.id.scanning_desc_tv, 6);
        sViewsWithIds.put(R.id.scanning_size_tv, 7);
        sViewsWithIds.put(R.id.scanning_unit_tv, 8);
        sViewsWithIds.put(R.id.scanning_thing_tv, 9);
    }

    public HomeHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view's type in the layout, or creating the binding throws
     * ClassCastException.
     */
    public HomeHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.scanLayout = (ConstraintLayout) bindings[1];
        this.scanningLayout = (ConstraintLayout) bindings[2];
        this.contentIv = (LottieAnimationView) bindings[3];
        this.contentSmartBtn = (Button) bindings[4];
        this.contentSmartBtnNormal = (Button) bindings[5];
        this.scanningDescTv = (TextView) bindings[6];
        this.scanningSizeTv = (TextView) bindings[7];
        this.scanningUnitTv = (TextView) bindings[8];
        this.scanningThingTv = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the main looper runs that pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        // There are no observable fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to set on the views, so the pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
