/*
 * Shows details and download links for one Movie passed in through routing, and lets the user
 * favorite it or queue a link for download. initView checks the injected movie and its detail URL,
 * wires up the link list, then starts two loads: all saved favorites and the movie details.
 * initObservers turns the detail result into the poster, info text, introduction and link list,
 * and reacts to the download, progress and favorite results. The isFavorite flag is shared by the
 * favorites observer, the menu title and favorite(), which flips it as soon as it sends the delete
 * or add request.
 */
package com.lorbemex.btdownload.ui.activitys.search;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.obsarex.xbqcore.base.BaseActivity;
import com.obsarex.xbqcore.constants.FeatureEnum;
import com.obsarex.xbqcore.utils.CacheUtils;
import com.obsarex.xbqcore.utils.NavigationUtils;
import com.obsarex.xbqcore.utils.ToastUtils;
import com.lorbemex.btdownload.AppConfig;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.ActivityMovieDetailsBinding;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.notice.event.FavoriteEvent;
import com.lorbemex.btdownload.ui.adapters.DownUrlsAdapter;
import com.lorbemex.btdownload.ui.viewmodel.DownloadViewModel;
import com.lorbemex.btdownload.ui.viewmodel.FavoriteViewModel;
import com.lorbemex.btdownload.utils.Navigations;
import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/search/act/movie_details")
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding, DownloadViewModel> {
    /**
     * list is the same object the adapter holds, and the click listener indexes it by position, so
     * its order must match the adapter's rows.
     */
    private DownUrlsAdapter adapter;
    private List<MovieDetail.MoviceDownload> list;
    /**
     * True when this movie's name is among the saved favorites; it decides whether the favorite
     * menu item deletes or adds, and what the item is titled.
     */
    private boolean isFavorite = false;
    /**
     * Kept from onCreateOptionsMenu so that updataFavoriteMenu can retitle the favorite item
     * later.
     */
    private Menu menu;
    /**
     * Created directly here, separate from the base class's viewModel, which is a
     * DownloadViewModel.
     */
    private FavoriteViewModel favoriteViewModel = new FavoriteViewModel();

    /**
     * Filled by MovieDetailsActivity$$ARouter$$Autowired from the "movie" intent extra; it stays
     * null if no SerializationService is registered.
     */
    @Autowired
    Movie movie;

    @Override
    protected void initView() {
        setTitle("资源详情");
        // Without a movie or a detail URL there is nothing to load, so the content is hidden and
        // the rest of the setup, including the adapter and the favorites lookup, is skipped.
        if (movie == null) {
            exitActivity();
            return;
        }

        String detailUrl = movie.getDetailUrl();
        if (TextUtils.isEmpty(detailUrl)) {
            exitActivity();
            return;
        }

        list = new ArrayList<>();
        adapter = new DownUrlsAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener((adapter, view, postion) -> {
            MovieDetail.MoviceDownload moviceDownload = list.get(postion);
            downloadMovie(moviceDownload);
        });

        // The lookup result arrives in findAllFavoriteLiveData, whose observer sets isFavorite.
        favoriteViewModel.findAllFavorite();

        // The fetched detail arrives in findMovieDetailsLiveData and is handled in initObservers.
        viewModel.getMovieDetails(detailUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_details;
    }

    @Override
    protected void initObservers() {
        viewModel.findMovieDetailsLiveData.observe(this, movieDetail -> {
            // A null detail or an empty info list hides the content, the same way a missing movie
            // does.
            if (movieDetail == null) {
                exitActivity();
                return;
            }

            List<String> infos = movieDetail.getInfos();
            if (infos == null || infos.size() == 0) {
                exitActivity();
                return;
            }

            Glide.with(this).load(movie.getImageUrl()).error(R.drawable.ic_ui2_load_error_black).into(viewBinding.ivMovieIcon);

            int size = infos.size();
            boolean isfirst = true;
            // Only the first line that mentions running time (including the full-width-spaced
            // spelling), director or writer fills tvInfo and the title. Each run of ◎ markers
            // becomes one line break, e.g. "A◎◎B" becomes "A\nB". Later matching lines are
            // ignored.
            for (int i = 0; i < size; i++) {
                String text = infos.get(i).trim();
                if (text.contains("片长")||text.contains("片　　长") || text.contains("导演") || text.contains("编剧")) {
                    if (isfirst) {
                        isfirst = false;
                        text = text.replaceAll("[◎]+", "\n");
                        viewBinding.tvInfo.setText(text);
                        viewBinding.tvMovieName.setText(movie.getName());
                    }
                } else if (text.contains("简介")||text.contains("简　　介")) {
                    // Lines over 10 characters hold the introduction itself; each later matching
                    // line overwrites tvIntroduction.
                    if (text.length() > 10) {
                        viewBinding.tvIntroduction.setText(text);
                    } else {
                        // short "简介" header line: the text is on the next line
                        if (i + 1 < size) {
                            String intro = infos.get(i + 1).trim();
                            viewBinding.tvIntroduction.setText(intro);
                        }
                    }
                }
            }

            // A placeholder is shown when no introduction line was found or the line used was
            // blank.
            String intro = viewBinding.tvIntroduction.getText().toString();
            if (TextUtils.isEmpty(intro))
                viewBinding.tvIntroduction.setText("暂无简介");

            // Links are appended to the shared list and the adapter is handed that same list; the
            // prompt shows only when there are no links.
            if (movieDetail.getDownloads() == null || movieDetail.getDownloads().size() == 0) {
                viewBinding.tvDownloadPrompt.setVisibility(View.VISIBLE);
            } else {
                list.addAll(movieDetail.getDownloads());
                adapter.setNewData(list);
                viewBinding.tvDownloadPrompt.setVisibility(View.GONE);
            }
        });

        viewModel.addDownloadLiveData.observe(this, o -> {
            // The boolean from the download request chooses between two toasts that both point to
            // download management.
            if (o)
                ToastUtils.showToast("任务加入下载队列，可到下载管理查看");
            else
                ToastUtils.showToast("任务已加入下载队列，可到下载管理查看");
        });

        viewModel.progressDialogLiveData.observe(this, o -> {
            if (o) showProgressDialog();
            else hideProgressDialog();
        });

        // An empty result leaves isFavorite unchanged, and this observer only ever sets it to
        // true. contains calls equals, so the probe, which carries only the name, matches whenever
        // FavoriteInfo.equals accepts it. A menu made before the answer is made again to show it.
        favoriteViewModel.findAllFavoriteLiveData.observe(this, favoriteInfos -> {
            if (favoriteInfos.size() == 0) return;

            FavoriteInfo favoriteInfo = new FavoriteInfo();
            favoriteInfo.setName(movie.getName());
            boolean f = favoriteInfos.contains(favoriteInfo);
            if (f) {
                isFavorite = true;
                invalidateOptionsMenu();
            }
        });

        favoriteViewModel.addFavoriteLiveData.observe(this, o -> {
            // Both add and delete post a FavoriteEvent on the default EventBus for any
            // subscribers.
            EventBus.getDefault().post(new FavoriteEvent());
            ToastUtils.showToast("收藏成功");
        });

        favoriteViewModel.deleteFavoriteLiveData.observe(this, o -> {
            EventBus.getDefault().post(new FavoriteEvent());
            ToastUtils.showToast("取消收藏成功");
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu reference is kept and titled from the current isFavorite; returning true
        // displays it.
        getMenuInflater().inflate(R.menu.movice_menu, menu);
        this.menu = menu;
        updataFavoriteMenu();

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to the superclass call, and its result is
        // returned.
        switch (item.getItemId()) {
            case R.id.toolbar_download:
                Navigations.goActDownload();
                break;
            case R.id.toolbar_favorite:
                favorite();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void favorite() {
        // The request carries the name, image URL and detail URL. The value of isFavorite before
        // the flip decides between delete and add. The flag and the menu title change right away,
        // without waiting for the LiveData result.
        FavoriteInfo favoriteInfo = new FavoriteInfo();
        favoriteInfo.setName(movie.getName());
        favoriteInfo.setIamgeUrl(movie.getImageUrl());
        favoriteInfo.setDetailUrl(movie.getDetailUrl());

        if (isFavorite) {
            favoriteViewModel.deleteFavorite(favoriteInfo);
        } else {
            favoriteViewModel.addFavorite(favoriteInfo);
        }

        isFavorite = !isFavorite;
        updataFavoriteMenu();
    }

    /**
     * Needs menu to have been set by onCreateOptionsMenu.
     */
    private void updataFavoriteMenu() {
        if (isFavorite) {
            menu.findItem(R.id.toolbar_favorite).setTitle("取消收藏");
        } else {
            menu.findItem(R.id.toolbar_favorite).setTitle("收藏");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void downloadMovie(MovieDetail.MoviceDownload moviceDownload) {
        // The payment screen opens instead when the app is toll-based and the BTSEARCH feature is
        // not usable; when isToll is false the check never blocks.
        if (!CacheUtils.canUse(FeatureEnum.BTSEARCH) && AppConfig.isToll()) {
            NavigationUtils.goActPay(this);
            return;
        }

        // A link with an empty download URL is rejected before it is queued.
        if (TextUtils.isEmpty(moviceDownload.getDownurl())) {
            ToastUtils.showToast("下载链接解析失败");
            return;
        }

        // Queues the link's name and URL with the movie's poster URL; the result comes back
        // through addDownloadLiveData.
        viewModel.addDownlaodInfo(moviceDownload.getName(), moviceDownload.getDownurl(), movie.getImageUrl());
    }

    /**
     * Leaves the activity open: it only hides the content container and shows tvSheildPrompt.
     */
    public void exitActivity() {
        viewBinding.container.setVisibility(View.GONE);
        viewBinding.tvSheildPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
