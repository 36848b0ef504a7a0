/*
 * Builds the form for creating an auction item, and for editing one when setEditInfo supplies it
 * before initData runs. On the first resume of each view it asks the view model for an upload
 * token. When ossFinish fires, an UploadHelper is built from that token, and only then can a
 * picked photo be uploaded and become the cover path. Picked photos go from a worker thread
 * through one Handler to the uploader, and the returned URLs come back through a second Handler
 * that sets the cover. On submit the fields are checked, prices are turned into whole hundredths,
 * and the view model creates or updates the item; either finish event posts a sticky
 * CenterCreateAucEvent and closes the activity.
 */
package com.garsarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.databinding.FragmentCenterCreateAucBinding;
import com.garsarix.eventbus.CenterCreateAucEvent;
import com.garsarix.live.viewmodel.CenterCreateAucViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.utils.oss.UploadHelper;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 中控-创建拍品
 */
public class CenterCreateAucFragment extends BaseFragment<FragmentCenterCreateAucBinding, CenterCreateAucViewModel> {
    /**
     * Cleared after each successful upload; nothing in this class adds to it.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Cover path: the edited item's icon, or else the first uploaded URL. While it is empty or
     * null, submit is refused and a tap on the cover opens the picker.
     */
    private String mImgPath;
    /**
     * Item being edited; null means create mode. It is read only in initData and createProduct.
     */
    private LiveGoodsListBean.DataDTO.Data mEditGoodsInfo;
    /**
     * Limits the token request to the first onResume after each view creation rather than every
     * resume.
     */
    private boolean isLoad = false;

    /**
     * Follows the checked radio button (60, 180 or 300) and is sent as aucTime.
     */
    private int mAucTime = 60;  //拍品时长
    private int mDelayTime = 0;  //延时时长
    /**
     * Changed together with mDelayTime: zero delay gives state 0, and either nonzero delay gives
     * state 1.
     */
    private int mDelayState = 0; //延时状态，0-关闭，1-开启

    /**
     * These credentials are copied from the latest token in the ossFinish observer and passed to
     * the UploadHelper built there.
     */
    private String mEndPoint;
    private String mBucketName;
    private String mSecurityToken;
    private String mAccessKeySecret;
    private String mAccessKeyId;
    /**
     * Null until the first token arrives; while it is null, a picked photo is dropped without
     * being uploaded.
     */
    private UploadHelper mUploadHelper;

    public static CenterCreateAucFragment newInstance() {
        Bundle args = new Bundle();
        CenterCreateAucFragment fragment = new CenterCreateAucFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before initData, because the edit fields are filled only there.
     */
    public void setEditInfo(LiveGoodsListBean.DataDTO.Data mEditGoodsInfo) {
        this.mEditGoodsInfo = mEditGoodsInfo;
    }

    @Override
    public CenterCreateAucViewModel initViewModel() {
        // The ViewModel is scoped to the activity, so fragments of that activity asking for this
        // class share one instance and its events.
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        CenterCreateAucViewModel viewModel = ViewModelProviders.of(getActivity(), factory).get(CenterCreateAucViewModel.class);

        return viewModel;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //注册监听每次从服务器获取到token时，创建OSS对象
        viewModel.change.ossFinish.observe(getActivity(), v -> {
            if (viewModel.ossTokenBean.get() != null) {
                mEndPoint = viewModel.ossTokenBean.get().endPoint;
                mBucketName = viewModel.ossTokenBean.get().bucketName;
                mSecurityToken = viewModel.ossTokenBean.get().securityToken;
                mAccessKeySecret = viewModel.ossTokenBean.get().accessKeySecret;
                mAccessKeyId = viewModel.ossTokenBean.get().accessKeyId;
                mUploadHelper = new UploadHelper(getActivity(), mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
            }
        });
        viewModel.change.saveGoodsFinish.observe(getActivity(), v -> {
            // Sticky posting keeps the event for subscribers that register after this activity has
            // finished.
            EventBus.getDefault().postSticky(new CenterCreateAucEvent());
            getActivity().finish();
        });
        viewModel.change.editGoodsFinish.observe(getActivity(), v -> {
            EventBus.getDefault().postSticky(new CenterCreateAucEvent());
            getActivity().finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        // Prefilling after initView means the price watchers also see the prefilled text; a value
        // like 0.5 keeps its leading zero.
        if (mEditGoodsInfo != null) {
            setEditData();
        }
    }

    private void initView() {
        setEditFilter();
        emojiFilter();
        initRadioButton();
        binding.ivAucCover.setOnClickListener(v -> {
            //选择图片
            if (TextUtils.isEmpty(mImgPath)) {
                pickPhoto();
            }
        });
        binding.ivDeleteOpCover.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mImgPath)) {
                // With the path cleared, submit is refused until a new image is uploaded, and a
                // tap on the cover opens the picker again.
                mImgPath = "";
                binding.ivDeleteOpCover.setVisibility(View.GONE);
                binding.ivAucCover.setImageResource(R.mipmap.img_upload_image);
            }
        });

        binding.sbCreateAuc.setOnClickListener(v -> {
            createProduct();
        });
    }

