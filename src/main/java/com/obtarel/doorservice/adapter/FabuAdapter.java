/*
 * Shows IntString items as tiles: the text comes from getS1() and the tile background from the
 * resource id in getI1(). There are two click paths. A tap on the row goes through onClick and the
 * position tag. A tap on the text view goes through a listener that onBindViewHolder installs,
 * which reads the holder's layout position at click time. The text-view path exists only for rows
 * bound after a listener was set.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.IntString;

import java.util.List;

public class FabuAdapter extends RecyclerView.Adapter<FabuAdapter.ViewHolder> {
    /**
     * Kept by reference from the constructor. getItemCount reads its size directly, so the list
     * must be non-null.
     */
    private List<IntString> mMoneyList;

    public FabuAdapter(List<IntString> moneyList) {
        mMoneyList = moneyList;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private FabuAdapter.OnItemClickListener mOnItemClickListener = null;

    public void onClick(@NonNull View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    public void setOnItemClickListener(FabuAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        LinearLayout imageView1;

        View kechengview;

        public ViewHolder(View kechengview) {
            super(kechengview);
            textView1 = kechengview.findViewById(R.id.fabu_item_tv);
            imageView1 = kechengview.findViewById(R.id.fabu_item_bg);
            this.kechengview = kechengview;
        }
    }

    @NonNull
    @Override
    public FabuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fabu_item, parent, false);
        final FabuAdapter.ViewHolder holder = new FabuAdapter.ViewHolder(view);
        view.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FabuAdapter.ViewHolder holder, int position) {
        IntString item = mMoneyList.get(position);

        holder.textView1.setText(item.getS1());
        // getI1() is passed as a drawable resource id for the background of the LinearLayout.
        holder.imageView1.setBackgroundResource(item.getI1());

        // This is only installed when a listener is already set at bind time. A listener set later
        // reaches text-view taps only once the row is rebound. Because the text view has its own
        // click listener, taps on it are not passed on to the row's onClick.
        if (mOnItemClickListener != null) {
            holder.textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens instead of using the bound
                    // position. This reflects where the row sits in the current layout, even if
                    // the data moved since it was bound.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.textView1,position);

                }
            });
        }
        // Used by onClick for taps on the row outside the text view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
