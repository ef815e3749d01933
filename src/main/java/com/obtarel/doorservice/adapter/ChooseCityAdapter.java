/*
 * Shows regions as text cells, each with its name on the background resource held in its MyRegion,
 * and reports taps with the view and position. The adapter keeps the caller's list rather than a
 * copy. A change to the list or to an item's background shows only after the caller notifies the
 * adapter.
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
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.MyRegion;

import java.util.ArrayList;

/**
 * Grid of regions: the name on the background the caller chose for it (selected or not).
 */
public class ChooseCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, not copied. Its size is the item count, so it must not be null.
     */
    private ArrayList<MyRegion> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ChooseCityAdapter(ArrayList<MyRegion> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_city, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.tv_name);
        name.setText(list.get(position).getName());
        // getBack is a drawable resource id that is set as the cell background.
        name.setBackgroundResource(list.get(position).getBack());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
