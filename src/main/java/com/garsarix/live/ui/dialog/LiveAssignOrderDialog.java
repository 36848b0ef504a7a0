/*
 * Dialog for an anchor to send an order to one viewer: it collects a product title, a price and an
 * optional cover image, then posts them to the live/product/assignOrder endpoint. The cover comes
 * from an EventBus round trip. Tapping the empty cover posts LiveCoverOrderEvent, and the
 * LiveCoverOrderCallbackEvent that answers it carries a local image path. That image is previewed,
 * uploaded through UploadHelper, and its first returned URL is stored in mCover. Room and record
 * ids are read from SPUtils when the view is built, and the dialog must be created through
 * newInstance so getArguments() holds the viewer's userId.
 */
package com.garsarix.live.ui.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.garsarix.R;
import com.garsarix.base.BaseApplication;
import com.garsarix.data.network.request.RequestManager;
import com.garsarix.eventbus.LiveCoverOrderCallbackEvent;
import com.garsarix.eventbus.LiveCoverOrderEvent;
import com.garsarix.model.LiveAssignOrderBean;
import com.garsarix.utils.BitmapUtils;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.MoneyInputFilter;
import com.garsarix.utils.ParseUtils;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.oss.UploadHelper;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DialogViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建订单弹窗
 */
public class LiveAssignOrderDialog extends BaseAwesomeDialog {

    private ImageView ivClose, ivOpCover, ivDeleteOpCover;
    private EditText edtLiveOpName, edtLiveOpPrice;
    private RadioGroup rgAuction;
    private RadioButton rbProduct, rbPrice;
    private ShapeButton sbCreateOrder;
    /**
     * Built once in getOssInfo from stored upload settings; onMessageEvent skips uploading while
     * it is null.
     */
    private UploadHelper mUploadHelper;
    /**
     * Local paths queued for upload, holding at most the latest screenshot; the upload listener
     * ignores results once this list has been cleared.
     */
    private List<String> mImages;
    /**
     * mCover holds the uploaded cover URL, or empty when there is none; an empty value lets a
     * cover tap request a screenshot, and whatever it holds is sent as albumPics.
     */
    private String mCover = "", mUserId, mRoomId, mRecordId;
    private int mBizType = 0; // 订单业务类型 0：rb_product，1：rb_price
    /**
     * True from the moment a request goes out until either callback runs, so repeated taps on the
     * create button don't send duplicate orders.
     */
    private boolean mIsSending = false;

    /**
     * The userId passed here identifies the order's receiver and is read back in convertView, so
     * constructing the dialog without this factory leaves getArguments() empty.
     */
    public static LiveAssignOrderDialog newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        LiveAssignOrderDialog fragment = new LiveAssignOrderDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    public LiveAssignOrderDialog() {
        mImages = new ArrayList<>();
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseAwesomeDialog dialog) {
        ivClose = holder.getView(R.id.iv_close);
        edtLiveOpName = holder.getView(R.id.edt_live_op_name);
        ivOpCover = holder.getView(R.id.iv_op_cover);
        ivDeleteOpCover = holder.getView(R.id.iv_delete_op_cover);
        edtLiveOpPrice = holder.getView(R.id.edt_live_op_price);
        rgAuction = holder.getView(R.id.rg_auction);
        rbProduct = holder.getView(R.id.rb_product);
        rbPrice = holder.getView(R.id.rb_price);
        sbCreateOrder = holder.getView(R.id.sb_create_order);

        ivClose.setOnClickListener(view -> dismiss());
        // Registered here and unregistered in onDestroyView, so cover callbacks only arrive while
        // the dialog's views exist.
        EventBus.getDefault().register(this);
        mUserId = getArguments().getString("userId");
        mRoomId = SPUtils.getInstance().getString("key_anchor_room_id");
        mRecordId = SPUtils.getInstance().getString("key_anchor_record_id");
        // Runs before initView wires the click listeners, so the upload helper is ready by the
        // time any cover callback can arrive.
        getOssInfo();
        initView();
    }

