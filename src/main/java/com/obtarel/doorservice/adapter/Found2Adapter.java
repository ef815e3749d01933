/*
 * Shows a feed of posts, each with avatar, name, distance, text, time, a like checkbox, a grid of
 * media and a list of comments with an input box. Every bind starts a network fetch of that post's
 * comments through getPingLun, whose reply fills the nested list only while the row's
 * recyclerView2 tag still holds the same post id. The like checkbox calls godz, which sends the
 * bind-time status and then writes likeStatus into the shared mMoneyList and rebinds the row.
 * Sending from the comment box posts through gopinglun and reloads the comments when the server
 * answers code 200. Whole-row clicks report the position stored as the item view's tag.
 */
package com.obtarel.doorservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.bean.GsonData1;
import com.obtarel.doorservice.bean.GsonDongTai;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPingLun;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.message.ViewPlayActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Found2Adapter extends RecyclerView.Adapter<Found2Adapter.ViewHolder> {
    private static final String TAG = "Found2Adapter";
    /**
     * Overwritten on every bind and every comment reply, so these hold only the nested adapter
     * made most recently; each row's own RecyclerView keeps its adapter.
     */
    Found21Adapter adapter1;
    Found22Adapter adapter2;
    /**
     * The caller's list is stored by reference, not copied; godz writes likeStatus back into these
     * same elements.
     */
    private List<GsonDongTai.DataBean> mMoneyList;
    private OnItemClickListener mOnItemClickListener = null;
    private Context mContext;

    public Found2Adapter(List<GsonDongTai.DataBean> list, Context context) {
        mContext = context;
        mMoneyList = list;
    }

    /**
     * The tag must be the Integer stored by onBindViewHolder, because the cast unboxes it; a view
     * without that tag would fail here.
     */
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from
                (parent.getContext()).inflate(R.layout.found_item2, parent, false));
        // Attached once per holder, but the position is read from the tag at click time, so a
        // recycled holder reports the row it currently shows.
        holder.kechengview.setOnClickListener(this::onClick);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GsonDongTai.DataBean msg = mMoneyList.get(position);
        Glide.with(mContext)
                .load(msg.getAvatar())
                .transform(new GlideRoundTransform(mContext, 0))
                .into(holder.imageView1);
        // The lambda captures this bind's msg, so the viewer opens the avatar URL of the post the
        // row shows now.
        holder.imageView1.setOnClickListener(v -> ImageShowActivity.froward(mContext, msg.getAvatar()));
        holder.textView1.setText(msg.getUsername());

        // A null distance leaves the label blank; any other value must parse as an int before
        // CommonUtils.mToKm formats it.
        if (msg.getDistance() == null) {
            holder.textView2.setText("");
        } else {
            holder.textView2.setText(CommonUtils.mToKm(Integer.parseInt(msg.getDistance())));
        }


        holder.textView3.setText(msg.getContent());
        holder.textView4.setText(msg.getCreate_time());

        // "2" unchecks the box and every other status checks it, so the checkbox always mirrors
        // the model after a rebind.
        if (msg.getLikeStatus().equals("2")) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

        // Sends the status as it was at bind time; godz rebinds the row afterwards, so the next
        // click carries the updated status.
        holder.checkBox.setOnClickListener(v -> {
            godz(String.valueOf(msg.getId()), msg.getLikeStatus(), position);
        });

        // img_list is comma separated, e.g. "a.jpg,b.mp4" gives two cells in a three-column grid;
        // an empty or null value hides the grid.
        if (!TextUtils.isEmpty(msg.getImg_list())) {
            String[] img_split = msg.getImg_list().split(",");
            List<String> mList = new ArrayList<>(Arrays.asList(img_split));
            holder.recyclerView1.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            holder.recyclerView1.setLayoutManager(layoutManager);
            adapter1 = new Found21Adapter(mList, mContext);
            holder.recyclerView1.setItemAnimator(null);
            holder.recyclerView1.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new Found21Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This position is the tapped grid cell, not the feed row; any entry
                    // containing ".mp4" opens the player, all others open the image viewer.
                    if (mList.get(position).contains(".mp4")) {
                        ViewPlayActivity.froward(mContext, mList.get(position));
                    } else {
                        ImageShowActivity.froward(mContext, mList.get(position));
                    }
                }
            });
        } else {
            holder.recyclerView1.setVisibility(View.GONE);
        }


        holder.pinglun.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action posts a comment, yet true is returned for every action, so
                // the box consumes all editor actions.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //回车键
                    gopinglun(msg.getId() + "", holder.pinglun.getText().toString(), holder);
                    // Cleared only after the text was read for the request above, so the typed
                    // comment still goes to the server.
                    holder.pinglun.setText("");
                    Log.d(TAG, "onEditorAction: " + holder.pinglun.getText().toString());
                }
                return true;
            }
        });
        holder.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full notifyDataSetChanged rebinds every visible row, and each rebind calls
                // getPingLun again.
                holder.recyclerView2.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        // Set before the fetch starts so the reply in getPingLun can tell whether this holder
        // still shows the same post.
        holder.recyclerView2.setTag(msg.getId() + "");
        getPingLun(msg.getId() + "", holder);

        holder.itemView.setTag(position);
    }

    /**
     * Posts the comment with the login token header; tag(this) groups the request under this
     * adapter so OkGo can cancel it by that tag. Only onSuccess is overridden, so network errors
     * get StringCallback's default handling.
     */
    private void gopinglun(String id, String s, ViewHolder holder) {
        OkGo.<String>post(HttpNet.host + "/SysUserDynamicComment/DynamicComment")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("dynamic_id", id)
                .params("content", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonData1 gsonData1 = JSON.parseObject(body, GsonData1.class);
                        if (gsonData1.getCode() == 200) {
                            // A successful post reloads the comments into the same holder, and
                            // that reload is again checked against the holder's tag.
                            getPingLun(id + "", holder);
                            ToastUtils.s(mContext, gsonData1.getMsg());
                        } else {
                            ToastUtils.s(mContext, gsonData1.getMsg());
                        }

                    }
                });


    }

    /**
     * Requests the comment list for one post id and, on code 200 for a holder still tagged with
     * that id, shows it in recyclerView2.
     */
    private void getPingLun(String id, ViewHolder holder) {
        OkGo.<String>post(HttpNet.host + "/SysUserDynamicComment/findDynamicComment")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("dynamic_id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d("评论后返回数据=" + body);
                        GsonPingLun gsonPingLun = JSON.parseObject(body, GsonPingLun.class);
                        // the row may show another post by now
                        if (gsonPingLun.getCode() == 200 && id.equals(holder.recyclerView2.getTag())) {
                            List<GsonPingLun.DataBean> data1 = gsonPingLun.getData();
                            LogUtil.d("评论成功=onSuccess: " + data1);
                            // Each accepted reply installs a new layout manager and adapter,
                            // replacing any earlier comment list in this row.
                            holder.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                            adapter2 = new Found22Adapter(data1, mContext);
                            holder.recyclerView2.setAdapter(adapter2);
                        }

                    }


                });
    }

    @Override
    public int getItemCount() {
        return mMoneyList.size();
    }

    /**
     * Views are looked up once when a row is inflated; kechengview is the row's root view, the one
     * carrying the position tag.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView1;
        TextView textView1;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        CheckBox checkBox;
        EditText pinglun;
        View kechengview;
        RecyclerView recyclerView1;
        RecyclerView recyclerView2;
        ImageView showMore;

        public ViewHolder(View view) {
            super(view);
            imageView1 = view.findViewById(R.id.found_item2_head);
            textView1 = view.findViewById(R.id.found_item2_name);
            textView2 = view.findViewById(R.id.found_item2_far);
            textView3 = view.findViewById(R.id.found_item2_content);
            textView4 = view.findViewById(R.id.time);

            checkBox = view.findViewById(R.id.dz);
            recyclerView1 = view.findViewById(R.id.found_item2_recyclerview1);
            recyclerView2 = view.findViewById(R.id.found_item2_recyclerview2);
            pinglun = view.findViewById(R.id.ed_pinglun);
            showMore = view.findViewById(R.id.show_more);
            kechengview = view;
        }
    }

    /**
     * Flips the like on the server and then sets the model to match the result. Example: type "2"
     * with code 200 stores "1", so the rebind checks the box. With any other code, or on onError,
     * the status stays as type and the rebind undoes the checkbox's own toggle.
     */
    private void godz(String id, String type, int position) {
        LogUtil.d("id=" + id + "   type=" + type + "  position=" + position);
        OkGo.<String>post(HttpNet.host + "/SysUserDynamic/updateDynamicLike")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", id)
                .params("status", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d("点赞返回数据=" + body);
                        JSONObject jsonObject = JSON.parseObject(body);
                        // The code is compared as text, so a number 200 and a string "200" both
                        // count as success.
                        if (jsonObject.get("code").toString().equals("200")) {
                            if (type.equals("2")) {
                                mMoneyList.get(position).setLikeStatus("1");
                                notifyItemChanged(position);
                            } else {
                                mMoneyList.get(position).setLikeStatus("2");
                                notifyItemChanged(position);
                            }
                        } else {
                            ToastUtils.show("点赞失败");
                            if (type.equals("2")) {
                                mMoneyList.get(position).setLikeStatus("2");
                                notifyItemChanged(position);
                            } else {
                                mMoneyList.get(position).setLikeStatus("1");
                                notifyItemChanged(position);
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("点赞失败");
                        if (type.equals("2")) {
                            mMoneyList.get(position).setLikeStatus("2");
                            notifyItemChanged(position);
                        } else {
                            mMoneyList.get(position).setLikeStatus("1");
                            notifyItemChanged(position);
                        }

                    }
                });
    }
}
