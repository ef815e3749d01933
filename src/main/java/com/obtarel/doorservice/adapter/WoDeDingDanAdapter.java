/*
 * Lists orders from WoDeDingDanLieBiaoEntity items, filling time, state, work content, two amount
 * fields, the order number and the skill, with an icon loaded by Glide. Only taps on the
 * linear_click area are reported, through OnClickItem with the row position. The list is held by
 * reference, and setList swaps it and redraws every row. There is no row tag and no whole-row
 * listener.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.WoDeDingDanLieBiaoEntity;
import com.obtarel.doorservice.util.GlideRoundTransform;

import java.util.List;

public class WoDeDingDanAdapter extends RecyclerView.Adapter<WoDeDingDanAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start Glide loads.
     */
    private Context context;
    private List<WoDeDingDanLieBiaoEntity> list;
    private OnClickItem onClickItem;

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    public WoDeDingDanAdapter(Context context, List<WoDeDingDanLieBiaoEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<WoDeDingDanLieBiaoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Given the parent but not attached to it, so the parent supplies the row's layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wodedingdan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // When the icon is null, clear cancels any pending load and empties the view, so a
        // recycled row does not keep another order's image.
        if (list.get(position).getIcon() != null) {
            // 多张图片时只显示第一张
            if (list.get(position).getIcon().contains(",")) {
                // For example, "x.png,y.png" splits into two parts, and index 0, "x.png", is
                // loaded.
                String[] images = list.get(position).getIcon().split(",");
                Glide.with(context).load(images[0]).transform(new GlideRoundTransform(context)).into(holder.img_icon);
            } else {
                Glide.with(context).load(list.get(position).getIcon()).transform(new GlideRoundTransform(context)).into(holder.img_icon);
            }

        } else {
            Glide.with(context).clear(holder.img_icon);
        }
        holder.tv_time.setText(list.get(position).getTime());
        holder.tv_dingdan_state.setText(list.get(position).getState());
        holder.tv_work_content.setText(list.get(position).getWorkcontent());
        holder.tv_shenghuobi.setText(list.get(position).getShenghuobi());
        holder.tv_shenghuodou.setText(list.get(position).getShenghuodou());
        holder.tv_dingdanbianhao.setText(list.get(position).getDingdanbianhao());
        holder.tv_jineng.setText(list.get(position).getJineng());

        // The listener is checked at tap time, so setOnClickItem may come after binding. The
        // position is fixed when the row binds.
        holder.linear_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItem != null) {
                    onClickItem.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_dingdan_state;
        private TextView tv_work_content;
        private TextView tv_shenghuobi;
        private TextView tv_shenghuodou;
        private TextView tv_dingdanbianhao;
        private TextView tv_jineng;
        private ImageView img_icon;
        private LinearLayout linear_click;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_dingdan_state = view.findViewById(R.id.tv_dingdan_state);
            tv_work_content = view.findViewById(R.id.tv_work_content);
            tv_shenghuobi = view.findViewById(R.id.tv_shenghuobi);
            tv_shenghuodou = view.findViewById(R.id.tv_shenghuodou);
            tv_dingdanbianhao = view.findViewById(R.id.tv_dingdanbianhao);
            tv_jineng = view.findViewById(R.id.tv_jineng);
            img_icon = view.findViewById(R.id.img_icon);
            linear_click = view.findViewById(R.id.linear_click);
        }
    }

    /**
     * Reports only the index, so callers look the item up in their own list.
     */
    public interface OnClickItem {
        void onClick(int position);
    }
}
