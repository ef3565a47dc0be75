/*
 * Shows the saved rows of the collection table in a pull-to-refresh list, seven at a time, newest
 * first. Pulling down reloads the first page into a new adapter, and pulling up appends the next
 * page to the current one. When the table is empty, a tips layout replaces the result area. A
 * clear button asks for confirmation, empties the table and reloads. The database helper is
 * acquired in initData and released in onDestroy, and a bottom menu starts the other screens.
 */
package org.branevia.search.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import net.youmi.android.offers.OffersManager;

import org.branevia.search.R;
import org.branevia.search.adapter.DetailAdapter;
import org.branevia.search.db.Collection;
import org.branevia.search.db.DatabaseHelper;

public class CollectionActivity extends BaseActivity {
	private DetailAdapter adapter;
	/**
	 * One-based number of the last page loaded. It is 0 before the first load and is reset to 1 on
	 * every full reload.
	 */
	private long nowPage = 0;
	/**
	 * Rows fetched per page, used both as the query limit and as the offset step.
	 */
	private long limit = 7;
	/**
	 * Row count from the latest loadData call, shown in the header text.
	 */
	private long totalItems;
	private Dao<Collection, Integer> dao;
	private DatabaseHelper databaseHelper = null;
	private RelativeLayout tipsLayout;
	private LinearLayout collectionResult;
	private ImageView headClear;
	Handler handler = new Handler();
	private PullToRefreshListView lv;
	private TextView scNum;
	private ImageView backBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		// Must run after initView, because initData calls loadData, which touches tipsLayout,
		// collectionResult, scNum and lv.
		initView();
		initData();
		initBottomMenu();
	}

	private void initView(){
		tipsLayout=(RelativeLayout)findViewById(R.id.tips);
		lv = (PullToRefreshListView) findViewById(R.id.lv);
		// BOTH enables pulling in either direction. The listener below sends a pull down to
		// loadData(false) and a pull up to loadData(true).
		lv.setMode(PullToRefreshBase.Mode.BOTH);
		lv.setScrollingWhileRefreshingEnabled(true);
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData(true);
			}
		});
		collectionResult=(LinearLayout)findViewById(R.id.collectionResult);
		headClear=(ImageView)findViewById(R.id.head_clear);
		scNum=(TextView) findViewById(R.id.sc_num);
		
		backBtn = (ImageView) findViewById(R.id.head_back);
		backBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					back();
				} catch (Exception e) {
				}
			}
		});
	}
	
	
	/**
	 * Counts all rows first so it can pick between the empty tips view and the list. The argument
	 * then picks between appending the next page (true) or rebuilding from page 1 (false). For
	 * example, with limit 7 and page 1 loaded, a pull up makes nowPage 2, giving offset (2-1)*7 =
	 * 7, which appends the 8th to 14th newest rows.
	 */
	public void loadData(boolean downOrUp) {
		try {
			totalItems = dao.countOf();
			if (Long.valueOf("0").equals(totalItems)) {
				tipsLayout.setVisibility(View.VISIBLE);
				collectionResult.setVisibility(View.GONE);
			} else {
				tipsLayout.setVisibility(View.GONE);
				collectionResult.setVisibility(View.VISIBLE);
				scNum.setText("共收藏了"+String.valueOf(totalItems)+"个种子");
				if (downOrUp) {
					// Incremented before the offset is computed, so page n starts at (n-1)*limit.
					nowPage++;
					try {
						QueryBuilder<Collection, Integer> qb = dao.queryBuilder();
						long offset = (nowPage - 1) * limit;
						// Passing false orders descending, so higher ids, the later inserts, come
						// first.
						qb.limit(limit).offset(offset).orderBy("id", false);
						List<Collection> list = qb.query();
						for (Collection c : list) {
							adapter.addLast(c);
						}
					} catch (SQLException e) {
					}

				} else {
					nowPage = 1;
					try {
						QueryBuilder<Collection, Integer> qb = dao.queryBuilder();
						long offset = (nowPage - 1) * limit;
						qb.limit(limit).offset(offset).orderBy("id", false);
						List<Collection> list = qb.query();
						// A fresh adapter replaces the old one, so rows appended by earlier pull
						// ups are dropped. The header TextView and the dao are handed to the
						// adapter.
						adapter = new DetailAdapter(list, this,scNum,dao);
						lv.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					} catch (SQLException e) {
					}
				}
				// The Handler binds to the calling thread's looper, so onRefreshComplete runs 20
				// ms later as a separate message rather than inside this call.
				new Handler(new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						lv.onRefreshComplete();
						return true;
					}
				}).sendEmptyMessageDelayed(0, 20);
			}
		} catch (SQLException e) {

		}
	}

	/**
	 * If obtaining the dao throws, dao stays null and no load is attempted. The clear button is
	 * still wired either way.
	 */
	public void initData() {
		try {
			databaseHelper = getHelper();
			dao = databaseHelper.getCollectionDao();
			loadData(false);
		} catch (SQLException e) {

		}
		headClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				clearCollection();
			}
		});
	}
	/**
	 * Only the positive button does anything. It records a statistics event, deletes through the
	 * helper, then reloads page 1, which shows the tips view once the count is 0.
	 */
	private void clearCollection(){
		new AlertDialog.Builder(this).setTitle("提示").setMessage("你确认要清空收藏夹吗?").setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					StatService.onEvent(getApplicationContext(), "3", "清空收藏夹", 1);
					databaseHelper.clearCollection();
				} catch (SQLException e) {

				}
				loadData(false);
			}
		}).setNegativeButton("否", null).show();
	}
	

	/**
	 * Obtained lazily and then reused. Each acquisition through OpenHelperManager is paired with
	 * the single releaseHelper call in onDestroy.
	 */
	private DatabaseHelper getHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return databaseHelper;
	}
	@Override
	protected void onDestroy() {
		// Releases only a helper that was actually acquired. Nulling the field keeps a second
		// onDestroy from releasing it again.
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
		super.onDestroy();
	}
	Runnable updateThread = new Runnable() {
		
		@Override
		public void run() {
			lv.onRefreshComplete();
			handler.postDelayed(updateThread, 30);
		}
	};
	private LinearLayout  toIndex, toSearch, toFavorite, toTop,toRecommend;
	/**
	 * Each tab starts its screen with a fresh Intent. toFavorite is looked up here but is given no
	 * listener.
	 */
	private void initBottomMenu() {
		toIndex = (LinearLayout) findViewById(R.id.toIndex);
		toIndex.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
			}
		});
		toSearch = (LinearLayout) findViewById(R.id.toSearch);
		toSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("keyword","");
				intent.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(intent);
			}
		});
		toFavorite = (LinearLayout) findViewById(R.id.toFavorite);
		toRecommend=(LinearLayout)findViewById(R.id.toRecommend);
		toTop = (LinearLayout) findViewById(R.id.toTop);
		toTop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), TopActivity.class);
				startActivity(intent);
			}
		});
		toRecommend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Instead of starting an activity, this tab opens the OffersManager offers wall.
				OffersManager.getInstance(getApplicationContext()).showOffersWall();
			}
		});
	}
	public void back() throws IOException{
		   Runtime runtime = Runtime.getRuntime();      
	       runtime.exec("input keyevent " + KeyEvent.KEYCODE_BACK);
	}
}
