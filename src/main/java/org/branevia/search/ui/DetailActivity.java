/*
 * Shows one search result's detail page in a WebView and turns that page's title, parsed as JSON
 * into a Detail, into bottom-bar actions: open the magnet link, open the torrent link, copy the
 * link, show a QR code, share and favorite. onCreate reads the idHash extra and binds the views,
 * then initData loads the page and installs the listeners. The download, copy and QR handlers are
 * set only after onPageFinished has parsed a Detail. Torrent download and favorite each cost one
 * PointsManager point unless an Order row with the same id_hash already exists. Paid actions write
 * Order and Collection rows through ORMLite DAOs, whose helper is released in onDestroy.
 */
package org.branevia.search.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.youmi.android.offers.PointsManager;
import net.youmi.android.spot.SpotManager;

import org.branevia.search.R;
import org.branevia.search.db.Collection;
import org.branevia.search.db.DatabaseHelper;
import org.branevia.search.db.Order;
import org.branevia.search.enity.Detail;

@SuppressLint({ "ClickableViewAccessibility", "SetJavaScriptEnabled" })
public class DetailActivity extends BaseActivity {
	private Intent intent;
	// Null until onPageFinished parses the page title; the share handler returns early while it is
	// still null.
	private Detail detail;
	private LinearLayout bottomBar;
	// Set from the idHash intent extra in onCreate; it is the only value that selects which detail
	// page is loaded.
	private String hashId;
	private LinearLayout loadLinear;
	private LinearLayout detailLinear;
	private ImageView headBack;
	private ImageView headShare;
	private LinearLayout copylinkBtn;
	private LinearLayout down1Btn;
	private LinearLayout down2Btn;
	private LinearLayout qrcodeBtn;
	private LinearLayout favoriteBtn;
	protected WebView detailWebview;

	private String lastSearchKeyword;

	private Dao<Order, Integer> orderDao;

	private Dao<Collection, Integer> collectionDao;

	// Obtained lazily by getHelper and released in onDestroy, which then sets it to null so the
	// release runs at most once.
	private DatabaseHelper databaseHelper = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		// Ads are preloaded here so that showAd, called at the end of onCreate, has one ready to
		// display.
		SpotManager.getInstance(this).loadSpotAds();
		SpotManager.getInstance(this).setSpotOrientation(1);

