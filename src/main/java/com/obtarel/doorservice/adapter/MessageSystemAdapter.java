/*
 * Shows system messages with an unread marker, a title, a date and HTML content. addData appends
 * further messages to the list. Rows report whole-row taps by the position stored in their tag.
 * The read flag and the type code of each GsonSystem.DataBean decide whether the marker shows and
 * whether a fixed label replaces the message title.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonSystem;

import java.util.ArrayList;
import java.util.List;

public class MessageSystemAdapter extends RecyclerView.Adapter<MessageSystemAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so addData appends to the
     * caller's list.
     */
    private List<GsonSystem.DataBean> mMoneyList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    Context mContext;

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


    /**
     * Appends in order and then redraws all rows; an empty input still triggers a full refresh.
     */
    public void addData(List<GsonSystem.DataBean> moneyList) {
        for (GsonSystem.DataBean bean : moneyList
        ) {
            mMoneyList.add(bean);
        }
        notifyDataSetChanged();
    }

    //设置set方法

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    //  将数据放到构造方法里面
    public MessageSystemAdapter(List<GsonSystem.DataBean> moneyList, Context context) {
        mMoneyList = moneyList;//赋值
        mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView3;
        TextView textView1;
        TextView textView2;
        ImageView imageView1;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.system_item_iv);
            textView1 = view.findViewById(R.id.system_item_date);
            textView2 = view.findViewById(R.id.system_item_content);
            textView3 = view.findViewById(R.id.system_item_title);
            kechengview = view;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_system_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this::onClick);//点击事件
        return holder;

    }

    //  将数据进行填充到 ViewHolder 里面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonSystem.DataBean message = mMoneyList.get(position);
        // A read value of 2 hides the marker, and any other value, such as 0 or 1, shows it. GONE
        // also removes the marker's space from the layout.
        if (message.getRead() == 2) {
            holder.imageView1.setVisibility(View.GONE);
        } else {
            holder.imageView1.setVisibility(View.VISIBLE);

        }
        // Type 1 shows a fixed label in place of its own title; every other type shows its title
        // as sent.
        if (message.getType() == 1) {
            holder.textView3.setText("会员赠送");
        } else {
            holder.textView3.setText(message.getTitle());//设置文字
        }
        holder.textView1.setText(message.getCreate_time());//设置文字
        // The content is parsed as HTML, so markup in it renders as styled text instead of showing
        // literally.
        holder.textView2.setText(Html.fromHtml(message.getContent()));//设置文字
        // onClick reads this tag back as the clicked index.
        holder.itemView.setTag(position);//设置位置
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
