/*
 * Extends the Rong IM private-chat fragment with three plugin actions: sending a red packet,
 * sending a gift, and uploading a video. Each action first calls the backend through OkGo with the
 * stored login token. Only when the parsed reply has code 200 does it send a custom message to the
 * conversation's target id. The gift list and the user's coin balance are fetched when the
 * fragment is created and kept in fields, so the gift panel shows whatever has arrived by the time
 * it opens. Each popup dims the activity window while it is open and restores it on dismiss.
 */
package com.obtarel.doorservice.view.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.LiWuAdapter;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonLiWu;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.RCDTestMessage;
import com.obtarel.doorservice.bean.RedPackageBean;
import com.obtarel.doorservice.bean.SendRedPackageMessage;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.bean.VidioMessage;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.image.ImageSelectDialog;
import com.obtarel.doorservice.view.activity.message.NoFriendHintDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConvertFragment extends ConversationFragment {
    private NoFriendHintDialog hintDialog;
    private ImageSelectDialog selectDialog;
    /**
     * Set only by the two-argument constructor and sent as the extra field of gift messages, so
     * with the no-argument constructor that extra is null.
     */
    private String title;
    /**
     * Set only by the two-argument constructor; each toast that uses it falls back to getContext()
     * when it is null.
     */
    private Context context;
    private PopupWindow mPopupWindow;
    /**
     * Kept as a field because sendRedPackageMessage reads the amount text again after the server
     * call returns, rather than using a value captured when the button was pressed.
     */
    private EditText redPakageMoney;
    private LiWuAdapter adapter;
    /**
     * Replaced wholesale by getLiWu on success. The gift panel builds its adapter from this
     * reference when it opens, so the panel is empty until that request has completed.
     */
    private List<GsonLiWu.DataBean> liwulist = new ArrayList<>();
    /**
     * Gift quantity shared by the plus and minus buttons, the confirm button and sendGiftMessage;
     * it is reset to 1 each time a gift is picked.
     */
    int tgnum = 1;
    /**
     * Coin balance from getBiDou, shown in the gift detail popup; it stays 0 until the first
     * successful fetch.
     */
    int shenghuobi;
    int liwuid;

    /**
     * Android re-creates fragments through a public no-argument constructor; instances made this
     * way have a null context and title.
     */
    public ConvertFragment() {
    }

    public ConvertFragment(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hintDialog = new NoFriendHintDialog();
        // Both network loads start at creation, before any popup can be opened, so the gift list
        // and balance can be in place by the time the user needs them.
        getLiWu();
        // The picker is limited to video. Its callback takes the first selected path, so it
        // expects a non-empty list, and passes that path to uploadAvatar.
        selectDialog = new ImageSelectDialog.Builder().setChooseType(PictureMimeType.ofVideo()).setOnSelectCallBackListener(scanVideoList -> {
            //视频的路径
            String videoPath = scanVideoList.get(0);
            LogUtil.d("视频地址=" + videoPath);
            uploadAvatar(scanVideoList.get(0));
        }).build();
        getBiDou();
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        // The superclass handles the plugin first. Positions 2, 3 and 4 of the plugin bar then
        // open the red packet page, the gift panel and the video picker; any other position gets
        // only the default behaviour.
        super.onPluginClicked(pluginModule, position);
        if (position == 2) {
            initRedPakagePopuptWindow();
        }
        if (position == 3) {
            initGiftPopWindow();
        }
        if (position == 4) {
            selectDialog.show(getChildFragmentManager());
        }

    }

    private void initRedPakagePopuptWindow() {
        View contentView = View.inflate(getActivity(), R.layout.send_redpakage, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup must be focusable so that the amount field can receive keyboard input.
        mPopupWindow.setFocusable(true);//设置焦点
        ImageView img_back = contentView.findViewById(R.id.title).findViewById(R.id.img_back);
        TextView title = contentView.findViewById(R.id.title).findViewById(R.id.tv_title);
        TextView send_red_pakage_now = contentView.findViewById(R.id.send_red_pakage_now);
        TextView send_money = contentView.findViewById(R.id.send_money);
        redPakageMoney = contentView.findViewById(R.id.red_pakage_money);
        redPakageMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the typed amount with a fixed ".00" suffix: empty input shows "¥0.00"
                // and "25" shows "¥25.00".
                send_money.setText("¥" + (s.toString().isEmpty() ? "0" : s.toString()) + ".00");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        title.setText("发红包");
        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        send_red_pakage_now.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty input is rejected here; any other text is sent unchanged as the money
                // parameter.
                if (TextUtils.isEmpty(redPakageMoney.getText().toString())) {
                    if (context != null)
                        ToastUtils.s(context, "请输入红包金额");
                    else
                        ToastUtils.s(getContext(), "请输入红包金额");
                    return;
                }
                // Creates the red packet on the server for the chat partner. The chat message is
                // sent only after the server returns code 200, and the packet ID it returns
                // becomes the message content.
                OkGo.<String>post(HttpNet.host + "/SysRedPacket/sendRedPacket")
                        .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                        .tag(this)
                        .params("money", redPakageMoney.getText().toString())
                        .params("receiveUserId", getTargetId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                RedPackageBean redPackageBean = JSON.parseObject(response.body(), RedPackageBean.class);
                                if (redPackageBean.getCode() == 200) {
                                    sendRedPackageMessage(redPackageBean.getData().getID());
                                } else {
                                    if (context != null)
                                        ToastUtils.s(context, redPackageBean.getMsg());
                                    else
                                        ToastUtils.s(getContext(), redPackageBean.getMsg());
                                }
                            }
                        });
            }
        });
        // The popup is shown only after all of its listeners are attached.
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void initGiftPopWindow() {
        final View dialogView = getLayoutInflater().inflate(R.layout.pop_songliwu, null);
        PopupWindow pw = new PopupWindow(dialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
        pw.setFocusable(true);
        pw.showAtLocation(dialogView, Gravity.BOTTOM, 0, 0);
        // Dims the activity while the gift panel is open; the dismiss listener at the end of this
        // method restores full opacity.
        backgroundAlpha(0.5f);
        RecyclerView recyclerview = dialogView.findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        // A new adapter is made from the current liwulist every time the panel opens, so a list
        // fetched after the panel opened only appears the next time.
        adapter = new LiWuAdapter(liwulist, getActivity());
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new LiWuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismissing the panel fires its listener, which resets alpha to 1, so the next
                // line dims the window again for the detail popup.
                pw.dismiss();
                backgroundAlpha(0.5f);
                final View dialogView2 = getLayoutInflater().inflate(R.layout.pop_songliwu2, null);
                // Reset to 1 so that confirming without pressing plus or minus buys one gift,
                // whatever quantity was chosen for an earlier gift.
                tgnum = 1;
                PopupWindow pw2 = new PopupWindow(dialogView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                pw2.setFocusable(true);
                pw2.showAtLocation(dialogView2, Gravity.BOTTOM, 0, 0);
                ImageView image = dialogView2.findViewById(R.id.image);
                Glide.with(getActivity()).load(liwulist.get(position).getPicture()).transform(new GlideRoundTransform(getActivity())).into(image);
                TextView name = dialogView2.findViewById(R.id.name);
                TextView price = dialogView2.findViewById(R.id.price);
                name.setText(liwulist.get(position).getName());
                price.setText(liwulist.get(position).getPrice() + "生活币");
                TextView shenghuobi_tv = dialogView2.findViewById(R.id.shenghuobi);
                shenghuobi_tv.setText(shenghuobi + "个");
                TextView jian = dialogView2.findViewById(R.id.jian);
                TextView jia = dialogView2.findViewById(R.id.jia);
                TextView num = dialogView2.findViewById(R.id.num);
                jian.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is re-read from the displayed text on each press, and it never
                        // drops below 1: 3 becomes 2, while 1 stays 1.
                        tgnum = Integer.parseInt(num.getText().toString());
                        if (tgnum > 1) {
                            tgnum--;
                        }
                        num.setText(tgnum + "");
                    }
                });
                jia.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tgnum = Integer.parseInt(num.getText().toString());
                        // There is no upper bound here, and the balance shown beside the count is
                        // not compared against it.
                        tgnum++;
                        num.setText(tgnum + "");
                    }
                });
                liwuid = liwulist.get(position).getId();
                Button go_pay = dialogView2.findViewById(R.id.yes);
                go_pay.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current tgnum as text, for example 3 as "3", which goPayLiWu
                        // parses back to an int.
                        goPayLiWu(liwulist.get(position), String.valueOf(tgnum));
                        pw2.dismiss();
                    }
                });
                // Restores the window whenever the detail popup closes, either through confirm or
                // by being dismissed some other way.
                pw2.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Builds the custom red-packet message: content holds the server packet ID, price holds the
     * amount text still in the input field, and mid and name identify the sender from the stored
     * profile. On success it plays a sound, shows a toast and closes the red packet page after 500
     * ms. On failure only a toast appears and the page stays open.
     */
    private void sendRedPackageMessage(String id) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        String targetId = getTargetId();
        SendRedPackageMessage content = SendRedPackageMessage.obtain("红包消息", getTargetId());
        content.setExtra("");
        content.setContent(id);
        content.setPrice(redPakageMoney.getText().toString());
        content.setType("");
        content.setMid(String.valueOf(GsonPerson2.DataBean.getId()));
        content.setName(GsonPerson2.DataBean.getUsername());
        Message myMessage = Message.obtain(targetId, type, content);
        String pushTitle = "自定义消息";
        String pushContent = "自定义消息";
        RongIM.getInstance().sendMessage(myMessage, pushTitle, pushContent, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                startPlay();
                ToastUtils.customShowToast(getActivity(), "红包发送成功");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                }, 500);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtils.show("红包发送失败");
            }
        });

    }

    /**
     * Builds the gift message from the chosen gift and the shared tgnum. The price is the total,
     * so a unit price of 10 and a quantity of 3 give "30". A successful send is silent; only a
     * failure shows a toast.
     */
    private void sendGiftMessage(GsonLiWu.DataBean bean) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        String targetId = getTargetId();
        RCDTestMessage content = new RCDTestMessage();
        content.setExtra(title);
        content.setName(GsonPerson2.DataBean.getUsername());
        content.setContent(bean.getName());
        content.setPrice(String.valueOf(bean.getPrice() * tgnum));
        content.setNumber(String.valueOf(tgnum));
        content.setPicture(bean.getPicture());
        Message myMessage = Message.obtain(targetId, type, content);
        String pushTitle = "自定义消息";
        String pushContent = "自定义消息";
        RongIM.getInstance().sendMessage(myMessage, pushTitle, pushContent, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ToastUtils.show("赠送失败");
            }
        });

    }

    /**
     * Wraps the uploaded file URL in a video message, passing it as both obtain arguments; the
     * outcome of the send is not acted on.
     */
    private void sendVidioMessage(String url) {
        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
        Message myMessage = Message.obtain(getTargetId(), type, VidioMessage.obtain(url, url));
        String pushTitle = "自定义消息";
        String pushContent = "自定义消息";
        RongIM.getInstance().sendMessage(myMessage, pushTitle, pushContent, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Plays the incoming-message sound once. When MediaPlayer.create returns null, the call
     * returns without playing. The completion listener releases the player, so each call creates
     * and frees its own instance.
     */
    private void startPlay() {
        MediaPlayer mMediaPlayer;
        mMediaPlayer = MediaPlayer.create(getContext(), R.raw.getmessage);
        if (mMediaPlayer == null) return;
        mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        } else {
            mMediaPlayer.reset();
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind a popup and 1 restores
     * it. The fragment must be attached, because getActivity() is dereferenced.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * Loads the gift catalogue. On code 200 the list field is replaced; any other code leaves it
     * unchanged and shows no message.
     */
    private void getLiWu() {
        OkGo.<String>post(HttpNet.host + "/SysGift/findGiftList")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonLiWu gsonLiWu = JSON.parseObject(response.body(), GsonLiWu.class);
                        if (gsonLiWu.getCode() == 200) {
                            liwulist = gsonLiWu.getData();
                        }
                    }
                });
    }

    /**
     * Loads the user's coin count into shenghuobi, and a non-200 reply shows the server's message.
     * It runs at creation and again after each successful gift purchase.
     */
    private void getBiDou() {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.d(json);
                        GsonBiDou gsonBiDou = JSON.parseObject(json, GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            shenghuobi = gsonBiDou.getData().getBi();
                        } else {
                            if (context != null)
                                ToastUtils.s(context, gsonBiDou.getMsg());
                            else
                                ToastUtils.s(getContext(), gsonBiDou.getMsg());
                        }
                    }
                });
    }

    /**
     * Charges the gift on the server, sending the recipient, gift ID and quantity. On code 200 it
     * sends the gift message to the chat and fetches the balance again, so the next panel shows
     * the new count. Other replies are dropped without notice.
     */
    private void goPayLiWu(GsonLiWu.DataBean bean, String number) {
        GsonLogin.DataBean.getUserID();
        OkGo.<String>post(HttpNet.host + "/SysGift/giveAsAPresent")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("acceptUserId", getTargetId())
                .params("giftId", bean.getId())
                .params("quantity", Integer.parseInt(number))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GsonBiDou gsonBiDou = JSON.parseObject(response.body(), GsonBiDou.class);
                        if (gsonBiDou.getCode() == 200) {
                            sendGiftMessage(bean);
                            getBiDou();
                        }
                    }
                });
    }

    /**
     * Uploads the selected video file as the multipart "file" field. On code 200 the returned data
     * string is used as the video URL for the chat message.
     */
    public void uploadAvatar(final String url) {
        File file = new File(url);
        PostRequest<String> stringPostRequest = OkGo.<String>post(HttpNet.host + "/upload/video")
                .tag(this).params("file", file);
        stringPostRequest.execute(new DialogCallback<String>(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                UploadImgBean bean = JSON.parseObject(response.body(), UploadImgBean.class);
                if (bean.getCode() == 200) {
                    sendVidioMessage(bean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the base callback's error handling runs, and no chat message is sent.
                super.onError(response);

            }
        });
    }

}
