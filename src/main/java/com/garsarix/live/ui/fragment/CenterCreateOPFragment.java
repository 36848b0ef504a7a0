/*
 * Lets the user enter a name, price, stock and one cover image for a goods item, uploads the
 * cover, and submits the item to the shared view model as a new item or as an update. On the first
 * resume it requests an upload token, and the ossFinish observer builds mUploadHelper from it, so
 * a photo picked before the token arrives is not uploaded. A picked photo goes from the picker
 * callback to a worker thread, then to mPhotosPickedHandler and into the upload, and comes back
 * through mImagesUploadedHandler, which stores the first URL in mImgPath. setEditInfo must be
 * called before initData for the form to be prefilled and for a submit to update rather than
 * create.
 */
package com.garsarix.live.ui.fragment;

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

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseFragment;
import com.garsarix.data.local.publish.LocalLiveGoodsBean;
import com.garsarix.databinding.FragmentCenterCreateOpBinding;
import com.garsarix.eventbus.CenterCreateOPEvent;
import com.garsarix.live.viewmodel.CenterCreateOPViewModel;
import com.garsarix.live.viewmodel.LivePushModelFactory;
import com.garsarix.model.LiveGoodsListBean;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.MoneyInputFilter;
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
 * Desc：CenterCreateOPFragment
 */
public class CenterCreateOPFragment extends BaseFragment<FragmentCenterCreateOpBinding, CenterCreateOPViewModel> {

    /**
     * Cleared when the cover is removed and after an upload completes; nothing in this class adds
     * to it.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * Path or URL of the current cover. Empty or null means there is none, which both allows
     * picking a new photo and blocks submission. It is set from the edited item or from the first
     * uploaded URL.
     */
    private String mImgPath;
    /**
     * Upload credentials copied from the view model's token when ossFinish fires; they are used
     * only to build mUploadHelper.
     */
    private String mEndPoint;
    private String mBucketName;
    private String mSecurityToken;
    private String mAccessKeySecret;
    private String mAccessKeyId;

    /**
     * Stays null until the token arrives, and the photo handler skips the upload while it is null.
     */
    private UploadHelper mUploadHelper;

    /**
     * The item being edited; null means create mode. Its uuid is sent with the update so that the
     * existing item is changed.
     */
    private LiveGoodsListBean.DataDTO.Data mEditGoodsInfo;

    /**
     * Makes onResume request the upload token only once per view. onDestroyView resets it, so a
     * recreated view requests the token again.
     */
    private boolean isLoad = false;

