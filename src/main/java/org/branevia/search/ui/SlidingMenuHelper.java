/*
 * Builds a left-side slide-out menu, attaches it to the given activity's content, and wires each
 * menu row to an action: help, search, feedback, the store listing, a share sheet or the offers
 * wall. The constructor does all setup in one pass and fills in the stored user id and the current
 * points balance. After that, only onPointBalanceChange touches the instance, rewriting the
 * balance label the constructor first filled.
 */
package org.branevia.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.fb.FeedbackAgent;

import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsChangeNotify;
import net.youmi.android.offers.PointsManager;

import org.branevia.search.R;
import org.branevia.search.util.ToolKits;

public class SlidingMenuHelper implements PointsChangeNotify {

    private final Activity mActivity;
    /**
     * Public; created and attached in the constructor, and it holds the inflated menu layout that
     * every view lookup below searches.
     */
    public SlidingMenu mSlidingMenu;
    private TextView userIdValue;
    private RelativeLayout goHelp;
    private RelativeLayout goSearch;
    private RelativeLayout goDp;
    private RelativeLayout goFb;
    private RelativeLayout goFx;
    private RelativeLayout goJifen;
    /**
     * Written by both the constructor and onPointBalanceChange, so it always shows the most recent
     * balance either of them received.
     */
    private TextView jifen;

    public SlidingMenuHelper(Activity activity) {

        this.mActivity = activity;
        mSlidingMenu = new SlidingMenu(mActivity);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        // The offset resource sets how much of the activity content stays visible beside the open
        // menu.
        mSlidingMenu.setBehindOffsetRes(R.dimen.sliding_menu_offset);
        // Fullscreen touch mode lets a swipe anywhere on the content open the menu.
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.attachToActivity(mActivity, SlidingMenu.SLIDING_CONTENT);
        // The menu layout must be set before any findViewById call on mSlidingMenu, because every
        // row and label below is looked up inside that layout.
        mSlidingMenu.setMenu(R.layout.slidingmenu);
        jifen = (TextView) mSlidingMenu.findViewById(R.id.myJifen);

        // 显示当前积分余额
        int myPointBalance = PointsManager.getInstance(mActivity)
                .queryPoints();
        // queryPoints gives the balance only as of construction; later changes arrive through
        // onPointBalanceChange.
        jifen.setText(String.valueOf(myPointBalance));


        goHelp = (RelativeLayout) mSlidingMenu.findViewById(R.id.menu_goHelp);
        goHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mActivity, HelpActivity.class);
                mActivity.startActivity(intent);

            }
        });
        userIdValue = (TextView) mSlidingMenu.findViewById(R.id.user_id_value);
        // 99999 is passed as the fallback value for the "user_id" lookup.
        int userId = ToolKits.fetchInt("user_id", 99999);
        userIdValue.setText(String.valueOf(userId));

        goFb = (RelativeLayout) mSlidingMenu.findViewById(R.id.menu_goFb);
        goSearch = (RelativeLayout) mSlidingMenu.findViewById(R.id.menu_goSearch);
        goDp = (RelativeLayout) mSlidingMenu.findViewById(R.id.menu_goDp);
        goFx = (RelativeLayout) mSlidingMenu.findViewById(R.id.menu_goFx);
        goFx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                // ACTION_SEND with a text MIME type lets the system offer every app that accepts
                // shared text; the extra carries a fixed promotional message with a download link.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "最近在用一款意思的App哈,叫做【BT种子搜索神器】,最新的电影、电视剧都有哈,手机看片再也不用愁了.大家快来下载吧! http://btsearch.example/android/app.apk");
                mActivity.startActivity(sendIntent);

            }
        });
        goJifen = (RelativeLayout) mSlidingMenu.findViewById(R.id.goJifen);
        goJifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the offers wall in its dialog form, bound to this activity.
                OffersManager.getInstance(mActivity).showOffersWallDialog(mActivity);
            }
        });
        goDp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //判断手机是否安装market
                    Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
                    Intent gomarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK starts the store in a separate task.
                    gomarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(gomarket);
                } catch (Exception e) {
                    // If no installed app handles the market URI, startActivity throws; the user
                    // then gets a short toast instead of a crash.
                    Toast.makeText(mActivity.getApplicationContext(), "你的系统不支持该功能哈~", Toast.LENGTH_SHORT).show();
                }
            }
        });

        goFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new feedback agent is created on each tap and opens the feedback screen.
                FeedbackAgent agent = new FeedbackAgent(mActivity);
                agent.startFeedbackActivity();
            }
        });

        goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The "keyword" extra is an empty string, the same value TopActivity's search tab
                // sends.
                intent.putExtra("keyword", "");
                intent.setClass(mActivity, SearchActivity.class);
                mActivity.startActivity(intent);

            }
        });
    }

    /**
     * Receives balance updates through the PointsChangeNotify interface and overwrites the figure
     * the constructor set from queryPoints.
     */
    @Override
    public void onPointBalanceChange(int balance) {
        // 将积分余额显示在界面上
        jifen.setText(String.valueOf(balance));

    }


}
