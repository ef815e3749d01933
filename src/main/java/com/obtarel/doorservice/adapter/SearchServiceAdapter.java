/*
 * Shows service search results from String7 rows. getS1 holds comma-separated image addresses, and
 * the first one is loaded and made tappable into ImageShowActivity. getS2 to getS8 fill seven text
 * views, two of which hide when empty. Row taps go through onClick to the optional
 * OnItemClickListener with the position kept in the row's tag. Every getter used here must return
 * non-null, because each one is compared with equals or split without a null check.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.String7;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.view.ImageShowActivity;

import java.util.List;

public class SearchServiceAdapter extends RecyclerView.Adapter<SearchServiceAdapter.ViewHolder> {
    private List<String7> mMoneyList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    public SearchServiceAdapter(List<String7> monerList, Context context) {
        mContext = context;
        mMoneyList = monerList;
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
        ImageView imageView1;
        TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7;
        View kechengview;
        public ViewHolder(View view) {
            super(view);

            imageView1 = view.findViewById(R.id.search_item_iv);
            textView1 = view.findViewById(R.id.search_item_s1);
            textView2 = view.findViewById(R.id.search_item_s2);
            textView3 = view.findViewById(R.id.search_item_s3);
            textView4 = view.findViewById(R.id.search_item_s4);
            textView5 = view.findViewById(R.id.search_item_s5);
            textView6 = view.findViewById(R.id.search_item_s6);
            textView7 = view.findViewById(R.id.search_item_s7);
            kechengview = view;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shouye_search_item, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        v.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String7 msg = mMoneyList.get(position);

        // An empty S1 takes the else branch, which removes any image and click handler left on
        // this recycled holder. For "a.jpg,b.jpg" only "a.jpg" is loaded and opened.
        if(!msg.getS1().equals("")){
            String[] ss=msg.getS1().split(",");
            Glide.with(mContext).load(ss[0])
                    .transform(new GlideRoundTransform(mContext))
                    .into(holder.imageView1);

            // Setting a click listener also makes the view clickable again after an earlier bind
            // turned that off.
            holder.imageView1.setOnClickListener(view -> ImageShowActivity.froward(mContext, ss[0]));
        }else {
            Glide.with(mContext).clear(holder.imageView1);
            holder.imageView1.setOnClickListener(null);
            holder.imageView1.setClickable(false);
        }

        // Text views are offset by one from the fields: textView1 gets S2, and so on up to
        // textView7, which gets S8.
        holder.textView1.setText(msg.getS2());
        holder.textView2.setText(msg.getS3());
        holder.textView3.setText(msg.getS4());
        // Visibility is set in both branches because a view hidden for one row must reappear for
        // the next row that has a value.
        if(msg.getS5().equals("")){
            holder.textView4.setVisibility(View.GONE);
        }else {
            holder.textView4.setVisibility(View.VISIBLE);
            holder.textView4.setText(msg.getS5());
        }

        if(msg.getS6().equals("")){
            holder.textView5.setVisibility(View.GONE);
        }else {
            holder.textView5.setVisibility(View.VISIBLE);
            holder.textView5.setText(msg.getS6());
        }


        holder.textView6.setText(msg.getS7());
        holder.textView7.setText(msg.getS8());
        // Read back by onClick to report which position was tapped.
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
