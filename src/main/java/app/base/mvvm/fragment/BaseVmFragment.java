package app.base.mvvm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * A fragment over B, the binding of its layout, and its view model VM. Once its view is created,
 * it makes the view model, then calls initData, observeData and initListener.
 */
public abstract class BaseVmFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    private B mBinding;
    private VM mViewModel;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public abstract void initData();

    public void observeData() {
    }

    public abstract void initListener();

    public B getMBinding() {
        return mBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // B, the subclass's first type argument, is made through its (DataBindingComponent, View) constructor.
        Class<B> type = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            mBinding = type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = createViewModel();
        initData();
        observeData();
        initListener();
    }
}
