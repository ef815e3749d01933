/*
 * Shows a list of ZengSongHuiYuanEntity items as rows from item_zengsonghuiyuan, each with a name,
 * a jineng text and an image that Glide loads through GlideRoundTransform. onCreateViewHolder
 * wires one row click handler per created view. onBindViewHolder fills the row and stores its
 * position in the view tag, and onClick reads that tag to call the listener given to
 * setOnItemClickListener. Tapping the image itself calls ImageShowActivity.froward with that
 * item's image instead.
 */
package com.obtarel.doorservice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.ZengSongHuiYuanEntity;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.view.ImageShowActivity;

import java.util.List;

public class ZengSongHuiYuanAdapter extends RecyclerView.Adapter<ZengSongHuiYuanAdapter.ViewHolder> {

    private Context context;

    /**
     * Kept as the caller's reference and read on every bind and count, so a change to it shows
     * only after a notify call on this adapter.
     */
    private List<ZengSongHuiYuanEntity> list;

    public ZengSongHuiYuanAdapter(Context context, List<ZengSongHuiYuanEntity> list){
        this.context=context;
        this.list=list;

    }

    /**
     * 条目点击监听
     */
    private OnItemClickListener mOnItemClickListener=null;

    /**
     * The position comes from the tag set in onBindViewHolder, so a row must be bound before its
     * click reaches here; with no listener set, clicks do nothing.
     */
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    /**
     * 供activity或fragment调用的点击事件
     * @param listener
     */
    public void setOnItemClickListener(ZengSongHuiYuanAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定view
        View kechengview= LayoutInflater.from(context).inflate(R.layout.item_zengsonghuiyuan,parent,false);
        ViewHolder holder=new ViewHolder(kechengview);

        // Set once per created view rather than on each bind; a recycled row keeps this handler
        // and reports whatever position its tag holds now.
        kechengview.setOnClickListener(this::onClick);

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        holder.tv_name.setText(list.get(position).getName());

        holder.tv_jineng.setText(list.get(position).getJineng());

        Glide.with(context).load(list.get(position).getImg()).transform(new GlideRoundTransform(context)).into(holder.img_icon);

        holder.img_icon.setOnClickListener(v -> ImageShowActivity.froward(context,list.get(position).getImg()));

        // Refreshed on every bind: a row first bound at 3 and later rebound at 12 then reports 12
        // to onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name,tv_jineng;

        private ImageView img_icon;

        View kechengview;


        public ViewHolder(@NonNull View kechengview) {
            super(kechengview);

            this.tv_name=kechengview.findViewById(R.id.tv_name);
            this.tv_jineng=kechengview.findViewById(R.id.tv_jineng);

            this.img_icon=kechengview.findViewById(R.id.img_icon);

            this.kechengview=kechengview;

        }
    }


    /**
     * ItemView点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
