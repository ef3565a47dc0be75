/*
 * Renders FavoriteInfo records as item_favorite rows with an optional marker for multi-select.
 * isSelect controls whether the iv_select marker is shown, and the selected set of positions
 * decides which radio image it displays. Every change to either calls a notify method so that
 * convert redraws the rows. Callers read the chosen positions through getSelected.
 */
package com.lorbemex.btdownload.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorbemex.btdownload.R;
import com.lorbemex.btdownload.db.entity.FavoriteInfo;

import java.util.HashSet;
import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<FavoriteInfo,BaseViewHolder> {


    private boolean isSelect;
    private Context context;
    /**
     * Holds layout positions, not items. Entries refer to rows by index and are not adjusted when
     * the data list changes.
     */
    private HashSet<Integer> selected = new HashSet<>();


    public FavoriteAdapter(@Nullable List<FavoriteInfo> data, Context context) {
        super(R.layout.item_favorite, data);
        this.context = context;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteInfo item) {
        if (isSelect){
            // BaseQuickAdapter's setGone shows the view when passed true and sets it to GONE when
            // passed false.
            helper.setGone(R.id.iv_select,true);
        }else{
            helper.setGone(R.id.iv_select,false);
        }
        if (selected.contains(helper.getLayoutPosition())){
            Glide.with(context)
                    .load(R.drawable.ic_radio_selected)
                    .into((ImageView) helper.getView(R.id.iv_select));
        }else{
            Glide.with(context)
                    .load(R.drawable.ic_radio_unselected)
                    .into((ImageView) helper.getView(R.id.iv_select));
        }
        Glide.with(context)
                .load(item.getIamgeUrl())
                .error(R.drawable.ic_ui2_load_error_black)
                .into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_movie_name,item.getName());
    }

    public void clearAll(){
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Fills the set with 0 up to getItemCount() minus one, so 5 rows give {0,1,2,3,4}.
     */
    public void selectAll(){
        selected.clear();
        for (int i=0;i<getItemCount();i++){
            selected.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the set itself rather than a copy, so changes a caller makes also change which
     * markers convert draws.
     */
    public HashSet<Integer> getSelected() {
        return selected;
    }

    /**
     * Adds the position if it is absent or removes it if present, then redraws only that row.
     */
    public void toggleSelection(int pos) {
        if (selected.contains(pos))
            selected.remove(pos);
        else
            selected.add(pos);
        notifyItemChanged(pos);

    }
}
