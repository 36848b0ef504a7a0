/*
 * Form for creating or editing a live-room product with a name, a price typed in yuan and stored
 * in cents, a stock count and an optional cover image. A cover tap posts LiveCoverOPEvent over
 * EventBus, and the captured image path comes back in LiveCoverOPCallbackEvent. That image is
 * shown, then uploaded to OSS with credentials read from SPUtils. The submit button checks the
 * fields and calls createLiveOPGoods, or updateLiveOPGoods when setEditGoodsInfo ran before
 * initData. The activity-scoped view model reports success through publishStateFinish, which posts
 * CloseDialogCreateEvent.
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

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.databinding.FragmentLiveCreateOpBinding;
import com.garsarix.eventbus.CloseDialogCreateEvent;
import com.garsarix.eventbus.LiveCoverOPCallbackEvent;
import com.garsarix.eventbus.LiveCoverOPEvent;
import com.garsarix.live.viewmodel.LiveCreateOPViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.MoneyInputFilter;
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

public class LiveCreateOPFragment extends BaseFragment<FragmentLiveCreateOpBinding, LiveCreateOPViewModel> {

    private OnCreateOPProductListener mListener;
    /**
     * Product being edited. When set before initData, the form is prefilled and submit updates
     * this product by its uuid instead of creating a new one.
     */
    private LiveGoodsListBean.DataDTO.Data mEditGoodsInfo;

    private UploadHelper mUploadHelper;//上传图片
    /**
     * Value sent as the product icon: the server icon when editing, the first uploaded URL after a
     * new upload, or empty after the delete button.
     */
    private String mImgPath;

    private String mAccessKeyId;//上传图片阿里云STS配置
    private String mAccessKeySecret;//上传图片阿里云STS配置
    private String mSecurityToken;//阿里云上传token
    private String mBucketName;//oss上传的bucketName
    private String mEndPoint;//oss上传所属地区

    /**
     * Holds at most one local path, the one being uploaded; it is cleared on delete and before
     * each new cover is added.
     */
    private List<String> mImages = new ArrayList<>();//要上传的图片数据
    private BaseAwesomeDialog mUploadImageDialog;//重新上传提示框

    /**
     * Reset in onDestroyView, so each new view requests the OSS token once again.
     */
    private boolean isLoad = false;//是否第一次加载

    public static LiveCreateOPFragment newInstance() {
        Bundle bundle = new Bundle();
        LiveCreateOPFragment fragment = new LiveCreateOPFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnCreateOPProductListener(OnCreateOPProductListener listener) {
        this.mListener = listener;
    }

    public void setEditGoodsInfo(LiveGoodsListBean.DataDTO.Data editGoodsInfo) {
        this.mEditGoodsInfo = editGoodsInfo;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_live_create_op;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * The view model is scoped to the activity, so fragments of the same activity asking for
     * LiveCreateOPViewModel share one instance.
     */
    @Override
    public LiveCreateOPViewModel initViewModel() {
        //使用自定义的Factory
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        //使用ViewModelProvider获取ViewModel
        return ViewModelProviders.of(getActivity(), factory).get(LiveCreateOPViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //观察创建OP商品成功通知
        viewModel.change.publishStateFinish.observe(getActivity(), unused -> {
            // A successful create or update closes the hosting dialog by posting an EventBus
            // event.
            EventBus.getDefault().post(new CloseDialogCreateEvent());
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroyView, so cover results arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        initView();
        // setEditGoodsInfo must be called before initData, or the form starts empty and submit
        // creates a new product.
        if (mEditGoodsInfo != null) {
            setEditData();
        }
    }

    private void initView() {
        //emoji过滤
        emojiFilter();
        //自定义输入框，最大输入金额为100000
        int digits = 2;//小数位数
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(digits);
        moneyInputFilter.setMaxValue(100000.0);
        InputFilter[] filters = new InputFilter[]{moneyInputFilter};
        binding.edtLiveOpPrice.setFilters(filters);

        //库存不可输入0开头的数字
        binding.edtLiveOpStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // Drops one leading zero when more text follows, e.g. "05" becomes "5". Replacing
                // the Editable runs this watcher again, so "007" ends as "7" and "00" as "0". A
                // lone "0" stays and is refused in createProduct.
                if (s.toString().length() > 1) {
                    if (num.startsWith("0")) {
                        s.replace(0, 1, "");
                    }
                }
            }
        });

        //商品封面上传
        binding.ivOpCover.setOnClickListener(view -> {
            // The tap only goes on when ClickUtil.isFastClick() returns true; the submit button
            // uses the same check.
            if (!ClickUtil.isFastClick()) {
                return;
            }
            //获取oss信息
            getOssInfo();
            //判断封面图是否为空，为空则直接截图，不为空则弹框提示
            if (TextUtils.isEmpty(mImgPath)) {
                screenshotEvent();
            } else {
                showShotDialog();
            }
        });
        binding.ivDeleteOpCover.setOnClickListener(view -> {
            // With mImgPath empty, the next submit sends an empty icon and the next cover tap
            // captures at once without asking.
            if (!TextUtils.isEmpty(mImgPath)) {
                mImages.clear();
                mImgPath = "";
                binding.ivDeleteOpCover.setVisibility(View.GONE);
                binding.ivOpCover.setImageResource(R.mipmap.img_upload_image);
            }
        });

        binding.sbCreateOp.setOnClickListener(view -> {
            if (!ClickUtil.isFastClick()) {
                return;
            }
            createProduct();
        });
    }

    //获取oss信息
    private void getOssInfo() {
        // Rereads endpoint, bucket and STS credentials and builds a new UploadHelper on every
        // cover tap. Until the first tap mUploadHelper is null, and onMessageEvent then shows the
        // image without uploading it.
        mEndPoint = SPUtils.getInstance().getString("key_live_end_point");
        mBucketName = SPUtils.getInstance().getString("key_live_bucket_name");
        mSecurityToken = SPUtils.getInstance().getString("key_live_security_token");
        mAccessKeySecret = SPUtils.getInstance().getString("key_live_access_secret");
        mAccessKeyId = SPUtils.getInstance().getString("key_live_access_key_id");
        mUploadHelper = new UploadHelper(getActivity(), mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
    }

    //设置编辑的商品数据
    private void setEditData() {
        binding.edtLiveOpName.setText(mEditGoodsInfo.name);
        if (!TextUtils.isEmpty(mEditGoodsInfo.icon)) {
            mImgPath = mEditGoodsInfo.icon;
            Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mImgPath)).into(binding.ivOpCover);
            binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
        }
        // The stored price is in cents and longValue() drops any fraction first. For example 1234
        // becomes 12.34 and 1200 shows as "12", since "##.##" omits trailing zeros. Locale.US
        // forces a dot as the separator.
        double actualPrice = mEditGoodsInfo.price.longValue();
        actualPrice = actualPrice / 100.0;
        NumberFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        binding.edtLiveOpPrice.setText(df.format(actualPrice));

        binding.edtLiveOpStock.setText("" + mEditGoodsInfo.stock);
    }

    //创建OP商品
    private void createProduct() {
        String name = binding.edtLiveOpName.getText().toString().trim();//商品标题
        String price = binding.edtLiveOpPrice.getText().toString().trim();//商品价格
        String stock = binding.edtLiveOpStock.getText().toString().trim();//商品库存

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("商品标题不能为空");
            return;
        }

        if (TextUtils.isEmpty(price)) {
            ToastUtils.showShort("商品价格不能为空");
            return;
        }

        // Compared as a number, so every spelling of zero is rejected.
        if (Double.parseDouble(price) == 0) {
            ToastUtils.showShort("商品价格不能为0");
            return;
        }

        // The stock watcher has already collapsed leading zeros, so "0" is the only zero form that
        // can reach this check.
        if (TextUtils.isEmpty(stock) || "0".equals(stock)) {
            ToastUtils.showShort("商品库存不能为0");
            return;
        }

        // Rounding to whole cents keeps "12.34" at 1234 even when the double product falls just
        // below it.
        long amount = Math.round((Double.valueOf(price)) * 100);//商品价格转换为以分为单位

        LocalLiveGoodsBean bean = new LocalLiveGoodsBean();
        bean.setIcon(mImgPath);
        bean.setName(name);
        bean.setPrice(amount);
        bean.setProductType(0);
        bean.setStock(Integer.parseInt(stock));

        // The edited product's uuid is what selects update over create.
        if (mEditGoodsInfo == null) {
            viewModel.createLiveOPGoods(bean);
        } else {
            bean.setUuid(mEditGoodsInfo.uuid);
            viewModel.updateLiveOPGoods(bean);
        }
    }

    //emoji过滤
    private void emojiFilter() {
        // Any inserted chunk with a character in the pattern's ranges is refused whole. Returning
        // "" discards it, while returning null keeps the input as typed.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持表情输入");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the name field, such as one from
        // android:maxLength.
        binding.edtLiveOpName.setFilters(new InputFilter[]{emojiFilter});
    }

    //截图上传封面
    private void screenshotEvent() {
        // Only asks for a capture; the resulting file path arrives later in onMessageEvent.
        LiveCoverOPEvent event = new LiveCoverOPEvent();
        EventBus.getDefault().post(event);
    }

    //是否重新上传封面弹框
    private void showShotDialog() {
        mUploadImageDialog = DoubleChoiceDialog.newInstance("是否重新上传封面？", "取消", "确认")
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        mUploadImageDialog.dismiss();
                    }

                    @Override
                    public void onClickConfirm() {
                        // Confirm requests a new capture, while cancel keeps the current cover and
                        // mImgPath.
                        screenshotEvent();
                        mUploadImageDialog.dismiss();
                    }
                }).setOutCancel(false).show(getChildFragmentManager());
    }

    //接收上传显示图片通道
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverOPCallbackEvent event) {
        // An empty path is ignored, leaving the displayed cover and mImgPath as they were.
        if (!TextUtils.isEmpty(event.getPath())) {
            Glide.with(getActivity()).load(event.getPath()).into(binding.ivOpCover);
            binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
            mImages.clear();
            //上传custom图片文件
            if (mUploadHelper != null) {
                mImages.add(event.getPath());
                // mImgPath changes only when this callback returns URLs, so a submit before then
                // sends the previous value. The local capture file is deleted only after a
                // successful upload.
                mUploadHelper.setOnUploadResultUrlsListener(uploadUrls -> {
                    if (uploadUrls != null && mImages.size() > 0) {
                        mImgPath = uploadUrls.get(0);
                        //删除图片
                        BitmapUtils.deleteSingleFile(event.getPath());
                    }
                });
                mUploadHelper.uploadImages(mImages);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the OSS token on the first resume of each view, not on every return to the
        // screen.
        if (!isLoad) {
            lazyLoad();
            isLoad = true;
        }
    }

    /**
     * 懒加载数据
     */
    private void lazyLoad() {
        //获取oss信息
        viewModel.getOssToken();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops cover callbacks from reaching a binding whose view is gone.
        isLoad = false;
        EventBus.getDefault().unregister(this);
    }

    public interface OnCreateOPProductListener {
        void onCreateOPSuccess();
    }

}
