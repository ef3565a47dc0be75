/*
 * Shows the stored favorites as a list and lets the user open one or delete several at once.
 * initView registers with EventBus, builds the adapter over the shared list field, wires the click
 * handlers and asks the view model to load every favorite. The observers in initObservers refill
 * that same list and hand it back to the adapter. A long press enters selection mode, where taps
 * toggle rows and the round icon shows whether every row is chosen. Delete then removes either all
 * favorites or just the chosen ones through the view model, and a FavoriteEvent on the main thread
 * triggers a fresh load.
 */
package com.lorbemex.btdownload.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.obsarex.xbqcore.base.BaseFragment;
import com.obsarex.xbqcore.utils.ToastUtils;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.databinding.FragmentFavoriteBinding;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;
import com.lorbemex.btdownload.notice.event.FavoriteEvent;
import com.lorbemex.btdownload.ui.adapters.FavoriteAdapter;
import com.lorbemex.btdownload.ui.viewmodel.FavoriteViewModel;
import com.lorbemex.btdownload.utils.Navigations;
import com.lorbemex.btmovieiter.Movie;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
public class FavoriteFragment extends BaseFragment<FragmentFavoriteBinding, FavoriteViewModel> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FavoriteAdapter adapter;
    /**
     * The adapter holds this same list object, and the observers clear and refill it rather than
     * replacing it, so the adapter's rows and the position lookups in the click handlers always
     * match.
     */
    private List<FavoriteInfo> list;
    private boolean isSelect;//是否处于选择状态
    /**
     * Recomputed after each toggle by comparing the number of selected positions with the list
     * size, so 3 selected out of 3 rows gives true; deleteSelete relies on it to choose
     * whole-table deletion.
     */
    private boolean isAllSelect;//是否全选

    public static FavoriteFragment newInstance(String param1, String param2) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public FavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
     }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events posted between those two points
        // reach onUpdataUi.
        EventBus.getDefault().register(this);
        isSelect=false;
        isAllSelect=false;
        list = new ArrayList<>();
        adapter = new FavoriteAdapter(list, getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener((adapter, view, postion) -> {
            // In selection mode a tap only toggles the row and updates the all-selected icon;
            // outside it, the tap opens the detail screen.
            if (isSelect){
                this.adapter.toggleSelection(postion);
                HashSet<Integer> selected = this.adapter.getSelected();
                isAllSelect=selected.size()==list.size();
                if (!isAllSelect){
                    Glide.with(this).load(R.drawable.ic_radio_unselected).into(viewBinding.ivSelect);
                }else {
                    Glide.with(this).load(R.drawable.ic_radio_selected).into(viewBinding.ivSelect);
                }
            }else {
                FavoriteInfo info = list.get(postion);
                // The Movie is built from the favorite's stored name, image URL and detail URL, so
                // the detail screen opens without another lookup.
                Movie movie=new Movie();
                movie.setName(info.getName());
                movie.setImageUrl(info.getIamgeUrl());
                movie.setDetailUrl(info.getDetailUrl());
                Navigations.goActMovieDetails(movie);
            }


        });
        viewBinding.llAllSelect.setOnClickListener(view -> {
            allSelect(view);
        });

        // A long press always enters selection mode and toggles the pressed row; returning true
        // consumes the long click.
        adapter.setOnItemLongClickListener((adapter, view, postion) -> {
            //开启选择
            startSelect();
            this.adapter.toggleSelection(postion);
            HashSet<Integer> selected = this.adapter.getSelected();
            isAllSelect=selected.size()==list.size();
            if (!isAllSelect){
                Glide.with(this).load(R.drawable.ic_radio_unselected).into(viewBinding.ivSelect);
            }else {
                Glide.with(this).load(R.drawable.ic_radio_selected).into(viewBinding.ivSelect);
            }
            return true;
        });
        viewBinding.ivCancle.setOnClickListener(view -> {
            //退出选择
            quitSelect(view);
        });
        viewBinding.tvDeleteFans.setOnClickListener(view -> {
            //删除选中的
            deleteSelete(view);
        });

        viewModel.findAllFavorite();
    }

    private void allSelect(View view) {

        // Flips between selecting every row and clearing all of them, swapping the icon to match
        // before the flag is inverted.
        if (isAllSelect){
            Glide.with(this).load(R.drawable.ic_radio_unselected).into(viewBinding.ivSelect);
            adapter.clearAll();
        }else {
            Glide.with(this).load(R.drawable.ic_radio_selected).into(viewBinding.ivSelect);
            adapter.selectAll();
        }
        isAllSelect=!isAllSelect;
    }


    private void deleteSelete(View view) {
        // With every row chosen, the view model deletes all favorites and the
        // deleteAllFavoriteLiveData observer resets the screen; otherwise only the chosen rows are
        // removed.
        if (isAllSelect){
            viewModel.deleteAllFavorite();
        }else {
            HashSet<Integer> selected = adapter.getSelected();
            if (selected.size()==0){
                ToastUtils.showToast("请选择要删除的收藏");
                return;
            }
            // Positions are mapped to entries before anything is removed, because removing first
            // would shift the indexes; for example, positions {0,2} of [A,B,C] give [A,C] and
            // leave [B].
            List<FavoriteInfo> selectList=new ArrayList<>();
            for (Integer integer : selected) {
                selectList.add(list.get(integer));
            }

            // The local list is pruned and selection mode is closed before the view model call;
            // the adapter gets the pruned list when deleteFavoriteLiveData fires.
            list.removeAll(selectList);
            quitSelect(view);
            viewModel.deleteFavorite(selectList);
        }

    }

    /**
     * 进入选择模式
     */
    private void startSelect() {
        isSelect=true;
        adapter.setSelect(isSelect);
        viewBinding.rlBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 退出选择模式
     * @param view
     */
    private void quitSelect(View view) {
        isSelect=false;
        adapter.setSelect(isSelect);
        viewBinding.rlBottom.setVisibility(View.GONE);
        adapter.clearAll();
    }

    @Override
    protected void initObservers() {
        viewModel.findAllFavoriteLiveData.observe(this, data->{
            // The list is cleared before it is refilled, so repeated loads such as those triggered
            // by a FavoriteEvent do not duplicate rows.
            list.clear();
            if (data.size()==0){
                viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
                adapter.setNewData(list);
            }else {
                list.addAll(data);
                viewBinding.rlEmptyData.setVisibility(View.GONE);
                viewBinding.recyclerview.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
            }
        });

        viewModel.deleteAllFavoriteLiveData.observe(this, data->{
            //直接把数据全部清空，完事！
            list.clear();
            adapter.setNewData(list);
            // Passing null is fine because quitSelect never reads its view argument.
            quitSelect(null);
            viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
            viewBinding.recyclerview.setVisibility(View.GONE);
        });
        viewModel.deleteFavoriteLiveData.observe(this, data->{
            adapter.setNewData(list);
         });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdataUi(FavoriteEvent event){
        // Any non-null event reloads every favorite from the view model.
        if (event!=null){
            viewModel.findAllFavorite();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
