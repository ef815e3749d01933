/*
 * Lists trade-in items, each with a cover image, a name, a price and delete and edit buttons.
 * Button taps go to an ItemOnClickInterface set through setHandler and carry the bound item
 * itself. Whole-row taps go to OnItemClickListener with the position kept in the row's tag. clean
 * empties the shared list in place, so the owner's list is cleared too.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.WoDeTradeInEntity;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;

import java.util.List;

public class PushTradeInAdapter extends RecyclerView.Adapter<PushTradeInAdapter.ViewHolder> {
    private List<WoDeTradeInEntity.DataBean> mList;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;//一定要传过来
    /**
     * Checked for null at tap time, so it may be set after rows have bound.
     */
    public ItemOnClickInterface itemOnClickInterface;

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
     * Receives the data item rather than a position, so a handler does not have to look it up in
     * the list again.
     */
    public interface ItemOnClickInterface {
        void delItemOnClick(WoDeTradeInEntity.DataBean bean);

        void editItemOnClick(WoDeTradeInEntity.DataBean bean);
    }


    //  将数据放到构造方法里面
    public PushTradeInAdapter(List<WoDeTradeInEntity.DataBean> mList, Context context) {
        mContext = context;
        this.mList = mList;
    }

    /**
     * Clears the list passed to the constructor, which must be mutable; an unmodifiable list
     * throws UnsupportedOperationException here.
     */
    public void clean() {
        this.mList.clear();
        notifyDataSetChanged();
    }

    //设置set方法

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        Button btn_del_order;
        Button btn_edit_order;
        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.search_item_iv);
            textView1 = view.findViewById(R.id.search_item_s1);
            textView2 = view.findViewById(R.id.search_item_s2);
            textView3 = view.findViewById(R.id.search_item_s3);
            btn_del_order = view.findViewById(R.id.btn_del_order);
            btn_edit_order = view.findViewById(R.id.btn_edit_order);
            kechengview = view;

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shouye_push_tradein_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this::onClick);//点击事件
        return holder;

    }

    //  将数据进行填充到 ViewHolder 里面
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WoDeTradeInEntity.DataBean item = mList.get(position);
        // Serializes the whole item to JSON on every bind, only for logging.
        LogUtil.d(JSON.toJSONString(item));
        // Img holds comma-separated URLs and only the first is shown. For example, "a.jpg,b.jpg"
        // loads "a.jpg".
        if (item.getImg() != null && item.getImg().length() > 0) {
            String[] images = item.getImg().split(",");
            Glide.with(mContext).load(images[0]).transform(new GlideRoundTransform(mContext)).into(holder.imageView1);
        }
        // Concatenating with an empty string turns a null name into the text "null".
        holder.textView1.setText("" + item.getName());
        // Appending an empty string turns the price into text whatever its type.
        holder.textView2.setText(item.getPrice() + "");
        holder.itemView.setTag(position);//设置位置

        // Each lambda captures this row's item and is replaced on every bind, so a recycled row
        // reports its new item.
        holder.btn_del_order.setOnClickListener(v -> {
            if (itemOnClickInterface != null) {
                itemOnClickInterface.delItemOnClick(item);
            }
        });
        holder.btn_edit_order.setOnClickListener(v -> {
            if (itemOnClickInterface != null) {
                itemOnClickInterface.editItemOnClick(item);
            }
        });
    }

    public void setHandler(ItemOnClickInterface handler) {
        this.itemOnClickInterface = handler;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


}
