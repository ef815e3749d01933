/*
 * Shows a list of nearby users, each with a round avatar, a name and a distance label. Item clicks
 * come from two places. The item view's listener from onCreateViewHolder reads the position tag.
 * When a listener is already set at bind time, onBindViewHolder replaces that listener and adds
 * one on the talk icon, and both report getLayoutPosition. An avatar tap opens PhotoViewActivity
 * on a one-element URL list.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonFuJin;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FoundAdapter extends RecyclerView.Adapter<FoundAdapter.ViewHolder> {
    /**
     * Stored by reference, so later changes to the caller's list show up only after the caller
     * notifies the adapter.
     */
    private List<GsonFuJin.DataBean> mMoneyList;
    private OnItemClickListener mOnItemClickListener = null;
    Context mContext;

    public FoundAdapter(List<GsonFuJin.DataBean> list, Context context) {
        mMoneyList = list;
        mContext = context;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1;
        TextView textView2;
        ImageView imageView2;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.found_item_head);
            textView1 = view.findViewById(R.id.found_item_name);
            textView2 = view.findViewById(R.id.found_item_far);
            imageView2 = view.findViewById(R.id.found_item_talk);
            kechengview = view;
        }
    }

    /**
     * Reads the Integer tag that onBindViewHolder sets on the item view; the cast unboxes it.
     */
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from
                (parent.getContext()).inflate(R.layout.found_item, parent, false));
        holder.kechengview.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonFuJin.DataBean msg = mMoneyList.get(position);
        Glide.with(mContext).load(msg.getAvatar()).transform(new GlideRoundTransform(mContext)).into(holder.imageView1);
        holder.textView1.setText(msg.getUsername());
        // A blank distance clears the label, a value up to 1000 prints as-is with "m", and larger
        // values use whole-kilometre integer division: 1000 gives "1000m", 1999 gives "1km" and
        // 2500 gives "2km".
        if (TextUtils.isEmpty(msg.getDistance())) {
            holder.textView2.setText("");
        } else if (Integer.parseInt(msg.getDistance()) <= 1000) {
            holder.textView2.setText(msg.getDistance() + "m");
        } else {
            int i = Integer.parseInt(msg.getDistance()) / 1000;
            holder.textView2.setText(i + "km");
        }


        // setOnItemClickListener must run before rows are bound, or neither the talk icon nor this
        // item listener is attached.
        if (mOnItemClickListener != null) {
            holder.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so a row that moved since binding
                    // still reports where it is shown.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.imageView2, pos);

                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);

                }
            });

        }
        holder.imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                // The viewer gets a single-element list starting at index 0, containing only this
                // user's avatar URL.
                intent.putExtra("currentPosition", 0);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(msg.getAvatar());
                intent.putStringArrayListExtra("urls", arrayList);
                mContext.startActivity(intent);
            }
        });


        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
