/*
 * Shows a list of IntString items, each as a row with a text and a background image resource, and
 * reports row taps to one optional listener. onCreateViewHolder hooks every inflated row to
 * onClick, and onBindViewHolder stores the bound position as the row's tag. onClick then reads
 * that tag back to give the listener the index. The list is held by reference, so changes to it
 * show only after the owner calls a notify method.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.IntString;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private List<IntString> mMoneyList;
    private OnItemClickListener mOnItemClickListener = null;

    //  设置点击事件执行逻辑
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
   //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //设置set方法

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //  将数据放到构造方法里面
    public MessageAdapter(List<IntString> moneyList) {
        // Kept as given, not copied; a null list fails in getItemCount.
        mMoneyList = moneyList;//赋值
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView1;
        ImageView imageView1;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            textView1 = view.findViewById(R.id.message_item_tv);
            imageView1 = view.findViewById(R.id.message_item_iv);
            kechengview = view;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_main_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this::onClick);//点击事件
        return holder;

    }

    //  将数据进行填充到 ViewHolder 里面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IntString intString = mMoneyList.get(position);
        holder.textView1.setText(intString.getS1());//设置文字
        holder.imageView1.setBackgroundResource(intString.getI1());//设置图标
        // Refreshed on each bind so a recycled row reports its current index, not the one it first
        // showed.
        holder.itemView.setTag(position);//设置位置
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
