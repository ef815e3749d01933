/*
 * Searches for door-to-door service listings and shows them in a list, posting every query to the
 * same searchServe endpoint along with the coordinates taken from the launching intent. A text
 * search sends only the title. A left popup picks a province and city from a local region database
 * and runs a region search when it closes. A right popup collects age, education, occupation,
 * skills, distance and sex, and searches by them on confirm. Filter choices live in activity
 * fields, so each popup reopens showing earlier choices and later searches reuse them. Occupation
 * and skill options load asynchronously when the screen starts.
 */
package com.obtarel.doorservice.view.activity.shouye;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.ChooseCity2Adapter;
import com.obtarel.doorservice.adapter.ChooseCityAdapter;
import com.obtarel.doorservice.adapter.ListView2Adapter;
import com.obtarel.doorservice.adapter.ListView3Adapter;
import com.obtarel.doorservice.adapter.ListViewAdapter;
import com.obtarel.doorservice.adapter.SearchServiceAdapter;
import com.obtarel.doorservice.base.ActivityUtil;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonSearchService;
import com.obtarel.doorservice.bean.GsonZhiYe;
import com.obtarel.doorservice.bean.String2;
import com.obtarel.doorservice.bean.String7;
import com.obtarel.doorservice.bean.StringBool;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.CommonUtils;
import com.obtarel.doorservice.util.IMUtils;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.MQIMUtil;
import com.obtarel.doorservice.util.ShareUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.CityDBManager;
import com.obtarel.doorservice.view.activity.gerenzhongxin.city.MyRegion;
import com.obtarel.doorservice.view.activity.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceActivity extends BaseActivity {
    private static final String TAG = "SearchServiceActivity";

    @BindView(R.id.shouye_search_left)
    LinearLayout shouyeSearchLeft;
    @BindView(R.id.shouye_search_edit)
    EditText shouyeSearchEdit;
    @BindView(R.id.search)
    Button search;
    @BindView(R.id.shouye_search_right)
    LinearLayout shouyeSearchRight;
    @BindView(R.id.shouye_search_recyclerview)
    RecyclerView shouyeSearchRecyclerview;
    @BindView(R.id.left_text)
    TextView leftText;

    /**
     * Rows shown by the result list. Each successful search clears this list, refills it through
     * initList and then notifies the adapter. The item click handler in init reads rows from it by
     * adapter position.
     */
    List<String7> mList = new ArrayList<>();
    List<StringBool> mList2 = new ArrayList<>();
    SearchServiceAdapter adapter;
    //服务地址
    String province = "";
    String city = "";
    ChooseCityAdapter adapter2;
    ChooseCity2Adapter adapter3;

    /**
     * Occupation options as id and name pairs, appended by goZhiYe. The type dialog parses the
     * chosen entry's first value into occupation_id.
     */
    ArrayList<String2> list5 = new ArrayList<>();
    /**
     * Skill options, each with a checked flag that starts false, appended by goJiNeng. The skill
     * dialog builds the comma-joined skill string from the entries whose flag is true.
     */
    ArrayList<StringBool> list2 = new ArrayList<>();

    String search_provice = "";//搜索的省份
    String search_city = "";//搜索的城市
    /**
     * Holds 1 while the first radio button is checked and 2 otherwise. Only that button has a
     * listener, so unchecking it is what selects 2.
     */
    int sex = 1;//搜索的性别
    /**
     * One-based index into the four education labels of the right popup, so it ranges from 1 to 4.
     * The popup shows label education - 1.
     */
    int education = 1;//搜索的学历
    /**
     * Lower age bound, set from a range label such as 18-23 or to 50 for the open-ended choice.
     */
    int age1 = 18;//搜索的年龄
    /**
     * Upper age bound, set only by range labels. The open-ended choice leaves it at its previous
     * value, and goSearch4 doesn't send it.
     */
    int age2 = 23;//搜索的年龄
    String skill = "";//搜索的技能
    String lat = "";
    String lng = "";
    /**
     * Distance shown in the range field of the right popup. Confirm overwrites it with the field's
     * integer when the field isn't empty.
     */
    long distance1 = 1;
    /**
     * Chooses the request on confirm: 1 calls goSearch3 with both age bounds, and 2 calls
     * goSearch4 with ageBegin only.
     */
    int type = 1;//1范围，2不限
    /**
     * Position in list5 of the chosen occupation, or -1 before any choice. The right popup uses it
     * to restore the label and occupation_id.
     */
    int selectLeibie = -1;
    /**
     * Occupation id sent with filtered searches. It stays 0 until an occupation is picked.
     */
    int occupation_id = 0;
    /**
     * Starts both option-list requests, reads the caller's coordinates and wires the empty result
     * list. Rows appear only after one of the searches succeeds.
     */
    @Override
    protected void init() {
        goZhiYe();
        goJiNeng();
        // getStringExtra returns null when the caller passed no such extra. Whatever is read here
        // goes unchanged into every search request.
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        shouyeSearchRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchServiceAdapter(mList, this);
        shouyeSearchRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new SearchServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchServiceActivity.this, ServiceManActivity.class);
                intent.putExtra("fuwu",mList.get(position).getS9());
                intent.putExtra("fuwuman",mList.get(position).getS10());
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shouye_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler once the base class's onCreate has
        // run. Every popup handler below reads these bound views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    PopupWindow leftpopupwindow;
    PopupWindow rightpopupwindow;

    @OnClick({R.id.shouye_search_left, R.id.shouye_search_right,R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Plain text search: it ignores every stored filter and sends only the title and
                // coordinates.
                goSearch1();
                break;
            case R.id.shouye_search_left:
                // Marks the left bar selected and the right bar unselected. The dismiss listener
                // restores the left bar's default background.
                selectColor(shouyeSearchLeft, shouyeSearchRight);
                int width = getWindowManager().getDefaultDisplay().getWidth();
                View mContentview = LayoutInflater.from(this).inflate(R.layout.choose_region, null);
                // The popup is five sixths of the screen wide, e.g. 900 px on a 1080 px display,
                // and full height. The true flag makes it focusable, so back and outside touches
                // close it.
                leftpopupwindow = new PopupWindow(shouyeSearchLeft, width * 5 / 6, ViewGroup.LayoutParams.MATCH_PARENT, true);
                leftpopupwindow.setContentView(mContentview);
                leftpopupwindow.setFocusable(true);
                leftpopupwindow.setOutsideTouchable(true);
                leftpopupwindow.setBackgroundDrawable(getDrawable(R.color.message_background));
                leftpopupwindow.showAtLocation(shouyeSearchLeft, Gravity.LEFT, 0, 0);
                // Clears the region on every opening. Closing without picking anything therefore
                // searches with no region and puts the default text back on the bar.
                province = "";
                city = "";
                backgroundAlpha(0.5f);
                // Every way of closing applies the region. The label becomes province-city, so a
                // province with no city tapped shows the province followed by a dash, and
                // goSearch2 then runs with the current values.
                leftpopupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        shouyeSearchLeft.setBackgroundResource(R.drawable.bg_ffffff_3);
                        if (!province.equals("")) {
                            leftText.setText(province + "-" + city);
                        }else {
                            leftText.setText("筛选地区");
                        }
                        goSearch2();
                        backgroundAlpha(1f);
                    }
                });
                // Loads top-level regions, those with parent_id 1, from the local region database
                // for a three-column grid. A query error is printed and leaves the list partly or
                // wholly empty.
                CityDBManager dbManager = new CityDBManager(this);
                dbManager.openDatabase();
                SQLiteDatabase db = dbManager.getDatabase();
                final ArrayList<MyRegion> list = new ArrayList<>();
                try {
                    Cursor cursor = db.rawQuery(
                            "SELECT id,name FROM REGION WHERE parent_id='1'",
                            null);
                    while (cursor.moveToNext()) {
                        MyRegion myRegion = new MyRegion();
                        // Column positions follow the SELECT order, id first and name second.
                        myRegion.setId(cursor.getString(0));//0对应查询时的第一个字段
                        myRegion.setName(cursor.getString(1));//1对应查询时的第二个字段~
                        myRegion.setParent_id("1");
                        // Some long official region names are swapped for shorter display names.
                        // The shortened name is what becomes province and is sent to the server.
                        if (myRegion.getName().equals("广西壮族自治区")) {
                            myRegion.setName("广西省");
                        }
                        if (myRegion.getName().equals("内蒙古自治区")) {
                            myRegion.setName("内蒙古");
                        }
                        if (myRegion.getName().equals("宁夏回族自治区")) {
                            myRegion.setName("宁夏");
                        }
                        if (myRegion.getName().equals("新疆维吾尔自治区")) {
                            myRegion.setName("新疆");
                        }
                        if (myRegion.getName().equals("香港特别行政区")) {
                            myRegion.setName("香港");
                        }
                        if (myRegion.getName().equals("澳门特别行政区")) {
                            myRegion.setName("澳门");
                        }
                        if (myRegion.getName().equals("西藏自治区")) {
                            myRegion.setName("西藏");
                        }
                        list.add(myRegion);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the database is closed whether or not the query threw.
                dbManager.closeDatabase();

                RecyclerView choose_region_province_recyclerview = mContentview.findViewById(R.id.choose_region_province_recyclerview);
                View back = mContentview.findViewById(R.id.back);
                // Dismissing through this view fires the same dismiss listener, so it also
                // relabels the bar and runs the region search.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        leftpopupwindow.dismiss();
                    }
                });
                choose_region_province_recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
                adapter2 = new ChooseCityAdapter(list, this);
                choose_region_province_recyclerview.setAdapter(adapter2);
                // Tapping a province resets every province background, highlights the tapped one,
                // stores its name as province and loads its child regions into the city grid.
                adapter2.setOnItemClickListener(new ChooseCityAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setBack(R.drawable.bg_ffffff_3);
                        }
                        list.get(position).setBack(R.drawable.bg_20c29d_3);
                        adapter2.notifyDataSetChanged();
                        province = list.get(position).getName();
                        String parent_id = list.get(position).getId();
                        // This handler declares its own list of cities, which shadows the province
                        // list. The city grid's click handler below reads this inner list.
                        CityDBManager dbManager = new CityDBManager(SearchServiceActivity.this);
                        dbManager.openDatabase();
                        SQLiteDatabase db = dbManager.getDatabase();
                        final ArrayList<MyRegion> list = new ArrayList<>();
                        try {
                            Cursor cursor = db.rawQuery(
                                    "SELECT id,name FROM REGION WHERE parent_id='" + parent_id + "'",
                                    null);
                            while (cursor.moveToNext()) {
                                MyRegion myRegion = new MyRegion();
                                myRegion.setId(cursor.getString(0));//0对应查询时的第一个字段
                                myRegion.setName(cursor.getString(1));//1对应查询时的第二个字段~
                                myRegion.setParent_id(parent_id);
                                list.add(myRegion);
                            }
                            dbManager.closeDatabase();
                            db.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RecyclerView choose_region_city_recyclerview = mContentview.findViewById(R.id.choose_region_city_recyclerview);

                        choose_region_city_recyclerview.setLayoutManager(new GridLayoutManager(SearchServiceActivity.this, 3));
                        // A new city adapter replaces the previous one on each province tap, so
                        // the city grid always shows the latest province's children.
                        adapter3 = new ChooseCity2Adapter(list, SearchServiceActivity.this);
                        choose_region_city_recyclerview.setAdapter(adapter3);
                        adapter3.setOnItemClickListener(new ChooseCity2Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Single selection: all city backgrounds are reset, the tapped one
                                // is highlighted, and its name becomes city.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setBack(R.drawable.bg_ffffff_3);
                                }
                                list.get(position).setBack(R.drawable.bg_20c29d_3);
                                adapter3.notifyDataSetChanged();
                                city = list.get(position).getName();
                            }
                        });
                    }
                });
                break;
            case R.id.shouye_search_right:
                // Marks the right bar selected. A new detail popup is then built from the current
                // filter fields.
                selectColor(shouyeSearchRight, shouyeSearchLeft);
                View popupView = getLayoutInflater().inflate(R.layout.choose_man_detail, null);
                int width2 = getWindowManager().getDefaultDisplay().getWidth();
                // Same five-sixths width as the region popup, anchored to the right edge.
                PopupWindow pw = new PopupWindow(popupView, (width2 * 5 / 6), ViewGroup.LayoutParams.MATCH_PARENT, true);
                pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
                // 设置点击窗口外边窗口消失
                pw.setFocusable(true);
                // Dims the activity behind the popup. The dismiss listener restores full opacity
                // and the bar's default background.
                backgroundAlpha(0.5f);
                pw.showAtLocation(shouyeSearchRight, Gravity.RIGHT, 0, 0);
                pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        shouyeSearchRight.setBackgroundResource(R.drawable.bg_ffffff_3);
                    }
                });

                TextView age = popupView.findViewById(R.id.age);
                //年龄选择
                age.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View popView = getLayoutInflater().inflate(R.layout.pop_age, null);
                        AlertDialog dialog = getDialog(popView);
                        TextView age0 = popView.findViewById(R.id.age0);
                        // Inside this handler these label views shadow the int fields age1 and
                        // age2. The label text set after the handler still reads the int fields.
                        TextView age1 = popView.findViewById(R.id.age1);
                        TextView age2 = popView.findViewById(R.id.age2);
                        TextView age3 = popView.findViewById(R.id.age3);
                        TextView age4 = popView.findViewById(R.id.age4);
                        setAgeOnClickListener(age, age0, dialog, 1);
                        setAgeOnClickListener(age, age1, dialog, 1);
                        setAgeOnClickListener(age, age2, dialog, 1);
                        setAgeOnClickListener(age, age3, dialog, 1);
                        setAgeOnClickListener(age, age4, dialog, 2);
                    }
                });
                // Restores the age label from the fields. With the defaults 18 and 23 it reads
                // 18-23.
                if (type == 1) {
                    age.setText(age1 + "-" + age2);
                } else {
                    age.setText("50及50以上");
                }
