/*
 * Feeds a RecyclerView with shop search results. Each WoDeShangPuDingEntity row shows the first
 * image from its comma-separated icon field, three text fields and a distance. Tapping a row opens
 * ShouYeDetailActivity with the entity's id and distance, and tapping the image opens
 * ImageShowActivity on that same first image. The list comes in through the constructor or setData
 * and is emptied by clean(), each followed by a full refresh.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.WoDeShangPuDingEntity;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.shouye.ShouYeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchBusinessAdapter extends RecyclerView.Adapter<SearchBusinessAdapter.ViewHolder> {
    /**
     * Starts as an empty list so getItemCount and clean() work before any data arrives. setData
     * and the two-argument constructor swap in the caller's own list object, so clean() then
     * empties that caller's list as well.
     */
    private List<WoDeShangPuDingEntity> mMoneyList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;


    public SearchBusinessAdapter(Context context) {
        mContext = context;
    }
    public SearchBusinessAdapter(List<WoDeShangPuDingEntity> monerList, Context context) {
        mContext = context;
        mMoneyList = monerList;
    }

    public void setData(List<WoDeShangPuDingEntity> moneyLists) {
        mMoneyList = moneyLists;
        notifyDataSetChanged();
    }

    /**
     * Receives taps from the row views hooked up in onCreateViewHolder. The Integer it casts is
     * the position stored as the tag by onBindViewHolder, so it only works on views that carry
     * that tag.
     */
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
    public void clean() {
        mMoneyList.clear();
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1,textView2,textView3,textView4;
        View kechengview;
        public ViewHolder(View view) {
            super(view);

            imageView1 = view.findViewById(R.id.search_item_iv);
            textView1 = view.findViewById(R.id.search_item_s1);
            textView2 = view.findViewById(R.id.search_item_s2);
            textView3 = view.findViewById(R.id.search_item_s3);
            textView4 = view.findViewById(R.id.search_item_s4);
            kechengview = view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shouye_search_business_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WoDeShangPuDingEntity msg = mMoneyList.get(position);
        LogUtil.d(JSON.toJSONString(msg));
        // Holders are recycled, so the old image request, click listener and clickable state are
        // cleared first. Without this, a row with no icon would show and open the previous row's
        // picture.
        Glide.with(mContext).clear(holder.imageView1);
        holder.imageView1.setOnClickListener(null);
        holder.imageView1.setClickable(false);
        if(msg.getIcon()!=null&&msg.getIcon().length()>0){
            // Only the first entry of the comma list is used. For ",b.jpg" the split gives ["",
            // "b.jpg"], ss[0] is empty and the image stays blank.
            String[] ss=msg.getIcon().split(",");
            if (ss[0] != null&&!ss[0].equals("")) {
                Glide.with(mContext).load(ss[0])
                        .transform(new GlideRoundTransform(mContext))
                        .into(holder.imageView1);
                holder.imageView1.setOnClickListener(view -> ImageShowActivity.froward(mContext, ss[0]));
            }
        }
        // Concatenating with "" turns each value into text, and a null field shows as the word
        // "null".
        holder.textView1.setText(""+msg.getFuwuname());
        holder.textView2.setText(""+msg.getFuwuxiangmu());
        holder.textView3.setText(""+msg.getFuwumoney());
        // When present, num must be a whole-number string, since Integer.parseInt throws on
        // anything else. An empty or null value clears the text so a recycled row shows no stale
        // distance.
        if(msg.getNum()!=null&&!msg.getNum().equals("")){
            holder.textView4.setText(CommonUtils.mToKm(Integer.parseInt(msg.getNum())));
        }else {
            holder.textView4.setText("");
        }
        holder.itemView.setTag(position);
        // Each bind installs a fresh listener that captures this row's entity, so the extras
        // always match the item on screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("点击的id="+msg.getId());
                Intent intent=new Intent(mContext, ShouYeDetailActivity.class);
                // Both extras are sent as strings, built the same way as the text fields, so a
                // null id or distance arrives as "null".
                intent.putExtra("shangid",""+msg.getId());
                intent.putExtra("distance",""+msg.getDistance());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mMoneyList == null ? 0 : mMoneyList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    Found21Adapter adapter1;
    Found22Adapter adapter2;

}
