/*
 * Lets the user compose a post from text plus up to nine uploaded images or videos and submit it
 * with the current location. Picking a file in the select dialog uploads it at once to the image
 * or video endpoint. Each returned server path is appended both to mList3 and to the grid adapter,
 * which must stay in the same order so that a delete at one position removes the matching entry
 * from both. Tapping the submit button calls addDynamic, which joins the paths with commas,
 * rejects emoji, empty text or no media, and posts with the login token. The isSubmit flag blocks
 * a second submission until validation or the request callbacks reset it.
 */
package com.obtarel.doorservice.view.activity.found;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.AddImageAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.DWLatLng;
import com.obtarel.doorservice.bean.GsonFuJin;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.UploadImgBean;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.http.okgo.DialogCallback;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.util.image.ImageSelectDialog;
import com.obtarel.doorservice.util.pic.ImageUtil;
import com.obtarel.doorservice.view.activity.dialog.FoundDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NewFoundActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.found_new_bt)
    Button foundNewBt;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    DWLatLng dwLatLng;
    ImageUtil mImageUtil;
    private AddImageAdapter adapter;
    /**
     * True from a submit tap until validation fails or the server answers; while it is true,
     * further taps on found_new_bt do nothing.
     */
    private boolean isSubmit;
    /**
     * Last path returned by a successful upload; each success overwrites it before appending the
     * same value to mList3.
     */
    String getPic_path = "";
    private ImageSelectDialog selectDialog;
    private static final String TAG = "NewFoundActivity";
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    List<LocalMedia> mList2 = new ArrayList<>();
    /**
     * Server paths of finished uploads, index-aligned with the adapter's items; its size enforces
     * the nine-item limit and addDynamic joins its entries.
     */
    List<String> mList3 = new ArrayList<>();
    String mentoutupian;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bind looks views up in this activity's window, so the layout from getLayoutId must
        // already be installed when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.found_new;
    }

    @Override
    protected void init() {
        isSubmit = false;
        selectDialog = new ImageSelectDialog.Builder()
                .setChooseType(PictureMimeType.ofAll())
                .setCircleCrop(false)
                .setOnSelectCallBackListener(list -> {
                    // Only the first selected path is used: a path containing ".mp4" anywhere goes
                    // to the video endpoint and any other to the image endpoint, e.g.
                    // "/sdcard/a.mp4" uploads as video and "/sdcard/a.jpg" as image.
                    String s = list.get(0);
                    if (s.contains(".mp4")) {
                        uploadVidio(s);
                    } else {
                        uploadAvatar(s);
                    }
                })
                .build();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerview.setLayoutManager(manager);
        adapter = new AddImageAdapter();
        recyclerview.setAdapter(adapter);

        adapter.setOnAddImgListener(new AddImageAdapter.OnAddImgListener() {
            @Override
            public void onClickAdd() {
                // The limit counts finished uploads only, so a file whose upload is still in
                // flight is not yet counted.
                if (mList3.size() < 9) {
                    selectDialog.show(getSupportFragmentManager());
                } else {
                    ToastUtils.s(NewFoundActivity.this, "最多可上传9张照片");
                }
            }

            @Override
            public void onClickDelete(int position) {
                // Removing the same index from the adapter and from mList3 keeps them aligned,
                // since uploads append to both in the same order.
                adapter.removeItem(position);
                mList3.remove(position);
            }
        });

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns and does not shorten the text, so the toast reappears on every edit
                // while the length stays at 200 or more.
                if (editable.length() >= 200) {
                    ToastUtils.s(NewFoundActivity.this, "文字内容不得超过200个字符");
                }
            }
        });
    }

    @OnClick({R.id.img_back,  R.id.found_new_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.found_new_bt:
                if (!isSubmit) {
                    // The flag is set before addDynamic so a second tap during validation or the
                    // network request is ignored.
                    isSubmit = true;
                    addDynamic();

                }
                break;
        }
    }


    private void addDynamic() {
        String imgList = "";
        // Builds a comma-separated list, e.g. paths "p1", "p2", "p3" give "p1,p2,p3"; with no
        // paths it stays empty and the no-media branch below rejects the post.
        for (int i = 0; i < mList3.size(); i++) {
            if (i == 0) {
                imgList = mList3.get(i);
            } else {
                imgList = imgList +"," +mList3.get(i);
            }
        }
        String s1 = edContent.getText().toString().trim();

        // The emoji check runs on the trimmed text before the empty check, so all-whitespace input
        // passes the emoji test and is then rejected as empty.
        boolean b = containsEmoji(s1);
        if (b) {
            isSubmit = false;
            ToastUtils.s(mContext, "不支持Emoji表情包内容，修改后重试");
            return;
        }
        if (s1 == null || s1.equals("") ) {
            isSubmit = false;
            ToastUtils.s(mContext, "发布内容不能为空");
            return;
        }
        if (mList3 != null && mList3.size() > 0) {
            // Sends the untrimmed editor text rather than s1, together with the joined paths and
            // the coordinates from DWLatLng's static getters; the token header name and value come
            // from GsonLogin's static token holder.
            OkGo.<String>post(HttpNet.host + "/SysUserDynamic/addUserDynamic")
                    .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                    .tag(this)
                    .params("content", edContent.getText().toString())
                    .params("img_list", imgList)
                    .params("lat", DWLatLng.getLat())
                    .params("lng", DWLatLng.getLng())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            LogUtil.d(body);
                            GsonFuJin gsonFuJin = JSON.parseObject(body, GsonFuJin.class);
                            // On code 200 the result 999 is set before finish so the caller
                            // receives it, then FoundDialog is started; any other code only
                            // re-enables submission and shows no message.
                            if (gsonFuJin.getCode()==200){
                                isSubmit = false;
                                setResult(999);
                                finish();
                                startActivity(new Intent(NewFoundActivity.this,FoundDialog.class));
                            } else {
                                isSubmit = false;
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Transport failures also clear the flag, so the user can tap submit
                            // again.
                            isSubmit = false;
                        }
                    });

        } else {
            // The text is valid but nothing has been uploaded, so the post is refused.
            isSubmit = false;
            ToastUtils.s(mContext, "发布图片不能为空");
        }
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Scans UTF-16 units, not code points: any character outside the Basic Multilingual Plane
        // is stored as a surrogate pair whose halves (0xD800–0xDFFF) fail isEmojiCharacter, so it
        // returns true at the first half. Control units such as 0x1 also count as emoji.
        int len = source.length();

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);

            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }

        return false;
    }

    /**
     * 判断字符是否在常规（非Emoji）字符范围内
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, line feed, carriage return and the listed ranges, which leave out the
        // surrogates, 0xFFFE and 0xFFFF; e.g. 'a' (0x61) and '中' (0x4E2D) fall inside 0x20–0xD7FF
        // and pass.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    public static final int CHOOSE_REQUEST = 188;

    /**
     * Uploads one image; when the server answers with code 200 the returned path is appended to
     * mList3 and to the grid, and any other code is only logged with the server message, so
     * nothing is added.
     */
    public void uploadAvatar( final String filePath) {
        final File file = new File(filePath);
        OkGo.<String>post(HttpNet.host + "/upload/image")
                .tag(this)
                .params("file", file)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean uploadImgBean = JSON.parseObject(response.body(), UploadImgBean.class);
                        LogUtil.d(JSON.toJSONString(uploadImgBean));
                        if (uploadImgBean.getCode() == 200) {

                            getPic_path = uploadImgBean.getData();
                            mList3.add(getPic_path);
                            adapter.addData(getPic_path);
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.d(TAG, "detail: "+uploadImgBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    /**
     * Same flow as uploadAvatar against the video endpoint, except that a non-200 answer is
     * dropped without a log line.
     */
    public void uploadVidio( final String filePath) {
        final File file = new File(filePath);
        OkGo.<String>post(HttpNet.host + "/upload/video")
                .tag(this)
                .params("file", file)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UploadImgBean uploadImgBean = JSON.parseObject(response.body(), UploadImgBean.class);
                        if (uploadImgBean.getCode() == 200) {
                            LogUtil.d(JSON.toJSONString(uploadImgBean));
                            getPic_path = uploadImgBean.getData();
                            mList3.add(getPic_path);
                            adapter.addData(getPic_path);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

}