    /**
     * The arguments bundle is left empty; edit data comes in through setEditInfo instead.
     */
    public static CenterCreateOPFragment newInstance() {
        Bundle args = new Bundle();
        CenterCreateOPFragment fragment = new CenterCreateOPFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setEditInfo(LiveGoodsListBean.DataDTO.Data goodsInfo) {
        mEditGoodsInfo = goodsInfo;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_center_create_op;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CenterCreateOPViewModel initViewModel() {
        LivePushModelFactory factory = LivePushModelFactory.getInstance(getActivity().getApplication());
        // Scoped to the host activity, so the same view model instance is shared with anything
        // else in that activity that asks for this class.
        return ViewModelProviders.of(getActivity(), factory).get(CenterCreateOPViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // These observers use the activity as lifecycle owner, so they stay attached for the
        // activity's lifetime rather than the view's.
        viewModel.change.ossFinish.observe(getActivity(), v->{
            if (viewModel.ossTokenBean.get()!=null){
                mEndPoint = viewModel.ossTokenBean.get().endPoint;
                mBucketName = viewModel.ossTokenBean.get().bucketName;
                mSecurityToken = viewModel.ossTokenBean.get().securityToken;
                mAccessKeySecret = viewModel.ossTokenBean.get().accessKeySecret;
                mAccessKeyId = viewModel.ossTokenBean.get().accessKeyId;

                mUploadHelper = new UploadHelper(getActivity(),mEndPoint,mBucketName,mAccessKeyId,mAccessKeySecret,mSecurityToken);
            }
        });
        // Saving and editing both post the same event, so that a listening list can reload, and
        // then close the host screen.
        viewModel.change.saveGoodsFinish.observe(getActivity(),v->{
            EventBus.getDefault().post(new CenterCreateOPEvent());
            getActivity().finish();
        });
        viewModel.change.editGoodsFinish.observe(getActivity(),v->{
            EventBus.getDefault().post(new CenterCreateOPEvent());
            getActivity().finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        initView();
        // Runs after initView, so the prefilled text passes through the filters and the watcher
        // installed there.
        if(mEditGoodsInfo!=null){
            setEditData();
        }
    }

    private void initView() {
        emojiFilter();
        // The price field gets only this money filter and no emoji filter. The name field gets its
        // filter from emojiFilter.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(100000d);
        InputFilter[] liveOpPriceFilter = {moneyInputFilter};
        binding.edtLiveOpPrice.setFilters(liveOpPriceFilter);
        binding.edtLiveOpStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is longer than one character, one leading zero is stripped. The
                // replace call fires this watcher again, so "005" becomes "05" and then "5", while
                // a lone "0" stays and is rejected on submit.
                String temp = s.toString();
                if(s.toString().length()>1){
                    if(temp.startsWith("0")){
                        s.replace(0,1,"");
                    }
                }
            }
        });

        binding.ivOpCover.setOnClickListener(v->{
            // The picker opens only when there is no cover; an existing cover has to be deleted
            // first.
            if(TextUtils.isEmpty(mImgPath)) {
                pickPhoto();
            }
        });

        binding.ivDeleteOpCover.setOnClickListener(v->{
            // Clearing mImgPath makes the cover tappable again and makes submission fail until a
            // new cover is uploaded.
            if(!TextUtils.isEmpty(mImgPath)){
                mImages.clear();
                mImgPath = "";
                binding.ivDeleteOpCover.setVisibility(View.GONE);
                binding.ivOpCover.setImageResource(R.mipmap.img_upload_image);
            }
        });

        binding.sbCreateOp.setOnClickListener(v->{
            createProduct();
        });
    }

    private void setEditData(){
        binding.edtLiveOpName.setText(mEditGoodsInfo.name);
        // autoAddImageHost is applied only for display; mImgPath keeps the stored icon value, so
        // an unchanged cover is resubmitted as it was.
        mImgPath = mEditGoodsInfo.icon;
        Glide.with(getActivity()).load(ImageUrlUtils.autoAddImageHost(mImgPath)).into(binding.ivOpCover);
        binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
        // The price is stored in hundredths. For example, 1250 becomes 12.5 and shows as "12.5",
        // and 100 shows as "1" because "##.##" drops trailing zeros. Locale.US keeps '.' as the
        // separator, so Double.valueOf can parse the text again on submit.
        double liveGoodsPrice = mEditGoodsInfo.price;
        liveGoodsPrice = liveGoodsPrice / 100D;
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        String currentLiveGoodsPrice = decimalFormat.format(liveGoodsPrice);
        binding.edtLiveOpPrice.setText(currentLiveGoodsPrice);
        binding.edtLiveOpStock.setText(""+mEditGoodsInfo.stock);
    }

    private void createProduct() {
        // The checks run in order and stop at the first failure with a toast: name, price, zero
        // price, stock, then cover.
        String liveOpName = binding.edtLiveOpName.getText().toString().trim();
        String liveOpPrice = binding.edtLiveOpPrice.getText().toString().trim();
        String liveOpStock = binding.edtLiveOpStock.getText().toString().trim();

        if(TextUtils.isEmpty(liveOpName)){
            ToastUtils.showShort("\u5546\u54c1\u6807\u9898\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if(TextUtils.isEmpty(liveOpPrice)){
            ToastUtils.showShort("\u5546\u54c1\u4ef7\u683c\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // This compares the literal text, so only these four spellings of zero are rejected here.
        if(liveOpPrice.equals("0")||liveOpPrice.equals("0.")||liveOpPrice.equals("0.0")||liveOpPrice.equals("0.00")){
            ToastUtils.showShort("\u5546\u54c1\u4ef7\u683c\u4e0d\u80fd\u4e3a0");
            return;
        }
        // The watcher has already stripped leading zeros, so input such as "00" arrives here as
        // "0" and is rejected.
        if(TextUtils.isEmpty(liveOpStock)||"0".equals(liveOpStock)){
            ToastUtils.showShort("\u5546\u54c1\u5e93\u5b58\u4e0d\u80fd\u4e3a0");
            return;
        }

        if(TextUtils.isEmpty(mImgPath)){
            ToastUtils.showShort("\u5546\u54c1\u5c01\u9762\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        // Converts to hundredths and rounds to absorb binary floating error. For example, "0.29"
        // times 100 gives 28.999999999999996, which rounds to 29.
        long livePrice = Math.round(Double.valueOf(liveOpPrice) * 100);

        LocalLiveGoodsBean liveGoodsBean = new LocalLiveGoodsBean();
        liveGoodsBean.setIcon(mImgPath);
        liveGoodsBean.setName(liveOpName);
        liveGoodsBean.setPrice(livePrice);
        liveGoodsBean.setProductType(0);
        liveGoodsBean.setStock(Integer.parseInt(liveOpStock));

        // Create or update depends on whether edit info was supplied; an update reuses the
        // original uuid.
        if(mEditGoodsInfo ==null){
            viewModel.createLiveOPGoods(liveGoodsBean);
        }else{
            liveGoodsBean.setUuid(mEditGoodsInfo.uuid);
            viewModel.updateLiveOPGoods(liveGoodsBean);
        }

    }

    private void emojiFilter(){
        // Applied to the name field only. Returning "" drops the whole inserted chunk, including
        // any other characters typed or pasted with the emoji; returning null keeps the input
        // unchanged.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Reject any input that contains emoji
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastUtils.showShort("\u4e0d\u652f\u6301\u8868\u60c5\u8f93\u5165");
                    return "";
                }
                return null;
            }
        };
        InputFilter[] liveOpNameFilter = {emojiFilter};
        binding.edtLiveOpName.setFilters(liveOpNameFilter);
    }

    private void pickPhoto() {
        // Allows a single selection. The result arrives in onResult; onCancel does nothing, so the
        // cover stays as it was.
        EasyPhotos.createAlbum(this, true,false, GlideEngine.getInstance())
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

    private void threadImage(ArrayList<Photo> photos){
        // The selection is handed to mPhotosPickedHandler as message 1. That handler was created
        // with the fragment and processes it on that thread's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = photos;
                mPhotosPickedHandler.sendMessage(msg);
            }
        }).start();
    }

    private Handler mPhotosPickedHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Only the path of each picked photo goes to the upload. The listener is set
                // before uploadImages is called, so the result of this upload reaches it.
                ArrayList<Photo> photos = (ArrayList<Photo>) msg.obj;
                List<String> images = new ArrayList<>();
                for (int i =0;i< photos.size();i++){
                    images.add(photos.get(i).path);
                }
                if (mUploadHelper!=null){
                    mUploadHelper.setOnUploadResultUrlsListener(urls -> {
                        // A null result is ignored. URLs are passed to mImagesUploadedHandler so
                        // the cover and views are updated there.
                        if(urls!=null){
                            Message msg2 = new Message();
                            msg2.obj = urls;
                            mImagesUploadedHandler.sendMessage(msg2);
                        }
                    });
                    mUploadHelper.uploadImages(images);
                }
            }
        }
    };

    /**
     * Returns early when the fragment no longer has an activity or a view, because the upload can
     * finish after the screen has gone. Only the first URL becomes the cover.
     */
    private Handler mImagesUploadedHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<String> list = (List<String>)msg.obj;
            if(getActivity()==null||getView()==null){
                return;
            }
            if(list!=null&&list.size()>0){
                mImgPath = list.get(0);
                Glide.with(getActivity()).load(list.get(0)).into(binding.ivOpCover);
                binding.ivDeleteOpCover.setVisibility(View.VISIBLE);
                mImages.clear();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume of each view requests the upload token.
        if(!isLoad){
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
    }
}
