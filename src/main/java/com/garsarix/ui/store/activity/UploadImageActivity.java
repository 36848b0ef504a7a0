/*
 * Collects the first part of a new or edited product listing: a name, a category, a description,
 * up to nine images and an optional video. It then passes them in a Bundle to SetAuctionActivity
 * or SetOnePieceActivity. Fields come from one of three sources: an edit request, which fetches
 * the product only after the category list has loaded, a draft JSON string in the intent, or user
 * input. Picked images and video upload through UploadHelper, which is built from the storage
 * token the view model emits. Handlers bring the results back to the main thread before
 * mResultPhotoList or the adapter changes. The merchant-status observer can block the page with a
 * return-address dialog or offer a once-a-day verification dialog.
 */
package com.garsarix.ui.store.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.config.WebConfig;
import com.garsarix.databinding.ActivityUploadImageBinding;
import com.garsarix.greendao.DraftInfo;
import com.garsarix.model.DraftItemBean;
import com.garsarix.model.EditProductBean;
import com.garsarix.model.GoodsSortBean;
import com.garsarix.ui.adapter.GridSpacingItemDecoration;
import com.garsarix.ui.adapter.ImageAdapter;
import com.garsarix.ui.store.dialog.FastAuthDialog;
import com.garsarix.ui.store.dialog.SortDialog;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.ui.store.viewmodel.UploadImageViewModel;
import com.garsarix.ui.web.JsBridgeActivity;
import com.garsarix.ui.widget.video.VideoTrimmerActivity;
import com.garsarix.ui.widget.view.ImageItemTouchHelper;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.LightSpanUtil;
import com.garsarix.utils.SPUtils;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.utils.oss.UploadHelper;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 发布商品第一步 上传图片
 */
public class UploadImageActivity extends BaseActivity<ActivityUploadImageBinding, UploadImageViewModel> {

    /**
     * Backed by the same mResultPhotoList instance. Two footer views, image picker then video
     * picker, follow the image items.
     */
    private ImageAdapter mAdapter;
    /**
     * Shared by reference with mAdapter and ImageItemTouchHelper, so it is only ever cleared and
     * refilled, never reassigned. Entries are the uploaded or saved image addresses, in display
     * order.
     */
    private List<String> mResultPhotoList = new ArrayList<>();//上传图片的路径

    private BaseAwesomeDialog mSortDialog;//商品分类
    private BaseAwesomeDialog mReturnAddressDialog;//退货地址
    private BaseAwesomeDialog mFastAuthDialog;//快速认证

    /**
     * Stays -1 until the merchantStatus observer fills it. Only the values 0 and 1 trigger a
     * dialog.
     */
    private int mAddressStatus = -1;//退货地址状态 0-未完善，1-已完善
    private int mAuthStatus = -1;//认证状态

    private List<GoodsSortBean.Data> mGoodsSortBean = new ArrayList<>();//商品分类
    private Bundle mBundle;
    private String mFrom;
    private String mTitle;
    /**
     * A category id of 0 means no category is chosen yet. setEdit compares child category ids
     * against this value.
     */
    private int mSortId = 0;
    /**
     * Sent as sort_dist. It is set from the edited product or from the sort dialog, but setEdit
     * does not set it.
     */
    private String mDistPercent;//佣金比例
    /**
     * Sent as sort_default_dist. It is taken from the matched child category in setEdit, or from
     * the sort dialog.
     */
    private String mDefaultDist;//默认佣金比例

    private EditProductBean mEditBean;
    private String mGoodsName;
    private String mGoodsDesc;
    private View mFooterPhotoView;
    private View mFooterVideoView;
    private ImageView mIvVideo;
    private ImageView mIvDeleteVideo;
    /**
     * These six values are copied from the token and passed to each UploadHelper, the shared one
     * and every per-video one.
     */
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mExpiration;
    private String mBucketName;
    private String mEndPoint;
    /**
     * The next button treats null, empty or the placeholder text as no category chosen.
     */
    private String mSortName;

    private String mMerchantId;//商户id

