/*
 * Renders in-progress DownloadInfo records as item_downloading rows, picking the status button
 * text (tv_download_state) and status line (tv_down_speed) from the record's integer type. convert
 * takes one of two paths. Records with no downloaded size get only status text and return early.
 * The rest also get a size counter, a thumbnail and a progress bar. Sizes and speed arrive as
 * strings and are parsed as long byte counts before FileUtils.getFileSize formats them.
 */
package com.lorbemex.btdownload.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsarex.xbqcore.utils.FileUtils;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.customize.ViMatrixProgressBar;
import com.lorbemex.btdownload.db.entity.DownloadInfo;

import java.util.List;

public class DownloadingAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {

    private String[] types = new String[]{"已暂停", "正在校验文件...", "正在下载...", "下载完成", "正在暂停...", "正在解析..."};
    private Context context;

    public DownloadingAdapter(@Nullable List<DownloadInfo> data, Context context) {
        super(R.layout.item_downloading, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DownloadInfo item) {
        float percentage = item.getPercentage();
        // These registrations let the fragment's child click listener receive taps on the status
        // button and on the delete icon for this position.
        helper.addOnClickListener(R.id.tv_download_state)
                .addOnClickListener(R.id.iv_dele_task);
        String name = item.getName();
        helper.setText(R.id.tv_name, name);
        int type = item.getType();
        // An empty download size means no progress has been reported yet. Only types 2, -1 and 0
        // get text here, and any other type leaves the row's views as they were. Returning skips
        // the thumbnail, size counter and progress bar.
        if (TextUtils.isEmpty(item.getDownloadSize())) {
            if (type == 2) {
                String downspeed = String.format(context.getResources().getString(R.string.tv_ui2_down_speed),
                        FileUtils.getFileSize(Long.parseLong(item.getSpeed().trim()), true));
                helper.setText(R.id.tv_download_state, "0%");
                helper.setText(R.id.tv_down_speed, downspeed);
            }else if (type == -1){
                helper.setText(R.id.tv_download_state, "重试");
                helper.setText(R.id.tv_down_speed, "解析资源失败");
            }else if (type == 0){
                helper.setText(R.id.tv_download_state, "解析中");
                helper.setText(R.id.tv_down_speed, "正在解析");
            }
            return;
        }
        long downSize = Long.parseLong(item.getDownloadSize().trim());
        long totleSize = Long.valueOf(item.getTotalSize());
        String downcount = String.format(context.getResources().getString(R.string.tv_ui2_down_count),
                FileUtils.getFileSize(Long.parseLong(item.getDownloadSize().trim()), false),
                FileUtils.getFileSize(totleSize, false));
        String downspeed = String.format(context.getResources().getString(R.string.tv_ui2_down_speed),
                FileUtils.getFileSize(Long.parseLong(item.getSpeed().trim()), true));
        // The percentage is rounded to a whole number, so 42.6 becomes "43". That text goes into
        // the tv_ui2_down_percentage format and gets a trailing "%" for the button text.
        String downschedule = String.format(context.getResources().getString(R.string.tv_ui2_down_percentage), String.format("%.0f", percentage).trim())+"%";
        String progress = String.format(context.getResources().getString(R.string.tv_ui2_down_percentage), String.format("%.0f", percentage).trim());
        Glide.with(context)
                .load(item.getImageUrl())
                .error(R.drawable.ic_ui2_load_error_black)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_down_size, downcount);
        // Integer.parseInt succeeds only when the formatted resource text is a bare integer. Any
        // exception is caught and printed, and the bar keeps its previous progress.
        try {
            ViMatrixProgressBar pb = helper.getView(R.id.pb_download);
            pb.setProgress(Integer.parseInt(progress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type 2 shows percentage and speed, 1 shows the separate check percentage, 4 shows a
        // resume label and 5 a waiting label. Other types keep only the size, image and bar set
        // above.
        if (type == 2) {
            helper.setText(R.id.tv_download_state, downschedule);
            helper.setText(R.id.tv_down_speed, downspeed);
        }else if (type == 1){
            int checkPercentage = item.getCheckPercentage();
            helper.setText(R.id.tv_download_state, checkPercentage+"%");
            helper.setText(R.id.tv_down_speed, "正在校验文件完整性");
        }else if (type == 4){
            helper.setText(R.id.tv_download_state, "继续");
            helper.setText(R.id.tv_down_speed, "暂停中");
        }else if (type == 5){
            helper.setText(R.id.tv_download_state, "等待中");
            helper.setText(R.id.tv_down_speed, "正在链接资源");
        }


    }
}
