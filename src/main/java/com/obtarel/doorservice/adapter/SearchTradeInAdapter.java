/*
 * Lists trade-in search results of WoDeTradeInEntity.DataBean. Each row shows the first image of
 * the comma-separated img field, the name, the price and a distance. Tapping a row opens
 * ShouYeTradeInDetailActivity with the item's id, and tapping the image opens ImageShowActivity
 * for that first image. Data comes from the constructor or setData and is dropped with clean(),
 * each time followed by a full refresh.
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
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.shouye.ShouYeTradeInDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchTradeInAdapter extends RecyclerView.Adapter<SearchTradeInAdapter.ViewHolder> {
    /**
     * Empty at start so counting and clean() work before data arrives. setData keeps the caller's
     * list itself, so clean() then clears that list too.
     */
    private List<WoDeTradeInEntity.DataBean> mList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;


    public SearchTradeInAdapter(Context context) {
        mContext = context;
    }
    public SearchTradeInAdapter(List<WoDeTradeInEntity.DataBean> mList, Context context) {
        mContext = context;
        this.mList = mList;
    }

    public void setData(List<WoDeTradeInEntity.DataBean> moneyLists) {
        mList = moneyLists;
        notifyDataSetChanged();
    }

    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
    public void clean() {
        mList.clear();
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
                .inflate(R.layout.shouye_search_tradein_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WoDeTradeInEntity.DataBean msg = mList.get(position);
        // Logs each bound item as a JSON string through fastjson.
        LogUtil.d(JSON.toJSONString(msg));
        if(msg.getImg()!=null&&msg.getImg().length()>0){
            // For "x.jpg,y.jpg" the split yields two entries, and only "x.jpg" is loaded and
            // opened full screen.
            String[] ss=msg.getImg().split(",");
            Glide.with(mContext).load(ss[0])
                    .transform(new GlideRoundTransform(mContext))
                    .into(holder.imageView1);
            holder.imageView1.setOnClickListener(view -> ImageShowActivity.froward(mContext, ss[0]));
        }
        // Concatenating with "" prints a null name or price as the text "null".
        holder.textView1.setText(""+msg.getName());
        holder.textView2.setText(""+msg.getPrice());
        holder.itemView.setTag(position);

        // The distance may arrive as the literal text "null", so that is treated like a missing
        // value. Any other value must be digits, since Integer.parseInt throws otherwise.
        if(msg.getDistance()!=null&&!msg.getDistance().equals("")&&!msg.getDistance().equals("null")){
            holder.textView4.setText(CommonUtils.mToKm(Integer.parseInt(msg.getDistance())));
        }else {
            // Cleared so a recycled row does not keep the previous item's distance.
            holder.textView4.setText("");
        }
        // Installed on each bind so the captured item's id matches the row being tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("点击的id="+msg.getId());
                Intent intent=new Intent(mContext, ShouYeTradeInDetailActivity.class);
                intent.putExtra("id",""+msg.getId());
                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
