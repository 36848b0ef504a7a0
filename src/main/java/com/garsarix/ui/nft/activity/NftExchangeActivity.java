/*
 * Collects a recipient's name, phone number and region-plus-street address so that an NFT item can
 * be exchanged, either as a physical redemption (type 0) or as a blind-box redemption (any other
 * type). initData reads the intent extras, asks the view model for the item header, and wires the
 * region picker and the confirm button. Server replies come back as LiveData events handled in
 * initViewObservable. Confirm validates the input and opens the confirmation dialog that matches
 * the type, whose callback sends the exchange request. A successful reply posts an EventBus event
 * and closes every activity registered with ActivityCollector.
 */
package com.garsarix.ui.nft.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityNftExchangeBinding;
import com.garsarix.eventbus.NftBlindBoxFinishEvent;
import com.garsarix.eventbus.NftCommonFinishEvent;
import com.garsarix.model.CityBean;
import com.garsarix.ui.nft.dialog.NftConfirmActiveAddressDialog;
import com.garsarix.ui.nft.dialog.NftConfirmRealAddressDialog;
import com.garsarix.ui.nft.viewmodel.NftExchangeViewModel;
import com.garsarix.ui.nft.viewmodel.NftViewModelFactory;
import com.garsarix.ui.widget.view.BlackCityPickerDialog;
import com.garsarix.ui.widget.view.BlackPickerAddressDialog;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * <ul>
 * <li>@Description：兑换信息页面 </li>
 * </ul>
 */
public class NftExchangeActivity extends BaseActivity<ActivityNftExchangeBinding, NftExchangeViewModel> {

    /**
     * Item id from the "key_nft_user_id" extra; it is passed to the detail, open-box result and
     * exchange requests.
     */
    private String mNftUserId;
    //兑换类型：0-实物兑换；其他-盲盒兑换
    private int mType = 0;
    /**
     * Read from SPUtils under "user_id" and sent with both kinds of exchange request.
     */
    private String mUserId;
    /**
     * Kept in a field so that the dialog's own confirm callback can dismiss it before sending the
     * request.
     */
    private BaseAwesomeDialog realDialog;
    private BaseAwesomeDialog activeDialog;


    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mUserName;
    /**
     * Region text shown in tvCity; confirm refuses to continue while it is empty, and it becomes
     * the prefix of the full address.
     */
    private String mAddress;
    private String mPhone;
    private String mDetailAddress;

