/*
 * Shows one row per IntString3 item, putting s1, s2 and s3 into three text views in that order.
 * The list starts empty, so no rows appear until setData swaps in the caller's list and redraws
 * every row.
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
import com.obtarel.doorservice.bean.IntString3;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's demands: title, 生活币 and 生活豆.
 */
public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.ViewHolder> {

    private Context context;
    private List<IntString3> list = new ArrayList<>();

    public DetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without copying, so later edits to the caller's list show after
     * another notify call.
     */
    public void setData(List<IntString3> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getS1());
        // s2 fills tv_shenghuobi and s3 fills tv_shenghuodou, each passed to setText without
        // formatting.
        holder.tv_shenghuobi.setText(list.get(position).getS2());
        holder.tv_shenghuodou.setText(list.get(position).getS3());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_shenghuobi;
        private TextView tv_shenghuodou;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_shenghuobi = view.findViewById(R.id.tv_shenghuobi);
            tv_shenghuodou = view.findViewById(R.id.tv_shenghuodou);
        }
    }
}