//学历选择
                ArrayList<String> list3 = new ArrayList<>();
                list3.clear();
                list3.add("高中");
                list3.add("大专");
                list3.add("本科");
                list3.add("研究生及以上");
                TextView xueli = popupView.findViewById(R.id.xueli);
                xueli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View popView = getLayoutInflater().inflate(R.layout.pop, null);
                        AlertDialog dia = getDialog(popView);
                        ListView pop_lv = popView.findViewById(R.id.lv_pop);
                        pop_lv.setAdapter(new ListView3Adapter(getBaseContext(), list3));
                        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                xueli.setText(list3.get(i));
                                // Position i is stored as i + 1, so tapping the third label gives
                                // education 3.
                                education = i + 1;
                                dia.dismiss();
                            }
                        });
                    }
                });
                // Shows the stored choice. With the default education of 1 this is the first
                // label.
                xueli.setText(list3.get(education - 1));

                //选择类型
                TextView leixing = popupView.findViewById(R.id.leibie);
                // Lists the occupations loaded by goZhiYe. If that request hasn't answered yet,
                // the dialog's list is empty.
                leixing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View popView = getLayoutInflater().inflate(R.layout.pop, null);
                        AlertDialog dia = getDialog(popView);
                        ListView pop_lv = popView.findViewById(R.id.lv_pop);
                        pop_lv.setAdapter(new ListViewAdapter(getBaseContext(), list5));
                        pop_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                selectLeibie = i;
                                leixing.setText(list5.get(i).getS2());
                                // The id string was built by goZhiYe with String.valueOf of a
                                // numeric id, so it parses back to the same number.
                                occupation_id = Integer.parseInt(list5.get(i).getS1());
                                dia.dismiss();
                            }
                        });
                    }
                });
                // Reopening the popup restores the label and occupation_id from the remembered
                // position.
                if (selectLeibie != -1) {
                    leixing.setText(list5.get(selectLeibie).getS2());
                    occupation_id = Integer.parseInt(list5.get(selectLeibie).getS1());
                }

                //选择技能
                TextView jineng = popupView.findViewById(R.id.jineng);
                // Multi-select skill dialog. The selection is read from list2's flags when the
                // dialog closes, not on each tap.
                jineng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View popView = getLayoutInflater().inflate(R.layout.pop, null);
                        AlertDialog dialog = getDialog(popView);
                        ListView pop_lv = popView.findViewById(R.id.lv_pop);
                        // choose is created fresh on each opening, so every checked skill is added
                        // once per close even after repeated openings.
                        List<String> choose = new ArrayList<>();
                        pop_lv.setAdapter(new ListView2Adapter(getBaseContext(), list2));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Gathers checked skill names in list order and joins them with
                                // commas, leaving no trailing comma; e.g. checked A and C give
                                // A,C. Nothing checked gives an empty string, the default label
                                // and an empty skill filter.
                                for (int i = 0; i < list2.size(); i++) {
                                    if (list2.get(i).isBool() == true) {
                                        choose.add(list2.get(i).getS1());
                                    }
                                }
                                String s = "";
                                for (int i = 0; i < choose.size(); i++) {
                                    if ((i + 1) == choose.size()) {
                                        s += choose.get(i);
                                    } else {
                                        s += choose.get(i) + ",";
                                    }
                                }
                                Log.d(TAG, "onDismiss: " + s);
                                if (s == null || s.equals("")) {
                                    jineng.setText("技能选择");
                                } else {
                                    jineng.setText("" + s);
                                }
                                skill = s;
                            }
                        });
                    }
                });
                // Restores the skill label from the stored string, or the default text when it is
                // empty.
                if (skill != null && !skill.equals("")) {
                    jineng.setText("" + skill);
                } else {
                    jineng.setText("技能选择");
                }