    private void initView() {
        emojiFilter();
        // 价格过滤器
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        // Limits prices to two decimals and at most 100000, which keeps the conversion to
        // hundredths in createOrder exact to the cent.
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(100000d);
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = moneyInputFilter;
        edtLiveOpPrice.setFilters(inputFilters);

        // 封面图片
        ivOpCover.setOnClickListener(v -> {
            // Taps for which ClickUtil.isFastClick() returns false are dropped before any
            // screenshot is requested.
            if (!ClickUtil.isFastClick()) return;
            // A screenshot is requested only when no cover is set, so replacing a cover means
            // deleting the current one first.
            if (TextUtils.isEmpty(mCover)) {
                screenshotEvent();
            }
        });
        ivDeleteOpCover.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mCover)) {
                // Clearing mImages as well makes any upload result still in flight be ignored,
                // because the upload listener requires a non-empty list.
                mImages.clear();
                mCover = "";
                ivDeleteOpCover.setVisibility(View.GONE);
                ivOpCover.setImageResource(R.mipmap.img_upload_image);
            }
        });

        // 订单类型
        rgAuction.check(R.id.rb_product);
        rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_price:
                        mBizType = 1;
                        break;
                    case R.id.rb_product:
                        mBizType = 0;
                        break;
                    default:
                        break;
                }
            }
        });

        sbCreateOrder.setOnClickListener(v -> {
            // Ignores taps while a request is pending.
            if (mIsSending) return;
            createOrder();
        });
    }

    /**
     * 读取OSS授权信息并初始化上传
     */
    private void getOssInfo() {
        // Upload settings are read from SPUtils under the key_live_* keys and handed to
        // UploadHelper as they are.
        String endpoint = SPUtils.getInstance().getString("key_live_end_point");
        String bucketName = SPUtils.getInstance().getString("key_live_bucket_name");
        String accessKeyId = SPUtils.getInstance().getString("key_live_access_key_id");
        String accessKeySecret = SPUtils.getInstance().getString("key_live_access_secret");
        String SecurityToken = SPUtils.getInstance().getString("key_live_security_token");
        mUploadHelper = new UploadHelper(getActivity(), endpoint, bucketName, accessKeyId,
                accessKeySecret, SecurityToken);
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        String opName = edtLiveOpName.getText().toString().trim();
        String opPrice = edtLiveOpPrice.getText().toString().trim();

        if (TextUtils.isEmpty(opName)) {
            ToastUtils.showShort("商品标题不能为空");
            return;
        }
        // Rejects empty input and the listed spellings of zero; any other text is parsed as a
        // double below.
        if (TextUtils.isEmpty(opPrice) || opPrice.equals("0") || opPrice.equals("0.") || opPrice.equals("0.0") || opPrice.equals("0.00")) {
            ToastUtils.showShort("商品价格不能为0");
            return;
        }
        // Converts the price to hundredths, so 12.34 becomes 1234; rounding instead of casting
        // matters because 0.29 * 100 is 28.999999999999996 in double, which round turns into 29.
        long amount = Math.round(Double.valueOf(opPrice) * 100);
        sendAssignOrder(opName, amount);
    }

    /**
     * 过滤表情输入
     */
    private void emojiFilter() {
        InputFilter filter = new InputFilter() {
            // Matches characters in two surrogate-pair ranges and one symbol range of the Basic
            // Multilingual Plane.
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // If any inserted character matches, returning an empty string rejects the whole
                // insertion; returning null keeps the text as typed.
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持表情输入");
                    return "";
                }
                return null;
            }
        };
        // Replaces any earlier filters on the name field; the price field gets its own filter
        // array in initView.
        edtLiveOpName.setFilters(new InputFilter[]{filter});
    }

    /**
     * 截屏（封面图）
     */
    private void screenshotEvent() {
        // Only posts the request; the resulting image path comes back later through
        // onMessageEvent.
        EventBus.getDefault().post(new LiveCoverOrderEvent());
    }

    /**
     * 赠送订单
     */
    private void sendAssignOrder(String prodName, long prodPrice) {
        HashMap maps = new HashMap<>();
        // requestId is derived from the current time and ParseUtils.getRandom(100).
        maps.put("requestId", System.currentTimeMillis() + ParseUtils.getRandom(100) + "");
        maps.put("identifier", mUserId);
        maps.put("prodName", prodName);
        // Price in hundredths as a long, for example 1234 for 12.34.
        maps.put("prodPrice", Long.valueOf(prodPrice));
        // Empty when no cover was set or after it was deleted; until an upload finishes, mCover
        // keeps whatever it held before.
        maps.put("albumPics", mCover);
        maps.put("quantity", 1);
        maps.put("bizType", mBizType);
        maps.put("roomId", mRoomId);
        maps.put("recordId", mRecordId);
        // Set just before the request, so the create button stays ignored until one of the
        // callbacks clears it.
        mIsSending = true;
        RequestManager.getInstance(BaseApplication.getInstance()).requestAsyn("live/product/assignOrder",
                1, maps, new RequestManager.ReqCallBack<Object>() {

                    @Override
                    public void onReqSuccess(Object result) {
                        // Cleared first, so the user can retry after a non-zero server code as
                        // well as after success.
                        mIsSending = false;
                        if (result != null) {
                            LiveAssignOrderBean bean = JSON.parseObject(result.toString(), LiveAssignOrderBean.class);
                            if (bean != null) {
                                // Code 0 confirms the order and closes the dialog; any other code
                                // shows the server message and keeps the form for editing.
                                if (bean.code == 0) {
                                    ToastUtils.showShort("订单已发送");
                                    dismiss();
                                } else {
                                    ToastUtils.showShort(bean.message);
                                }
                            }
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        mIsSending = false;
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Runs on the main thread, so the preview and visibility change can touch views directly; an
     * empty path is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveCoverOrderCallbackEvent event) {
        if (!TextUtils.isEmpty(event.getPath())) {
            Glide.with(getActivity()).load(event.getPath()).into(ivOpCover);
            ivDeleteOpCover.setVisibility(View.VISIBLE);
            // Clearing before adding means only the newest screenshot is queued, even if an
            // earlier one arrived.
            mImages.clear();
            if (mUploadHelper != null) {
                mImages.add(event.path);
                mUploadHelper.setOnUploadResultUrlsListener(result -> {
                    // result.get(0) is the URL of the single queued image; the local file is
                    // deleted only after that URL has been stored in mCover.
                    if (result != null && mImages.size() > 0) {
                        mCover = result.get(0);
                        BitmapUtils.deleteSingleFile(event.path); // 取完就立即删掉
                    }
                });
                mUploadHelper.uploadImages(mImages);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in convertView, so a dismissed dialog no longer receives cover
        // callbacks.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_assign_order;
    }

}
