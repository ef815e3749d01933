/*
 * Shows gift items, each with its name, its price followed by a fixed suffix, and a rounded
 * picture. Tapping the picture opens ImageShowActivity on that picture. Row taps go through
 * onClick using the position tag set in onBindViewHolder. A tap on the name reports
 * getLayoutPosition, but only when a listener was set before the row was bound.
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
import com.obtarel.doorservice.bean.GsonLiWu;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.view.ImageShowActivity;

import java.util.List;

/**
 * mContext is declared below the constructor but is a normal field, assigned when the adapter is
 * built.
 */
public class LiWuAdapter extends RecyclerView.Adapter<LiWuAdapter.ViewHolder> {
    private List<GsonLiWu.DataBean> mMoneyList;

    public LiWuAdapter(List<GsonLiWu.DataBean> list, Context context) {
        mMoneyList = list;
        mContext = context;

    }

    private Context mContext;


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1;
        TextView textView2;

        View kechengview;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.image);
            textView1 = view.findViewById(R.id.name);
            textView2 = view.findViewById(R.id.shenghuobi);

            kechengview = view;
        }
    }

    /**
     * Expects the Integer position tag that onBindViewHolder puts on the item view; the cast
     * unboxes it.
     */
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from
                (parent.getContext()).inflate(R.layout.liwu_item, parent, false));
        // Attached once per inflated row, while the position comes from the tag at click time, so
        // recycled rows report their current position.
        holder.kechengview.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonLiWu.DataBean msg = mMoneyList.get(position);
        holder.textView1.setText(msg.getName());
        // The price is joined directly to the suffix, with no separator and no number formatting.
        holder.textView2.setText(msg.getPrice() + "生活币");
        Glide.with(mContext).load(msg.getPicture())
                .transform(new GlideRoundTransform(mContext))
                .into(holder.imageView1);
        // Captures this bind's item, so the viewer shows the picture of the gift the row currently
        // holds.
        holder.imageView1.setOnClickListener(v -> ImageShowActivity.froward(mContext, msg.getPicture()));
        // Checked at bind time, so a listener set later reaches the name only for rows bound after
        // that.
        if (mOnItemClickListener != null) {
            holder.textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.textView1, pos);
                }
            });
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }


}
