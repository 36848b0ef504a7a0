/*
 * Drives the auction-settings step of publishing a product. initData copies the product fields
 * passed in the Intent into mAuctionBean, prefills the form from a draft JSON or asks the view
 * model for an existing product's auction data, then wires the dialogs, switches, freight radio
 * group and price fields. initViewObservable chains the view-model events: creating or updating
 * the product leads to a pre-publish check, which either opens a margin payment dialog or
 * publishes directly. Typed prices are multiplied by 100 before sending, and server amounts are
 * divided by 100 for display. On success the auction detail screen opens and every activity held
 * by ActivityCollector is finished.
 */
package com.garsarix.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.app.AppApplication;
import com.garsarix.base.BaseActivity;
import com.garsarix.data.local.publish.LocalProductBean;
import com.garsarix.databinding.ActivitySetAutionBinding;
import com.garsarix.eventbus.DraftEvent;
import com.garsarix.eventbus.WXPayResultEvent;
import com.garsarix.greendao.DraftInfo;
import com.garsarix.model.DeadlineBean;
import com.garsarix.model.DisPercentsBean;
import com.garsarix.model.DraftItemBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.ui.goods.activity.GoodsDetailAuctionActivity;
import com.garsarix.ui.store.dialog.BrokerageDialog;
import com.garsarix.ui.store.dialog.DeadlineDialog;
import com.garsarix.ui.store.dialog.EarnestMoneyDialog;
import com.garsarix.ui.store.dialog.PayDialog;
import com.garsarix.ui.store.dialog.StoreServiceDialog;
import com.garsarix.ui.store.viewmodel.SetAuctionViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.DateUtil;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.PointKnowDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.base.DoubleChoiceTitleDialog;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen bound to ActivitySetAutionBinding and SetAuctionViewModel; BaseActivity provides binding
 * and viewModel from the overrides below.
 */
public class SetAuctionActivity extends BaseActivity<ActivitySetAutionBinding, SetAuctionViewModel> {

    /**
     * Margin choices from the marginFinish event, passed to EarnestMoneyDialog; each firing of the
     * event appends every value it carries.
     */
    private List<Integer> mMarginList = new ArrayList<>();
    /**
     * Service catalogue from productServiceFinish, used to turn comma-separated id strings into
     * names and handed to StoreServiceDialog.
     */
    private List<ProductServiceBean.Data> mProductService = new ArrayList<>();
    /**
     * Chosen margin as received from the server or margin dialog; the label shows it divided by
     * 100, so 5000 shows as "50元", while PayDialog gets the raw number.
     */
    private long mMargin =0;
    /**
     * Upcoming days from DateUtil; the deadline dialog's day label is matched against each entry's
     * getWeek() to find its date string.
     */
    private List<DeadlineBean> mFiveDays = new ArrayList<>();
    /**
     * Dialog handles kept so listeners can dismiss them, and so onDestroy can dismiss the non-null
     * ones.
     */
    private BaseAwesomeDialog mEarnestDialog;
    private BaseAwesomeDialog mServiceDialog;
    private BaseAwesomeDialog mBrokerageDialog;
    private BaseAwesomeDialog mPayResultDialog;
    private BaseAwesomeDialog mDeadlineDialog;
    private BaseAwesomeDialog mDelayPointDialog;
    private BaseAwesomeDialog mPointBrokerageDialog;
    /**
     * Request body shared by createProduct and updateProduct: product fields are set in initData,
     * auction, service, brokerage and freight fields in create.
     */
    private LocalProductBean mAuctionBean;
    /**
     * Brokerage percent options, null until disPercentFinish fires; whatever is held at click time
     * goes to BrokerageDialog.
     */
    private DisPercentsBean mPercentsBean;
    /**
     * Deadline as the matched day's date plus " " plus the chosen hour, parsed with "yyyy-MM-dd
     * HH:mm" in create; while null, create refuses to publish.
     */
    private String mDeadline;
    private Long mDraftId;
    /**
     * Freight choice kept in step with the radio group: rb_all gives 0, rb_six 600, rb_twelve
     * 1200.
     */
    private int mFreightPrice = 0;
    private String mInitPrice, mMarkUp;
    private String mName;
    private String mDesc;
    /**
     * mServiceIds is a comma-separated id string, or "" for no service; mDisPercent is the
     * brokerage percent as text.
     */
    private String mPics, mServiceIds,mDisPercent;
    private String mVideoUrl;