    private DraftInfo mDraftInfo;//草稿
    /**
     * Read from the intent and passed through unchanged to the next step as product_status.
     */
    private boolean mProductStatus = false;//是否进行了草稿
    private String mEditFrom;
    private String mEditUuid;
    /**
     * The trimmer is started with this request code. onActivityResult only handles a reply when
     * both this code and RESULT_CODE match.
     */
    private static final int REQUEST_CODE = 1010;
    private static final int RESULT_CODE = 1100;
    private String mDraftUuid;
    /**
     * A JSON form of DraftItemBean. When it is present, sortFinish also calls setEdit to resolve
     * the draft's category name.
     */
    private String mDraftText;
    /**
     * Null or empty means no video. The video footer opens the picker only in that state, so an
     * existing video must be deleted before it can be replaced.
     */
    private String mVideoUrl;

    //上传通用模块
    private UploadHelper mUploadHelper;
    /**
     * The comma-joined image string sent as product_pics. The next button rebuilds it from the
     * list, so loaded values only stand until then.
     */
    private String mOssResult;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //视频，图片上传地址
        viewModel.change.ossToken.observe(this, unused -> {
            if (viewModel.ossTokenBean.get() != null) {
                mEndPoint = viewModel.ossTokenBean.get().endPoint;
                mBucketName = viewModel.ossTokenBean.get().bucketName;
                mSecurityToken = viewModel.ossTokenBean.get().securityToken;
                mAccessKeySecret = viewModel.ossTokenBean.get().accessKeySecret;
                mAccessKeyId = viewModel.ossTokenBean.get().accessKeyId;
                mExpiration = viewModel.ossTokenBean.get().expiration;
                mUploadHelper = new UploadHelper(this, mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
            }
        });
        // Address status 0 opens the return-address dialog. Only when it is 1 is authStatus
        // checked, and 0 there leads to showDialog, which shows itself at most once per date.
        viewModel.change.merchantStatus.observe(this, unused -> {
            mAddressStatus = viewModel.merchantStatus.get().returnAddressStatus;
            mMerchantId = viewModel.merchantStatus.get().merchantNo;
            if (mAddressStatus == 0) {//地址状态 0：未完善，1：已完善
                showReturnAddress();//完善地址
            } else if (mAddressStatus == 1) {//地址完善了检查认证状态
                if (viewModel.merchantStatus.get().authStatus == 0) {
                    showDialog();//去认证
                }
            }
        });

        // The edit fetch and the draft category lookup both wait for this event because setEdit
        // needs mGoodsSortBean filled. Fetching earlier would leave the category label unresolved.
        viewModel.change.sortFinish.observe(this, unused -> {
            mGoodsSortBean.addAll(viewModel.goodsSort.get());

            // Both the edit marker and the product uuid must be present. editFinish then arrives
            // asynchronously and calls setEdit.
            if (!TextUtils.isEmpty(mEditFrom) && !TextUtils.isEmpty(mEditUuid)) {//编辑
                viewModel.getEditProduct(mEditUuid);
            }
            //从草稿过来的
            if (!TextUtils.isEmpty(mDraftText)) {
                setEdit();
            }
        });
        //商品编辑详情
        viewModel.change.editFinish.observe(this, unused -> {
            mEditBean = viewModel.editGoods.get();
            // The category, name, images, description and video are replaced from the fetched
            // product, and then setEdit resolves the category label.
            if (mEditBean != null) {
                mSortId = mEditBean.categoryId;
                //商品分类
                mDistPercent = String.valueOf(mEditBean.distPercent);
                //商品名称
                binding.edtGoodsName.setText(mEditBean.name);
                //上传图片
                mResultPhotoList.clear();
                //有逗号，是多张
                if (mEditBean.albumPics.contains(",")) {
                    String[] split = mEditBean.albumPics.split(",");
                    for (int i = 0; i < split.length; i++) {
                        mResultPhotoList.add(split[i]);
                    }
                } else { //只有一张
                    mResultPhotoList.add(mEditBean.albumPics);
                }
                mOssResult = mEditBean.albumPics;

                // The whole grid is refreshed because the list was cleared and refilled in place.
                mAdapter.notifyDataSetChanged();
                //图文描述
                binding.edtGoodsDesc.setText(mEditBean.mobileHtml);
                //视频地址
                if (!TextUtils.isEmpty(mEditBean.videoLinks)) {
                    // The video address also serves as the preview image source, and showing the
                    // delete icon marks the video slot as filled.
                    mVideoUrl = mEditBean.videoLinks;
                    Glide.with(UploadImageActivity.this).load(mVideoUrl)
                            .into(mIvVideo);
                    mIvDeleteVideo.setVisibility(View.VISIBLE);
                }
                setEdit();
            }
        });
        //草稿图文描述
        viewModel.change.draftMobileHtmlFinish.observe(this, unused -> {
            // Only a non-empty draft HTML replaces the description, so an empty reply keeps
            // whatever text is already in the field.
            if (!TextUtils.isEmpty(viewModel.draftMobileHtml.get().data.toString())) {
                binding.edtGoodsDesc.setText(viewModel.draftMobileHtml.get().data.toString());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_upload_image;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UploadImageViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getApplication())).get(UploadImageViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        ActivityCollector.addActivity(this);
        mEditFrom = getIntent().getStringExtra("product_edit");
        mEditUuid = getIntent().getStringExtra("goods_uuid");
        //表情，输入文本过滤
        textChanged();
        emojiFilter();
        setProtocol();
        //返回按钮
        ImageView mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(v -> finish());

        mBundle = getIntent().getExtras();
        //是否有草稿
        mProductStatus = mBundle.getBoolean("product_status");
        //草稿来的
        mFrom = mBundle.getString("key_from");
        TextView mTvTitle = findViewById(R.id.tv_title);

        //区分发布拍卖或者一口价
        if (!TextUtils.isEmpty(mBundle.getString("publish_type"))) {
            mTitle = mBundle.getString("publish_type");
            if (mTitle.equals("publish_au")) {
                mTvTitle.setText("发布拍卖");
            } else {
                mTvTitle.setText("发布一口价");
            }
        }

        //图片上传recyclerview
        initRecycler();

        //是否有草稿
        setDraftInfo();

        //下一步
        binding.sbNext.setOnClickListener(v -> {
            // A name must have at least 3 characters after trimming. The upper limit of 30 is
            // enforced by the text watcher as the user types.
            mGoodsName = binding.edtGoodsName.getText().toString().trim();
            if (TextUtils.isEmpty(mGoodsName)) {
                ToastUtils.showShort("请输入商品名称");
                return;
            } else if (mGoodsName.length() < 3) {
                ToastUtils.showShort("商品名称3-30个字");
                return;
            }
            if (TextUtils.isEmpty(mSortName) || "选中分类".equals(mSortName)) {
                ToastUtils.showShort("请选择商品分类");
                return;
            }
            mGoodsDesc = binding.edtGoodsDesc.getText().toString().trim();
            // An empty image list falls to the final else branch with "请上传图片". A list of 1 or 2
            // images is refused here.
            if (!(mResultPhotoList == null || mResultPhotoList.size() == 0)) {
                if (mResultPhotoList != null && mResultPhotoList.size() < 3) {
                    ToastUtils.showShort("图片最少上传3张");
                    return;
                }

                //多张oss返回结果连接在一起
                String mOssResults = "";
                if (mResultPhotoList != null && mResultPhotoList.size() > 0) {
                    for (int i = 0; i < mResultPhotoList.size(); i++) {
                        mOssResults = mOssResults + "," + mResultPhotoList.get(i);
                    }
                    if (!TextUtils.isEmpty(mOssResults)) {
                        mOssResult = mOssResults.substring(1);
                    }
                }
                // These keys are what the next step reads. The video address may be null or empty
                // when no video was added.
                Bundle bundle = new Bundle();
                bundle.putString("create_name", mGoodsName);
                bundle.putInt("categoryId", mSortId);
                bundle.putString("mobile_html", mGoodsDesc);
                bundle.putString("product_pics", mOssResult);
                bundle.putString("merchant_no", mMerchantId);
                bundle.putString("create_video", mVideoUrl);//视频地址
                bundle.putString("category_name", mSortName);//商品分类名称
                bundle.putBoolean("product_status", mProductStatus);//记录上传是否有草稿
                bundle.putString("sort_dist", mDistPercent);//分类后的佣金比例
                bundle.putString("sort_default_dist", mDefaultDist);//分类默认的佣金比例
                //草稿传递过来的数据uuid
                if (!TextUtils.isEmpty(mFrom) && "from_draft".equals(mFrom)) {
                    if (!TextUtils.isEmpty(mDraftText)) {
                        bundle.putString("key_draft_text", mDraftText);
                        bundle.putString("key_draft_uuid", mDraftUuid);
                    }
                }
                //编辑带的uuid
                if (!TextUtils.isEmpty(mEditUuid)) {
                    bundle.putString("goods_uuid", mEditUuid);
                }
                if (!TextUtils.isEmpty(mEditFrom)) {
                    bundle.putString("product_edit", mEditFrom);
                }
                if (mTitle.equals("publish_au")) {//拍卖
                    startActivity(SetAuctionActivity.class, bundle);
                } else {//一口价
                    startActivity(SetOnePieceActivity.class, bundle);
                }
            } else {
                ToastUtils.showShort("请上传图片");
            }
        });
        //选择商品分类
        binding.rlSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSort();
            }
        });
    }

    /**
     * Walks the two-level category tree and compares only child ids with mSortId. A match sets
     * mDefaultDist and the label "parent-child", for example "A-B". With no match, mSortName is
     * left unchanged, so the next button keeps asking for a category.
     */
    private void setEdit() {
        //编辑情况下设置分类
        if (mGoodsSortBean != null) {
            for (int i = 0; i < mGoodsSortBean.size(); i++) {
                if (mGoodsSortBean.get(i).getChildren() != null) {
                    for (int j = 0; j < mGoodsSortBean.get(i).getChildren().size(); j++) {
                        if (mGoodsSortBean.get(i).getChildren().get(j).getId() == mSortId) {
                            mDefaultDist = mGoodsSortBean.get(i).getChildren().get(j).getDistPercent();
                            mSortName = mGoodsSortBean.get(i).getName() + "-" + mGoodsSortBean.get(i).getChildren().get(j).getName();
                            binding.tvSortName.setText(mSortName);
                            binding.tvSortName.setTextColor(getResources().getColor(R.color.textColorDefault));
                        }
                    }
                }
            }
        }
    }

    private void getDraft() {
        if (mBundle.getSerializable("draft") != null) {
            mDraftInfo = (DraftInfo) mBundle.getSerializable("draft");
            //商品名称
            binding.edtGoodsName.setText(mDraftInfo.getName());
            //上传图片
            mResultPhotoList.clear();
            //有逗号，是多张
            if (mDraftInfo.getAlbumPics().contains(",")) {
                String[] split = mDraftInfo.getAlbumPics().split(",");
                for (int i = 0; i < split.length; i++) {
                    mResultPhotoList.add(split[i]);
                }
            } else { //只有一张
                mResultPhotoList.add(mDraftInfo.getAlbumPics());
            }
            mOssResult = mDraftInfo.getAlbumPics();
            mAdapter.notifyDataSetChanged();
            //图文描述
            binding.edtGoodsDesc.setText(mDraftInfo.getMobileHtml());
            mSortId = mDraftInfo.getCategoryId();
            mSortName = mDraftInfo.getCategoryName();
            binding.tvSortName.setText(mDraftInfo.getCategoryName());
            binding.tvSortName.setTextColor(getResources().getColor(R.color.textColorDefault));
            if (!TextUtils.isEmpty(mDraftInfo.videoLink)) {
                mVideoUrl = mDraftInfo.videoLink;
                Glide.with(UploadImageActivity.this).load(mVideoUrl)
                        .into(mIvVideo);
                mIvDeleteVideo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 判断是否需要显示认证弹窗
     */
    private void showDialog() {
        // The stored date is overwritten before the dialog opens. A second call on the same date
        // string returns early, even if the first dialog was never confirmed.
        String todayDate = DateUtil.getTodayDate();
        if (todayDate.equals(SPUtils.getInstance().getString("today_date"))) {
            return;
        }
        SPUtils.getInstance().put("today_date", todayDate);
        //开启认证弹框
        mFastAuthDialog = FastAuthDialog.newInstance()
                .setClickConfirmListener(() -> {//去认证
                    Bundle bundle = new Bundle();
                    bundle.putString("h5_url", WebConfig.merchantStoreApprove(WebConfig.USER_TYPE_MERCHANT));
                    startActivity(JsBridgeActivity.class, bundle);
                    mFastAuthDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * 选择商品分类
     */
    private void selectSort() {
        // The dialog receives the shared category list. A choice sets both commission fields to
        // the same value and shows the selected name in the default text colour.
        mSortDialog = SortDialog.newInstance(mGoodsSortBean)
                .setOnChoiceSortListener((sortId, distPercent, sortName) -> {//商品分类
                    mSortId = sortId;
                    mDistPercent = distPercent;
                    mDefaultDist = distPercent;
                    mSortName = sortName;
                    binding.tvSortName.setText(mSortName);
                    binding.tvSortName.setTextColor(getResources().getColor(R.color.textColorDefault));
                })
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    /**
     * 退货地址
     */
    private void showReturnAddress() {
        // Tapping outside cannot dismiss this dialog. Exit also finishes this activity, while
        // completing the address opens StoreSetFurnishActivity and leaves this page on the back
        // stack.
        mReturnAddressDialog = DoubleChoiceTitleDialog.newInstance(0,
                "提示", getString(R.string.store_return_address), "退出",
                "去完善")
                .setDoubleChoiceTitleListener(new DoubleChoiceTitleDialog.OnDoubleChoiceTitleListener() {
                    @Override
                    public void onChooseCancel() {
                        mReturnAddressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onChooseConfirm() {
                        mReturnAddressDialog.dismiss();
                        startActivity(StoreSetFurnishActivity.class);

                    }
                }).setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 上传相关
     */
    private void initRecycler() {
        //初始化布局和adapter
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(this,
                3));
        // A 3-column grid with spacing of 12.
        binding.recyclerImage.addItemDecoration(new GridSpacingItemDecoration(3,
                12, false));
        mAdapter = new ImageAdapter(UploadImageActivity.this, mResultPhotoList);
        //设置adapter的尾部
        if (mFooterPhotoView == null) {
            // The footers are created only once, so repeated calls reuse the same views and the
            // same video preview ImageViews.
            mFooterPhotoView = LayoutInflater.from(this)
                    .inflate(R.layout.footer_image, binding.rlLayout, false);
        }
        if (mFooterVideoView == null) {
            mFooterVideoView = LayoutInflater.from(this)
                    .inflate(R.layout.footer_video, binding.rlLayout, false);
            mIvVideo = mFooterVideoView.findViewById(R.id.iv_upload_video);
            mIvDeleteVideo = mFooterVideoView.findViewById(R.id.iv_delete_video);
            // Deleting the video clears mVideoUrl, which lets the video footer open the picker
            // again, and restores the placeholder image.
            mIvDeleteVideo.setOnClickListener(v -> {
                mVideoUrl = "";
                Glide.with(UploadImageActivity.this).load(R.mipmap.img_upload_video)
                        .into(mIvVideo);
                mIvDeleteVideo.setVisibility(View.INVISIBLE);
            });
        }
        // The photo footer is added before the video footer, so the video picker always comes
        // last.
        mAdapter.addFooterView(mFooterPhotoView);
        mAdapter.addFooterView(mFooterVideoView);
        binding.recyclerImage.setAdapter(mAdapter);
        //删除图片的监听事件
        mAdapter.setOnClickDeleteImageListener(position -> {
            mAdapter.notifyItemRemoved(position + 2);
            mResultPhotoList.remove(mResultPhotoList.get(position));
            if (mResultPhotoList.size() == 9) {//上传图片已经达到9张，隐藏上传图标
                mFooterPhotoView.setVisibility(View.GONE);
            } else {//小于9张，显示上传图标
                mFooterPhotoView.setVisibility(View.VISIBLE);
            }
            // A full refresh follows the single-item notification so the item positions and the
            // footer visibility are redrawn together.
            mAdapter.notifyDataSetChanged();
        });
        //设置recyclerview可拖动的功能
        ImageItemTouchHelper.initItemTouchHelper(binding.recyclerImage, mAdapter, mResultPhotoList);
        initFooter();
    }

    private void initFooter() {
        //尾部上传图片按钮监听点击事件
        mFooterPhotoView.findViewById(R.id.iv_upload_image).setOnClickListener(v -> {
            if (mResultPhotoList != null) {
                if (mResultPhotoList.size() < 9) {
                    pickPhoto();
                } else {
                    ToastUtils.showShort("图片最多只能选择9张");
                }
            }
        });
        //尾部上传视频按钮监听点击事件
        mFooterVideoView.findViewById(R.id.iv_upload_video).setOnClickListener(v -> {
            if (TextUtils.isEmpty(mVideoUrl)) {
                pickVideo();
            }
        });
    }

    /**
     * 选择照片
     */
    private void pickPhoto() {
        //作为普通图片选取，不进入编辑页面
        int max = 9 - mResultPhotoList.size();
        EasyPhotos.createAlbum(this, false, false,
                GlideEngine.getInstance())
                .setCount(max)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        //选择的结果
                        threadImage(photos);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * The worker thread only posts the selection back. mPhotosPickedHandler was created on the main
     * thread with the no-argument constructor, so it handles the message on the main thread.
     */
    private void threadImage(ArrayList<Photo> photos) {
        //子线程中发送上传消息
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                message.obj = photos;
                mPhotosPickedHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created on the main thread, so it runs there. It collects the local paths of the picked
     * photos, sets a new result listener on the shared helper, then uploads. The listener is
     * replaced on each batch.
     */
    private Handler mPhotosPickedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ArrayList<Photo> photos = (ArrayList<Photo>) msg.obj;
                List<String> images = new ArrayList<>();
                for (int i = 0; i < photos.size(); i++) {
                    images.add(photos.get(i).path);
                }
                if (mUploadHelper != null) {
                    mUploadHelper.setOnUploadResultUrlsListener(urls -> {
                        // A null result ends the batch without any message, so the list stays as
                        // it was.
                        if (urls != null) {
                            Message message = new Message();
                            message.obj = urls;
                            // Results go through mImagesUploadedHandler so that list changes and
                            // adapter updates happen on the main thread.
                            mImagesUploadedHandler.sendMessage(message);//发送上传完成消息
                        }
                    });
                    mUploadHelper.uploadImages(images);
                }
            }
        }
    };

    /**
     * Appends the uploaded addresses in the order returned. The photo footer hides at exactly 9
     * images and shows again for any other count.
     */
    private Handler mImagesUploadedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            List<String> urls = (List<String>) msg.obj;
            mResultPhotoList.addAll(urls);
            if (mResultPhotoList.size() == 9) {
                mFooterPhotoView.setVisibility(View.GONE);
            } else {
                mFooterPhotoView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 选择视频
     */
    private void pickVideo() {
        // Allows one item, filtered to video, with a maximum length of 60 seconds. The chosen path
        // goes to VideoTrimmerActivity, whose reply comes back through onActivityResult.
        EasyPhotos.createAlbum(this, true, true
                , GlideEngine.getInstance())
                .setFileProviderAuthority("com.garsarix.fileprovider")
                .setCount(1)
                .filter("video")
                .setVideoMaxSecond(60)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        Intent intent = new Intent(UploadImageActivity.this, VideoTrimmerActivity.class);
                        intent.putExtra("key_video_trimmer", photos.get(0).path);
                        startActivityForResult(intent, REQUEST_CODE);
                    }

                    @Override
                    public void onCancel() {

                    }

                });
    }

    /**
     * Mirrors threadImage: the worker thread only posts the compressed file path to
     * mVideoPickedHandler.
     */
    private void threadVideo(String url) {
        //子线程中发送上传消息
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                message.obj = url;
                mVideoPickedHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * mUploadHelper being non-null only shows that a token has arrived. The video goes through a
     * new helper built from the same six credential fields, so its listener does not replace the
     * image listener.
     */
    private Handler mVideoPickedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String url = (String) msg.obj;
                if (mUploadHelper != null) {
                    UploadHelper videoHelper = new UploadHelper(UploadImageActivity.this, mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
                    videoHelper.setOnUploadResultUrlsListener(urls -> {
                        if (urls != null && urls.size() > 0) {
                            // Only the first returned URL is kept as the video address.
                            // mVideoUploadedHandler then refreshes the preview on the main thread.
                            mVideoUrl = urls.get(0);
                            Message message = new Message();
                            mVideoUploadedHandler.sendMessage(message);//发送上传完成消息
                        }
                    });
                    videoHelper.uploadVideo(url);
                }
            }
        }
    };

    /**
     * Carries no data and reads mVideoUrl directly. A non-empty address shows its preview and the
     * delete icon, and an empty one restores the placeholder and hides the icon.
     */
    private Handler mVideoUploadedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!TextUtils.isEmpty(mVideoUrl)) {
                mIvDeleteVideo.setVisibility(View.VISIBLE);
                Glide.with(UploadImageActivity.this).load(mVideoUrl).into(mIvVideo);
            } else {
                mIvDeleteVideo.setVisibility(View.INVISIBLE);
                Glide.with(UploadImageActivity.this).load(R.mipmap.img_upload_video).into(mIvVideo);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or an empty "compress_video" path ends here and starts no upload.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            if (data == null) return;
            String fileUrl = data.getStringExtra("compress_video");
            if (!TextUtils.isEmpty(fileUrl)) {
                //开启线程，上传视频
                threadVideo(fileUrl);
            }
        }
    }

    //特殊过滤规则
    InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled on every call. A match anywhere in the inserted text rejects
            // the whole insertion by returning "", while null keeps the input as typed.
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showShort("不支持表情输入");
                return "";
            }
            return null;
        }
    };


    /**
     * 设置emoji过滤器
     */
    private void emojiFilter() {
        // setFilters replaces every filter on the field, including any set in the layout, so only
        // the emoji filter applies until the 30-character cap adds a second one.
        binding.edtGoodsName.setFilters(new InputFilter[]{emojiFilter});
    }

    private void textChanged() {
        //输入文本监听
        binding.edtGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked after each change. Past 30 characters, a LengthFilter of
                // 30 is added beside the emoji filter and the text is cut to 30 characters.
                if (binding.edtGoodsName.getText().length() > 30) {
                    ToastUtils.showShort("最大允许输入30个字");
                    binding.edtGoodsName.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(30)});
                    // setText calls this watcher again, but the text is then exactly 30
                    // characters, so the branch does not run a second time.
                    binding.edtGoodsName.setText(binding.edtGoodsName.getText().subSequence(0, 30));
                    binding.edtGoodsName.setSelection(30);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtGoodsDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The description gets only a 2000-character cap and no emoji filter. setText
                // re-enters the watcher at exactly 2000 characters, so it does not loop.
                if (binding.edtGoodsDesc.getText().length() > 2000) {
                    ToastUtils.showShort("最大允许输入2000个字");
                    binding.edtGoodsDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
                    binding.edtGoodsDesc.setText(binding.edtGoodsDesc.getText().subSequence(0, 2000));
                    binding.edtGoodsDesc.setSelection(2000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setProtocol() {
        String protocolUrl = WebConfig.getProtocolUrl(getString(R.string.protocol_store_service));
        // Cleared first so that repeated calls do not append the text twice. LinkMovementMethod
        // makes the span from LightSpanUtil clickable, and the transparent highlight hides the tap
        // colour.
        binding.tvAgreement.setText("");
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreement.append("下一步即同意");
        binding.tvAgreement.append(LightSpanUtil.getLightString(this, "《卖家店铺服务规范》", protocolUrl,
                "卖家店铺服务规范", Color.parseColor("#3295FA")));
    }

    @Override
    protected void onDestroy() {
        // Dialogs still shown are dismissed when the activity is destroyed, covering the
        // verification and category dialogs.
        super.onDestroy();

        if (mFastAuthDialog != null) {
            mFastAuthDialog.dismiss();
        }
        if (mSortDialog != null) {
            mSortDialog.dismiss();
        }
    }

    private void setDraftInfo() {
        // Needs both the draft text and the uuid. The description is not set here: it arrives
        // later through draftMobileHtmlFinish, and the category label through sortFinish and
        // setEdit.
        mDraftText = getIntent().getStringExtra("key_draft_text");
        mDraftUuid = getIntent().getStringExtra("key_draft_uuid");
        if (!TextUtils.isEmpty(mDraftText) && !TextUtils.isEmpty(mDraftUuid)) {
            viewModel.getDraftMobileHtml(mDraftUuid);
            // The draft's name, images, category id and video are filled straight from the parsed
            // JSON, with the image string split the same way as in the edit flow.
            DraftItemBean objDraft = new Gson().fromJson(mDraftText, DraftItemBean.class);
            //商品名称
            binding.edtGoodsName.setText(objDraft.name);
            //上传图片
            mResultPhotoList.clear();
            //有逗号，是多张
            if (objDraft.albumPics.contains(",")) {
                String[] split = objDraft.albumPics.split(",");
                for (int i = 0; i < split.length; i++) {
                    mResultPhotoList.add(split[i]);
                }
            } else { //只有一张
                mResultPhotoList.add(objDraft.albumPics);
            }
            mOssResult = objDraft.albumPics;
            mAdapter.notifyDataSetChanged();
            mSortId = objDraft.categoryId;
            if (!TextUtils.isEmpty(objDraft.videoLinks)) {
                mVideoUrl = objDraft.videoLinks;
                Glide.with(UploadImageActivity.this).load(mVideoUrl)
                        .into(mIvVideo);
                mIvDeleteVideo.setVisibility(View.VISIBLE);
            }
        }
    }
}
