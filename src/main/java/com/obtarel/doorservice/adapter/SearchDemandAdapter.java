/*
 * Binds a list of String7 rows into the shouye_search_demand_item layout, copying getS1, getS2,
 * getS4, getS5 and getS6 straight into five text views. Row taps go through onClick, which reads
 * the position saved as the row's tag and passes it to the listener registered with
 * setOnItemClickListener, if there is one. The constructor keeps the given list as is, and it must
 * not be null because getItemCount reads its size directly.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.String7;

import java.util.List;

public class SearchDemandAdapter extends RecyclerView.Adapter<SearchDemandAdapter.ViewHolder> {
    private List<String7> mMoneyList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public SearchDemandAdapter(List<String7> monerList, Context context) {
        mContext = context;
        mMoneyList = monerList;
    }

    /**
     * Reached from every row view because onCreateViewHolder registers it. The Integer tag comes
     * from onBindViewHolder, so the reported position is the one from the latest bind.
     */
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1,textView2,textView4,textView5,textView6;
        View kechengview;
        public ViewHolder(View view) {
            super(view);

            imageView1 = view.findViewById(R.id.search_item_iv);
            textView1 = view.findViewById(R.id.search_item_s1);
            textView2 = view.findViewById(R.id.search_item_s2);
            textView4 = view.findViewById(R.id.search_item_s4);
            textView5 = view.findViewById(R.id.search_item_s5);
            textView6 = view.findViewById(R.id.search_item_s6);
            kechengview = view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shouye_search_demand_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        // Registered once per created view, and binding never replaces it, so reused rows keep
        // forwarding taps to the listener.
        v.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String7 msg = mMoneyList.get(position);
        holder.textView1.setText(msg.getS1());
        holder.textView2.setText(msg.getS2());
        holder.textView4.setText(msg.getS4());
        holder.textView5.setText(msg.getS5());
        holder.textView6.setText(msg.getS6());
        // Refreshed on every bind so a recycled view reports its current position, not the one it
        // first showed.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
