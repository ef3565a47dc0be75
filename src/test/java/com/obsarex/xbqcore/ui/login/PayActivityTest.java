/*
 * Covers PayActivity and CacheUtils.canUse for the BTSEARCH feature. The first test opens the pay
 * screen through NavigationUtils and reads its product list. It then walks the refusals in order:
 * no login, login through the form, no product chosen, and finally an order that is created but
 * stays unpaid and unlocks nothing. The second test puts LoginVO objects parsed from JSON into
 * CacheUtils to show when canUse allows the feature.
 */
package com.obsarex.xbqcore.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbemex.btdownload.AppTestBase;
import com.obsarex.xbqcore.R;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.net.common.vo.LoginVO;
import com.obsarex.xbqcore.utils.CacheUtils;
import com.obsarex.xbqcore.utils.NavigationUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends AppTestBase {

    /**
     * Gson.fromJson parses leniently, so the single quotes and unquoted names in the tests' JSON
     * are accepted.
     */
    private static LoginVO login(String json) {
        return new Gson().fromJson(json, LoginVO.class);
    }

    @Test
    public void payScreenListsProductsSignsInAndAnswersTheOrderUnpaid() throws Exception {
        // A plain activity launches the pay screen, so the intent goActPay built can be captured
        // and passed to buildActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goActPay(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals("开通会员", pay.getSupportActionBar().getTitle());

        RecyclerView products = pay.findViewById(R.id.rv_products);
        await(() -> products.getAdapter().getItemCount() > 0);
        assertEquals("only the products of BTSEARCH", 2, products.getAdapter().getItemCount());
        // Idling binds the view holders, so position 0 can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = products.findViewHolderForAdapterPosition(0);
        assertEquals("搜索会员 月卡", ((TextView) first.itemView.findViewById(R.id.tv_product_name)).getText().toString());
        assertTrue(((TextView) first.itemView.findViewById(R.id.tv_product_features)).getText().toString()
                .contains("✔ 搜索会员，有效期1个月"));

        pay.findViewById(R.id.btn_confirm_order).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        ((EditText) pay.findViewById(R.id.et_user_name)).setText("alice");
        ((EditText) pay.findViewById(R.id.et_password)).setText("secret");
        pay.findViewById(R.id.btn_login).performClick();
        TextView loginState = pay.findViewById(R.id.tv_login_state);
        // Login answers asynchronously, so the test waits until the state text is filled.
        await(() -> loginState.getText().length() > 0);
        assertEquals("已登录：alice", loginState.getText().toString());
        assertEquals("alice", CacheUtils.getLoginData().getUserName());

        pay.findViewById(R.id.btn_confirm_order).performClick();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());

        // Tapping the wrapper checks the row's radio button. Idling rebinds the row before the
        // check is read.
        first.itemView.findViewById(R.id.ll_product_wrapper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) products.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.rb_product_item)).isChecked());
        pay.findViewById(R.id.btn_confirm_order).performClick();
        TextView orderState = pay.findViewById(R.id.tv_order_state);
        await(() -> orderState.getText().length() > 0);
        // The order state reads NO followed by digits and unpaid, so the feature stays unusable.
        assertTrue(orderState.getText().toString(), orderState.getText().toString().matches("订单 NO\\d+ 未支付"));
        assertFalse(CacheUtils.canUse(FeatureEnum.BTSEARCH));
    }

    @Test
    public void canUseOnlyAFeatureTheLoginHoldsUntilItExpires() {
        assertFalse("no login", CacheUtils.canUse(FeatureEnum.BTSEARCH));
        long now = System.currentTimeMillis();
        CacheUtils.setLoginData(login("{userName:'a',userFeatures:[]}"));
        assertFalse("unpaid", CacheUtils.canUse(FeatureEnum.BTSEARCH));
        // expireTime is compared with the current time in milliseconds: now - 1000 is one second
        // past and expired. A feature expiring one minute ahead counts only if it is BTSEARCH, and
        // OCR does not.
        CacheUtils.setLoginData(login("{userName:'a',userFeatures:[{feature:'BTSEARCH',expireTime:" + (now - 1000) + "}]}"));
        assertFalse("expired", CacheUtils.canUse(FeatureEnum.BTSEARCH));
        CacheUtils.setLoginData(login("{userName:'a',userFeatures:[{feature:'OCR',expireTime:" + (now + 60000) + "}]}"));
        assertFalse("another feature", CacheUtils.canUse(FeatureEnum.BTSEARCH));
        CacheUtils.setLoginData(login("{userName:'a',userFeatures:[{feature:'BTSEARCH',expireTime:" + (now + 60000) + "}]}"));
        assertTrue("paid by test code", CacheUtils.canUse(FeatureEnum.BTSEARCH));
    }
}
