/*
 * List adapter for saved Collection records: each row shows title, file count, size and save time,
 * plus two TextViews carrying the record's hash and database id. Click listeners are attached when
 * a row is first inflated and read those TextViews at click time, so they stay correct when
 * Android reuses the row for another position. Opening a row starts DetailActivity with the hash.
 * Deleting hides the row, removes the record through the ORMLite Dao and from mList, refreshes the
 * list and rewrites scNum from the database count.
 */
package org.branevia.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

import org.branevia.search.R;
import org.branevia.search.db.Collection;
import org.branevia.search.ui.DetailActivity;

public class DetailAdapter extends BaseAdapter{

    /**
     * The caller's list itself, not a copy, so addFirst, addLast and deletions also change it.
     */
    private List<Collection> mList;
    private Context mContext;
    /**
     * Label outside the list that is rewritten with the database count after each delete.
     */
    private TextView scNum;
    private   Dao<Collection,Integer> dao;
    public DetailAdapter(List<Collection> list,Context context,TextView num,Dao<Collection,Integer> dao){
        this.mList=list;
        this.mContext = context;
        this.scNum = num;
        this.dao = dao;
    }
    
    public void addFirst(Collection c){
        mList.add(0,c);
        notifyDataSetChanged();
    }

    public void addLast(Collection c){
        mList.add(c);
        notifyDataSetChanged();
    }

    public int  getCount(){
       int count = 0;
        if(mList != null){
            count =  mList.size();
        }     
        return count;
    }
    
    public Object getItem(int item) {
        Collection c = null;
        // Returns null instead of throwing when the list is null or the position is past its end.
        if(mList != null && item < mList.size() ){
            c = mList.get(item);
        }
        return c;
    }

    public long getItemId(int id) {
        return id;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Listeners are bound only here, on first inflation; recycled views keep them and only
        // their text is refreshed below.
        if (convertView == null) {  
            LayoutInflater inflater= LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hotword_list_row,null);   
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.fileNum =(TextView) convertView.findViewById(R.id.fileNum);
            holder.fileSize = (TextView) convertView.findViewById(R.id.fileSize);
            holder.date=(TextView) convertView.findViewById(R.id.date);
            holder.hashId = (TextView) convertView .findViewById(R.id.detailHashId);
            holder.scId = (TextView) convertView .findViewById(R.id.detailScId);
            convertView.setTag(holder);
            LinearLayout goDetail = (LinearLayout) convertView.findViewById(R.id.goDetail);
            LinearLayout goDel = (LinearLayout) convertView.findViewById(R.id.goDel);
            //点击区域跳转
            goDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(mContext, "3", "点击进入页面", 1);
                    // view is the goDetail layout, so detailHashId must lie inside it for this
                    // lookup to find the hash.
                    TextView hash = (TextView) view .findViewById(R.id.detailHashId);
                    System.out.println(hash.getText().toString());
                    openDetail(hash.getText().toString());
                }
            });
            //点击删除收藏
            goDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(mContext, "3", "删除", 1);
                    // Hides the row at once; this relies on goDel's direct parent being a
                    // RelativeLayout, otherwise the cast throws.
                    RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
                    relativeLayout.setVisibility(View.GONE);
                    // Likewise detailScId must lie inside goDel, since the search starts from the
                    // clicked view.
                    TextView item = (TextView) view .findViewById(R.id.detailScId);
                    try {
                        int id = Integer.parseInt(item.getText().toString());
                        dao.deleteById(id);
                        // Removes only the first entry with that id and breaks straight away,
                        // because continuing a for-each loop after remove would throw
                        // ConcurrentModificationException.
                        for (Collection c : mList) {
                            if (c.getId() == id) {
                                mList.remove(c);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                        Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                        // The count comes from dao.countOf() rather than mList, so it reflects the
                        // database after the delete; a SQLException skips this and the toast,
                        // leaving the row hidden.
                        scNum.setText("共收藏了"+String.valueOf(dao.countOf())+"个种子");
                    } catch (SQLException e) {
                    }
                }
            });
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A reused view may have been hidden by an earlier delete, so visibility is restored
        // before binding.
        convertView.setVisibility(View.VISIBLE);
        Collection c = mList.get(position);
        holder.title.setText(c.getTitle());
        holder.fileNum.setText("文件数:" + c.getFile_num());
        holder.fileSize.setText("资源大小:"+c.getFormat_size());
        holder.date.setText("收藏时间:"+c.getCreate_time());
        holder.hashId.setText(c.getId_hash());
        holder.scId.setText(String.valueOf(c.getId()));
        return convertView;
    }
    
    class ViewHolder {  
      public  TextView title,fileNum,fileSize,date,hashId,scId;
    }

    private void openDetail(String hash){
        System.out.println("open detail");
        Intent intent = new Intent();
        intent.putExtra("idHash",hash);
        intent.putExtra("keyword", "");
        // DetailActivity receives the hash under idHash and an empty keyword.
        intent.setClass(mContext, DetailActivity.class);
        mContext.startActivity(intent);
    }
}
