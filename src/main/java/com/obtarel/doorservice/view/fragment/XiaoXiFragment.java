/*
 * Builds the message tab: it hides the back arrow, sets the title, puts the RongIM conversation
 * list into the container, and sends taps on a conversation or its portrait to a chat screen or an
 * avatar viewer. On every resume it asks RongIM for the local conversations and joins their target
 * ids into a comma-terminated string. It posts that string to the server, and setPrvider pushes
 * the returned names and avatars into RongIM's user-info cache so the list can show them. It also
 * fetches the unread count of system messages and shows or hides a red marker. Every server call
 * sends the login token header and is tagged with this fragment.
 */
package com.obtarel.doorservice.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.base.BaseFragment;
import com.obtarel.doorservice.bean.ChatListInfoBean;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson;
import com.obtarel.doorservice.bean.SystemRedNumberBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.view.ImageShowActivity;
import com.obtarel.doorservice.view.activity.message.FollowActivity;
import com.obtarel.doorservice.view.activity.message.SystemActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class XiaoXiFragment extends BaseFragment {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Comma-terminated list of conversation target ids, built by appending in onResume; for
     * example, targets 7 and 9 add "7,9,".
     */
    String ids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiaoxi;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        // One-time view setup: the container is cleared before IMUtils places the conversation
        // list into it through the child fragment manager.
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("消息");
        new CustomConversationListFragment();
        container.removeAllViews();
        IMUtils.initConversationList(R.id.container, getChildFragmentManager());

        // The listener is registered on RongIM itself, not on a view; every callback returns true,
        // which marks the event as handled here so RongIM's default action is skipped.
        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {

                // The last argument is the user id behind the tapped portrait; goPerson looks up
                // that user's avatar and opens it in ImageShowActivity.
                goPerson(s);
                return true;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return true;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                // Opens a chat with the conversation's target id and title, passing the fixed
                // value 1 and the current user id from the login data as a string.
                SendChartUtils.sendChart(mContext,
                        uiConversation.getConversationTargetId(),
                        uiConversation.getUIConversationTitle(),
                        1, String.valueOf(GsonLogin.DataBean.getUserID()));
                return true;
            }
        });

        //我的关注界面
        view.findViewById(R.id.my_follow).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FollowActivity.class);
            startActivity(intent);
        });

        //系统消息界面
        view.findViewById(R.id.system_message).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SystemActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Makes RongIM attach the current user's info to outgoing messages.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        // The fetch is asynchronous and the user-name request is sent only from onSuccess; with a
        // null or empty list, ids is posted as it already stands, and on error no request is made.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && conversations.size() > 0) {
                    for (Conversation c : conversations) {
                        ids = ids + c.getTargetId() + ",";
                    }
                }
                getUserInfoAndrefreshUserInfo(ids);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

        // Runs apart from the conversation fetch, so the unread marker is updated even when RongIM
        // reports an error.
        getSystemMessageRed();
    }

    //系统消息提示未读消息
    private void getSystemMessageRed() {
        // A code of 200 with data 0 hides system_message_iv and any other count shows it; the view
        // null check skips the update if the fragment's view is gone when the reply arrives.
        OkGo.<String>post(HttpNet.host + "/SysMessage/countUserInform")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        SystemRedNumberBean bean = JSON.parseObject(body, SystemRedNumberBean.class);
                        if (bean.getCode() == 200) {
                            if (view != null) {
                                if(bean.getData() == 0){
                                    view.findViewById(R.id.system_message_iv).setVisibility(View.GONE);
                                }else {
                                    view.findViewById(R.id.system_message_iv).setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            Log.d("ERROR", "detail: " + bean.getMsg());

                        }

                    }
                });

    }

    /**
     * Fetches avatar, name and id for user s and forwards the avatar address to ImageShowActivity;
     * a non-200 code shows nothing.
     */
    private void goPerson(String s) {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserAvatarAndUsernameAndId")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("id", s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.d(body);
                        GsonPerson gsonPerson = JSON.parseObject(body, GsonPerson.class);
                        if (gsonPerson.getCode() == 200) {
                            ImageShowActivity.froward(mContext, gsonPerson.getData().getAvatar());
                        } else {
                            Log.d("", "onSuccess: 2");
                        }

                    }
                });
    }


    /**
     * Sends the joined ids as the ids parameter; a 200 reply hands the user list to setPrvider,
     * and any other code is only logged with its message.
     */
    public void getUserInfoAndrefreshUserInfo(String ids) {
        OkGo.<String>post(HttpNet.host + "/SysUser/findUserUserName")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .params("ids", ids)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        ChatListInfoBean bean = JSON.parseObject(body, ChatListInfoBean.class);
                        if (bean.getCode() == 200) {
                            setPrvider(bean.getData());
                        } else {
                            Log.d("ERROR", "detail: " + bean.getMsg());

                        }
                    }
                });
    }

    /**
     * Static and independent of fragment state: a null or empty list does nothing; otherwise each
     * entry becomes a RongIM UserInfo built from its id as text, its username and its parsed
     * avatar URI, and refreshing the cache lets conversation rows show that name and portrait.
     */
    public static void setPrvider(List<ChatListInfoBean.UserInfoBean> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            UserInfo userInfo = new UserInfo(
                    String.valueOf(data.get(i).getId()),
                    data.get(i).getUsername(),
                    Uri.parse(data.get(i).getAvatar()));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }

}
