/*
 * Shows comment beans as rows with two text views. The first holds the username followed by a
 * full-width colon, and the second holds the comment content. Row clicks go through the shared
 * onClick, which reads the position stored as the row's tag in onBindViewHolder and passes it to
 * the optional listener.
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
import com.obtarel.doorservice.bean.GsonPingLun;

import java.util.List;

public class Found22Adapter extends RecyclerView.Adapter<Found22Adapter.ViewHolder> {
    /**
     * Kept by reference from the constructor. getItemCount reads its size directly, so the list
     * must be non-null.
     */
    private List<GsonPingLun.DataBean> mMoneyList;

    Context mContext;
    public Found22Adapter(List<GsonPingLun.DataBean> moneyList, Context context) {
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
        TextView textView1,textView2;


        View kechengview;

        public ViewHolder(View kechengview) {
            super(kechengview);
            textView1 = kechengview.findViewById(R.id.found_item2_2_tv1);
            textView2=kechengview.findViewById(R.id.found_item2_2_tv2);
            this.kechengview = kechengview;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.found_item2_2, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached once per inflated view, not on every bind.
        view.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonPingLun.DataBean comment = mMoneyList.get(position);
        // A full-width colon is appended to the name. For example, "li" becomes "li：". Through
        // string concatenation, a null username shows as "null：".
        holder.textView1.setText(comment.getSys_user_username()+"："  );
        holder.textView2.setText( comment.getContent());
        // onClick unboxes this tag, so the reported position is the one from the row's latest
        // bind.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
