/*
 * Launch screen that, when some network is connected, initialises the ad and offers managers and
 * sends a login report; otherwise it shows a toast and closes after two seconds. The login report
 * gathers the version code, locale, device and Android ids and the local points balance, and posts
 * them through ApiClient. Its callback stores the returned counters through ToolKits, may award
 * points, then posts to mHandler. mHandler opens MainActivity and finishes this screen, so
 * navigation waits until the login request completes, with success or failure.
 */
package org.branevia.search;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.baidu.mobstat.StatService;

import java.util.Locale;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;
import net.youmi.android.offers.PointsManager;

import org.branevia.search.R;
import org.branevia.search.api.ApiClient;
import org.branevia.search.api.UserLoginResult;
import org.branevia.search.ui.BaseActivity;
import org.branevia.search.ui.MainActivity;
import org.branevia.search.util.ToolKits;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;


public class AppStart extends BaseActivity {

    /**
     * Any message it receives, whatever its content, starts MainActivity and finishes this
     * activity; both login callbacks post to it after 500 ms.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            startActivity(new Intent(AppStart.this, MainActivity.class));
            AppStart.this.finish();
        }
    };
    /**
     * Points balance read just before the login request, kept in a field so the asynchronous
     * success callback can compare it with the server's value.
     */
    int myPointBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);
        StatService.setDebugOn(true);
        if(hasNetwork()){
            AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
            //注册应用启动，启动积分墙服务
            OffersManager.getInstance(this).onAppLaunch();
            loginLog();
        }
        else {
            Toast.makeText(getApplicationContext(), "当前没有网络链接,应用不可使用.",Toast.LENGTH_SHORT).show();
            // This local handler only closes the activity, so without a network the user never
            // reaches MainActivity; the 2000 ms delay lets the toast show first.
            Handler mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    finish();
                    return true;
                }
            });
            mHandler.sendEmptyMessageDelayed(0,2000);
        }
    }


    //检测网络
    public boolean hasNetwork() {
        boolean has = false;
        ConnectivityManager cManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = cManager.getAllNetworkInfo();
        // Returns true at the first network in CONNECTED state; an empty array leaves the result
        // false.
        for (int i = 0; i < infos.length; i++) {
            if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                has = true;
                break;
            }
        }
        return has;
    }

    //登录统计
    public void loginLog() {
            try {
                PackageManager manager = this.getPackageManager();
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                int versionCode = info.versionCode;
                String country = Locale.getDefault().getCountry();
                String language = Locale.getDefault().getLanguage();
                // Fallback ids: "0000000" stays if getDeviceId throws, and "1111111" replaces a
                // null result, so a non-null deviceId is posted.
                String deviceId = "0000000";
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                }catch (Exception e){
                }
                if(deviceId == null){
                   deviceId = "1111111";
                }
                String androidId = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                myPointBalance = PointsManager.getInstance(getApplicationContext()).queryPoints();
                ApiClient.getApiClient().postUserLogin(versionCode, country, language, deviceId, androidId, myPointBalance,
                        new Callback<UserLoginResult>() {
                            @Override
                            public void success(UserLoginResult userLoginResult, Response response) {
                                if (userLoginResult.isFirst()) {
                                }
                                ToolKits.putInt("user_id",userLoginResult.getUserId());
                                System.out.println(userLoginResult.getUserId());
                                // On the first login of the day a fixed 3 points are awarded and
                                // the flag is saved.
                                if (userLoginResult.isTodayFirst()) {
                                    ToolKits.putBooble("IS_TODAY_FIRST", true);
                                    int amount = 3;
                                    PointsManager.getInstance(getApplicationContext()).awardPoints(amount);

                                }
                                int jifen = userLoginResult.getJifen();
                                // Both sides are compared as boxed Integers, so this means the
                                // local balance was 0 and the server's was not; e.g. local 0 and
                                // server 25 awards 25, while local 5 awards nothing.
                                if(Integer.valueOf("0").equals(myPointBalance) && !Integer.valueOf("0").equals(jifen)){
                                    PointsManager.getInstance(getApplicationContext()).awardPoints(jifen);
                                }
                                ToolKits.putInt("totalResourceNum",userLoginResult.getTotalResourceNum());
                                ToolKits.putInt("todayUpResourceNum",userLoginResult.getTodayUpResourceNum());
                                ToolKits.putInt("lastUpResourceNum",userLoginResult.getLastUpResourceNum());
                                mHandler.sendEmptyMessageDelayed(0, 500);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // Failure still moves on to MainActivity, just without saving the
                                // server's counters.
                                mHandler.sendEmptyMessageDelayed(0, 500);
                            }
                        });
            }catch (Exception e){

            }
    }
}
