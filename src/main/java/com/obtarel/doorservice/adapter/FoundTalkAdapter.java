/*
 * Shows chat messages, each as either a left or a right bubble chosen by getI2. The bubble shows
 * getS1 as the text and getS2 as the name, and getI1 is used as a drawable resource id for the
 * avatar background.
 */
package com.obtarel.doorservice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.Int2String2;

import java.util.List;

public class FoundTalkAdapter extends RecyclerView.Adapter<FoundTalkAdapter.ViewHolder>{
    private List<Int2String2> mMsgList;
    /**
     * Keeps the caller's list itself, so new messages appear after the caller adds them and
     * notifies the adapter.
     */
    public FoundTalkAdapter(List<Int2String2> list) {
        mMsgList = list;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout leftLayout, rightLayout;
        TextView leftMsg, rightMsg;
        ImageView leftiv, rightiv;
        TextView leftname, rightname;

        public ViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.message_private_Left);
            rightLayout = view.findViewById(R.id.message_private_right);
            leftMsg = view.findViewById(R.id.message_private_left_txt);
            rightMsg = view.findViewById(R.id.message_private_right_txt);
            leftiv = view.findViewById(R.id.message_private_left_tou);
            rightiv = view.findViewById(R.id.message_private_right_tou);
            leftname = view.findViewById(R.id.found_talk_left_name);
            rightname = view.findViewById(R.id.found_talk_right_name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from
                (parent.getContext()).inflate(R.layout.found_talk_item, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Int2String2 msg = mMsgList.get(position);

        // 0 shows only the left bubble and 1 only the right one; any other value changes no views,
        // so a recycled row keeps whatever it showed before.
        if (msg.getI2()==0){
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftMsg.setText(msg.getS1());
            holder.leftname.setText(msg.getS2());
            // getI1 must be a valid drawable resource id, because setBackgroundResource resolves
            // it at once.
            holder.leftiv.setBackgroundResource(msg.getI1());

        }else if (msg.getI2()==1){
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightMsg.setText(msg.getS1());
            holder.rightname.setText(msg.getS2());
            holder.rightiv.setBackgroundResource(msg.getI1());
        }
    }
    @Override
    public int getItemCount() {
        return mMsgList.size();
    }
}
