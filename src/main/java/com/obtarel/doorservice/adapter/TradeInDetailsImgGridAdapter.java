/*
 * Supplies image cells to an AdapterView such as a GridView, one per string in the list given to
 * setTradeInDetailsImgData. Each image is loaded with Glide through GlideRoundTransform(context,
 * 0). getView reuses cells through convertView and keeps the ImageView lookup in a ViewHolder
 * stored as the view's tag.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.FabuGridBean;
import com.obtarel.doorservice.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class TradeInDetailsImgGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced as a whole by setTradeInDetailsImgData, and getCount treats null as zero items.
     */
    private List<String> listPath = new ArrayList<>();
    public Context context;

    public class ViewHolder {
        public ImageView image;
    }

    public TradeInDetailsImgGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setTradeInDetailsImgData(List<String> list){
        this.listPath = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listPath == null ? 0 : listPath.size();
    }

    @Override
    public Object getItem(int position) {
        return listPath.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to reuse, so one is inflated and its holder
        // saved in the tag. Otherwise the saved holder is read back, which avoids repeated
        // findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tradein_details_img_item, parent, false);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.item_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each call reloads the URL for this position, which also replaces whatever image the
        // reused cell showed before.
        if(listPath.size()>0&&holder!=null){
            String item = listPath.get(position);
            Glide.with(context).load(item).transform(new GlideRoundTransform(context,0)).into(holder.image);
        }

        return convertView;
    }
    public void setHandler(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;


    }

    public interface OnItemClickListener {

        void onItemClick(FabuGridBean folderBean, int position);
    }
}
