package com.obtarel.doorservice.view.activity.gerenzhongxin.wodedingdan.fuwu;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.OpinionAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonFuWuMan;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user view and send a completion description for an order: some text plus a list of
 * image paths. init reads "id", "complete_content" and "complete_img_list" from the intent, splits
 * the image list on commas into mList2, and shows mList2 in a horizontal OpinionAdapter. The add
 * button opens a picker limited to one image. onActivityResult uploads each picked file, and every
 * successful upload appends the server's path to mList2 and refreshes the list. The confirm button
 * joins mList2 with commas and posts it, together with the id and the edited text, to
 * "/SerServe/addServeProve".
 */
public class WanChengShuoMing3Activity extends BaseActivity {
    private static final String TAG = "WanChengShuoMing3Activi";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    String id;
    String content2;
    String imglist2;
    /**
     * Media returned by the picker, replaced on each result. mList2 holds the image paths that are
     * shown and later submitted.
     */
    List<LocalMedia> mList = new ArrayList<>();
    List<String> mList2 = new ArrayList<>();
    OpinionAdapter adapter;
    ImageUtil mImageUtil;
    /**
     * onActivityResult only reacts to results carrying this request code.
     */
    public static final int CHOOSE_REQUEST = 188;
    String getPic_path = "";
    String imglist = "";
    /**
     * Decides which path of each picked LocalMedia gets uploaded: the Android Q copy on API 29 and
     * up, the plain path below that.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xu_qiu_ding_dan_wan_cheng_shuo_ming;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        content2 = getIntent().getStringExtra("complete_content");
        imglist2 = getIntent().getStringExtra("complete_img_list");
        Log.d(TAG, "init: " + id);

        // A null extra leaves mList2 empty. Otherwise "a.jpg,b.jpg" becomes the two entries
        // "a.jpg" and "b.jpg".
        if (imglist2 != null) {
            String[] strings = imglist2.split(",");
            for (int i = 0; i < strings.length; i++) {
                mList2.add(strings[i]);
            }

        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The image strip scrolls sideways.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new OpinionAdapter(this, mList2);
        recyclerview.setAdapter(adapter);

        // The text box is prefilled only when the intent carried content, so a missing extra keeps
        // the layout's default.
        if (content2 != null) {
            edit.setText(content2);
        }
    }


    @OnClick({R.id.img_back, R.id.add, R.id.yes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.add:
                mImageUtil = ImageUtil.getInstance(this);
                // maxSelectNum is static and shared, so it is set just before albumCamera to cap
                // this picker at one image.
                ImageUtil.maxSelectNum = 1;
                mImageUtil.albumCamera();

                break;
            case R.id.yes:

                goTiJiao();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_REQUEST) {
            // Every picked item is uploaded on its own. An empty selection uploads nothing, and
            // mList2 is left as it was.
            mList = PictureSelector.obtainMultipleResult(data);
            Log.d(TAG, "onActivityResult:       " + data);
            if (mList.size() > 0) {
                for (LocalMedia localMedia : mList) {
                    if (isAndroidQ) {
                        uploadAvatar(localMedia.getAndroidQToPath());
                    } else {
                        uploadAvatar(localMedia.getPath());
                    }
                }
            }

        }

    }


    /**
     * Sends the file as a multipart "file" field through DialogCallback. On code 200 the returned
     * data string is appended to mList2 and the list is redrawn. Any other code changes nothing
     * except a log line.
     */
    public void uploadAvatar(String filePath) {
        File file = new File(filePath);
        OkGo.<String>post(HttpNet.host + "/upload/image")//
                .tag(this)//
                .params("file", file)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean mBean = JSON.parseObject(response.body(), UploadImgBean.class);
                        if (mBean.getCode() == 200) {
                            getPic_path = mBean.getData();
                            mList2.add(getPic_path);
                            adapter.notifyDataSetChanged();
                            Log.d(TAG, "onSuccess: " + getPic_path);
                        } else {
                            Log.d(TAG, "detail: " + getPic_path);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Builds a comma-separated image list in mList2 order. For example, ["a.jpg", "b.jpg"] becomes
     * "a.jpg,b.jpg" and ["a.jpg"] becomes "a.jpg", with no trailing comma.
     */
    private void goTiJiao() {

        String imgList = "";
        for (int i = 0; i < mList2.size(); i++) {
            if (i == 0) {
                imgList = mList2.get(i);
            } else {
                imgList += "," + mList2.get(i);
            }


        }
        if (imgList.equals("")) {
            imgList = imglist;
        }


        OkGo.<String>post(HttpNet.host + "/SerServe/addServeProve")//
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)//
                .params("id", id)
                .params("content", edit.getText().toString())
                .params("imgList", imgList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        LogUtil.d(string);
                        GsonFuWuMan man = JSON.parseObject(string, GsonFuWuMan.class);
                        // Code 200 closes the screen. Any other code keeps it open so the user can
                        // retry, and in both cases the server's message is shown.
                        if (man.getCode() == 200) {

                            finish();
                            ToastUtils.s(WanChengShuoMing3Activity.this, man.getMsg());
                            Log.d(TAG, "banner1");
                        } else {
                            Log.d(TAG, "banner2");
                            ToastUtils.s(WanChengShuoMing3Activity.this, man.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport or HTTP failure shows a fixed failure toast and keeps the
                        // screen open.
                        ToastUtils.s(WanChengShuoMing3Activity.this, "提交失败");
                    }
                });
    }


}
