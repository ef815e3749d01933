/*
 * Shows each place bean in the list as one row holding only its title, inside a RecyclerView. Row
 * clicks go through the shared onClick, which reads the position that onBindViewHolder stored as
 * the row's tag and passes it to the optional listener. setData swaps the whole list and rebinds
 * every visible row.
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
import com.obtarel.doorservice.bean.GsonZhouBian;

import java.util.ArrayList;
import java.util.List;

public class DingWeiAdapter extends RecyclerView.Adapter<DingWeiAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until data arrives. The second constructor and setData
     * store the caller's list reference itself.
     */
    private List<GsonZhouBian.ResultBean.PoisBean> list=new ArrayList<>();
    private Context context;
    public DingWeiAdapter(Context context) {
        this.context=context;
    }
    public DingWeiAdapter(Context context, List<GsonZhouBian.ResultBean.PoisBean> list) {
        this.context=context;
        this.list=list;
    }

    /**
     * notifyDataSetChanged rebinds every visible row. A null list makes getItemCount report 0
     * rows.
     */
    public void setData(List<GsonZhouBian.ResultBean.PoisBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Every row inflated in onCreateViewHolder gets this handler. It unboxes the Integer tag
     * written in onBindViewHolder, so the position reported is the one from the row's latest bind.
     * With no listener set, the click is dropped.
     */
    public void onClick(@NonNull View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dingwei_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per inflated view, not on every bind, and stays as the
        // holder is recycled.
        view.setOnClickListener(this::onClick);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tv_name.setText(list.get(position).getTitle());
            // onClick reads this tag. For example, after binding position 3, a tap reports 3 until
            // the view is rebound to another position.
            holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        View kechengview;

        public ViewHolder(View kechengview) {
            super(kechengview);
            tv_name = kechengview.findViewById(R.id.name);
            this.kechengview = kechengview;
        }
    }
}
