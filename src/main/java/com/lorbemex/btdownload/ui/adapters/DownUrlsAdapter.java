/*
 * Renders a list of MovieDetail.MoviceDownload entries as item_download_url rows. BaseQuickAdapter
 * inflates each row and calls convert, which writes only the entry's name into tv_name.
 */
package com.lorbemex.btdownload.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.btdownload.R;
import com.lorbemex.btmovieiter.MovieDetail;

import java.util.List;

public class DownUrlsAdapter extends BaseQuickAdapter<MovieDetail.MoviceDownload, BaseViewHolder> {

    private Context context;


    public DownUrlsAdapter(@Nullable List<MovieDetail.MoviceDownload> data, Context context) {
        super(R.layout.item_download_url, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MovieDetail.MoviceDownload item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
