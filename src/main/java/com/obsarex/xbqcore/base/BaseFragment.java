/*
 * Mirrors BaseActivity for fragments: onCreateView inflates getLayoutId, resolves the ViewModel
 * from the second type argument, then runs initView and initObservers before returning the root
 * view. Progress dialog calls are forwarded to the host activity.
 */
package com.obsarex.xbqcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Fragment 基类, 放在 BaseActivity 里: getLayoutId 的布局绑定到 viewBinding,
 * 第二个泛型参数的 ViewModel 是 viewModel.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected VB viewBinding;
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObservers();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Scoped to this fragment, so it is a different instance from the host activity's
        // viewModel even for the same class.
        viewModel = new ViewModelProvider(this).get(BaseActivity.typeArgument(getClass(), BaseFragment.class, 1));
        initView();
        initObservers();
        return viewBinding.getRoot();
    }

    /**
     * Throws if the fragment is detached or its host is not a BaseActivity; the same holds for
     * hideProgressDialog.
     */
    protected void showProgressDialog() {
        ((BaseActivity<?, ?>) requireActivity()).showProgressDialog();
    }

    protected void hideProgressDialog() {
        ((BaseActivity<?, ?>) requireActivity()).hideProgressDialog();
    }
}
