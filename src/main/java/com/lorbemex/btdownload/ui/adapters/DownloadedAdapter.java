/*
 * Renders finished DownloadInfo records as item_downloaded rows. convert loads each record's image
 * URL into iv_movie_icon with Glide, falling back to an error drawable, and fills in the name and
 * a download-path label.
 */
package com.lorbemex.btdownload.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.db.entity.DownloadInfo;
import com.lorbemex.btdownload.utils.PathUtil;

import java.util.List;

public class DownloadedAdapter extends BaseQuickAdapter<DownloadInfo,BaseViewHolder> {

    private Context context;


    public DownloadedAdapter(@Nullable List<DownloadInfo> data, Context context) {
        super(R.layout.item_downloaded, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        Glide.with(context)
                .load(item.getImageUrl())
                .error(R.drawable.ic_ui2_load_error_black)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));
        // The path label is the same for every row: a fixed "/sdcard" prefix joined to
        // PathUtil.FILE_CACHE_DIR, not a path for this item. Registering dele_task sends its taps
        // to the adapter's item-child click listener, which the owning fragment sets.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_path,"下载路径："+"/sdcard"+ PathUtil.FILE_CACHE_DIR)
                .addOnClickListener(R.id.dele_task);
    }
}
