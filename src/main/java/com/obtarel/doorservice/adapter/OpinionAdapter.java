/*
 * Shows image URLs in rows, each loaded by Glide with a GlideRoundTransform, and reports taps on
 * rows. The list can be given at construction or replaced later by setData, which redraws all
 * rows. Row taps first go through onClick with the position tag. When a listener is present at
 * bind time, the bind replaces that handler with one that reports the holder's current layout
 * position.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class OpinionAdapter extends RecyclerView.Adapter<OpinionAdapter.ViewHolder> {
    /**
     * Starts empty so the one-argument constructor can still count rows. setData or the
     * two-argument constructor may set it to null, and getItemCount treats null as zero rows.
     */
    private List<String> mMoneyList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    private Context mContext;//一定要传过来

    //  设置点击事件执行逻辑
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public OpinionAdapter(Context context) {
        mContext = context;
    }


    //  将数据放到构造方法里面
    public OpinionAdapter(Context context, List<String> moneyList) {
        mContext = context;
        mMoneyList = moneyList;//赋值
    }

    /**
     * Takes the caller's list by reference and redraws every row.
     */
    public void setData(List<String> mMoneyList) {
        this.mMoneyList = mMoneyList;
        notifyDataSetChanged();
    }

    //设置set方法

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.setting_opinion_item_img);
            kechengview = view;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_setting_opinion_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this::onClick);//点击事件
        return holder;

    }

    //  将数据进行填充到 ViewHolder 里面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageUrl = mMoneyList.get(position);
        Glide.with(mContext).load(imageUrl).transform(new GlideRoundTransform(mContext,0)).into(holder.imageView1);
        holder.itemView.setTag(position);//设置位置

        // This handler replaces the one set in onCreateViewHolder. After a bind with a listener,
        // that row's taps no longer use the tag.
        if (mOnItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mMoneyList == null ? 0 : mMoneyList.size();
    }


}
