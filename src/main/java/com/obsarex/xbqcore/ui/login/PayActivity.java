/*
 * Shows the BTSEARCH product list, lets the user log in, and confirms an order for the checked
 * product. initView wires the adapter to the shared products list, creates a second ViewModel for
 * login and starts loading; initObservers then turns each LiveData result into list contents or
 * status text. The observers use adapter and loginViewModel, which exist only after initView.
 */
package com.obsarex.xbqcore.ui.login;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.bean.CheckableBean;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.constants.PayTypeEnum;
import com.obsarex.xbqcore.databinding.ActivityPayBinding;
import com.obsarex.xbqcore.net.common.dto.ConfirmOrderDto;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.net.common.vo.ProductVO;
import com.obsarex.xbqcore.utils.CacheUtils;
import com.obsarex.xbqcore.utils.Linq;
import com.obsarex.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员: 登录, 选择产品, 确认订单
 */
public class PayActivity extends BaseActivity<ActivityPayBinding, CommonProductViewModel> {
    /**
     * Same list instance handed to the adapter, so clearing and refilling it followed by
     * notifyDataSetChanged updates the rows.
     */
    private final List<CheckableBean<ProductVO>> products = new ArrayList<>();
    private CommonProductAdapter adapter;
    private LoginViewModel loginViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTitle("开通会员");
        adapter = new CommonProductAdapter(this);
        adapter.setList(products);
        viewBinding.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvProducts.setAdapter(adapter);
        // Activity-scoped, alongside viewModel, which BaseActivity builds as
        // CommonProductViewModel.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewBinding.btnLogin.setOnClickListener(v -> loginViewModel.login(getPackageName(),
                viewBinding.etUserName.getText().toString(), viewBinding.etPassword.getText().toString()));
        viewBinding.btnConfirmOrder.setOnClickListener(v -> confirmOrder());
        // Loading starts before observers attach; LiveData still delivers the latest value when
        // observe is called, so an early result is not lost.
        viewModel.loadProducts(FeatureEnum.BTSEARCH);
    }

    @Override
    protected void initObservers() {
        viewModel.productListLiveData.observe(this, response -> {
            // On failure the old list stays on screen and only the server message is shown.
            if (!response.success()) {
                ToastUtils.showToast(response.getMessage());
                return;
            }
            products.clear();
            for (ProductVO product : response.getData()) {
                products.add(new CheckableBean<>(product));
            }
            adapter.notifyDataSetChanged();
        });
        loginViewModel.loginLiveData.observe(this, response -> viewBinding.tvLoginState.setText(
                response.success() ? "已登录：" + response.getData().getUserName() : response.getMessage()));
        viewModel.confirmOrderLiveData.observe(this, response -> viewBinding.tvOrderState.setText(
                !response.success() ? response.getMessage()
                        : "订单 " + response.getData().getOrderNo() + (response.getData().isPaid() ? " 已支付" : " 未支付")));
    }

    private void confirmOrder() {
        LoginVO login = CacheUtils.getLoginData();
        if (login == null) {
            ToastUtils.showToast("请先登录");
            return;
        }
        // Takes the first checked product in list order; if several are checked, the rest are
        // ignored.
        CheckableBean<ProductVO> checked = Linq.of(products).where(CheckableBean::isChecked).first();
        if (checked == null) {
            ToastUtils.showToast("请选择产品");
            return;
        }
        // Pay type is ALIPAY both in the call and inside the request body.
        viewModel.confirmOrder(PayTypeEnum.ALIPAY,
                new ConfirmOrderDto(login.getUserName(), checked.getData().getId(), PayTypeEnum.ALIPAY));
    }
}
