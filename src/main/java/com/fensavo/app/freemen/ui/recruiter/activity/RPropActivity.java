/*
 * Lets a recruiter buy chat or SMS card packages. It loads the account profile and card balances
 * through the presenter, then loads the package list for the selected card type, and pays for a
 * chosen package by Alipay or WeChat Pay. cardType is the shared state: it comes from the
 * launching intent and is switched by the two card tabs. It decides which packages are requested,
 * which rule text is shown and whether the SMS prompt appears after payment. A successful payment
 * by either route reloads the profile, which in turn reloads the packages, and may offer to send
 * the passed-in SMS messages.
 */
package com.fensavo.app.freemen.ui.recruiter.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.fensavo.app.freemen.R;
import com.fensavo.app.freemen.bean.AliPayResult;
import com.fensavo.app.freemen.bean.PropMeal;
import com.fensavo.app.freemen.bean.RCompanyAuthentication;
import com.fensavo.app.freemen.bean.RCompanyInfo;
import com.fensavo.app.freemen.bean.RCompanyInfoData;
import com.fensavo.app.freemen.bean.RLoginInfo;
import com.fensavo.app.freemen.bean.WechatPayInfo;
import com.fensavo.app.freemen.databinding.RPaymentDialogBinding;
import com.fensavo.app.freemen.databinding.RPropActivityBinding;
import com.fensavo.app.freemen.event.EventWechatPayResult;
import com.fensavo.app.freemen.listener.OnNoFastClickListener;
import com.fensavo.app.freemen.ui.base.BaseActivity;
import com.fensavo.app.freemen.ui.common.dialog.OperateConfirmDialog;
import com.fensavo.app.freemen.ui.recruiter.activity.iview.IRPropView;
import com.fensavo.app.freemen.ui.recruiter.adapter.PropMealAdapter;
import com.fensavo.app.freemen.ui.recruiter.presenter.RPropPresenter;
import com.fensavo.app.freemen.utils.DisplayUtils;
import com.fensavo.app.freemen.widget.dialog.ApplicationDialog;
import com.fensavo.app.freemen.widget.navigation.NavigationBar;
import com.fensavo.app.freemen.widget.recyclerview.GridSpaceItemDecoration;
import com.fensavo.app.freemen.wxapi.WechatUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RPropActivity extends BaseActivity<RPropActivityBinding, RPropPresenter> implements IRPropView {

	/**
	 * Intent keys shared by goIntent and getIntentData; renaming one side without the other
	 * silently loses the extra.
	 */
	private static final String EXTRA_CARD_TYPE = "extra_card_type";
	private static final String EXTRA_SMS_IDS = "extra_sms_ids";

	private PropMealAdapter mealAdapter;
	private ApplicationDialog mPaymentDialog;
	/**
	 * Message.what tag marking an Alipay result posted from the payment thread to mHandler;
	 * handleMessage ignores any other value.
	 */
	private static final int SDK_PAY_FLAG = 1;
	public static final int CARD_TYPE_CHAT = 1;
	public static final int CARD_TYPE_SMS = 2;
	/**
	 * Card type currently shown; starts as chat, which is also the fallback when the intent
	 * carries no card type extra.
	 */
	private int cardType = CARD_TYPE_CHAT;

	/**
	 * Message ids passed on to sendSmsMessage after an SMS card purchase; null when the caller
	 * passed none.
	 */
	private List<Integer> ids;

	/**
	 * The cast means ids must be a List implementation that is Serializable, such as ArrayList;
	 * any other list type fails the cast here.
	 */
	public static void goIntent(Context context, int cardType, List<Integer> ids) {
		Intent intent = new Intent(context, RPropActivity.class);
		intent.putExtra(EXTRA_CARD_TYPE, cardType);
		intent.putExtra(EXTRA_SMS_IDS, (Serializable) ids);
		context.startActivity(intent);
	}

	@Override
	protected boolean getIntentData() {
		// A missing extra keeps the current value, so the screen opens on the chat tab by default.
		cardType = getIntent().getIntExtra(EXTRA_CARD_TYPE, cardType);
		ids = (List<Integer>) getIntent().getSerializableExtra(EXTRA_SMS_IDS);
		return super.getIntentData();
	}

	@Override
	protected void initView() {
		binding.propMealRv.setLayoutManager(new GridLayoutManager(this, 3));
		mealAdapter = new PropMealAdapter();
		// Tapping a grid cell only marks it checked; the buy button later reads the checked index
		// to decide what to pay for.
		mealAdapter.setOnItemClickListener((adapter, view, position) -> mealAdapter.setCheckedIndex(position));
		binding.propMealRv.setAdapter(mealAdapter);
		binding.propMealRv.addItemDecoration(new GridSpaceItemDecoration(DisplayUtils.dp2px(12), false));

		binding.chatCardView.setOnClickListener(onClick);
		binding.smsCardView.setOnClickListener(onClick);
		binding.statusView.setOnClickListener(onClick);
		binding.customerMeal.setOnClickListener(onClick);
		binding.buy.setOnClickListener(onClick);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		new NavigationBar.Builder(this).setTitle(R.string.prop_good)
			.showBottomShadow(0)
			.setMenuText(R.string.buy_record)
			.setMenuClickListener(view -> startActivity(RPropBuyRecordActivity.class))
			.builder();
	}

	@Override
	protected RPropPresenter getPresenter() {
		return new RPropPresenter(this);
	}

	@Override
	protected void loadData() {
		// Because event() is a sticky subscriber, a WeChat pay result posted before this line is
		// delivered as soon as registration happens.
		EventBus.getDefault().register(this);

		// The profile loads first; onGetUserinfoSuccess then calls changeTitleView, which requests
		// the package list, so packages always load after the profile.
		mPresenter.selectUserinfo();
	}

	/**
	 * Sticky, so a result posted before registration still arrives; runs on the main thread
	 * because it shows toasts and may open a dialog. A null or unsuccessful result is reported as
	 * a failure.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void event(EventWechatPayResult result) {
		if (result != null && result.isSuccess()) {
			showToast(R.string.pay_success);
			mPresenter.selectUserinfo();
			// The SMS prompt appears only when the caller supplied at least one id and the SMS tab
			// is active; the Alipay branch in mHandler applies the same test.
			if (ids != null && ids.size() > 0 && cardType == CARD_TYPE_SMS) {
				buildSendSmsTipDialog();
			}
		} else {
			showToast(R.string.pay_fail);
		}
	}

	public final OnNoFastClickListener onClick = new OnNoFastClickListener() {
		@Override
		public void onMyClick(View view) {
			switch (view.getId()) {
				case R.id.chatCardView:
					// Tapping the tab that is already selected returns early, so the package list
					// is not requested again.
					if (cardType == CARD_TYPE_CHAT) {
						return;
					}
					cardType = CARD_TYPE_CHAT;
					changeTitleView();
					break;
				case R.id.smsCardView:
					if (cardType == CARD_TYPE_SMS) {
						return;
					}
					cardType = CARD_TYPE_SMS;
					changeTitleView();
					break;
				case R.id.statusView:
					// statusView toggles the rule text between shown and gone, and the arrow icon
					// is switched to match.
					if (binding.ruleDesc.getVisibility() == View.VISIBLE) {
						binding.descDirect.setImageResource(R.mipmap.ic_company_choose_city_to_bottom);
						binding.ruleDesc.setVisibility(View.GONE);
					} else {
						binding.descDirect.setImageResource(R.mipmap.ic_company_choose_city_to_top);
						binding.ruleDesc.setVisibility(View.VISIBLE);
					}
					break;
				case R.id.customerMeal:
					RCustomPropMealActivity.goIntent(RPropActivity.this, cardType);
					break;
				case R.id.buy:
					// -1 means no package is checked; onGetPropMealSuccess resets to -1 on every
					// reload, so a selection never carries over a tab switch.
					if (mealAdapter.getCheckedIndex() == -1) {
						showToast(R.string.please_choose_prop_meal);
						return;
					}
					// The checked index points into the adapter's current data, and the package id
					// found there is what the payment dialog pays for.
					PropMeal propMeal = mealAdapter.getData().get(mealAdapter.getCheckedIndex());
					buildPaymentDialog(propMeal.getId());
					break;
			}
		}
	};

	@Override
	public void onGetUserinfoSuccess(RCompanyInfoData companyInfoData) {
		if (companyInfoData != null) {
			RLoginInfo loginInfo = companyInfoData.getCompanyUser();
			RCompanyInfo companyInfo = companyInfoData.getCompany();
			RCompanyAuthentication companyAuthentication = companyInfoData.getCompanyAuthentication();
			if (loginInfo != null) {
				// The avatar URL is a fixed server path with the stored avatar name appended.
				String avatar = "https://app.example/user/file/view/" + loginInfo.getAvatar();
				Glide.with(this)
					.load(avatar)
					.placeholder(R.mipmap.ic_launcher_gray)
					.into(binding.avatar);
				// With no display name, the nickname falls back on the admin flag: isAdmin 1 shows
				// the chief administrator text, and any other value shows the sub-account text.
				binding.nickname.setText(TextUtils.isEmpty(loginInfo.getDisplayName()) ? (loginInfo.getIsAdmin() == 1 ? getString(R.string.chief_administrator) : getString(R.string.sub_account)) : loginInfo.getDisplayName());
				binding.jobName.setText(loginInfo.getJobName());
			}
			if (companyAuthentication != null) {
				binding.companyName.setText(companyAuthentication.getCompanyName());
			}
			if (companyInfo != null) {
				binding.chatCardNumber.setText(String.valueOf(companyInfo.getChatCount()));
				binding.smsCardNumber.setText(String.valueOf(companyInfo.getMessageCount()));
			}
		}
		// Runs even when the data is null, so the package list is requested in every case.
		changeTitleView();
	}

	@Override
	public void onGetPropMealSuccess(List<PropMeal> list) {
		// Cleared before the data is replaced; otherwise an old index could point at a different
		// package or past the end of the list.
		mealAdapter.setCheckedIndex(-1);
		mealAdapter.getData().clear();
		if (list != null) {
			mealAdapter.addData(list);
		}
		mealAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetAliPayInfoSuccess(String orderInfo) {
		alipay(orderInfo);
	}

	@Override
	public void onGetWechatPayInfoSuccess(WechatPayInfo wechatPayInfo) {
		wechatPay(wechatPayInfo);
	}

	/**
	 * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
	 * result map through mHandler to get back to the main thread.
	 */
	private void alipay(String orderInfo) {
		Runnable payRunnable = () -> {
			PayTask alipay = new PayTask(RPropActivity.this);
			Map<String, String> result = alipay.payV2(orderInfo, true);
			Message msg = new Message();
			msg.what = SDK_PAY_FLAG;
			msg.obj = result;
			mHandler.sendMessage(msg);
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			if (msg.what == SDK_PAY_FLAG) {
				@SuppressWarnings("unchecked")
				AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					showToast(R.string.pay_success);
					mPresenter.selectUserinfo();
					if (ids != null && ids.size() > 0 && cardType == CARD_TYPE_SMS) {
						buildSendSmsTipDialog();
					}
				} else {
					showToast(R.string.pay_fail);
				}
			}
		}
	};

	/**
	 * Copies the server-supplied order fields one for one into a PayReq and hands it to the WeChat
	 * SDK; the outcome is handled in event() when an EventWechatPayResult arrives.
	 */
	private void wechatPay(WechatPayInfo wechatPayInfo) {
		PayReq request = new PayReq();
		request.appId = wechatPayInfo.getAppid();
		request.partnerId = wechatPayInfo.getPartnerid();
		request.prepayId = wechatPayInfo.getPrepayid();
		request.nonceStr = wechatPayInfo.getNoncestr();
		request.timeStamp = wechatPayInfo.getTimestamp();
		request.sign = wechatPayInfo.getSign();
		request.packageValue = wechatPayInfo.getMpackage();
		WechatUtils.getWechatApi().sendReq(request);
	}

	/**
	 * Styles the selected tab with the primary colour and the other as disabled, and sets the
	 * matching rule text. For any type other than the two constants the styling is left as it was,
	 * but the package request still runs.
	 */
	private void changeTitleView() {
		if (cardType == CARD_TYPE_CHAT) {
			binding.chatCardView.setBackgroundResource(R.drawable.main_color_stroke_round_5_background);
			binding.smsCardView.setBackgroundResource(R.drawable.gray_color_stroke_round_5_background);
			binding.chatCardTitle.setBackgroundResource(R.drawable.r_prop_name_background);
			binding.smsCardTitle.setBackgroundResource(R.drawable.r_prop_name_background_disable);
			binding.chatCardNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
			binding.smsCardNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
			binding.ruleDesc.setText(R.string.chat_card_desc);
		} else if (cardType == CARD_TYPE_SMS) {
			binding.chatCardView.setBackgroundResource(R.drawable.gray_color_stroke_round_5_background);
			binding.smsCardView.setBackgroundResource(R.drawable.main_color_stroke_round_5_background);
			binding.chatCardTitle.setBackgroundResource(R.drawable.r_prop_name_background_disable);
			binding.smsCardTitle.setBackgroundResource(R.drawable.r_prop_name_background);
			binding.chatCardNumber.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
			binding.smsCardNumber.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
			binding.ruleDesc.setText(R.string.sms_card_desc);
		}
		mPresenter.selectPropMeal(cardType);
	}

	private void buildPaymentDialog(int propId) {
		RPaymentDialogBinding dialogBinding = RPaymentDialogBinding.inflate(getLayoutInflater());
		dialogBinding.aliPayView.setOnClickListener(view -> {
			// The confirm button's content description records the chosen method, "1" for Alipay
			// and "2" for WeChat; while it is empty, confirm only shows a prompt.
			dialogBinding.confirm.setContentDescription("1");
			dialogBinding.aliCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
			dialogBinding.wechatCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
		});
		dialogBinding.wechatPayView.setOnClickListener(view -> {
			dialogBinding.confirm.setContentDescription("2");
			dialogBinding.aliCheckbox.setImageResource(R.mipmap.ic_r_address_checkbox_normal);
			dialogBinding.wechatCheckbox.setImageResource(R.mipmap.ic_r_interview_type_checkbox_checked);
		});
		dialogBinding.confirm.setOnClickListener(new OnNoFastClickListener() {
			@Override
			public void onMyClick(View view) {
				if (TextUtils.isEmpty(dialogBinding.confirm.getContentDescription())) {
					showToast(R.string.please_choose_payment);
					return;
				}
				// The dialog closes only once a method is known, before the presenter is asked for
				// the order info of that method.
				mPaymentDialog.dismiss();

				if (TextUtils.equals("1", dialogBinding.confirm.getContentDescription())) {
					mPresenter.aliPay(propId);
				} else if (TextUtils.equals("2", dialogBinding.confirm.getContentDescription())) {
					mPresenter.wechatPay(propId);
				}
			}
		});
		// The dialog is kept in mPaymentDialog so the confirm listener above can dismiss it.
		mPaymentDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
			.setContentView(dialogBinding.getRoot())
			.setWidthAndHeight(DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
			.show();
	}

	/**
	 * Offers to send the passed-in SMS messages now that the card is recharged; nothing is sent if
	 * the user declines.
	 */
	private void buildSendSmsTipDialog() {
		OperateConfirmDialog.build(this, getString(R.string.sms_card_recharge_success_and_send_sms), true, confirmed -> {
			if (confirmed) {
				mPresenter.sendSmsMessage(ids);
			}
		});
	}
}
