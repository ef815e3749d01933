/*
 * A BaseAdapter for an image grid. Each cell loads a positive getInitPath() value, or getPath()
 * otherwise, through Glide with a GlideRoundTransform of radius 0. A counter reads getNum()
 * followed by "/9" and is shown only when getShowCount() is true. The last cell hides its delete
 * icon and keeps its image enabled. Every other cell shows the delete icon and disables its image.
 * Both views pass the same bean and index to the handler set through setHandler.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.FabuGridBean;
import com.obtarel.doorservice.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class FabuGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty. setGrideData replaces it with the caller's list reference and notifies the
     * grid.
     */
    private List<FabuGridBean> listPath = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public FabuGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setGrideData(List<FabuGridBean> listPath) {
        this.listPath = listPath;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listPath == null ? 0 : listPath.size();
    }

    @Override
    public Object getItem(int i) {
        return listPath.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are inflated and looked up only when no recycled view is given. A recycled view
        // brings back its cached holder through the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.mine_setting_opinion_item2, viewGroup, false);
            holder = new ViewHolder();
            holder.image = view.findViewById(R.id.setting_opinion_item_img);
            holder.selectItem = view.findViewById(R.id.tv_select_item_num);
            holder.imageDel = view.findViewById(R.id.item_push_share_img_cancel);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // With an empty list, no cell data is bound and the view is returned as it is.
        if (listPath.size() > 0) {
            FabuGridBean bean = listPath.get(i);
                // A positive getInitPath() value is loaded directly. Zero or below falls back to
                // getPath().
                if (bean.getInitPath()>0){
                    Glide.with(context).load(bean.getInitPath())
                            .transform(new GlideRoundTransform(context, 0))
                            .into(holder.image);
                }
                else
                    {
                Glide.with(context).load(bean.getPath())
                        .transform(new GlideRoundTransform(context, 0))
                        .into(holder.image);
            }
            // Both branches are needed because a recycled cell may still carry the previous cell's
            // visibility. INVISIBLE keeps the counter's space in the layout.
            if(bean.getShowCount()){

                holder.selectItem.setVisibility(View.VISIBLE);
            }else{
                holder.selectItem.setVisibility(View.INVISIBLE);
            }
            // For example, getNum() of 3 gives "3/9". The text is set even when the counter is
            // hidden.
            holder.selectItem.setText(bean.getNum() + "/9");
            // For example, with 4 items, index 3 has no delete icon and an enabled image. Indexes
            // 0 to 2 show the delete icon, and their disabled images do not fire clicks.
            if (i == listPath.size()-1) {
                holder.imageDel.setVisibility(View.GONE);
                holder.image.setEnabled(true);
            } else {
                holder.imageDel.setVisibility(View.VISIBLE);
                holder.image.setEnabled(false);
            }

            // The listeners are set again on every getView because bean and i change as cells are
            // recycled. The handler gets identical arguments from both views, so only the index
            // tells it whether the tap was on the last cell.
            holder.image.setOnClickListener(clickView -> {
                if(onItemClickListener!=null)onItemClickListener.onItemClick(bean, i);
            });
            holder.imageDel.setOnClickListener(clickView -> {
                if(onItemClickListener!=null)onItemClickListener.onItemClick(bean, i);
            });
        }
        return view;
    }

    public class ViewHolder {
        public ImageView image, imageDel;
        public TextView selectItem;
    }

    /**
     * The listener is null-checked at click time, so it can be set before or after the cells are
     * built.
     */
    public void setHandler(OnItemClickListener onItemClickListener) {
       this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FabuGridBean bean, int i);
    }
}
