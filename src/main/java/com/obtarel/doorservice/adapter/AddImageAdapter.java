/*
 * Shows one image per stored path plus one trailing cell that acts as the add button, so the count
 * is the list size plus one. Image cells load their path with Glide and report taps on their
 * delete badge through onClickDelete with their position. The trailing cell shows a fixed icon,
 * hides the badge and reports taps through onClickAdd. The listener decides what follows, for
 * example calling removeItem.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked images (uploaded paths), each with a delete button, followed by an "add" cell.
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> {

    private final List<String> list = new ArrayList<>();
    private OnAddImgListener onAddImgListener;

    public void setOnAddImgListener(OnAddImgListener onAddImgListener) {
        this.onAddImgListener = onAddImgListener;
    }

    /**
     * Sends no notify call, so the new image appears only after the caller notifies the adapter.
     */
    public void addData(String path) {
        list.add(path);
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position equal to the list size is the add cell. For example, with two paths,
        // positions 0 and 1 are images and position 2 is the add cell.
        if (position == list.size()) {
            holder.img.setImageResource(R.drawable.icon_fb_sctp);
            holder.img_delete.setVisibility(View.GONE);
            holder.img.setOnClickListener(v -> {
                if (onAddImgListener != null) {
                    onAddImgListener.onClickAdd();
                }
            });
        } else {
            Glide.with(holder.img).load(list.get(position)).into(holder.img);
            holder.img_delete.setVisibility(View.VISIBLE);
            // Rows are recycled, so a view that was the add cell has its add click cleared here.
            holder.img.setOnClickListener(null);
            holder.img_delete.setOnClickListener(v -> {
                if (onAddImgListener != null) {
                    onAddImgListener.onClickDelete(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView img_delete;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            img_delete = view.findViewById(R.id.img_delete);
        }
    }

    public interface OnAddImgListener {
        void onClickAdd();

        void onClickDelete(int position);
    }
}
