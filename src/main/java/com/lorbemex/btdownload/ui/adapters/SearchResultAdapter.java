/*
 * Renders search results as item_search_result rows. convert loads each Movie's image URL into
 * iv_movie_icon with Glide, showing an error drawable if the load fails, and writes the movie name
 * into tv_movie_name.
 */
package com.lorbemex.btdownload.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.btdownload.R;
import com.lorbemex.btmovieiter.Movie;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {

    private Context context;


    public SearchResultAdapter(@Nullable List<Movie> data, Context context) {
        super(R.layout.item_search_result, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Movie item) {
        Glide.with(context)
                .load(item.getImageUrl())
                .error(R.drawable.ic_ui2_load_error_black)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_movie_name,item.getName());
    }
}
