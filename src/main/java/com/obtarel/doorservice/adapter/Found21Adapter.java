/*
 * Shows a list of URL strings as images loaded by Glide with a GlideRoundTransform of radius 0. A
 * URL containing ".mp4" also shows a play overlay on its tile. Row clicks go through the shared
 * onClick, which reads the position that onBindViewHolder stored as the tag and passes it to the
 * optional listener.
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

import java.util.List;

public class Found21Adapter extends RecyclerView.Adapter<Found21Adapter.ViewHolder> {
    /**
     * Kept by reference from the constructor. getItemCount reads its size directly, so the list
     * must be non-null.
     */
    private List<String> mMoneyList;

    Context mContext;
    public Found21Adapter(List<String> moneyList, Context context) {
        mMoneyList = moneyList;
        mContext=context;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void onClick(@NonNull View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1,play;


        View kechengview;

        public ViewHolder(View kechengview) {
            super(kechengview);
            imageView1 = kechengview.findViewById(R.id.found_item2_1_iv);
            play=kechengview.findViewById(R.id.play);
            this.kechengview = kechengview;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.found_item2_1, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per inflated view, not on every bind.
        view.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url=mMoneyList.get(position);

        // onClick unboxes this tag, so the reported position is the one from the row's latest
        // bind.
        holder.itemView.setTag(position);
        // This is a case-sensitive substring match anywhere in the URL. For example, "a.mp4?t=1"
        // shows the overlay and "a.MP4" does not. Both branches are needed so a recycled holder
        // does not keep the previous row's overlay state.
        if (url.contains(".mp4")){
            //是视频
            holder.play.setVisibility(View.VISIBLE);
        }else {
            holder.play.setVisibility(View.GONE);
        }
        // Set on every bind so the image shows even if the recycled view was hidden before.
        holder.imageView1.setVisibility(View.VISIBLE);
        // Every entry is loaded, video or not. The play icon sits over whatever Glide renders for
        // that URL.
        Glide.with(mContext).load(url)
                .transform(new GlideRoundTransform(mContext, 0))
                .into(holder.imageView1);
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
