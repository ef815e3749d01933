/*
 * Binds a caller-owned list of shop-service order rows into a RecyclerView. onCreateViewHolder
 * inflates one row layout, and ViewHolder caches that row's six views. onBindViewHolder copies one
 * list entry into those views, and a row tap is handed to the optional OnClickItem listener with
 * the row index. The list is not copied, so getItemCount and every bind read the caller's current
 * contents, and the caller must tell the RecyclerView when that list changes.
 */
package com.obtarel.doorservice.adapter;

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
import com.obtarel.doorservice.entity.WoDeDingDanLieBiao1;
import com.obtarel.doorservice.util.GlideRoundTransform;

import java.util.List;

/**
 * Shop-service orders: first picture, time, service name and details, price and state.
 */
public class WoDeDingDanAdapter1 extends RecyclerView.Adapter<WoDeDingDanAdapter1.ViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for loading and clearing icons.
     */
    private Context context;
    /**
     * Held by reference; adding or removing entries in the caller's list changes getItemCount
     * directly.
     */
    private List<WoDeDingDanLieBiao1> list;
    /**
     * Optional. Taps are ignored while it is null, and it can be set or replaced at any time
     * because each tap reads the field when the tap happens.
     */
    private OnClickItem onClickItem;

    public WoDeDingDanAdapter1(Context context, List<WoDeDingDanLieBiao1> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shangpu_dingdan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WoDeDingDanLieBiao1 item = list.get(position);
        // The icon string may hold several comma-separated addresses, and only the first is
        // loaded. For example, "a.jpg,b.jpg" shows a.jpg, and a value with no comma is loaded
        // whole.
        if (item.getIcon() != null) {
            Glide.with(context).load(item.getIcon().split(",")[0]).transform(new GlideRoundTransform(context)).into(holder.img_icon);
        } else {
            // Holders are recycled, so without this clear a row with no icon would keep the
            // picture of the row it was last bound to.
            Glide.with(context).clear(holder.img_icon);
        }
        holder.tv_time.setText(item.getTime());
        holder.tv_xiangmu_name.setText(item.getFuwuname());
        holder.tv_xiangmu_content.setText(item.getFuwuxiangmu());
        holder.tv_xiangmu_money.setText(item.getFuwumoney());
        holder.tv_dingdan_state.setText(item.getState());
        // The lambda captures the position at bind time, so it reports that index until the row is
        // bound again.
        holder.itemView.setOnClickListener(v -> {
            if (onClickItem != null) {
                onClickItem.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views once per inflated row so that rebinding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_icon;
        private TextView tv_time;
        private TextView tv_xiangmu_name;
        private TextView tv_xiangmu_content;
        private TextView tv_xiangmu_money;
        private TextView tv_dingdan_state;

        public ViewHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            tv_time = view.findViewById(R.id.tv_time);
            tv_xiangmu_name = view.findViewById(R.id.tv_xiangmu_name);
            tv_xiangmu_content = view.findViewById(R.id.tv_xiangmu_content);
            tv_xiangmu_money = view.findViewById(R.id.tv_xiangmu_money);
            tv_dingdan_state = view.findViewById(R.id.tv_dingdan_state);
        }
    }

    /**
     * Receives the adapter index of the tapped row, which the caller maps back into its own list.
     */
    public interface OnClickItem {
        void onClick(int position);
    }
}
