/*
 * Keeps its own item list and builds each row from a data-binding layout. onCreateViewHolder
 * inflates getLayoutId() through DataBindingUtil, which ties the binding to the root view.
 * onBindViewHolder reads that binding back from the item view, lets the subclass fill it, flushes
 * pending bindings and then attaches the row click listener.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a data-binding item layout; subclasses give the layout and fill each item.
 */
public abstract class AbsAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter, but getList hands out this same list, so changes made through it skip
     * the notify calls.
     */
    private final List<T> list = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    protected abstract int getLayoutId();

    protected abstract void onBindItem(B binding, T item, RecyclerView.ViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Appends and reports only the new range. For example, with 3 items and 2 added, start is 3
     * and positions 3 and 4 are announced as inserted.
     */
    public void addData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void remove() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        B binding = DataBindingUtil.getBinding(holder.itemView);
        T item = list.get(position);
        onBindItem(binding, item, holder, position);
        // Runs the values set by onBindItem now instead of waiting for the next frame, so the row
        // shows them before it is drawn.
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
