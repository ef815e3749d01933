/*
 * Binds the caller's list of WoDeXiaJiEntity items, one row each. Each row has an avatar that
 * Glide loads from the item's icon and crops to a circle, plus four text views for name,
 * shoujihao, time and vip. The list is given once in the constructor and read on every bind, so it
 * is not copied and must stay non-null.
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
import com.obtarel.doorservice.entity.WoDeXiaJiEntity;

import java.util.List;

/**
 * Invited users: avatar, name, phone, sign-up time and VIP state.
 */
public class WoDeXiaJiAdapter extends RecyclerView.Adapter<WoDeXiaJiAdapter.ViewHolder> {

    private Context context;
    private List<WoDeXiaJiEntity> list;

    public WoDeXiaJiAdapter(Context context, List<WoDeXiaJiEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wodexiaji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WoDeXiaJiEntity item = list.get(position);
        // Glide.with(context) scopes the request to the constructor's context rather than the row
        // view. circleCrop trims the loaded image to a circle before it is set.
        Glide.with(context).load(item.getIcon()).circleCrop().into(holder.img_icon);
        holder.tv_name.setText(item.getName());
        holder.tv_shoujihao.setText(item.getShoujihao());
        holder.tv_time.setText(item.getTime());
        holder.tv_vip.setText(item.getVip());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the five views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_icon;
        private TextView tv_name;
        private TextView tv_shoujihao;
        private TextView tv_time;
        private TextView tv_vip;

        public ViewHolder(View view) {
            super(view);
            img_icon = view.findViewById(R.id.img_icon);
            tv_name = view.findViewById(R.id.tv_name);
            tv_shoujihao = view.findViewById(R.id.tv_shoujihao);
            tv_time = view.findViewById(R.id.tv_time);
            tv_vip = view.findViewById(R.id.tv_vip);
        }
    }
}
