/*
 * Shows followed users from a GsonLeftFollow response, each with a rounded avatar loaded by Glide,
 * a name, a skill text and two icons. A tap on the avatar opens ImageShowActivity with the avatar
 * URL. A tap on the whole row goes through onClick with the tagged position. Taps on the two icons
 * pass the icon view itself with the holder's layout position, so the listener can tell the three
 * apart by the view it receives.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonLeftFollow;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.view.ImageShowActivity;

import java.util.List;

public class MessageFollowAdapter extends RecyclerView.Adapter<MessageFollowAdapter.ViewHolder> {
    private List<GsonLeftFollow.DataBean> mMoneyList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Needed both by Glide and by ImageShowActivity, and kept for the adapter's lifetime.
     */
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


    //设置set方法

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    //  将数据放到构造方法里面
    public MessageFollowAdapter(List<GsonLeftFollow.DataBean> moneyList, Context context) {
        mMoneyList = moneyList;//赋值
        mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView3;
        TextView textView1;
        TextView textView2;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.follow_item_head);
            textView1 = view.findViewById(R.id.follow_item_name);
            textView2 = view.findViewById(R.id.follow_item_work);
            imageView2 = view.findViewById(R.id.follow_item_talk);
            imageView3 = view.findViewById(R.id.follow_item_money);
            kechengview = view;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_follow_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this::onClick);//点击事件
        return holder;

    }

    //  将数据进行填充到 ViewHolder 里面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonLeftFollow.DataBean user = mMoneyList.get(position);
        Glide.with(mContext).load(user.getAvatar()).transform(new GlideRoundTransform(mContext)).into(holder.imageView1);
        // The lambda captures this row's user, so it is attached again on every bind to follow
        // recycling.
        holder.imageView1.setOnClickListener(v -> {
            ImageShowActivity.froward(mContext, user.getAvatar());
        });
        holder.textView1.setText(user.getUsername());//设置文字
        holder.textView2.setText(user.getSkill_list());//设置文字
        // Icon handlers are attached only while a listener exists, so the listener must be set
        // before rows bind. Rows bound without one get no icon handlers.
        if (mOnItemClickListener != null) {
            holder.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the value matches the row's current place even if items
                    // moved since the last bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.imageView2, pos);
                }
            });
            holder.imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.imageView3, pos);
                }
            });
        }
        // Used by onClick for taps on the row outside the avatar and the two icons.
        holder.itemView.setTag(position);//设置位置
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