    private int mCategoryId;
    private String mCategoryName;
    private String mMerchantId;
    /**
     * Uuid of the product being published: the create result, mEditUuid after an update, or the
     * edited goods' uuid; used for pre-publish, margin payment and the detail screen.
     */
    String mCreateProductId;
    /**
     * Draft JSON from the Intent; when non-empty, setEditDraft and the service observer prefill
     * the form from it.
     */
    private String mDraftText;
    /**
     * Present only when a saved draft is reopened; it selects updateProductDraft over
     * createProductDraft and is deleted after a successful publish.
     */
    private String mDraftUuid;
    /**
     * Uuid of an existing product; when set, auction info and edit data are fetched and create
     * takes the edit branch.
     */
    private String mEditUuid;
    /**
     * When equal to "value_product_auc_create", create still calls createProduct even though
     * mEditUuid is set.
     */
    private String mEditFrom;
    private String mDefaultDist;
    /**
     * 1 when the delay switch is on, else 0; copied into the auction and into drafts.
     */
    private int mDelayState = 0;
    /**
     * When true the save-draft button is hidden and publishProduct is called with the other
     * argument set.
     */
    private boolean mProductStatus;
    BaseAwesomeDialog mPayDialog;
    BaseAwesomeDialog mSaveDialog;
    private static final int CREATE_PRODUCT = 1;
    private static final int CREATE_DRAFT = 2;

