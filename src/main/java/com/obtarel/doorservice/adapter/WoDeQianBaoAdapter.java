/*
 * Binds the caller's list of WoDeQianBaoEntity items, with each row showing the item's state, date
 * and jine strings in three text views. The list is given once in the constructor and there is no
 * setter. Updates are made to that same list and followed by a notify call.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.WoDeQianBaoEntity;

import java.util.List;

/**
 * Wallet bills: description, date and signed amount.
 */
public class WoDeQianBaoAdapter extends RecyclerView.Adapter<WoDeQianBaoAdapter.ViewHolder> {

    private Context context;
    /**
     * Not copied. Its size is the row count, so it must not be null.
     */
    private List<WoDeQianBaoEntity> list;

    public WoDeQianBaoAdapter(Context context, List<WoDeQianBaoEntity> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wodeqianbao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each getter result goes straight to setText with no formatting.
        holder.tv_state.setText(list.get(position).getState());
        holder.tv_date.setText(list.get(position).getDate());
        holder.tv_jine.setText(list.get(position).getJine());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three text views from item_wodeqianbao, so binding skips findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_state;
        private TextView tv_date;
        private TextView tv_jine;

        public ViewHolder(View view) {
            super(view);
            tv_state = view.findViewById(R.id.tv_state);
            tv_date = view.findViewById(R.id.tv_date);
            tv_jine = view.findViewById(R.id.tv_jine);
        }
    }
}
