/*
 * Lists WoDeYinHangKaEntity items with their bankname and kahao text and a delete button per row.
 * setData swaps in a new list and redraws every row. Delete taps go to the listener with the row
 * position, and the listener decides what to remove.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.entity.WoDeYinHangKaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank cards: bank, masked number and a delete button (reported as ViewName.Button1).
 */
public class WoDeYinHangKaAdapter extends RecyclerView.Adapter<WoDeYinHangKaAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the view shows no rows before setData is called.
     */
    private List<WoDeYinHangKaEntity> list = new ArrayList<>();
    private OnRecyclerViewItemClickListener onItemClickListener;

    public WoDeYinHangKaAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WoDeYinHangKaEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wodeyinhangka, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_bankname.setText(list.get(position).getBankname());
        holder.tv_kahao.setText(list.get(position).getKahao());
        // Only the delete button gets a listener; the rest of the row reports no taps.
        holder.btn_delete.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(v, ViewName.Button1, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_bankname;
        private TextView tv_kahao;
        private Button btn_delete;

        public ViewHolder(View view) {
            super(view);
            tv_bankname = view.findViewById(R.id.tv_bankname);
            tv_kahao = view.findViewById(R.id.tv_kahao);
            btn_delete = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * Tells the listener which control in the row was tapped. As this is the only constant, every
     * callback carries Button1.
     */
    public enum ViewName {
        Button1
    }

    /**
     * Receives the tapped view, which control it was and the adapter position captured at bind
     * time.
     */
    public interface OnRecyclerViewItemClickListener {
        void onClick(View v, ViewName name, int position);
    }
}
