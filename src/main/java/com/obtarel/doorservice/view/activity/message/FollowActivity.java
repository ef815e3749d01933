/*
 * Shows the signed-in user's followed accounts in one list, switched between two server lists by
 * two tab labels. Each row can start a chat, open the user's detail page, or send a gift. Gifting
 * runs through two popups: a grid of gifts, then a quantity screen whose confirm button calls
 * goPayLiWu. The screen, the server call and the chat message share the fields manid, username,
 * liwuid, liwuBean and tgnum, which the click handlers must set before goPayLiWu and
 * sendGiftMessage read them. If the server says no payment password is set, PayPWDialog is opened,
 * and its result leads to a password popup that retries the same gift request.
 */
package com.obtarel.doorservice.view.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obtarel.doorservice.R;
import com.obtarel.doorservice.adapter.LiWuAdapter;
import com.obtarel.doorservice.adapter.MessageFollowAdapter;
import com.obtarel.doorservice.base.BaseActivity;
import com.obtarel.doorservice.bean.GsonBiDou;
import com.obtarel.doorservice.bean.GsonLeftFollow;
import com.obtarel.doorservice.bean.GsonLiWu;
import com.obtarel.doorservice.bean.GsonLogin;
import com.obtarel.doorservice.bean.GsonPerson2;
import com.obtarel.doorservice.bean.RCDTestMessage;
import com.obtarel.doorservice.http.HttpNet;
import com.obtarel.doorservice.util.GlideRoundTransform;
import com.obtarel.doorservice.util.LogUtil;
import com.obtarel.doorservice.util.SendChartUtils;
import com.obtarel.doorservice.util.ToastUtils;
import com.obtarel.doorservice.view.activity.dialog.PayPWDialog;
import com.obtarel.doorservice.view.activity.found.ManDetailActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends BaseActivity {

	@BindView(R.id.img_back)
	ImageView imgBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.right_img)
	ImageView rightImg;
	@BindView(R.id.right_txt)
	TextView rightTxt;
	@BindView(R.id.message_follow_recyclerview)
	RecyclerView messageFollowRecyclerview;
	@BindView(R.id.message_follow_left_tv)
	TextView messageFollowLeftTv;
	@BindView(R.id.message_follow_right_tv)
	TextView messageFollowRightTv;
	/**
	 * Gift catalogue from getLiWu; it is replaced as a whole on each successful response, and each
	 * gift grid is built from whatever list is held when the popup opens.
	 */
	List<GsonLiWu.DataBean> liwulist = new ArrayList<>();
	LiWuAdapter adapter2;
	/**
	 * Id and name of the follow row last tapped; goPayLiWu sends manid as the recipient and
	 * sendGiftMessage uses both as message target and extra.
	 */
	String manid;
	String username;
	/**
	 * Id of the chosen gift, posted as giftId by goPayLiWu.
	 */
	int liwuid;
	/**
	 * Gift quantity shared by the stepper buttons, the request and the message; reset to 1 each
	 * time a quantity popup opens.
	 */
	int tgnum = 1;
	/**
	 * Coin and bean balances from getBiDou; only shenghuobi is shown, in the quantity popup.
	 */
	int shenghuobi;
	int shenghuodou;
	/**
	 * Full record of the chosen gift, read by sendGiftMessage for name, price and picture after a
	 * successful purchase.
	 */
	GsonLiWu.DataBean liwuBean;
	private static final String TAG = "FollowActivity";
	@Override
	protected int getLayoutId() {
		return R.layout.message_follow;
	}

	@Override
	protected void init() {
		// The three requests run asynchronously and their responses can arrive in any order, so
		// the gift grid may open before the catalogue or balance has loaded.
		tvTitle.setText("我的关注");
		getLiWu();
		getBiDou();
		getleftfollow();
	}

	/**
	 * Each tab click reloads its list from the server and then swaps the highlight, so the active
	 * tab is always the one last tapped.
	 */
	@OnClick({R.id.img_back, R.id.message_follow_left_tv, R.id.message_follow_right_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.message_follow_left_tv:
				getleftfollow();
				selectColor(messageFollowLeftTv);
				otherColor(messageFollowRightTv);
				break;
			case R.id.message_follow_right_tv:
				getRightfollow();
				selectColor(messageFollowRightTv);
				otherColor(messageFollowLeftTv);
				break;
		}
	}



	/**
	 * Loads the user's coin and bean counts; also called after each successful gift so the next
	 * quantity popup shows the reduced balance.
	 */
	private void getBiDou() {
		PostRequest request = OkGo.<String>post(HttpNet.host + "/SysUser/findUserLifeDouCount")
				.headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue());
		request.tag(this).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				LogUtil.d(s);
				GsonBiDou gsonBiDou = JSON.parseObject(s, GsonBiDou.class);
				// Only code 200 updates the balances; any other code leaves the previous values
				// and shows the server message.
				if (gsonBiDou.getCode() == 200) {
					shenghuobi = gsonBiDou.getData().getBi();
					shenghuodou = gsonBiDou.getData().getDou();
				}else {
					ToastUtils.s(FollowActivity.this,gsonBiDou.getMsg());
				}
			}
		});

	}

	/**
	 * Rows of the list shown at the moment, replaced by whichever follow request succeeded last;
	 * item clicks index into it.
	 */
	List<GsonLeftFollow.DataBean> mList=new ArrayList<>();
	MessageFollowAdapter adapter;
	int mPosition = 0;
	/**
	 * Loads the mutual-follow list and rebuilds the RecyclerView with a new adapter and click
	 * listener each time, so the listener always reads the current mList.
	 */
	public void getleftfollow() {
		PostRequest request = OkGo.<String>post(HttpNet.host + "/SysUserFollow/findEachOtherFollowList")
				.headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue());
		request.tag(this).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				GsonLeftFollow allResult = JSON.parseObject(s, GsonLeftFollow.class);
				// On a non-200 code nothing happens and the previous list stays visible.
				if (allResult.getCode() == 200) {
					mList.clear();
					mList = allResult.getData();
					// A fresh layout manager and adapter are set on each load rather than
					// notifying the old adapter.
					messageFollowRecyclerview.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
					adapter = new MessageFollowAdapter(mList, FollowActivity.this);
					messageFollowRecyclerview.setAdapter(adapter);
					adapter.setOnItemClickListener(new MessageFollowAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							mPosition=position;
							// Stored before branching so that every action below, including a gift
							// bought later, targets this row's user.
							manid = String.valueOf(mList.get(mPosition).getId());
							username = String.valueOf(mList.get(mPosition).getUsername());
							// The adapter reports which child view was tapped: the talk view opens
							// a chat, the money view starts gifting, anything else opens the
							// detail page.
							if (view.getId() == R.id.follow_item_talk) {
								SendChartUtils.sendChart(mContext,String.valueOf(mList.get(mPosition).getId()),mList.get(mPosition).getUsername(),1,"" + GsonLogin.DataBean.getUserID());
							} else if (view.getId()==R.id.follow_item_money){
								Log.d(TAG, "onItemClick: 开始送礼");
								// First popup: a four-column grid of gifts anchored to the bottom
								// of the window; it is focusable, so outside taps dismiss it.
								View popView = getLayoutInflater().inflate(R.layout.pop_songliwu, null);
								final PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
								pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
								pw.setFocusable(true);
								pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
								RecyclerView recyclerView = popView.findViewById(R.id.recyclerview);
								recyclerView.setLayoutManager(new GridLayoutManager(FollowActivity.this, 4));
								adapter2 = new LiWuAdapter(liwulist, FollowActivity.this);
								recyclerView.setAdapter(adapter2);
								adapter2.setOnItemClickListener(new LiWuAdapter.OnItemClickListener() {
									@Override
									public void onItemClick(View view, int position1) {
										// Closes the grid before opening the quantity popup so
										// only one popup is on screen.
										pw.dismiss();
										View view1 = getLayoutInflater().inflate(R.layout.pop_songliwu2, null);
										tgnum = 1;
										PopupWindow pw2 = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
										pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
										pw2.setFocusable(true);
										pw2.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
										ImageView imageView = view1.findViewById(R.id.image);
										Glide.with(FollowActivity.this).load(liwulist.get(position1).getPicture()).transform(new GlideRoundTransform(FollowActivity.this)).into(imageView);
										TextView name = view1.findViewById(R.id.name);
										name.setText(liwulist.get(position1).getName());
										((TextView) view1.findViewById(R.id.price)).setText(liwulist.get(position1).getPrice() + "生活币");
										TextView shenghuobi2 = view1.findViewById(R.id.shenghuobi);
										// Shows the coin balance loaded by getBiDou, not the cost
										// of the current quantity.
										shenghuobi2.setText(shenghuobi + "个");
										TextView jian = view1.findViewById(R.id.jian);
										TextView jia = view1.findViewById(R.id.jia);
										TextView num = view1.findViewById(R.id.num);
										jian.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// Reads the count back from the text view rather
												// than trusting tgnum; the minus button stops at 1,
												// so 3 becomes 2 but 1 stays 1.
												tgnum = Integer.parseInt(num.getText().toString());
												if (tgnum > 1) {
													tgnum = tgnum - 1;
												}
												num.setText("" + tgnum);
											}
										});
										jia.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// The plus button has no upper bound; 4 becomes 5
												// whatever the balance.
												tgnum = Integer.parseInt(num.getText().toString());
												tgnum = tgnum + 1;
												num.setText("" + tgnum);
											}
										});

										// Set when the popup opens, so the shared fields hold this
										// gift even if confirm is never pressed.
										liwuid = liwulist.get(position1).getId();
										liwuBean = liwulist.get(position1);
										Button yes = view1.findViewById(R.id.yes);
										yes.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// Sets liwuid again from this popup's gift at
												// confirm time before the request reads it.
												liwuid =liwulist.get(position1).getId();
												goPayLiWu();
												pw2.dismiss();
											}
										});
									}
								});
							}else {
								// Uses the user id for both the second and third arguments.
								ManDetailActivity.froward(mContext,1,String.valueOf(allResult.getData().get(position).getId()),String.valueOf(allResult.getData().get(position).getId()));
							}
						}
					});

				}
			}
		});
	}

	/**
	 * Loads the list of users the current user follows, with the same row actions and gift flow as
	 * getleftfollow.
	 */
	public void getRightfollow() {
		PostRequest request = OkGo.<String>post(HttpNet.host + "/SysUserFollow/findMyFollow")
				.headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue());
		request.tag(this).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				GsonLeftFollow allResult = JSON.parseObject(s, GsonLeftFollow.class);
				if (allResult.getCode() == 200) {
					mList.clear();
					mList = allResult.getData();
					messageFollowRecyclerview.setLayoutManager(new LinearLayoutManager(FollowActivity.this));
					adapter = new MessageFollowAdapter(mList, FollowActivity.this);
					messageFollowRecyclerview.setAdapter(adapter);
					adapter.setOnItemClickListener(new MessageFollowAdapter.OnItemClickListener() {
						@Override
						public void onItemClick(View view, int position) {
							mPosition=position;
							manid = String.valueOf(mList.get(mPosition).getId());
							username = String.valueOf(mList.get(mPosition).getUsername());
							if (view.getId() == R.id.follow_item_talk) {
								SendChartUtils.sendChart(mContext,
										String.valueOf(mList.get(mPosition).getId()),
										mList.get(mPosition).getUsername(),
										1,
										"" + GsonLogin.DataBean.getUserID());
							} else if (view.getId() ==R.id.follow_item_money) {
								Log.d(TAG, "onItemClick: 开始送礼");
								View popView = getLayoutInflater().inflate(R.layout.pop_songliwu, null);
								final PopupWindow pw = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
								pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
								pw.setFocusable(true);
								pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
								RecyclerView recyclerView = popView.findViewById(R.id.recyclerview);
								recyclerView.setLayoutManager(new GridLayoutManager(FollowActivity.this, 4));
								adapter2 = new LiWuAdapter(liwulist, FollowActivity.this);
								recyclerView.setAdapter(adapter2);
								adapter2.setOnItemClickListener(new LiWuAdapter.OnItemClickListener() {
									@Override
									public void onItemClick(View view, int position1) {
										pw.dismiss();
										View view1 = getLayoutInflater().inflate(R.layout.pop_songliwu2, null);
										tgnum = 1;
										PopupWindow pw2 = new PopupWindow(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
										pw2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
										pw2.setFocusable(true);
										pw2.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
										ImageView imageView = view1.findViewById(R.id.image);
										Glide.with(FollowActivity.this).load(liwulist.get(position1).getPicture()).transform(new GlideRoundTransform(FollowActivity.this)).into(imageView);
										TextView name = view1.findViewById(R.id.name);
										name.setText(liwulist.get(position1).getName());
										((TextView) view1.findViewById(R.id.price)).setText(liwulist.get(position1).getPrice() + "生活币");
										TextView shenghuobi2 = view1.findViewById(R.id.shenghuobi);
										shenghuobi2.setText(shenghuobi + "个");
										TextView jian = view1.findViewById(R.id.jian);
										TextView jia = view1.findViewById(R.id.jia);
										TextView num = view1.findViewById(R.id.num);

										jian.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												tgnum = Integer.parseInt(num.getText().toString());
												if (tgnum > 1) {
													tgnum = tgnum - 1;
												}
												num.setText("" + tgnum);
											}
										});
										jia.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												tgnum = Integer.parseInt(num.getText().toString());
												tgnum = tgnum + 1;
												num.setText("" + tgnum);
											}
										});

										liwuid = liwulist.get(position1).getId();
										liwuBean=liwulist.get(position1);
										Button yes = view1.findViewById(R.id.yes);
										yes.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View view) {
												// Sends the gift using liwuid and liwuBean as set
												// when this popup opened.
												goPayLiWu();
												pw2.dismiss();
											}
										});
									}
								});
							}else {
								ManDetailActivity.froward(mContext,1,String.valueOf(allResult.getData().get(position).getId()),String.valueOf(allResult.getData().get(position).getId()));
							}
						}
					});

				}
			}
		});
	}


	/**
	 * Active tab style: white text on green; otherColor gives the inactive style, and onClick
	 * applies one to each tab.
	 */
	public void selectColor(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.white));
		textView.setBackgroundResource(R.color.green);
	}

	public void otherColor(TextView textView) {
		textView.setTextColor(getResources().getColor(R.color.black));
		textView.setBackgroundResource(R.color.white);
	}

	/**
	 * Fetches the gift catalogue into liwulist and shows the server message as a toast whether the
	 * load succeeds or fails.
	 */
	private void getLiWu() {
		PostRequest request = OkGo.<String>post(HttpNet.host + "/SysGift/findGiftList")
				.headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue());
		request.tag(this).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				LogUtil.d(s);
				GsonLiWu gsonLiWu = JSON.parseObject(s, GsonLiWu.class);
				if (gsonLiWu.getCode() == 200) {
					liwulist = gsonLiWu.getData();
					ToastUtils.s(FollowActivity.this, gsonLiWu.getMsg());
				} else {
					ToastUtils.s(FollowActivity.this, gsonLiWu.getMsg());
				}
			}
		});
	}


	/**
	 * Posts recipient, gift id and quantity from the shared fields, so they must be set by an item
	 * click before this runs; the password popup calls it again with the same values.
	 */
	private void goPayLiWu() {
		PostRequest request = OkGo.<String>post(HttpNet.host + "/SysGift/giveAsAPresent")
				.params("acceptUserId", manid)
				.params("giftId", liwuid)
				.params("quantity", tgnum)
				.headers(GsonLogin.DataBean.TokenBean.getTokenName(), GsonLogin.DataBean.TokenBean.getTokenValue());
		request.tag(this).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String s = response.body();
				LogUtil.d(s);
				GsonBiDou gsonBiDou = JSON.parseObject(s, GsonBiDou.class);
				// On success the chat message is sent before the balance is refreshed; both steps
				// run asynchronously.
				if (gsonBiDou.getCode() == 200) {
					sendGiftMessage(liwuBean);
					getBiDou();
					ToastUtils.s(FollowActivity.this, gsonBiDou.getMsg());
				} else {
					// The missing-password case is found by exact match on the server message
					// text; any other failure just shows the message.
					if (gsonBiDou.getMsg().equals("您尚未设置支付密码")) {
						Intent intent = new Intent(FollowActivity.this, PayPWDialog.class);
						// The result comes back to onActivityResult with request code 789.
						startActivityForResult(intent, 789);
					}
					ToastUtils.s(FollowActivity.this, gsonBiDou.getMsg());
					Log.d(TAG, gsonBiDou.getMsg() + "");
				}
			}
		});
	}

	/**
	 * Sends a custom private chat message to the gift recipient carrying the gift name, total
	 * price, quantity and picture, with the recipient's name as extra.
	 */
	private void sendGiftMessage(GsonLiWu.DataBean bean) {
		Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
		String targetId = manid;
		RCDTestMessage rcContent = new RCDTestMessage();
		rcContent.setExtra(username);
		rcContent.setName("" + GsonPerson2.DataBean.getUsername());//用户名称
		rcContent.setContent("" + bean.getName());
		// Total price is unit price times quantity; for example price 5 and tgnum 4 give "20".
		rcContent.setPrice(String.valueOf(bean.getPrice() * tgnum));
		rcContent.setNumber("" + String.valueOf(tgnum));
		rcContent.setPicture("" + bean.getPicture());
		Message message = Message.obtain(targetId, conversationType, rcContent);
		// Success and failure of sending only show a toast; the gift purchase itself has already
		// succeeded on the server by this point.
		RongIM.getInstance().sendMessage(message, "自定义消息", "自定义消息", new IRongCallback.ISendMessageCallback() {
			@Override
			public void onAttached(Message message) {

			}

			@Override
			public void onSuccess(Message message) {
				ToastUtils.show("赠送成功");
			}

			@Override
			public void onError(Message message, RongIMClient.ErrorCode errorCode) {
				ToastUtils.show("赠送失败");
			}
		});

	}


	/**
	 * Dims or restores the whole window by changing its alpha; 0.5 dims while the password popup
	 * is open and 1 restores it.
	 */
	public void backgroundAlpha(float alpha) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.alpha = alpha;
		getWindow().setAttributes(layoutParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 789 is the request code used when opening PayPWDialog
		if (resultCode == 9999 && requestCode == 789) {
			View view = getLayoutInflater().inflate(R.layout.shouyedetail_pay2_pop, null);
			final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
			pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_ffffff_3));
			pw.setFocusable(true);
			pw.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
			backgroundAlpha(0.5f);
			// Restores full opacity however the popup is closed, including taps outside it.
			pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					backgroundAlpha(1f);
				}
			});
			EditText newpass = view.findViewById(R.id.newpass);
			EditText newpass2 = view.findViewById(R.id.newpass2);
			Button editQuding = view.findViewById(R.id.yes);

			editQuding.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only checks that the two fields match; on a match it retries goPayLiWu with
					// the same recipient, gift and quantity fields.
					if (newpass.getText().toString().equals(newpass2.getText().toString())) {
						goPayLiWu();
						pw.dismiss();
					} else {
						ToastUtils.s(FollowActivity.this, "两次密码不一致");
					}

				}
			});
		}
	}

}