    //编辑拍品
    private void setEditData() {
        binding.edtLiveAucName.setText(mEditGoodsInfo.name);
        mImgPath = mEditGoodsInfo.icon;
        Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mImgPath)).into(binding.ivAucCover);
        binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
        // Prices are stored in hundredths. Dividing by 100 as doubles and formatting with up to
        // two decimals shows 1234 as 12.34 and 1200 as 12. US symbols keep a dot as the separator
        // on any device locale, matching the parse in createProduct.
        double initPrice = mEditGoodsInfo.auction.initPrice.longValue();
        double markPup = mEditGoodsInfo.auction.markUp.longValue();
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        binding.edtLiveAucInitPrice.setText((df.format(initPrice / 100)));
        binding.edtLiveAucMarkUp.setText((df.format(markPup / 100)));
    }

    private void initRadioButton() {
        //拍卖时长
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
                    // Any other id leaves the previous time unchanged.
                    default:
                        break;

                }
            }
        });
        //延时时长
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
                    default:
                        break;

                }
            }
        });
    }

    //创建拍品
    private void createProduct() {
        String liveName = binding.edtLiveAucName.getText().toString().trim();
        String initPrice = binding.edtLiveAucInitPrice.getText().toString().trim();
        String markUp = binding.edtLiveAucMarkUp.getText().toString().trim();
        if (TextUtils.isEmpty(liveName)) {
            ToastUtils.showShort("商品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(initPrice)) {
            ToastUtils.showShort("商品起拍价不能为空");
            return;
        }
        // Rejects an empty increment or the exact text 0.
        if (TextUtils.isEmpty(markUp) || "0".equals(markUp)) {
            ToastUtils.showShort("商品起拍价不能为0");
            return;
        }
        if (TextUtils.isEmpty(mImgPath)) {
            ToastUtils.showShort("商品封面不能为空");
            return;
        }

        long initMoney;
        long markMoney;
        try {
            // Parses the text and rounds to whole hundredths. Rounding absorbs small double errors
            // in the product, so 12.34 gives 1234 and 0.5 gives 50. Text that Double cannot parse,
            // such as a lone dot, shows the price error and stops.
            initMoney = Math.round(Double.valueOf(initPrice) * 100);
            markMoney = Math.round((Double.valueOf(markUp) * 100));
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的价格");
            return;
        }
        LocalLiveGoodsBean localLiveGoodsBean = new LocalLiveGoodsBean();
        localLiveGoodsBean.setName(liveName);
        localLiveGoodsBean.setIcon(mImgPath);
        //拍品
        localLiveGoodsBean.setProductType(1);
        LocalLiveGoodsBean.Auction auction = new LocalLiveGoodsBean.Auction();
        auction.setInitPrice(initMoney);
        auction.setMarkUp(markMoney);
        auction.setAucTime(mAucTime);
        auction.setDelayTime(mDelayTime);
        auction.setDelayState(mDelayState);
        // Create mode goes to createLiveAucGoods without a uuid. So does an edited item whose
        // auction status is 1 or 3, which makes a new item. Any other status updates the existing
        // item by its uuid. When editing, auction must be non-null.
        if (mEditGoodsInfo == null || mEditGoodsInfo.auction.status == 1 || mEditGoodsInfo.auction.status == 3) {
            localLiveGoodsBean.setAuction(auction);
            viewModel.createLiveAucGoods(localLiveGoodsBean);
        } else {
            localLiveGoodsBean.setUuid(mEditGoodsInfo.uuid);
            localLiveGoodsBean.setAuction(auction);
            viewModel.updateLiveAucGoods(localLiveGoodsBean);
        }
    }

    private void emojiFilter() {
        InputFilter emoji = new InputFilter() {
            // A match anywhere in the inserted text rejects the whole insertion, not just the
            // matching character.
            Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("不支持表情输入");
                    // Returning an empty string drops the inserted text; returning null accepts it
                    // unchanged.
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, including any filter set up by its
        // layout.
        binding.edtLiveAucName.setFilters(new InputFilter[]{emoji});
    }

    //设置起拍价和加价幅度不能以0开头
    private void setEditFilter() {
        binding.edtLiveAucInitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                // This drops one leading zero when more text follows, so "05" becomes "5". The
                // replace fires this watcher again, so "005" ends as "5". A leading "0." is kept.
                if (s.toString().length() > 1 && val.startsWith("0") && !val.startsWith("0.")) {
                    s.replace(0, 1, "");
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
            public void afterTextChanged(Editable s) {
                String val = s.toString();
                // Uses the same rule as the start price: a lone 0 is left alone, so the increment
                // check in createProduct still catches it.
                if (s.toString().length() > 1 && val.startsWith("0") && !val.startsWith("0.")) {
                    s.replace(0, 1, "");
                }
            }
        });
    }

    private void pickPhoto() {
        // Opens a single-selection album; the result goes to threadImage, and cancelling changes
        // nothing.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setCount(1)
                .setFileProviderAuthority("com.garsarix.fileprovider")
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        threadImage(photos);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void threadImage(final ArrayList<Photo> photos) {
        // The thread only hands the photos to mPhotosPickedHandler, so all processing happens on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                // The value 1 is the only one that mPhotosPickedHandler acts on.
                message.what = 1;
                message.obj = photos;
                mPhotosPickedHandler.sendMessage(message);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mPhotosPickedHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ArrayList<Photo> photos = (ArrayList<Photo>) msg.obj;
                List<String> images = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    images.add(photos.get(i).path);
                }
                // Without a helper the selection is thrown away and the cover stays empty.
                if (mUploadHelper != null) {
                    // The listener is replaced on every pick, so only the latest pick's callback
                    // stays registered.
                    mUploadHelper.setOnUploadResultUrlsListener(new UploadHelper.OnUploadResultUrlsListener() {
                        @Override
                        public void onUploadResult(List<String> urls) {
                            // A null result leaves the cover as it was.
                            if (urls != null) {
                                Message message = new Message();
                                // The URLs go through mImagesUploadedHandler, which was created on
                                // the main thread, so the cover view is updated there.
                                message.obj = urls;
                                mImagesUploadedHandler.sendMessage(message);
                            }
                        }
                    });
                    mUploadHelper.uploadImages(images);
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mImagesUploadedHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List<String> mImageUrls = (List<String>) msg.obj;
            // The upload can finish after the view is gone. Returning here keeps binding and Glide
            // away from a destroyed view.
            if (getActivity() == null || getView() == null) {
                return;
            }
            if (mImageUrls != null && mImageUrls.size() > 0) {
                // Only the first URL is used, which matches the single-photo selection.
                mImgPath = mImageUrls.get(0);
                Glide.with(getActivity()).load(mImageUrls.get(0)).into(binding.ivAucCover);
                binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
                mImages.clear();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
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
        // Reset so that a recreated view fetches a fresh token on its next resume.
        isLoad = false;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_center_create_auc;
    }


}
