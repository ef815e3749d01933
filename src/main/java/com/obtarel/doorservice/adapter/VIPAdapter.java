/*
 * Shows membership plans from GsonVIP.DataBean rows as a name, a price and a checkbox, and keeps
 * at most one row checked through the check flag on the beans. Tapping the checkbox, the name or
 * the price clears every flag, sets the tapped row's flag and redraws the whole list so each
 * checkbox matches its bean. Row taps also go through onClick to the optional OnItemClickListener
 * with the position from the tag.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonVIP;

import java.util.List;

public class VIPAdapter extends RecyclerView.Adapter<VIPAdapter.ViewHolder> {
    /**
     * The beans' check flags hold the selection. This adapter changes them in place, so the caller
     * can read the chosen plan from the same list.
     */
    private List<GsonVIP.DataBean> mMoneyList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public VIPAdapter(List<GsonVIP.DataBean> monerList, Context context) {
        mMoneyList = monerList;
        mContext = context;
    }

    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time,money;
        CheckBox checkBox;
        View kechengview;
        public ViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.vip_time);
            money = view.findViewById(R.id.vip_money);
            checkBox = view.findViewById(R.id.vip_check);
            kechengview = view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vip_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GsonVIP.DataBean msg = mMoneyList.get(position);

        // The checkbox is always reset from the bean so a recycled row never shows the previous
        // row's state.
        holder.checkBox.setChecked(msg.isCheck());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the loop also clears msg, !msg.isCheck() is always true. With row A
                // checked and B not, tapping B leaves only B checked, and tapping A again keeps A
                // checked rather than unchecking it.
                for (int i=0;i<mMoneyList.size();i++){
                    mMoneyList.get(i).setCheck(false);
                }
                msg.setCheck(!msg.isCheck());
                // A full refresh is needed because the row that lost its check may be anywhere in
                // the list.
                notifyDataSetChanged();
            }
        });

        holder.time.setText(String.valueOf(msg.getName()));
        // Uses the same selection logic as the checkbox, so tapping the name text also picks this
        // plan.
        holder.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0;i<mMoneyList.size();i++){
                    mMoneyList.get(i).setCheck(false);
                }
                msg.setCheck(!msg.isCheck());
                notifyDataSetChanged();
            }
        });

        // The price text selects the plan the same way.
        holder.money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i=0;i<mMoneyList.size();i++){
                    mMoneyList.get(i).setCheck(false);
                }
                msg.setCheck(!msg.isCheck());
                notifyDataSetChanged();
            }
        });
        holder.money.setText(String.valueOf(msg.getMoney()));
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
