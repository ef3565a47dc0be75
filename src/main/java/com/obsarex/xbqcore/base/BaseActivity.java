/*
 * Hosts every screen in a shared shell: onCreate sets the base layout with a toolbar used as the
 * action bar, inflates the subclass layout from getLayoutId into its content frame, then builds
 * the ViewModel named by the second type argument. Subclasses then get initView followed by
 * initObservers, so anything an observer touches must be created in initView. The progress dialog
 * is created on first show and reused afterwards.
 */
package com.obsarex.xbqcore.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obsarex.xbqcore.R;

import java.lang.reflect.ParameterizedType;

/**
 * 界面基类: 标题栏(作为 ActionBar, 右侧可放一段文字)下面是 getLayoutId 的布局,
 * 布局绑定到 viewBinding, 第二个泛型参数的 ViewModel 是 viewModel.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VB viewBinding;
    protected VM viewModel;
    protected Toolbar toolbar;
    protected TextView toolbarTitleRight;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObservers();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARouter fills injected fields before any init hook runs, so initView can already read
        // them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitleRight = findViewById(R.id.toolbar_title_right);
        setSupportActionBar(toolbar);
        FrameLayout content = findViewById(R.id.fl_content);
        // attachToRoot true puts the subclass layout inside fl_content, under the toolbar; the
        // returned binding covers that inner layout, not the shell.
        viewBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), content, true);
        // The ViewModel exists before initView, so subclasses may use viewModel there; it is
        // scoped to this activity and survives configuration changes.
        viewModel = new ViewModelProvider(this).get(typeArgument(getClass(), BaseActivity.class, 1));
        initView();
        initObservers();
    }

    /**
     * 子类声明的第 index 个泛型参数
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> typeArgument(Class<?> cls, Class<?> base, int index) {
        // Climbs from the concrete class to the one whose direct parent is base; for PayActivity
        // the parent already is BaseActivity, so the loop does not run and index 1 yields
        // CommonProductViewModel. If base is not an ancestor, the walk reaches null and throws.
        while (cls.getSuperclass() != base) {
            cls = cls.getSuperclass();
        }
        // The class found above must extend base with concrete type arguments; a raw extension is
        // not a ParameterizedType and the cast fails here.
        return (Class<T>) ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[index];
    }

    public void setToolbarTitleRight(String text) {
        toolbarTitleRight.setText(text);
        toolbarTitleRight.setVisibility(View.VISIBLE);
    }

    public void showFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public void showProgressDialog() {
        // Built on first show; calling hide before any show does nothing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
