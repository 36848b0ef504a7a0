/*
 * Builds a form that creates or edits one live auction item and submits it through the
 * activity-scoped view model. A cover is obtained by posting LiveCoverAucEvent and handling
 * LiveCoverAucCallbackEvent with a local path. That file is then uploaded through UploadHelper,
 * and mImgPath ends up holding the first returned URL. Prices typed as decimals are sent as
 * hundredths and shown back the same way when setEditGoodsInfo supplied an item before initData
 * ran. When the view model signals publishStateFinish, a CloseDialogCreateEvent is posted on the
 * bus.
 */
package com.garsarix.live.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.databinding.FragmentLiveCreateAuctionBinding;
import com.garsarix.eventbus.CloseDialogCreateEvent;
import com.garsarix.eventbus.LiveCoverAucCallbackEvent;
import com.garsarix.eventbus.LiveCoverAucEvent;
import com.garsarix.live.viewmodel.LiveCreateAucViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.oss.UploadHelper;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCreateAuctionFragment extends BaseFragment<FragmentLiveCreateAuctionBinding, LiveCreateAucViewModel> {

    /**
     * Cover reference sent as the icon on submit: the item's stored icon in edit mode, empty after
     * deletion, and the uploaded URL once an upload callback fires.
     */
    private String mImgPath;
    private BaseAwesomeDialog mUploadImageDialog;
    /**
     * Paths for one upload call; cleared before each add, so it holds only the latest cover path.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Item being edited; null means the form creates a new item.
     */
    private LiveGoodsListBean.DataDTO.Data mEditGoodsInfo;

    private boolean isLoad = false;
    /**
     * One of 60, 180 or 300 from rgAucTime; 60 matches the button checked by default.
     */
    private int mAucTime = 60;
    /**
     * Set together by rgDelay: time 0 with state 0 when off, 10 or 30 with state 1 when on.
     */
    private int mDelayTime = 0;
    private int mDelayState = 0;

    //OSS 存储服务
    private UploadHelper mUploadHelper;
    private String mEndPoint;
    private String mBucketName;
    private String mAccessKeySecret;
    private String mAccessKeyId;
    private String mMerchantId;
    private String mSecurityToken;


    private LiveCreateAuctionFragment.OnCreateAucProductListener mListener;

    public static LiveCreateAuctionFragment newInstance() {
        Bundle args = new Bundle();
        LiveCreateAuctionFragment fragment = new LiveCreateAuctionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_live_create_auction;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LiveCreateAucViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(getActivity(), factory).get(LiveCreateAucViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.change.publishStateFinish.observe(getActivity(), publishStateFinish -> {
            // Posted for every completion, whether from create or update.
            EventBus.getDefault().post(new CloseDialogCreateEvent());
        });
    }


    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        initView();
        // Edit data has to be set through setEditGoodsInfo before this runs, otherwise the form
        // stays in create mode.
        if (mEditGoodsInfo != null) {
            setEditData();
        }
    }

    private void initView() {
        setEditFilter();
        emojiFilter();
        initRadioButton();

        binding.ivAucCover.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                // Rebuilds the upload helper on each accepted tap from the currently stored
                // values, before the capture that leads to an upload is requested.
                getOssInfo();
                // With no cover yet the capture is requested directly; otherwise the user first
                // confirms replacing it.
                if (TextUtils.isEmpty(mImgPath)) {
                    screenshotEvent();
                } else {
                    showShotDialog();
                }
            }
        });

        binding.ivDeleteOpCover.setOnClickListener(v -> {
            // Clearing mImgPath makes the next submit send an empty icon and the next cover tap
            // skip the confirmation.
            if (!TextUtils.isEmpty(mImgPath)) {
                mImgPath = "";
                binding.ivDeleteOpCover.setVisibility(View.GONE);
                binding.ivAucCover.setImageResource(R.mipmap.img_upload_image);
            }
        });

        binding.sbCreateAuc.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                createProduct();
            }
        });

    }

    private void getOssInfo() {
        String endPoint = SPUtils.getInstance().getString("key_live_end_point");
        String bucketName = SPUtils.getInstance().getString("key_live_bucket_name");
        String securityToken = SPUtils.getInstance().getString("key_live_security_token");
        String accessKeySecret = SPUtils.getInstance().getString("key_live_access_secret");
        String accessKeyId = SPUtils.getInstance().getString("key_live_access_key_id");

        // onMessageEvent uploads through this helper; while it is null a returned cover is shown
        // but not uploaded.
        mUploadHelper = new UploadHelper(getActivity(), endPoint, bucketName, accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * 编辑直播拍品
     */
    private void setEditData() {
        binding.edtLiveAucName.setText(mEditGoodsInfo.name);

        if (!TextUtils.isEmpty(mEditGoodsInfo.icon)) {
            mImgPath = mEditGoodsInfo.icon;
            Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mImgPath)).into(binding.ivAucCover);
            binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
        }
        // Prices are stored in hundredths: initPrice 1250 shows as 12.5 and markUp 100 as 1, since
        // "##.##" drops trailing zeros and US symbols keep "." as the separator on any device
        // locale.
        double initPrice = mEditGoodsInfo.auction.initPrice.longValue();
        double markUp = mEditGoodsInfo.auction.markUp.longValue();
        NumberFormat nf = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        binding.edtLiveAucInitPrice.setText(nf.format(initPrice / 100.00d));
        binding.edtLiveAucMarkUp.setText(nf.format(markUp / 100.00d));
    }


    /**
     * 发布拍品
     */
    private void createProduct() {
        String name = binding.edtLiveAucName.getText().toString().trim();
        String initPrice = binding.edtLiveAucInitPrice.getText().toString().trim();
        String markUp = binding.edtLiveAucMarkUp.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("商品名称不能为空");
        } else if (TextUtils.isEmpty(initPrice)) {
            ToastUtils.showShort("商品起拍价不能为空");
        } else if (TextUtils.isEmpty(markUp) || "0".equals(markUp)) {
            ToastUtils.showShort("商品起拍价不能为0");
        } else {
            //获得的值转为分
            double initPriceValue;
            double markUpValue;
            // Text such as "." or "1.2.3" passes the empty checks but fails parsing, which stops
            // submission with a toast.
            try {
                initPriceValue = Double.valueOf(initPrice);
                markUpValue = Double.valueOf(markUp);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入正确的价格");
                return;
            }
            // Rounding keeps binary fractions from losing a cent: 0.29 * 100 is
            // 28.999999999999996, which rounds to 29 where a cast would give 28.
            long round = Math.round(initPriceValue * 100.0D);
            long markUpRound = Math.round(markUpValue * 100.0D);

            LocalLiveGoodsBean bean = new LocalLiveGoodsBean();
            bean.setName(name);//拍品名称
            bean.setIcon(mImgPath);//拍品图标
            bean.setProductType(1);//商品类别:拍卖

            LocalLiveGoodsBean.Auction auction = new LocalLiveGoodsBean.Auction();
            auction.setInitPrice(round);//起拍价
            auction.setMarkUp(markUpRound);//拍品加价
            auction.setAucTime(mAucTime);//拍卖时长
            auction.setDelayTime(mDelayTime);//延时开关时间
            auction.setDelayState(mDelayState);//延时状态 0关，1开

            // Only an edited item whose auction status is neither 1 nor 3 is updated by uuid;
            // editing one with status 1 or 3 goes to createLiveAucGoods with no uuid set.
            if (mEditGoodsInfo != null && (mEditGoodsInfo.auction.status != 1 && mEditGoodsInfo.auction.status != 3)) {//编辑拍品 需要的参数
                bean.setUuid(mEditGoodsInfo.uuid);
                bean.setAuction(auction);
                viewModel.updateLiveAucGoods(bean);
            } else {//创建拍品 需要的参数
                bean.setAuction(auction);
                viewModel.createLiveAucGoods(bean);
            }
        }
    }

    private void initRadioButton() {
        // Defaults are checked before the listeners are attached, so no callback fires and the
        // fields keep their initial 60 and 0/0.
        binding.rgAucTime.check(R.id.rb_auc_one);
        binding.rgAucTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_auc_one:
                        mAucTime = 60;
                        break;
                    case R.id.rb_auc_three:
                        mAucTime = 180;
                        break;
                    case R.id.rb_auc_five:
                        mAucTime = 300;
                        break;
                }
            }
        });
        binding.rgDelay.check(R.id.rb_delay_zero);
        binding.rgDelay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_delay_zero:
                        mDelayTime = 0;
                        mDelayState = 0;
                        break;
                    case R.id.rb_delay_ten:
                        mDelayTime = 10;
                        mDelayState = 1;
                        break;
                    case R.id.rb_delay_thirty:
                        mDelayTime = 30;
                        mDelayState = 1;
                        break;
                }
            }
        });
    }

    /**
     * 设置输入限制 避免以0开头
     */
    private void setEditFilter() {

        binding.edtLiveAucInitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {//进行开头0字符的判断筛选
                String str = s.toString();
                // Drops one leading zero, so "05" becomes "5". replace() fires this watcher again,
                // so "005" ends as "5". A lone "0" and a leading "0." are kept.
                if (s.toString().length() > 1 && str.startsWith("0") && !str.startsWith("0.")) {
                    s.replace(0, 1, "");//然后把0字符去除掉
                }

            }
        });

        binding.edtLiveAucMarkUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {//进行开头0字符的判断筛选
                String str = s.toString();
                // Same leading-zero rule as the starting price field.
                if (s.toString().length() > 1 && str.startsWith("0") && !str.startsWith("0.")) {
                    s.replace(0, 1, "");//然后把0字符去除掉
                }
            }
        });
    }

    /**
     * 过滤emoji
     */
    private void emojiFilter() {
        InputFilter emojiFilter = new InputFilter() {
            // Tested against the inserted text only; any match anywhere in it rejects the whole
            // insertion.
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持表情输入");
                    // Per InputFilter, returning "" drops the inserted text, while returning null
                    // keeps it unchanged.
                    return "";
                }
                return null;
            }
        };

        // Replaces whatever filters the field already had, including one created from
        // android:maxLength.
        binding.edtLiveAucName.setFilters(new InputFilter[]{emojiFilter});
    }


    private void screenshotEvent() {
        // The resulting path is handled by the LiveCoverAucCallbackEvent subscriber below.
        EventBus.getDefault().post(new LiveCoverAucEvent());
    }

    private void showShotDialog() {
        mUploadImageDialog = DoubleChoiceDialog
                .newInstance("是否重新上传封面？", "取消", "确认")
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        mUploadImageDialog.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        // The current cover stays in place until a new callback event arrives.
                        screenshotEvent();
                        mUploadImageDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverAucCallbackEvent event) {
        // The local file is shown at once, but mImgPath changes only when the upload callback
        // fires; a submit before then sends the previous value.
        if (!TextUtils.isEmpty(event.getPath())) {
            Glide.with(getActivity()).load(event.getPath()).into(binding.ivAucCover);
            binding.ivDeleteOpCover.setVisibility(View.VISIBLE);

            mImages.clear();
            if (mUploadHelper != null) {
                mImages.add(event.path);
                // 返回结果集触发
                mUploadHelper.setOnUploadResultUrlsListener(results -> {
                    if (results != null && mImages.size() > 0) {
                        mImgPath = results.get(0);//接收回调的链接
                        BitmapUtils.deleteSingleFile(event.path);
                    }
                });
                //存储
                mUploadHelper.uploadImages(mImages);
            }

        }
    }

    /**
     * 网络请求
     */
    @Override
    public void onResume() {
        super.onResume();
        // Requests the upload token once per view; the flag is reset in onDestroyView.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    private void lazyLoad() {
        viewModel.getOssToken();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoad = false;
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    public void setOnCreateAucProductListener(LiveCreateAuctionFragment.OnCreateAucProductListener listener) {
        mListener = listener;
    }

    /**
     * 拍品创建成功回调
     */
    public interface OnCreateAucProductListener {
        void onCreateAucSuccess();
    }

    /**
     * 设置要编辑的拍品
     */
    public void setEditGoodsInfo(LiveGoodsListBean.DataDTO.Data editGoodsInfo) {
        // Needs to be called before initData to fill the form; after that the fields are not
        // refilled, though createProduct still reads the new item for its update check.
        mEditGoodsInfo = editGoodsInfo;
    }

}