    @Override

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_aution;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SetAuctionViewModel initViewModel() {
        // ViewModelProviders scopes the view model to this activity, built through the store
        // factory with the application.
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getApplication())).get(SetAuctionViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Needed for onMessageEvent to receive payment results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Lets ActivityCollector.finishAll close this screen along with the others it collected.
        ActivityCollector.addActivity(this);
        mAuctionBean = new LocalProductBean();
        // Computed once, so deadline choices refer to the days as of opening the screen.
        mFiveDays = DateUtil.getTodayToFiveDays();
        mDisPercent = getIntent().getStringExtra("sort_dist");
        mDraftText = getIntent().getStringExtra("key_draft_text");
        mDraftUuid = getIntent().getStringExtra("key_draft_uuid");
        // setEditDraft runs before initSwitch and initRadio, so it sets field values directly
        // because those listeners are not attached yet.
        if(!TextUtils.isEmpty(mDraftText)){
            setEditDraft();
        }
        mEditUuid = getIntent().getStringExtra("goods_uuid");
        mEditFrom = getIntent().getStringExtra("product_edit");
        // The answer arrives through aucInfoFinish, which fills margin, prices and the delay
        // switch.
        if(!TextUtils.isEmpty(mEditUuid)){
            viewModel.getAucInfo(mEditUuid);
        }
        mName = getIntent().getStringExtra("create_name");
        mDesc = getIntent().getStringExtra("mobile_html");
        mPics = getIntent().getStringExtra("product_pics");
        mMerchantId = getIntent().getStringExtra("merchant_no");
        mVideoUrl = getIntent().getStringExtra("create_video");
        mCategoryName =  getIntent().getStringExtra("category_name");
        mCategoryId = getIntent().getIntExtra("categoryId",0);
        mProductStatus = getIntent().getBooleanExtra("product_status",false);
        mDefaultDist= getIntent().getStringExtra("sort_default_dist");
        // Only the product fields are set here; auction-specific fields are added in create.
        mAuctionBean.setName(mName);
        mAuctionBean.setMobileHtml(mDesc);
        mAuctionBean.setAlbumPics(mPics);
        mAuctionBean.setCategoryId(mCategoryId);
        mAuctionBean.setMerchantId(mMerchantId);
        mAuctionBean.setVideoLink(mVideoUrl);
        // initDialog must run before initSwitch reads mDisPercent, since it turns an empty value
        // into "0".
        initTab();
        initDialog();
        initSwitch();
        initRadio();
        initEditText();
        binding.ivDelayAuction.setOnClickListener(v -> {
            showDelayDialog();
        });
        // Hides draft saving for products where product_status is true.
        if(mProductStatus ){
            binding.sbSave.setVisibility(View.GONE);
        }else{
            binding.sbSave.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Copies the margin options for the earnest dialog.
        viewModel.change.marginFinish.observe(this, aVoid -> {
            List<Integer> list = viewModel.marginsBean.get().data;
            for (int i = 0; i < list.size(); i++) {
                mMarginList.add(list.get(i));
            }
        });
        // The edit-data request is sent only after the catalogue arrives, so editFinish can map
        // service ids to names.
        viewModel.change.productServiceFinish.observe(this, aVoid -> {
            if(viewModel.productServiceBean.get()!= null){
                mProductService = viewModel.productServiceBean.get().data;
                if(!TextUtils.isEmpty(mEditUuid)){
                    viewModel.getEditProduct(mEditUuid);
                }
                if(!TextUtils.isEmpty(mDraftText)){
                    // Draft services take priority; the catalogue is needed to turn its ids into
                    // names.
                    DraftItemBean edit = new Gson().fromJson(mDraftText, DraftItemBean.class);
                    if(!TextUtils.isEmpty(edit.serviceIds)){
                        mServiceIds = edit.serviceIds;
                        // Names are rebuilt from the stored ids; ids not in mProductService are skipped.
                        if(edit.serviceIds.contains(",")){
                            String src[] = edit.serviceIds.split(",");
                            String Names = "";
                            for(int i=0;i<src.length;i++){
                                for(int j=0;j<mProductService.size();j++){
                                    String id = mProductService.get(j).id+"";
                                    if(src[i].equals(id)){
                                        Names += (Names.isEmpty() ? "" : ",") + mProductService.get(j).name;
                                    }
                                }
                            }
                            binding.tvService.setText(Names);
                        }else{
                            for(int j=0;j<mProductService.size();j++){
                                if(edit.serviceIds.equals(mProductService.get(j).id+"")){
                                    binding.tvService.setText(mProductService.get(j).name);
                                }
                            }
                        }
                    }else{
                        // A draft without services shows "无" and clears the ids, unless a product
                        // is being edited.
                        if(mProductService!=null && mProductService.size()>0){
                            if(TextUtils.isEmpty(mEditUuid)){
                                binding.tvService.setText("无");
                                mServiceIds="";
                            }
                        }
                    }
                }else{
                    // A new product with no draft defaults to the first catalogue entry, e.g. id 3
                    // gives mServiceIds "3".
                    if(mProductService!=null && mProductService.size()>0){
                        if(TextUtils.isEmpty(mEditUuid)){
                            binding.tvService.setText(mProductService.get(0).name);
                            mServiceIds=mProductService.get(0).id+"";
                        }
                    }
                }
            }
        });
        viewModel.change.disPercentFinish.observe(this, aVoid -> {
            // Stored for the brokerage dialog; it stays null until this fires.
            mPercentsBean = viewModel.disPercentsBean.get();
        });
        viewModel.change.createAuctionFinish.observe(this, aVoid -> {
                // The create response data is the new product's uuid, which the pre-publish check
                // needs.
                mCreateProductId = viewModel.auctionResultBean.get().data;
                viewModel.getPrePublish(mCreateProductId);
        });
        viewModel.change.updateFinish.observe(this, aVoid -> {
            // An update keeps the product's existing uuid.
            mCreateProductId = mEditUuid;
                viewModel.getPrePublish(mCreateProductId);

        });
        viewModel.change.prePublishFinish.observe(this, aVoid -> {
            // When a margin is required, the pay dialog shows mMargin; paying calls
            // createMarginMerchant for this product with 1 and closes the dialog.
            if(viewModel.prePublishBean.get().needMargin){
                    mPayDialog = PayDialog.newInstance(String.valueOf(mMargin))
                            .setOnClickPayListener(new PayDialog.OnClickPayListener() {
                                @Override
                                public void onClickPay() {
                                    viewModel.createMarginMerchant(mCreateProductId,1);
                                    mPayDialog.dismiss();
                                }
                            })
                            .setOutCancel(false)
                            .setShowBottom(true)
                            .show(getSupportFragmentManager());
                }else{
                // Without a margin the product is published straight away, with arguments chosen
                // by mProductStatus.
                if(mProductStatus){
                    viewModel.publishProduct(mCreateProductId,0,true,0);
                }else{
                    viewModel.publishProduct(mCreateProductId,1,false,0);
                }

            }

        });
        viewModel.change.editFinish.observe(this, aVoid -> {
            // Checking a radio button fires the group listener, which rewrites mFreightPrice: 600
            // and 1200 are kept, any other value checks rb_all and becomes 0.
            mCreateProductId = viewModel.editGoods.get().uuid;
            mFreightPrice = viewModel.editGoods.get().freightPrice;
            if (mFreightPrice == 600) {
                binding.rbSix.setChecked(true);
            } else if (mFreightPrice == 1200) {
                binding.rbTwelve.setChecked(true);
            } else {
                binding.rbAll.setChecked(true);
            }
            // Same id-to-name mapping as for drafts; an empty id string shows "无".
            if(!TextUtils.isEmpty(viewModel.editGoods.get().serviceIds)){
                mServiceIds = viewModel.editGoods.get().serviceIds;
                if(mServiceIds.contains(",")){
                    String src[] = mServiceIds.split(",");
                    String Names = "";
                    for(int i=0;i<src.length;i++){
                        for(int j=0;j<mProductService.size();j++){
                            String id = mProductService.get(j).id+"";
                            if(src[i].equals(id)){
                                Names += (Names.isEmpty() ? "" : ",") + mProductService.get(j).name;
                            }
                        }
                    }
                    binding.tvService.setText(Names);
                }else{
                    for(int j=0;j<mProductService.size();j++){
                        if(mServiceIds.equals(mProductService.get(j).id+"")){
                            binding.tvService.setText(mProductService.get(j).name);
                        }
                    }
                }
            }else{
                binding.tvService.setText("无");
                mServiceIds ="";
            }
        });
        viewModel.change.aucInfoFinish.observe(this, aVoid ->{
            // Amounts come back multiplied by 100; "##.##" drops trailing zeros, so 1250 shows as
            // "12.5" and 1000 as "10".
            mMargin=  viewModel.aucInfo.get().margin;
            double init =viewModel.aucInfo.get().initPrice;
            double markUp =viewModel.aucInfo.get().markUp;
            double    margin = viewModel.aucInfo.get().margin;
            //保留两位小数
            NumberFormat nf = new DecimalFormat("##.##");
            binding.tvEarnest.setText(nf.format(margin/100)+"元");
            binding.tvEarnest.setTextColor(getResources().getColor(R.color.textColorDefault));
            binding.edtInitPrice.setText(nf.format(init/100));
            binding.edtMarkUp.setText(nf.format(markUp/100));
            // Once initSwitch has attached its listener, setChecked also sets mDelayState.
            if(viewModel.aucInfo.get().delayState == 1){
                binding.swDelayState.setChecked(true);
            }else{
                binding.swDelayState.setChecked(false);
            }
        });
        viewModel.change.publishFinish.observe(this,aVoid -> {
            // Only code 0 counts as published; the draft it came from, if any, is deleted before
            // leaving.
            if(viewModel.publish.get().code ==0) {
                if (!TextUtils.isEmpty(mDraftUuid)) {
                    viewModel.deleteProductDraft(mDraftUuid);
                }

                Intent intent = new Intent(SetAuctionActivity.this, GoodsDetailAuctionActivity.class);
                intent.putExtra("goods_uuid", mCreateProductId);
                startActivity(intent);
                // Closes every collected screen of the publish flow, then this one.
                ActivityCollector.finishAll();
                this.finish();
            }
        });
		viewModel.change.editPublishFinish.observe(this,aVoid ->{
           // Sends mAuctionBean, whose uuid create set to mEditUuid; the update's completion
           // arrives as updateFinish, which runs the pre-publish check.
           viewModel.updateProduct(mAuctionBean);
        });
        viewModel.change.createDraftFinish.observe(this,aVoid ->{
            // Both draft events toast and close the flow the same way.
            ToastUtils.showShort("草稿保存成功");
            this.finish();
            ActivityCollector.finishAll();
        });
        viewModel.change.updateDraftFinish.observe(this,aVoid ->{
            ToastUtils.showShort("草稿修改成功");
            this.finish();
            ActivityCollector.finishAll();

        });
    }


    /**
     * Back arrow finishes only this screen; the title text is set here.
     */
    private void initTab() {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            finish();
        });
        TextView textView = findViewById(R.id.tv_title);
        textView.setText("拍卖设置");
    }

    private void initSwitch() {
        // The brokerage switch starts off for no percent or "0"; at publish time the switch state,
        // not this listener, decides whether mDisPercent is sent.
        if (TextUtils.isEmpty(mDisPercent) || "0".equals(mDisPercent)) {
            binding.swBrokerage.setChecked(false);
            binding.rlBrokerage.setVisibility(View.GONE);
        } else {
            binding.swBrokerage.setChecked(true);
            binding.rlBrokerage.setVisibility(View.VISIBLE);
        }
        binding.swBrokerage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.rlBrokerage.setVisibility(View.VISIBLE);
                } else {
                    binding.rlBrokerage.setVisibility(View.GONE);
                }
            }
        });
        // Keeps mDelayState in step with the switch.
        binding.swDelayState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDelayState = 1;
                } else {
                    mDelayState = 0;
                }
            }
        });
    }

    private void initRadio() {
        // Drafts already checked their saved freight in setEditDraft, so the rb_all default
        // applies only otherwise.
        if(TextUtils.isEmpty(mDraftUuid)){
            binding.rgAuction.check(R.id.rb_all);
        }
        binding.rgAuction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids outside these three leave mFreightPrice unchanged.
                switch (checkedId) {
                    case R.id.rb_all:
                        mFreightPrice = 0;
                        break;
                    case R.id.rb_six:
                        mFreightPrice = 600;
                        break;
                    case R.id.rb_twelve:
                        mFreightPrice = 1200;
                        break;
                }
            }


        });
    }

    private void initEditText() {
        binding.edtInitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // Drops one leading zero when more characters follow; replace re-runs this
                // watcher, so "007" becomes "07" then "7", and "0.5" becomes ".5", which
                // Double.valueOf still reads as 0.5.
                if (editable.toString().length()>1&&temp.startsWith("0")) {
                    editable.replace(0, 1, "");
                }
            }
        });

        binding.edtMarkUp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // Same leading-zero trimming for the mark-up field.
                if (editable.toString().length()>1&&temp.startsWith("0")) {
                    editable.replace(0, 1, "");
                }
            }
        });
    }

    private void initDialog() {
        binding.rlEarnest.setOnClickListener(v -> {
            // A new dialog is built on each click from the current margin list; the chosen amount
            // replaces mMargin and is shown divided by 100.
            mEarnestDialog = EarnestMoneyDialog.newInstance(mMarginList)
                    .setEarnestMoneyListener(new EarnestMoneyDialog.OnClickEarnestListener() {
                        @Override
                        public void onEarnestMoney(int money) {
                            mMargin = Long.valueOf(money);
                            double    margin = money;
                            //保留两位小数
                            NumberFormat nf = new DecimalFormat("##.##");
                            binding.tvEarnest.setText(nf.format(margin/100)+"元");
                            binding.tvEarnest.setTextColor(getResources().getColor(R.color.textColorDefault));
                        }
                    })
                    .setOutCancel(false)
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        });


        binding.rrService.setOnClickListener(v -> {
            // The dialog gets the catalogue and the current id string.
            mServiceDialog = StoreServiceDialog.newInstance(mProductService,mServiceIds)
                    .setOnMultipleChooseListener(new StoreServiceDialog.OnMultipleChooseListener() {
                @Override
                public void onMultipleChoose(List<ProductServiceBean.Data> mList) {
                    String Names = "";
                    String ids = "";
                    if (mList != null && mList.size() > 0) {
                        binding.tvService.setTextColor(getResources().getColor(R.color.textColorDefault));
                        // Each item is prepended: for A(3) then B(7), Names becomes "B A " and ids
                        // "7,3,", and the trailing comma is cut to "7,3".
                        for (int i = 0; i < mList.size(); i++) {
                            Names = mList.get(i).name + " " +Names;
                            ids =  mList.get(i).id+","+ids;
                        }
                        binding.tvService.setText(Names);
                        mServiceIds = ids.substring(0,ids.length()-1);
                    } else {
                        binding.tvService.setText("无");
                        mServiceIds ="";
                    }
                }
            })
                    .setOutCancel(false)
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        });
        // Defaulting to "0" gives the label a number and keeps parseInt in create from failing on
        // an empty percent.
        if(TextUtils.isEmpty(mDisPercent)){
            mDisPercent = "0";
        }
        binding.tvBrokeragePre.setText("成交价" + mDisPercent + "%");
        binding.tvBrokeragePre.setOnClickListener(v -> {
            // Options come from mPercentsBean plus the default from the Intent; the chosen int
            // replaces mDisPercent and the label.
            mBrokerageDialog =
                    BrokerageDialog.newInstance(mPercentsBean,mDefaultDist)
                            .setOnChoiceBrokerageListener(new BrokerageDialog.OnChoiceBrokerageListener() {
                                @Override
                                public void onChoiceBrokerage(int data) {
                                    mDisPercent = String.valueOf(data);
                                    binding.tvBrokeragePre.setText("成交价" + data + "%");
                                }
                            })
                            .setOutCancel(false)
                            .setShowBottom(true)
                            .show(getSupportFragmentManager());
        });

        binding.ivPointBrokerage.setOnClickListener(v -> {
            mPointBrokerageDialog = PointKnowDialog.newInstance(getResources().getString(R.string.share_brokerage_title), getResources().getString(R.string.share_brokerage_desc), "知道了")
                    .setOnClickKnowListener(() -> {
                        mPointBrokerageDialog.dismiss();
                    })
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        });
        // "退出" finishes the whole flow without saving; "保存" hands off to createDraft, whose
        // observers close the flow.
        binding.sbSave.setOnClickListener(view -> {
            //保存草稿
            mSaveDialog = DoubleChoiceDialog.newInstance("是否保存此次编辑内容？", "退出", "保存")
                    .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                        @Override
                        public void onClickCancel() {
                            ActivityCollector.finishAll();
                            finish();
                        }

                        @Override
                        public void onClickConfirm() {
                            createDraft();
                            mSaveDialog.dismiss();
                        }
                    })
                    .setOutCancel(true)
                    .show(getSupportFragmentManager());
        });
        binding.sbPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // create runs only when ClickUtil.isFastClick returns true.
                if (ClickUtil.isFastClick()) {
                    create();
                }
            }
        });
        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog returns a day label and hour; the label is looked up in mFiveDays to
                // build mDeadline, and without a match mDeadline keeps its old value while the
                // text still changes.
                mDeadlineDialog = DeadlineDialog.newInstance()
                        .setOnDeadlineListener((day,hour)->{
                            for(int i = 0;i<mFiveDays.size();i++){
                                if(mFiveDays.get(i).getWeek().equals(day)){
                                    mDeadline = mFiveDays.get(i).date+" "+hour;
                                }
                            }
                            binding.tvDate.setText(day+" "+hour);
                            binding.tvDate.setTextColor(getResources().getColor(R.color.textColorDefault));
                        })
                        .setOutCancel(false)
                        .setShowBottom(true)
                        .show(getSupportFragmentManager());
            }
        });

    }

    /**
     * Shown when a payment result event has a non-zero code.
     */
    private void payResult() {
        mPayResultDialog = DoubleChoiceTitleDialog.newInstance(R.mipmap.ic_closed_fail, "发布失败", getString(R.string.pay_result_fail), "取消", "重新支付")
                .setDoubleChoiceTitleListener(new DoubleChoiceTitleDialog.OnDoubleChoiceTitleListener() {
                    @Override
                    public void onChooseCancel() {
                        mPayResultDialog.dismiss();
                    }

                    @Override
                    public void onChooseConfirm() {
                        mPayResultDialog.dismiss();
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
    private void create() {
        mInitPrice = binding.edtInitPrice.getText().toString().trim();
        mMarkUp = binding.edtMarkUp.getText().toString().trim();
        // An empty start price is sent as 0.
        if(TextUtils.isEmpty(mInitPrice)){
            mInitPrice = "0";
        }
        // Mark-up may not be empty or the literal "0".
        if (TextUtils.isEmpty(mMarkUp) || "0".equals(mMarkUp)) {
            ToastUtils.showShort("加价幅度不能为0");
            return;
        }

        if (TextUtils.isEmpty(mDeadline)) {
            ToastUtils.showShort("请选择截拍时间");
            return;
        }

        LocalProductBean.Auction auction = new LocalProductBean.Auction();
        // Typed yuan become hundredths: "12.5" gives 1250.
        auction.setInitPrice(Math.round(Double.valueOf(mInitPrice) * 100));
        auction.setMarkUp(Math.round(Double.valueOf(binding.edtMarkUp.getText().toString().trim()) * 100));
        auction.setMargin(mMargin);
        // Start time is now in epoch milliseconds; end time is mDeadline parsed as "yyyy-MM-dd
        // HH:mm".
        auction.setStartTime(String.valueOf(System.currentTimeMillis()));
        auction.setEndTime(String.valueOf(DateUtil.getStringToDate(mDeadline,"yyyy-MM-dd HH:mm")));
        auction.setDelayState(mDelayState);
        mAuctionBean.setAuction(auction);
        mAuctionBean.setProductType(1);
        mAuctionBean.setServiceIds(mServiceIds);
        // The percent is sent only when the switch is on, otherwise 0.
        if (binding.swBrokerage.isChecked()) {
            mAuctionBean.setDisPercent(Integer.parseInt(mDisPercent));
        } else {
            mAuctionBean.setDisPercent(0);
        }
        mAuctionBean.setFreightPrice(mFreightPrice);
        DraftEvent event = new DraftEvent();
        event.id = mDraftId;
        EventBus.getDefault().post(event);
        // New products and edits that came from auction creation go through createProduct; other
        // edits publish the existing uuid with arguments 0, false, 1.
        if(TextUtils.isEmpty(mEditUuid)){
            viewModel.createProduct(mAuctionBean);
        }else{
            if("value_product_auc_create".equals(mEditFrom)){
                viewModel.createProduct(mAuctionBean);
            }else{
                mAuctionBean.setUuid(mEditUuid);
                viewModel.publishProduct(mEditUuid,0,false,1);
            }

        }
    }

    //支付成功后跳转到拍品详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXPayResultEvent event) {
        // Code 0 opens the auction detail for mCreateProductId and closes the flow; any other code
        // shows the failure dialog.
        if (event.code == 0) {
            Intent intent1 = new Intent(SetAuctionActivity.this, GoodsDetailAuctionActivity.class);
            intent1.putExtra("goods_uuid", mCreateProductId);
            startActivity(intent1);
            ActivityCollector.finishAll();
            this.finish();
        } else {
            payResult();
        }

    }
    private  void setEditDraft(){
        DraftItemBean edit = new Gson().fromJson(mDraftText, DraftItemBean.class);
        // Draft prices are shown as stored, without dividing by 100, because createDraft stores
        // the typed figure unscaled; the margin is stored scaled and is divided.
        if (edit.auction != null) {
            mMargin= edit.auction.margin;
            double init =edit.auction.initPrice;
            double markUp =edit.auction.markUp;
            double    margin = edit.auction.margin;
            //保留两位小数
            NumberFormat nf = new DecimalFormat("##.##");
            binding.tvEarnest.setText(nf.format(margin/100)+"元");
            binding.tvEarnest.setTextColor(getResources().getColor(R.color.textColorDefault));
            binding.edtInitPrice.setText(nf.format(init));
            binding.edtMarkUp.setText(nf.format(markUp));
            // mDelayState is set here because the switch listener is not attached yet.
            if(edit.auction.delayState == 1){
                mDelayState = 1;
                binding.swDelayState.setChecked(true);
            }else{
                binding.swDelayState.setChecked(false);
            }
        }
        // The stored freight must be non-null; mFreightPrice is set directly since the radio
        // listener is attached later.
        mFreightPrice =   edit.freightPrice.intValue();
        if (mFreightPrice == 1200) {
            binding.rgAuction.check(R.id.rb_twelve);
        }else if (mFreightPrice == 600) {
            binding.rgAuction.check(R.id.rb_six);
        }else{
            binding.rgAuction.check(R.id.rb_all);
        }
        // mDisPercent is never empty after this line, so the switch is turned on; for "0",
        // initSwitch, which runs later, turns it off again.
        mDisPercent = edit.distPercent == null ? "0" : String.valueOf(edit.distPercent);
        if (TextUtils.isEmpty(mDisPercent)) {
            binding.swBrokerage.setChecked(false);
            binding.rlBrokerage.setVisibility(View.GONE);
        } else {
            binding.swBrokerage.setChecked(true);
            binding.rlBrokerage.setVisibility(View.VISIBLE);
            binding.tvBrokeragePre.setText("成交价" + mDisPercent + "%");
        }
    }
    private void saveDraft() {
        DraftInfo draft = new DraftInfo();
        draft.setType(1);
        draft.setName(mName);
        draft.setCategoryId(mCategoryId);
        draft.setCategoryName(mCategoryName);
        draft.setAlbumPics(mPics);
        draft.setVideoLink(mVideoUrl);
        draft.setMobileHtml(mDesc);
        draft.setUuid(mCreateProductId);
        if(TextUtils.isEmpty(binding.edtInitPrice.getText().toString().trim())){
            draft.setInitPrice(0l);
        }else{
            Float f = Float.valueOf(binding.edtInitPrice.getText().toString().trim());
            draft.setInitPrice(f.longValue());
        }
        if(TextUtils.isEmpty(binding.edtMarkUp.getText().toString().trim())){
            draft.setMarkUp(0l);
        }else{
            Float f = Float.valueOf(binding.edtMarkUp.getText().toString().trim());
            draft.setMarkUp(f.longValue());
        }
        draft.setMargin(mMargin);
        draft.setEndTime(mDeadline);
        draft.setDelayState(mDelayState);
        draft.setFreightPrice(mFreightPrice);
        draft.setServiceIds(mServiceIds);
        if (binding.swBrokerage.isChecked()) {
            draft.setDisPercent(Integer.valueOf(mDisPercent));
        } else {
            draft.setDisPercent(0);
        }
        AppApplication.getInstance().getDaoSession().getDraftInfoDao().insert(draft);
        DraftEvent event = new DraftEvent();
        event.id = mDraftId;
        EventBus.getDefault().post(event);
        this.finish();
        ActivityCollector.finishAll();

    }

    /**
     * Builds a draft body with stock 1 from the current form and creates or updates it by
     * mDraftUuid; the matching observer toasts and closes the flow.
     */
    final  void createDraft(){

        LocalProductBean productDraftBean = new LocalProductBean();
        productDraftBean.setStock(1);
        productDraftBean.setCategoryId(mCategoryId);
        productDraftBean.setAlbumPics(mPics);
        productDraftBean.setVideoLink(mVideoUrl);
        productDraftBean.setMobileHtml(mDesc);
        productDraftBean.setUuid(mDraftUuid);
        productDraftBean.setName(mName);
        LocalProductBean.Auction auction = new LocalProductBean.Auction();
        // Float.longValue drops the fraction without scaling, so "12.5" is stored as 12.
        if(TextUtils.isEmpty(binding.edtInitPrice.getText().toString().trim())){
            auction.setInitPrice(0l);
        }else{
            Float f = Float.valueOf(binding.edtInitPrice.getText().toString().trim());
            auction.setInitPrice(f.longValue());
        }
        if(TextUtils.isEmpty(binding.edtMarkUp.getText().toString().trim())){
            auction.setMarkUp(0l);
        }else{
            Float f = Float.valueOf(binding.edtMarkUp.getText().toString().trim());
            auction.setMarkUp(f.longValue());
        }
        auction.setMargin(mMargin);
        // The deadline is stored as its text, not as milliseconds as in create.
        auction.setEndTime(mDeadline);
        auction.setDelayState(mDelayState);
        productDraftBean.setAuction(auction);
        productDraftBean.setFreightPrice(mFreightPrice);
        productDraftBean.setServiceIds(mServiceIds);
        if (binding.swBrokerage.isChecked()) {
            productDraftBean.setDisPercent(Integer.valueOf(mDisPercent));
        } else {
            productDraftBean.setDisPercent(0);
        }
        if(TextUtils.isEmpty(mDraftUuid)){
            viewModel.createProductDraft(productDraftBean);
        }else{
            viewModel.updateProductDraft(mDraftUuid,productDraftBean);
        }
    }
    /**
     * Explains the delay option; the dialog only needs dismissing.
     */
    private void showDelayDialog() {
        mDelayPointDialog = PointKnowDialog.newInstance(getResources().getString(R.string.delay_desc_title), getResources().getString(R.string.delay_desc), "知道了")
                .setOnClickKnowListener(() -> {
                    mDelayPointDialog.dismiss();
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops payment events, then dismisses any of these dialogs that were created so they do
        // not outlive the activity.
        EventBus.getDefault().unregister(this);
        if (mEarnestDialog != null) {
            mEarnestDialog.dismiss();
        }
        if (mServiceDialog != null) {
            mServiceDialog.dismiss();
        }
        if (mBrokerageDialog != null) {
            mBrokerageDialog.dismiss();
        }
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        if (mPayResultDialog != null) {
            mPayResultDialog.dismiss();
        }
        if (mDeadlineDialog != null) {
            mDeadlineDialog.dismiss();
        }
        if (mDelayPointDialog != null) {
            mDelayPointDialog.dismiss();
        }
    }
}