//距离范围
                EditText fw = popupView.findViewById(R.id.fanwei);
                // Shows the last stored distance. The field is read back only on confirm.
                fw.setText("" + distance1);
//性别选择
                RadioButton nan = popupView.findViewById(R.id.nan);
                RadioButton nv = popupView.findViewById(R.id.nv);
                // Initialises the radio pair from the stored sex so the popup reflects the
                // previous choice.
                if (sex == 1) {
                    nan.setChecked(true);
                    nv.setChecked(false);
                } else {
                    nan.setChecked(false);
                    nv.setChecked(true);
                }
                nan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            sex = 1;
                        } else {
                            sex = 2;
                        }
                    }
                });
//确认
                Button yes = popupView.findViewById(R.id.yes);
                // Confirm reads the distance, picks the request by type and closes the popup.
                // Closing alone runs no search, so dismissing without confirm keeps the edited
                // choices in the fields for the next search.
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String fanwei = fw.getText().toString().trim();
                        if (fanwei != null && !fanwei.equals("")) {
                            // An empty field keeps the previous distance. Otherwise the text is
                            // parsed as an int and widened into the long field.
                            distance1 = Integer.parseInt(fanwei);
                        }
                        if (type == 1) {
                            goSearch3();
                        } else {
                            goSearch4();
                        }
                        pw.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Turns an age label into bounds according to type, which the caller must set first. With type
     * 1, a label like 18-23 splits into 18 and 23. With type 2 the text is ignored and age1
     * becomes 50.
     */
    private void setAgeData(String s1) {
        String[] age_content = s1.split("-");
        if (type == 1) {
            age1 = Integer.parseInt(age_content[0]);
            age2 = Integer.parseInt(age_content[1]);
        } else {
            age1 = 50;
        }
    }

    /**
     * Makes one dialog label choose an age. It copies the label text onto the age view, records
     * Type, derives the bounds from that text and closes the dialog. Here age1 is the label view,
     * not the int field.
     */
    private void setAgeOnClickListener(TextView age, TextView age1, AlertDialog dia, int Type) {
        age1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                age.setText(age1.getText());
                type = Type;
                setAgeData(age.getText().toString());
                dia.dismiss();
            }
        });
    }

    /**
     * Shows an AlertDialog holding the given view and narrows its window to 45 percent of the
     * screen width, e.g. 486 px on a 1080 px display. Callers get a dialog that is already showing
     * and attach their item listeners afterwards.
     */
    private AlertDialog getDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.45);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    //按条件筛选（年龄范围）
    private void goSearch3() {
        // Filtered search with both age bounds, sending every stored filter plus title and
        // coordinates. Rows here take their first value from getAvatar, whereas the other searches
        // use getImg_list.
        OkGo.<String>post(HttpNet.host + "/SerServe/searchServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("title", shouyeSearchEdit.getText().toString())
                .params("province", province)
                .params("city", city)
                .params("sex", sex)
                .params("ageBegin", age1)
                .params("ageEnd", age2)
                .params("education", education)
                .params("occupation_id", occupation_id)
                .params("skill_list", skill)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        // On code 200 the list is replaced: records with a null skill_list are
                        // dropped, and each distance string must parse as an int before it goes
                        // through CommonUtils.mToKm.
                        GsonSearchService gsonSearchService = JSON.parseObject(s, GsonSearchService.class);
                        if (gsonSearchService.getCode() == 200) {
                            mList.clear();
                            for (int i = 0; i < gsonSearchService.getData().size(); i++) {
                                if (gsonSearchService.getData().get(i).getSkill_list() == null) {
                                    continue;
                                }
                                // The split decides the two skill columns. "a" gives one skill and
                                // an empty second, "a,b,c" keeps only a and b, and a value made
                                // only of commas splits to an empty array and takes the last
                                // branch with both empty.
                                String[] s1 = gsonSearchService.getData().get(i).getSkill_list().split(",");
                                if (s1.length == 1) {
                                    // Only this branch prefixes the avatar and title with an empty
                                    // string, which turns a null into the text null. The other
                                    // branches pass them unchanged.
                                    initList("" + gsonSearchService.getData().get(i).getAvatar(), "" + gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else if (s1.length >= 2) {
                                    initList(gsonSearchService.getData().get(i).getAvatar(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], s1[1],
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else {
                                    initList(gsonSearchService.getData().get(i).getAvatar(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            "", "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other code is only logged, and the current list stays on screen.
                            Log.d(TAG, "detail: " + gsonSearchService.getMsg());
                        }
                    }
                });
    }

    //按条件筛选（50岁及以上，不传年龄上限）
    private void goSearch4() {
        // Same request as goSearch3 without ageEnd, used for the open-ended age choice where only
        // age1, set to 50, applies. Rows take their first value from getImg_list.
        OkGo.<String>post(HttpNet.host + "/SerServe/searchServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("title", shouyeSearchEdit.getText().toString())
                .params("province", province)
                .params("city", city)
                .params("sex", sex)
                .params("ageBegin", age1)
                .params("education", education)
                .params("occupation_id", occupation_id)
                .params("skill_list", skill)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonSearchService gsonSearchService = JSON.parseObject(s, GsonSearchService.class);
                        if (gsonSearchService.getCode() == 200) {
                            mList.clear();
                            for (int i = 0; i < gsonSearchService.getData().size(); i++) {
                                if (gsonSearchService.getData().get(i).getSkill_list() == null) {
                                    continue;
                                }
                                String[] s1 = gsonSearchService.getData().get(i).getSkill_list().split(",");
                                if (s1.length == 1) {
                                    initList("" + gsonSearchService.getData().get(i).getImg_list(), "" + gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else if (s1.length >= 2) {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], s1[1],
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            "", "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.d(TAG, "detail: " + gsonSearchService.getMsg());
                        }
                    }
                });
    }

    //搜索
    private void goSearch1() {
        // Title-only search. Region and detail filters held in fields are not sent, though they do
        // appear in the success log below.
        OkGo.<String>post(HttpNet.host + "/SerServe/searchServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("title", shouyeSearchEdit.getText().toString())
                .params("lng", lng)
                .params("lat", lat)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonSearchService gsonSearchService = JSON.parseObject(s, GsonSearchService.class);
                        if (gsonSearchService.getCode() == 200) {
                            mList.clear();
                            for (int i = 0; i < gsonSearchService.getData().size(); i++) {
                                if (gsonSearchService.getData().get(i).getSkill_list() == null) {
                                    continue;
                                }
                                String[] s1 = gsonSearchService.getData().get(i).getSkill_list().split(",");
                                if (s1.length == 1) {
                                    initList("" + gsonSearchService.getData().get(i).getImg_list(), "" + gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else if (s1.length >= 2) {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], s1[1],
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            "", "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                }
                            }
                            adapter.notifyDataSetChanged();
                            Log.d(TAG, "save_success");
                            Log.d(TAG, "数据title" + shouyeSearchEdit.getText().toString()
                                    + "省份 " + search_provice + " 城市  " + search_city + "  性别 " + sex + "  教育  " + education + "  类型 " + occupation_id + "   技能 " + skill + " 距离  " + distance1 + "    " + lng + "   " + lat);
                        } else {
                            Log.d(TAG, "detail: " + gsonSearchService.getMsg());
                        }
                    }
                });
    }

    //地区搜索
    private void goSearch2() {
        // Region search run when the region popup closes. It sends title, province and city
        // without the detail filters, and it is the only search here that handles an expired
        // login.
        OkGo.<String>post(HttpNet.host + "/SerServe/searchServe")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .params("title", shouyeSearchEdit.getText().toString())
                .params("province", province)
                .params("city", city)
                .params("lng", lng)
                .params("lat", lat)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.d(s);
                        GsonSearchService gsonSearchService = JSON.parseObject(s, GsonSearchService.class);
                        // On the logged-out code it shows a prompt and, 1500 ms later, clears the
                        // stored token, token name and id, signs out of the messaging services,
                        // closes every activity and opens the login screen. The branch doesn't
                        // return, so the 200 check below still runs.
                        if (gsonSearchService.getCode() == HttpNet.LOGIN_OUT_TIME) {
                            ToastUtils.show("请重新登录");
                            new Handler().postDelayed(() -> {
                                ShareUtils.saveString(mContext, "token", "");
                                ShareUtils.saveString(mContext, "tokenName", "");
                                ShareUtils.saveString(mContext, "id", "");
                                IMUtils.loginOut();
                                MQIMUtil.getInstance().closeMeiqiaService();
                                ActivityUtil.getInstance().removeAllActivity();
                                startActivity(new Intent(mContext, LoginActivity.class));
                            }, 1500);
                        }
                        if (gsonSearchService.getCode() == 200) {
                            mList.clear();
                            for (int i = 0; i < gsonSearchService.getData().size(); i++) {
                                if (gsonSearchService.getData().get(i).getSkill_list() == null) {
                                    continue;
                                }
                                String[] s1 = gsonSearchService.getData().get(i).getSkill_list().split(",");
                                if (s1.length == 1) {
                                    initList("" + gsonSearchService.getData().get(i).getImg_list(), "" + gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else if (s1.length >= 2) {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            s1[0], s1[1],
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                } else {
                                    initList(gsonSearchService.getData().get(i).getImg_list(), gsonSearchService.getData().get(i).getTitle(),
                                            "" + gsonSearchService.getData().get(i).getLife_bi(), "" + gsonSearchService.getData().get(i).getLife_dou(),
                                            "", "",
                                            CommonUtils.mToKm(Integer.parseInt(gsonSearchService.getData().get(i).getDistance())), gsonSearchService.getData().get(i).getSer_occupation_name(),
                                            gsonSearchService.getData().get(i).getId() + "", gsonSearchService.getData().get(i).getCreate_userid() + "");
                                }
                            }
                            adapter.notifyDataSetChanged();
                            Log.d(TAG, "save_success");
                            Log.d(TAG, "数据" + shouyeSearchEdit.getText().toString() + "  " +
                                    search_provice + "   " + search_city + "   " + sex + "    " +
                                    education + "   " + occupation_id + "    " + skill + "   " + distance1 + "    " + lng + "   " + lat);
                        } else {
                            Log.d(TAG, "detail: " + gsonSearchService.getMsg());
                        }
                    }
                });
    }

    //岗位
    private void goZhiYe() {
        // Fetches occupations and appends each as an id and name pair to list5, reading entries
        // through GsonZhiYe's static getData. The list is never cleared, so calling this again
        // would duplicate the options; init calls it once.
        OkGo.<String>post(HttpNet.host + "/SerOccupation/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String s = response.body();
                        LogUtil.d(s);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(s, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                                list5.add(new String2(String.valueOf(GsonZhiYe.getData().get(i).getId()), GsonZhiYe.getData().get(i).getName()));
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                        }
                    }
                });
    }

    //技能
    private void goJiNeng() {
        // Fetches skills from a different endpoint but parses them with the same GsonZhiYe type.
        // Only each name is kept, added unchecked to list2.
        OkGo.<String>post(HttpNet.host + "/SerSkill/getListByAPP")
                .headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue())
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String s = response.body();
                        LogUtil.d(s);
                        GsonZhiYe gsonZhiYe = JSON.parseObject(s, GsonZhiYe.class);
                        if (gsonZhiYe.getCode() == 200) {
                            Log.d(TAG, "save_success");
                            for (int i = 0; i < GsonZhiYe.getData().size(); i++) {
                                list2.add(new StringBool(GsonZhiYe.getData().get(i).getName(), false));
                            }
                        } else {
                            Log.d(TAG, "detail: " + gsonZhiYe.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while a popup is open, and 1 to restore it
     * on dismiss.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Gives ct1 the selected background and ct2 the default one, so exactly one filter bar looks
     * active.
     */
    private void selectColor(LinearLayout ct1, LinearLayout ct2) {
        ct1.setBackgroundResource(R.drawable.bg_20c29d_3);
        ct2.setBackgroundResource(R.drawable.bg_ffffff_3);
    }

    /**
     * Appends one result row, passing the ten values to String7 in order. The search callbacks
     * supply image, title, the two life values, two skills, distance, occupation name, record id
     * and creator id.
     */
    private void initList(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10) {
        mList.add(new String7(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10));
    }
}