		intent = getIntent();
		hashId = intent.getStringExtra("idHash");
		detail = null;
		// initView must run before initData, because initData attaches listeners to the views that
		// initView looks up.
		initView();
		initData();
		showAd();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the ad screen receiver and releases the shared ORMLite helper before the
		// activity is torn down.
		SpotManager.getInstance(this).unregisterSceenReceiver();
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
		super.onDestroy();
	}

	private void initView() {
		detailWebview = (WebView) findViewById(R.id.search_result);
		detailWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		detailWebview.getSettings().setJavaScriptEnabled(true);
		headShare = (ImageView) findViewById(R.id.head_share);
		headBack = (ImageView) findViewById(R.id.head_back);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		loadLinear = (LinearLayout) findViewById(R.id.loadLinear);
		detailLinear = (LinearLayout) findViewById(R.id.detailLinear);

		copylinkBtn = (LinearLayout) findViewById(R.id.copylinkLinear);
		down1Btn = (LinearLayout) findViewById(R.id.download1Linear);
		down2Btn = (LinearLayout) findViewById(R.id.download2Linear);
		qrcodeBtn = (LinearLayout) findViewById(R.id.qrcodeLinear);
		favoriteBtn = (LinearLayout) findViewById(R.id.favoriteLinear);

	}

	private void initData() {
		// The page address is the fixed detail endpoint with hashId appended.
		detailWebview.loadUrl("http://torrent-finder.example/api/detailPage/" + hashId);
		databaseHelper = getHelper();
		// A SQLException here is ignored, so the DAO fields stay null.
		try {
			orderDao = databaseHelper.getOrderDao();
			collectionDao = databaseHelper.getCollectionDao();
		} catch (SQLException e) {

		}

		detailWebview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every navigation inside the page is cancelled by returning true. A link of the
				// form keyword:abc%20d is split on colons and opens SearchActivity with the
				// decoded text abc d; only the part before any second colon is used.
				String[] params = url.split(":");
				if (params[0].toString().equals("keyword")) {
					redirectToSearch(URLDecoder.decode(params[1].toString()));
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				// The page carries its data as JSON in its title. On a parse error the activity
				// sends a back key event and shows a toast.
				try {
					Gson gson = new Gson();
					detail = gson.fromJson(detailWebview.getTitle(),
							Detail.class);
				} catch (Exception e1) {
					try {
						back();
					} catch (Exception e) {
					}
					Toast.makeText(getApplicationContext(), "数据解析错误,请重试~",
							Toast.LENGTH_SHORT).show();
				}
				// Without a parsed Detail none of the actions below are wired, and the bottom bar
				// is not made visible.
				if (detail == null) {
					return;
				}

				// The magnet download costs no points: it asks the system to open the magnet URI
				// and logs event 1 as ok, or as error when starting the activity throws.
				down1Btn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Uri uri = Uri.parse(detail.getMagnet_url());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);

							startActivity(intent);

							StatService
									.onEvent(getApplicationContext(), "1", "ok",
											1);

						} catch (Exception e) {
							StatService.onEvent(getApplicationContext(), "1",
									"error", 1);
							Toast.makeText(getApplicationContext(),
									"请确保手机有安装迅雷等下载软件~",
									Toast.LENGTH_SHORT).show();

						}

					}
				});

				// When the torrent hash is the string 0, the second download button is hidden and
				// gets no listener.
				if (detail.getHash_torrent().equals("0")) {
					down2Btn.setVisibility(View.GONE);
				} else {
					down2Btn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							StatService.onEvent(getApplicationContext(), "2",
									"ok", 1);
							// A prior Order for this id_hash makes the torrent free. Otherwise one
							// point is spent and Order and Collection rows are written before the
							// download opens, so a later tap is free and a later favorite reports
							// that the resource is already saved.
							if (hasOrderForIdHash()) {
								try {
									Toast.makeText(getApplicationContext(),
											"本次下载不消耗搜索币~",
											Toast.LENGTH_SHORT).show();
									Uri uri = Uri.parse(detail
											.getTorrent_url());
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									startActivity(intent);
								} catch (Exception e) {

								}

							} else {
								// 添加搜索积分判断逻辑
								if (hasIntegral()) {
									// 1消费积分
									PointsManager.getInstance(getApplicationContext())
											.spendPoints(1);
									Toast.makeText(getApplicationContext(),
											"下载Torrent种子文件,消耗1搜索币.",
											Toast.LENGTH_SHORT).show();
									// 订单信息写入数据库
									addOrder();
									// The point is spent and the rows are written before the
									// intent starts, so they are kept even if no app can open the
									// torrent URL.
									addCollection();
									try {
										Uri uri = Uri.parse(detail
												.getTorrent_url());
										Intent intent = new Intent(
												Intent.ACTION_VIEW, uri);
										startActivity(intent);
									} catch (Exception e) {
										Toast.makeText(getApplicationContext(),
												"请确保手机有安装迅雷等下载软件~",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(getApplicationContext(),
											"你的搜索币不够本次下载此资源.",
											Toast.LENGTH_SHORT).show();
								}
							}

						}
					});
				}

				// The bar becomes visible only once a Detail exists and the listeners that depend
				// on it are set.
				bottomBar.setVisibility(View.VISIBLE);
				copylinkBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						StatService.onEvent(getApplicationContext(), "5",
								"复制链接", 1);
						copyText(getApplicationContext(),
								detail.getMagnet_url());
						Toast.makeText(getApplicationContext(), "下载链接复制成功",
								Toast.LENGTH_SHORT).show();
					}
				});
				qrcodeBtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						StatService.onEvent(getApplicationContext(), "6",
								"二维码", 1);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								DetailActivity.this);
						View v1 = LayoutInflater.from(getApplicationContext())
								.inflate(R.layout.popup_qrcode, null);
						ImageView qrcode = (ImageView) v1
								.findViewById(R.id.qrcode);
						// Picasso loads the QR image from the Detail's URL into the dialog's view
						// asynchronously, so the dialog can appear before the image does.
						Picasso.with(getApplicationContext())
								.load(detail.getQrcode()).into(qrcode);
						builder.setView(v1);
						builder.create().show();
					}
				});
			}
		});
		// Checks run in order: an existing Collection row stops the action, an existing Order
		// makes it free, and otherwise one point is spent. This listener is set before the page
		// loads and reads detail directly.
		favoriteBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StatService.onEvent(getApplicationContext(), "3", "收藏", 1);
				if (hasCollectionForIdHASH()) {
					Toast.makeText(getApplicationContext(), "你已经收藏过了该资源",
							Toast.LENGTH_SHORT).show();
				} else if (hasOrderForIdHash()) {
					addCollection();
					Toast.makeText(getApplicationContext(), "成功收藏该资源,本次不消耗搜索币",
							Toast.LENGTH_SHORT).show();
				} else if (hasIntegral()) {
					// 1消费积分
					PointsManager.getInstance(getApplicationContext()).spendPoints(1);
					// 订单信息写入数据库
					addCollection();
					addOrder();
					Toast.makeText(getApplicationContext(), "消耗1搜索币,成功收藏该资源",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "你的搜索币不够此次操作.",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		headBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					back();
				} catch (Exception e) {

				}
			}
		});

		headShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing is ignored until the page has produced a Detail.
				if (detail == null) {
					return;
				}
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/*");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "【" + detail.getTitle()
						+ "】 \n\n下载地址: " + detail.getMagnet_url()
						+ "\n\n【下载地址由 http://torrent-finder.example 提供】");
				startActivity(sendIntent);
			}
		});

		detailWebview.setWebChromeClient(new WebChromeClient() {
			@SuppressWarnings("unused")
			private ProgressDialog pd;

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The loading panel is swapped for the content only when progress reaches 100.
				if (newProgress == 100) {
					loadLinear.setVisibility(View.GONE);
					detailLinear.setVisibility(View.VISIBLE);

				}
			}

		});

	}

	// Returns false only when the queried balance is exactly 0; any other value, including a
	// negative one, counts as having points.
	public boolean hasIntegral() {
		int myPointBalance = PointsManager.getInstance(getApplicationContext())
				.queryPoints();
		if (Integer.valueOf("0").equals(myPointBalance)) {
			return false;
		}
		return true;
	}

	// Formats the current date as yyyy-MM-dd in the device's default time zone; it is the stamp
	// stored on each Collection row.
	public static String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date();
		String str = formatter.format(curDate);
		return str;
	}

	// Copies title, file count, size and id_hash from the current Detail into a new Collection
	// row; a database error is dropped silently.
	public void addCollection() {
		try {
			Collection collection = new Collection();
			collection.setTitle(detail.getTitle());
			collection.setFile_num(detail.getFile_num());
			collection.setCreate_time(getDate());
			collection.setFormat_size(detail.getFormat_size());
			collection.setId_hash(detail.getId_hash());
			collectionDao.create(collection);
		} catch (SQLException e) {

		}

	}

	// Stores only the id_hash, which is all that hasOrderForIdHash needs to treat a resource as
	// already paid for.
	public void addOrder() {

		try {
			Order order = new Order();
			order.setId_hash(detail.getId_hash());
			orderDao.create(order);
		} catch (SQLException e) {

		}

	}

	/**
	 * * 根据给予的ID判断是否收藏过 *
	 */
	public boolean hasCollectionForIdHASH() {
		// Counts Collection rows whose id_hash column equals the current Detail's. A count of 0 or
		// a query error yields false; any other count yields true.
		try {
			QueryBuilder<Collection, Integer> qb = collectionDao
					.queryBuilder();
			qb.where().eq("id_hash", detail.getId_hash());
			long count = qb.countOf();
			if (Long.valueOf("0").equals(count)) {
				return false;
			}
			return true;

		} catch (SQLException e) {

		}
		return false;

	}

	/**
	 * 根据给予的IdHash判断是否在搜索币交易订单中 *
	 */
	public boolean hasOrderForIdHash() {
		// Same counting rule as hasCollectionForIdHASH, applied to the Order table.
		try {
			QueryBuilder<Order, Integer> qbOrder = orderDao
					.queryBuilder();
			qbOrder.where().eq("id_hash", detail.getId_hash());
			long count = qbOrder.countOf();
			if (Long.valueOf("0").equals(count)) {
				return false;
			}
			return true;

		} catch (SQLException e) {
		}
		return false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// 插屏广告显示时，返回键先关闭广告
			if (!SpotManager.getInstance(getApplicationContext()).disMiss(true)) {
				ret = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	private void showAd() {
		// Math.random()*5 truncates to a value from 0 to 4, so about one visit in five logs event
		// 9 and shows an interstitial ad half a second later through a Handler message.
		int random = (int) (Math.random() * 5);
		if (random == 1) {
			StatService.onEvent(getApplicationContext(), "9", "插屏广告", 1);
			new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					SpotManager.getInstance(getApplicationContext())
							.showSpotAds(getApplicationContext());
					return true;
				}
			}).sendEmptyMessageDelayed(0, 500);
		}
	}

	/**
	 * 复制文本
	 * 
	 * @param context
	 * @param text
	 *            需要复制的文本
	 */
	public static void copyText(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The text is trimmed before it is placed on the clipboard.
		cm.setText(text.trim());
	}

	// Opens SearchActivity with the decoded keyword under the keyword extra.
	private void redirectToSearch(String keyword) {
		Intent intent = new Intent();
		intent.putExtra("keyword", keyword);
		intent.setClass(this, SearchActivity.class);
		startActivity(intent);
	}

	/**
	 * Returns the Database Helper creating lazily if needed
	 */
	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this,
					DatabaseHelper.class);
		}
		return databaseHelper;
	}

	// Simulates a back press by running the input shell command with KEYCODE_BACK in a child
	// process; callers catch the IOException that exec can throw.
	public void back() throws IOException {
		Runtime runtime = Runtime.getRuntime();

		// 输出keycode事件

		runtime.exec("input keyevent " + KeyEvent.KEYCODE_BACK);

	}
}