    /**
     * Cached after the first city reply with code 0, so later taps on the region row reopen the
     * picker without fetching again.
     */
    private CityBean mCityBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_exchange;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public NftExchangeViewModel initViewModel() {
        NftViewModelFactory factory = NftViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(NftExchangeViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a reply with code 0 is cached and shown, so the first tap on the region row both
        // loads the city data and opens the picker.
        viewModel.ui.cityFinish.observe(this, o -> {
            if (viewModel.cityInfo.get() != null) {
                if (viewModel.cityInfo.get().code == 0) {
                    mCityBean = viewModel.cityInfo.get();
                    showAddressDialog(mCityBean);
                }
            }
        });

        // For an opened box whose result type is 0, the header is reloaded through getNFTMyDetail,
        // and boxDetailFinish then overwrites the cover, name, time and type lines. Any other
        // result type shows the open time and the box name here.
        viewModel.ui.resultFinish.observe(this, o -> {
            if (viewModel.resultBean.get().data != null) {
                if (viewModel.resultBean.get().data.result != null) {
                    Glide.with(this).load(viewModel.resultBean.get().data.result.icon).into(binding.sivCover);
                    binding.tvName.setText(viewModel.resultBean.get().data.result.name);
                    if (viewModel.resultBean.get().data.result.type == 0) {
                        viewModel.getNFTMyDetail(mNftUserId);
                    } else {
                        binding.tvTime.setText("开启时间：" + DateUtil.getDataFormatToMM(viewModel.resultBean.get().data.gmtCreate));
                        binding.tvType.setText("开启盲盒：" + viewModel.resultBean.get().data.productName);
                    }
                }
            }
        });

        // Reached directly when mType is 0, or through an open-box result of type 0. It shows the
        // creator and the collection number in the two detail lines.
        viewModel.ui.boxDetailFinish.observe(this, o -> {
            if (viewModel.boxDetailBean.get().data != null) {
                Glide.with(this).load(viewModel.boxDetailBean.get().data.icon).into(binding.sivCover);
                binding.tvName.setText(viewModel.boxDetailBean.get().data.name);
                binding.tvTime.setText("创作者：" + viewModel.boxDetailBean.get().data.shopName);
                binding.tvType.setText("藏品编号：" + viewModel.boxDetailBean.get().data.nftUser.tradeId);
            }
        });

        // Only code 0 reacts. The event tells other screens that a blind box was exchanged, and
        // finishAll closes this activity along with the others registered. Any other code leaves
        // the form open.
        viewModel.ui.blindBoxFinish.observe(this, o -> {
            if (viewModel.blindBoxExchange.get().code == 0) {
                ToastUtils.showShort("兑换成功");
                EventBus.getDefault().post(new NftBlindBoxFinishEvent());
                ActivityCollector.finishAll();
            }
        });

        // Same success path for a physical exchange, but it posts NftCommonFinishEvent instead.
        viewModel.ui.nftExchangeFinish.observe(this, o -> {
            if (viewModel.nftExchange.get().code == 0) {
                ToastUtils.showShort("兑换成功");
                EventBus.getDefault().post(new NftCommonFinishEvent());
                ActivityCollector.finishAll();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.black_ntf_theme)
                .init();
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        // Registered so that finishAll after a successful exchange closes this screen too.
        ActivityCollector.addActivity(this);
        mUserId = SPUtils.getInstance().getString("user_id");
        mNftUserId = getIntent().getStringExtra("key_nft_user_id");
        // Defaults to 0, which means physical exchange, when the extra is missing.
        mType = getIntent().getIntExtra("key_nft_type", 0);
        // Type 0 loads the item detail directly. Other types load the open-box result first, which
        // may then trigger the detail load.
        if (mType == 0) {
            tvTitle.setText("实物兑换");
            viewModel.getNFTMyDetail(mNftUserId);
        } else {
            tvTitle.setText("兑换信息");
            viewModel.getOpenBoxResult(mNftUserId);
        }
        getAddress();
        confirmExchange();
    }

    private void getAddress() {
        binding.llChoice.setOnClickListener(view -> {
            // Ignores a tap that follows the previous one too quickly, so repeated taps do not
            // start duplicate city requests.
            if (!ClickUtil.isFastButtonClick()) {
                // With no cached data the picker is opened later by the cityFinish observer, not
                // here.
                if (mCityBean == null) {
                    viewModel.getCity(this);
                } else {
                    showAddressDialog(mCityBean);
                }
            }
        });
    }

    /**
     * Alternate picker that also stores province, city and district separately. Picking "A", "B"
     * and "C" sets mAddress to "ABC" with no separators.
     */
    private void showAddress(CityBean cityBean) {
        BlackPickerAddressDialog.newInstance(cityBean)
                .setSelectAddressListener((province, city, district) -> {
                    mProvince = province;
                    mCity = city;
                    mDistrict = district;
                    mAddress = province + city + district;
                    binding.tvCity.setTextColor(getResources().getColor(R.color.white));
                    binding.tvCity.setText(mAddress);
                }).setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void confirmExchange() {
        binding.tvConfirm.setOnClickListener(view -> {

            // Read at tap time and trimmed, so input made only of spaces counts as empty.
            mUserName = binding.edtName.getText().toString().trim();
            mPhone = binding.edtMobile.getText().toString().trim();
            mDetailAddress = binding.edtAddress.getText().toString().trim();

            // Checks run in order: name, phone, phone length, region, street. The first one that
            // fails shows its toast and stops.
            if (TextUtils.isEmpty(mUserName)) {
                ToastUtils.showShort("请输入姓名");
                return;
            }

            if (TextUtils.isEmpty(mPhone)) {
                ToastUtils.showShort("请输入手机号码");
                return;
            }
            // Only strings shorter than 11 characters are rejected. A 10-character entry fails,
            // while 12 characters or non-digits pass.
            if (mPhone.length() < 11) {
                ToastUtils.showShort("请输入正确的手机号码");
                return;
            }

            if (TextUtils.isEmpty(mAddress)) {
                ToastUtils.showShort("请选择所在地区");
                return;
            }
            if (TextUtils.isEmpty(mDetailAddress)) {
                ToastUtils.showShort("请填写详细地址");
                return;
            }
            // Region and street are joined with no separator. This combined text is what the
            // dialog shows and what the request sends.
            String detailAddress = mAddress + mDetailAddress;
            if (mType == 0) {
                showRealDialog(mUserName, mPhone, detailAddress);
            } else {
                showActiveDialog(mUserName, mPhone, detailAddress);
            }

        });
    }

    /**
     * The parameters shadow the fields of the same names, so the request sends exactly the values
     * shown in the dialog.
     */
    private void showRealDialog(String mUserName, String mPhone, String detailAddress) {
        realDialog = NftConfirmRealAddressDialog.newInstance(mUserName, mPhone, detailAddress)
                .setOnConfirmAddressListener(() -> {
                    realDialog.dismiss();
                    // The dialog is dismissed before the request. The result arrives through
                    // nftExchangeFinish.
                    viewModel.nftExchange(mNftUserId, mType, mUserId, mUserName, mPhone, detailAddress);
                }).setOutCancel(false).show(getSupportFragmentManager());

    }


    private void showActiveDialog(String mUserName, String mPhone, String detailAddress) {
        activeDialog = NftConfirmActiveAddressDialog.newInstance(mUserName, mPhone, detailAddress)
                .setOnConfirmAddressListener(() -> {
                    activeDialog.dismiss();
                    // The result arrives through blindBoxFinish.
                    viewModel.blindBoxExchange(mNftUserId, mType, mUserId, mUserName, mPhone, detailAddress);
                }).setOutCancel(false).show(getSupportFragmentManager());

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, and the event is always passed on to super so normal touch
        // handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Example: a field at (40, 200) sized 600×100 spans x 40–640 and y 200–300, so
     * a tap at (700, 250) hides the keyboard. The strict comparisons treat a tap exactly on an
     * edge as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断点击的点是否在EditText的区域内？
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A view that is not attached has no window token, so nothing is hidden in that case.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Used both by the region row and by the cityFinish observer. A null selection leaves mAddress
     * and the label unchanged.
     */
    private void showAddressDialog(CityBean cityBean) {
        BlackCityPickerDialog.newInstance(cityBean)
                .setOnSelectAddressInfoListener(addressInfo -> {
                    if (addressInfo != null) {
                        mAddress = addressInfo.getProvinceName() + addressInfo.getCityName() + addressInfo.getDistrictName();
                        // Turns the label white once a region is chosen.
                        binding.tvCity.setTextColor(getResources().getColor(R.color.white));
                        binding.tvCity.setText(mAddress);
                    }
                }).setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected boolean setImmersive() {
        return false;
    }

}
