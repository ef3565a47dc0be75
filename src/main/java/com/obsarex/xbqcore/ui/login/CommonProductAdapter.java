/*
 * Shows products as a single-choice list in which each row binds one CheckableBean<ProductVO> to
 * an rv_common_product item. Binding fills the name, struck-through old price, current price,
 * description and a feature summary, hides text views left blank, and sets the radio button and
 * background from the bean's checked flag. A row click clears every bean's flag, sets its own and
 * redraws the list, so the selection lives in the beans, not in the views.
 */
package com.obsarex.xbqcore.ui.login;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.base.BaseBindingAdapter;
import com.obsarex.xbqcore.base.BindingViewHolder;
import com.obsarex.xbqcore.bean.CheckableBean;
import com.obsarex.xbqcore.databinding.RvCommonProductBinding;
import com.obsarex.xbqcore.net.common.vo.ProductVO;
import com.obsarex.xbqcore.utils.Linq;

/**
 * 选择支付订阅的产品适配器
 */
public class CommonProductAdapter extends BaseBindingAdapter<RvCommonProductBinding, CheckableBean<ProductVO>> {
    public CommonProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BindingViewHolder<RvCommonProductBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds item views itself; parent is still
        // passed so the layout's params are resolved.
        View itemview = layoutInflater.inflate(R.layout.rv_common_product, parent, false);
        BindingViewHolder<RvCommonProductBinding> holder = new BindingViewHolder<>(itemview);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<RvCommonProductBinding> holder, int position) {
        CheckableBean<ProductVO> checkableBean = list.get(position);
        ProductVO productVO = checkableBean.getData();
        RvCommonProductBinding viewBinding = holder.viewBinding;
        viewBinding.tvProductName.setText(productVO.getName());
        viewBinding.tvProductDesc.setText(productVO.getDescription());
        viewBinding.tvOldPrice.setText(productVO.getOldPrice().toString());
        // 划掉的线
        viewBinding.tvOldPrice.setPaintFlags(viewBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 当前价格
        viewBinding.tvCurrentPrice.setText(productVO.getPrice().toString());

        // 设置描述
        viewBinding.tvProductDesc.setText(productVO.getDescription());
        // Must come after setText because visibility is decided from the text already in the view.
        visibleOrGone(viewBinding.tvProductDesc);

        // 产品特性
        viewBinding.tvProductFeatures.setText(getProductFeatureStr(productVO));
        visibleOrGone(viewBinding.tvProductFeatures);

        // 当前是否被选中
        if (checkableBean.isChecked()) {
            // Each branch sets both the radio state and the background, so a recycled view never
            // keeps another row's look.
            viewBinding.rbProductItem.setChecked(true);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui3_bg_common_product_item_checked));
        } else {
            viewBinding.rbProductItem.setChecked(false);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui3_bg_common_product_item));
        }

        // 点击事件
        viewBinding.llProductWrapper.setOnClickListener(v -> {
            // Example: three rows with the second checked; clicking the third unchecks all, checks
            // the third, then notifyDataSetChanged rebinds every row so only the third shows as
            // selected.
            clearChecked();
            // 当前item选中，其他item取消选中
            checkableBean.setChecked(true);
            notifyDataSetChanged();
        });
    }

    private void clearChecked() {
        for (int i = 0; i < list.size(); i++) {
            CheckableBean<ProductVO> c = list.get(i);
            if (c.isChecked()) {
                c.setChecked(false);
            }
        }
    }

    private void visibleOrGone(TextView textView) {
        // Trimming makes whitespace-only text count as empty, so "  " gives GONE while "a" gives
        // VISIBLE.
        if (textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one line per product feature and joins the lines with newlines; for example, a
     * feature with only an expiry limit of length 30 gives "✔ " plus its description, "，有效期30" and
     * the unit's description.
     */
    private String getProductFeatureStr(ProductVO item) {
        String desc = Linq.of(item.getProductFeatures())
                .map(pf -> {
                    StringBuilder sb = new StringBuilder();
                    sb.append("✔ " + pf.getFeature().getDesc());
                    if (pf.isLimitAmount()) {
                        sb.append(", " + pf.getAmountDesc());
                    }
                    if (pf.isLimitExpireTime()) {
                        sb.append("，有效期" + pf.getExpireLength() + pf.getExpireUnit().getDesc());
                    }
                    return sb.toString();
                })
                .join("\n");
        return desc;
    }
}
