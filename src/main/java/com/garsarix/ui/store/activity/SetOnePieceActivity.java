/*
 * Screen that collects the fixed-price fields of a product (price, original price, stock, freight,
 * services and brokerage percent) and merges them with the name, description, media and category
 * passed in the Intent. It submits the result through SetOnePieceViewModel. initData reads the
 * Intent, restores a JSON draft if one was passed, then wires the widgets. The LiveData observers
 * in initViewObservable fill the form once services or an edited product arrive, and close the
 * screen after a create, update or draft save. Amounts are kept as whole hundredths: the edit
 * texts show value/100, and submission multiplies by 100 and rounds. mServiceIds, mFreightPrice
 * and mDisPercent are shared between the observers, dialogs and submit paths.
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
import com.garsarix.databinding.ActivitySetOnePieceBinding;
import com.garsarix.eventbus.DraftEvent;
import com.garsarix.greendao.DraftInfo;
import com.garsarix.model.DisPercentsBean;
import com.garsarix.model.DraftItemBean;
import com.garsarix.model.ProductServiceBean;
import com.garsarix.ui.goods.activity.GoodsDetailOpActivity;
import com.garsarix.ui.store.dialog.BrokerageDialog;
import com.garsarix.ui.store.dialog.StoreServiceDialog;
import com.garsarix.ui.store.viewmodel.SetOnePieceViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.utils.ActivityCollector;
import com.garsarix.utils.ClickUtil;
import com.garsarix.utils.ToastUtils;
import com.garsarix.widget.dialog.DoubleChoiceDialog;
import com.garsarix.widget.dialog.PointKnowDialog;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * @Description  描述：一口价
 *
 */

public class SetOnePieceActivity extends BaseActivity<ActivitySetOnePieceBinding, SetOnePieceViewModel> {
    private static final int CREATE_PRODUCT = 1;
    private static final int CREATE_DRAFT = 2;
    private String mFrom;
    private int mCategoryId;
    private String mCategoryName;
    /**
     * JSON of a DraftItemBean taken from the Intent; when non-empty, setEditDraft prefills the
     * form and the serviceFinish observer resolves its service names.
     */
    private String mDraftText;
    /**
     * Uuid of an existing server draft; it makes createDraft update instead of create, is deleted
     * after a successful publish, and stops initRadio from overriding the restored freight choice.
     */
    private String mDraftUuid;
    /**
     * Uuid of a product being edited; when set, submission updates or republishes that product
     * instead of creating a new one.
     */
    private String mEditUuid;
    private String mMerchantId;
    private String mName;
    private String mDesc;
    private String mPics;
    private String mVideoUrl;
    private Long mDraftId;
    /**
     * The radio group sets this to 0, 600 or 1200; drafts and edited products can load other
     * values.
     */
    private long mFreightPrice = 0;
    /**
     * Services returned by the view model; the service dialog lists them, and the ids in
     * mServiceIds are matched against their id to show names.
     */
    private List<ProductServiceBean.Data> mProductService = new ArrayList<>();
    private DisPercentsBean mPercentsBean;
    private LocalProductBean mOpBean;
    /**
     * When true, the save-draft button is hidden and an edit goes through publishProduct before
     * updateProduct.
     */
    private boolean mProductStatus = false;
    private String mDefaultDist;
    /**
     * Brokerage percent as text; it comes from the Intent, a draft or BrokerageDialog, and is
     * parsed with Integer.parseInt only while the switch is on.
     */
    private String mDisPercent;
    /**
     * Comma-separated ids of the chosen services; "" means none.
     */
    private String mServiceIds = "";
    private BaseAwesomeDialog mServiceDialog;
    private BaseAwesomeDialog mBrokerageDialog;
    private BaseAwesomeDialog mPointDialog;
    /**
     * Package-private so SaveChoiceListener can dismiss it after a draft save.
     */
    BaseAwesomeDialog mSaveDialog;

    @Override
    public SetOnePieceViewModel initViewModel() {
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getApplication()))
                .get(SetOnePieceViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs after the services load. An edited product is requested only at this point, so that
        // editFinish can map its ids against mProductService. Otherwise a draft's ids are turned
        // into names, and a fresh form defaults to the first service.
        viewModel.change.serviceFinish.observe(this, o -> {
            if (viewModel.productServiceBean.get() != null) {
                mProductService = viewModel.productServiceBean.get().data;
                String result = "";
                if (!TextUtils.isEmpty(mEditUuid)) {
                    viewModel.getEditProduct(mEditUuid);
                }
                if (!TextUtils.isEmpty(mDraftText)) {
                    Gson gson = new Gson();
                    DraftItemBean bean = gson.fromJson(mDraftText, DraftItemBean.class);
                    if (!TextUtils.isEmpty(bean.serviceIds)) {
                        mServiceIds = bean.serviceIds;
                        // Example: ids "2,5" with service 2 named A and service 5 named B give
                        // "A,B"; names follow the order of the ids, and unknown ids are skipped.
                        if (bean.serviceIds.contains(",")) {
                            String[] split = bean.serviceIds.split(",");
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < mProductService.size(); j++) {
                                    String serviceId = String.valueOf(mProductService.get(j).id);
                                    if (split[i].equals(serviceId)) {
                                        if (result.isEmpty()) {
                                            result = result + mProductService.get(j).name;
                                        } else {
                                            result = result + "," + mProductService.get(j).name;
                                        }
                                    }
                                }
                            }
                            binding.tvService.setText(result);
                        } else {
                            // A single id without a comma shows only the matching name; if nothing
                            // matches, the text is left as it was.
                            for (int j = 0; j < mProductService.size(); j++) {
                                if (bean.serviceIds.equals(String.valueOf(mProductService.get(j).id))) {
                                    binding.tvService.setText(mProductService.get(j).name);
                                }
                            }
                        }
                    } else {
                        // The draft chose no services, so the none label is shown unless an edited
                        // product will fill it later.
                        if (mProductService != null && mProductService.size() > 0 && TextUtils.isEmpty(mEditUuid)) {
                            binding.tvService.setText("无");
                            mServiceIds = "";
                        }
                    }
                } else {
                    // New product without a draft: the first service and its id are preselected.
                    if (mProductService != null && mProductService.size() > 0 && TextUtils.isEmpty(mEditUuid)) {
                        binding.tvService.setText(mProductService.get(0).name);
                        mServiceIds = mProductService.get(0).id + "";
                    }
                }
            }
        });
        // Keeps the brokerage options that BrokerageDialog is opened with later.
        viewModel.change.percentFinish.observe(this, o -> mPercentsBean = viewModel.disPercentsBean.get());
        // Fills the form from the edited product. Checking a radio button fires the group
        // listener, so rbAll, which is checked for any value other than 600 or 1200, sets
        // mFreightPrice back to 0.
        viewModel.change.editFinish.observe(this, o -> {
            mFreightPrice = viewModel.editGoods.get().freightPrice;
            if (mFreightPrice == 600) {
                binding.rbSix.setChecked(true);
            } else if (mFreightPrice == 1200) {
                binding.rbTwelve.setChecked(true);
            } else {
                binding.rbAll.setChecked(true);
            }
            // Prices arrive in hundredths; with the ##.## pattern, 1990 shows as "19.9" and 2000
            // as "20".
            double price = viewModel.editGoods.get().price;
            price = price / 100;
            double originalPrice = viewModel.editGoods.get().originalPrice;
            originalPrice = originalPrice / 100;
            DecimalFormat df = new DecimalFormat("##.##");
            binding.edtPrice.setText(df.format(price));
            binding.edtOriginalPrice.setText(df.format(originalPrice));
            binding.edtStock.setText(viewModel.editGoods.get().stock + "");
            // Same id-to-name mapping as for drafts; it relies on mProductService having been
            // loaded by serviceFinish first.
            if (!TextUtils.isEmpty(viewModel.editGoods.get().serviceIds)) {
                String result = "";
                mServiceIds = viewModel.editGoods.get().serviceIds;
                if (mServiceIds.contains(",")) {
                    String[] split = mServiceIds.split(",");
                    for (int i = 0; i < split.length; i++) {
                        for (int j = 0; j < mProductService.size(); j++) {
                            String serviceId = String.valueOf(mProductService.get(j).id);
                            if (split[i].equals(serviceId)) {
                                if (result.isEmpty()) {
                                    result = result + mProductService.get(j).name;
                                } else {
                                    result = result + "," + mProductService.get(j).name;
                                }
                            }
                        }
                    }
                    binding.tvService.setText(result);
                } else {
                    for (int j = 0; j < mProductService.size(); j++) {
                        if (mServiceIds.equals(String.valueOf(mProductService.get(j).id))) {
                            binding.tvService.setText(mProductService.get(j).name);
                        }
                    }
                }
            } else {
                binding.tvService.setText("无");
                mServiceIds = "";
            }
        });
        // On code 0, the draft this form came from is deleted, and the detail screen opens for the
        // edited uuid or else the uuid returned in data. Then all collected activities close.
        viewModel.change.createFinish.observe(this, o -> {
            if (viewModel.opResultBean != null && viewModel.opResultBean.get().code == 0) {
                if (!TextUtils.isEmpty(mDraftUuid)) {
                    viewModel.deleteProductDraft(mDraftUuid);
                }
                Intent intent = new Intent(this, GoodsDetailOpActivity.class);
                if (!TextUtils.isEmpty(mEditUuid)) {
                    intent.putExtra("goods_uuid", mEditUuid);
                } else {
                    intent.putExtra("goods_uuid", viewModel.opResultBean.get().data);
                }
                startActivity(intent);
                ActivityCollector.finishAll();
                finish();
            }
        });
        // Republish path: once publishProduct reports true, the prepared mOpBean is sent as an
        // update.
        viewModel.change.productStatusFinish.observe(this, o -> {
            if (viewModel.productStatusInfo.get()) {
                viewModel.updateProduct(mOpBean);
            }
        });
        // Draft create or update finished: show a toast and close this screen along with every
        // collected activity.
        viewModel.change.createDraftFinish.observe(this, o -> {
            ToastUtils.showShort("草稿保存成功");
            finish();
            ActivityCollector.finishAll();
        });
        viewModel.change.updateDraftFinish.observe(this, o -> {
            ToastUtils.showShort("草稿修改成功");
            finish();
            ActivityCollector.finishAll();
        });
    }

    @Override
    public void initData() {
        // Order matters here. The draft is restored before initSwitch, initRadio and initDialog,
        // so they see the draft's mDisPercent and freight choice. setEditDraft checks the radio
        // group before its listener exists, so mFreightPrice keeps the draft value.
        super.initData();
        mOpBean = new LocalProductBean();
        mEditUuid = getIntent().getStringExtra("goods_uuid");
        mDraftText = getIntent().getStringExtra("key_draft_text");
        mDraftUuid = getIntent().getStringExtra("key_draft_uuid");
        // Initial brokerage percent; a draft overwrites it in setEditDraft.
        mDisPercent = getIntent().getStringExtra("sort_dist");
        if (!TextUtils.isEmpty(mDraftText)) {
            setEditDraft();
        }
        mName = getIntent().getStringExtra("create_name");
        mDesc = getIntent().getStringExtra("mobile_html");
        mPics = getIntent().getStringExtra("product_pics");
        mMerchantId = getIntent().getStringExtra("merchant_no");
        mVideoUrl = getIntent().getStringExtra("create_video");
        mCategoryName = getIntent().getStringExtra("category_name");
        mCategoryId = getIntent().getIntExtra("categoryId", 0);
        mProductStatus = getIntent().getBooleanExtra("product_status", false);
        mDefaultDist = getIntent().getStringExtra("sort_default_dist");
        // mOpBean carries the Intent fields; create adds the price, stock, freight, service and
        // brokerage fields before submission.
        mOpBean.setName(mName);
        mOpBean.setMobileHtml(mDesc);
        mOpBean.setAlbumPics(mPics);
        mOpBean.setCategoryId(mCategoryId);
        mOpBean.setMerchantId(mMerchantId);
        mOpBean.setVideoLink(mVideoUrl);
        initTab();
        initDialog();
        initSwitch();
        initRadio();
        initEditText();
        // Saving a draft is offered only when mProductStatus is false.
        if (mProductStatus) {
            binding.sbSave.setVisibility(View.GONE);
        } else {
            binding.sbSave.setVisibility(View.VISIBLE);
        }
    }

    private void initTab() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("发布一口价");
    }

    private void initEditText() {
        // Each of the three watchers drops a leading zero once the text has two or more
        // characters. The removal re-triggers afterTextChanged, so "007" ends as "7", while a lone
        // "0" stays.
        binding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (s.toString().length() > 1) {
                    if (content.startsWith("0")) {
                        //删除第一个字符
                        s.replace(0, 1, "");
                    }
                }
            }
        });
        binding.edtOriginalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (s.toString().length() > 1) {
                    if (content.startsWith("0")) {
                        //删除第一个字符
                        s.replace(0, 1, "");
                    }
                }
            }
        });
        binding.edtStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (s.toString().length() > 1) {
                    if (content.startsWith("0")) {
                        //删除第一个字符
                        s.replace(0, 1, "");
                    }
                }
            }
        });
    }

    private void initRadio() {
        // Defaults to rb_all only when there is no draft uuid; otherwise setEditDraft has already
        // chosen the option.
        if (TextUtils.isEmpty(mDraftUuid)) {
            binding.rgOp.check(R.id.rb_all);
        }
        binding.rgOp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids not listed leave mFreightPrice unchanged.
                switch (checkedId) {
                    case R.id.rb_all:
                        mFreightPrice = 0;
                        break;
                    case R.id.rb_six:
                        mFreightPrice = 600L;
                        break;
                    case R.id.rb_twelve:
                        mFreightPrice = 1200L;
                        break;
                }
            }
        });
    }

    private void initSwitch() {
        // The brokerage row starts visible only for a non-empty percent other than "0".
        if (TextUtils.isEmpty(mDisPercent) || "0".equals(mDisPercent)) {
            binding.swBrokerage.setChecked(false);
            binding.rlBrokerage.setVisibility(View.GONE);
        } else {
            binding.swBrokerage.setChecked(true);
            binding.rlBrokerage.setVisibility(View.VISIBLE);
        }
        binding.swBrokerage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.rlBrokerage.setVisibility(View.VISIBLE);
                } else {
                    binding.rlBrokerage.setVisibility(View.GONE);
                }
            }
        });
        binding.swPromotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.rlPromotion.setVisibility(View.VISIBLE);
                } else {
                    binding.rlPromotion.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initDialog() {
        // Opens the multi-choice service dialog with the current selection already marked.
        binding.rlService.setOnClickListener(v -> mServiceDialog = StoreServiceDialog
                .newInstance(mProductService, mServiceIds)
                .setOnMultipleChooseListener(mList -> {
                    String result = "";
                    String ids = "";
                    if (mList != null && mList.size() > 0) {
                        binding.tvService.setTextColor(getResources().getColor(R.color.textColorDefault));
                        // Items are prepended, so choosing A (id 3) then B (id 5) gives the text
                        // "B A " and the ids "5,3,"; the trailing comma is cut off to leave "5,3".
                        for (int i = 0; i < mList.size(); i++) {
                            result = mList.get(i).name + " " + result;
                            ids = mList.get(i).id + "," + ids;
                        }
                        binding.tvService.setText(result);
                        mServiceIds = ids.substring(0, ids.length() - 1);
                    } else {
                        binding.tvService.setText("无");
                        mServiceIds = "";
                    }
                })
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager()));
        if (!TextUtils.isEmpty(mDisPercent)) {
            binding.tvBrokeragePre.setText("成交价" + mDisPercent + "%");
        }
        // The chosen percent replaces mDisPercent, which create and createDraft read while the
        // switch is on.
        binding.rlBrokerage.setOnClickListener(v -> mBrokerageDialog = BrokerageDialog
                .newInstance(mPercentsBean, mDefaultDist)
                .setOnChoiceBrokerageListener(brokerage -> {
                    mDisPercent = String.valueOf(brokerage);
                    binding.tvBrokeragePre.setText("成交价" + brokerage + "%");
                })
                .setOutCancel(false)
                .setShowBottom(true)
                .show(getSupportFragmentManager()));
        binding.ivBrokerage.setOnClickListener(v -> mPointDialog = PointKnowDialog
                .newInstance(getResources().getString(R.string.share_brokerage_title), getResources().getString(R.string.share_brokerage_desc),"知道了")
                .setOnClickKnowListener(() -> mPointDialog.dismiss())
                .setOutCancel(false)
                .show(getSupportFragmentManager()));
        // Save asks whether to exit or save; SaveChoiceListener then either closes everything or
        // calls createDraft.
        binding.sbSave.setOnClickListener(v -> mSaveDialog = DoubleChoiceDialog.newInstance("是否保存此次编辑内容？", "退出", "保存")
                .setDoubleChoiceListener(new SaveChoiceListener(this))
                .setOutCancel(true)
                .show(getSupportFragmentManager()));
        binding.sbPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // create runs only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {
                    create();
                }
            }
        });
    }

    /**
     * Validates the text fields, converts prices to hundredths and sends mOpBean: a create for new
     * products, an update for edited ones, or a publish followed by an update when mProductStatus
     * is set.
     */
    private void create() {
        String priceStr = binding.edtPrice.getText().toString().trim();
        String originalPriceStr = binding.edtOriginalPrice.getText().toString().trim();
        String stockStr = binding.edtStock.getText().toString().trim();
        // Empty text and "0" are rejected here; values such as "0.00" pass this check and are
        // caught after conversion.
        if (TextUtils.isEmpty(priceStr) || "0".equals(priceStr)) {
            ToastUtils.showShort("售价不能为0");
            return;
        }
        if (TextUtils.isEmpty(originalPriceStr) || "0".equals(originalPriceStr)) {
            ToastUtils.showShort("原价不能为0");
            return;
        }
        if (TextUtils.isEmpty(stockStr) || "0".equals(stockStr)) {
            ToastUtils.showShort("库存不能为0");
            return;
        }
        // Example: "19.99" becomes Math.round(1998.999…) = 1999, while "0.004" rounds to 0 and
        // fails the next check.
        long price = Math.round(Double.valueOf(priceStr) * 100.0);
        long orignPrice = Math.round(Double.valueOf(originalPriceStr) * 100.0);
        if (price == 0) {
            ToastUtils.showShort("售价不能为0");
            return;
        }
        // The sale price must be strictly below the original price: 990 against 1000 passes, but
        // 1000 against 1000 does not.
        if (price > orignPrice) {
            ToastUtils.showShort("售价不能大于原价");
            return;
        } else if (price == orignPrice) {
            ToastUtils.showShort("售价不能和原价相等");
            return;
        }
        mOpBean.setPrice(price);
        mOpBean.setOriginalPrice(orignPrice);
        mOpBean.setStock(Integer.parseInt(stockStr));
        mOpBean.setProductType(0);
        mOpBean.setFreightPrice(mFreightPrice);
        mOpBean.setServiceIds(mServiceIds);
        // The brokerage percent is sent only while the switch is on; otherwise 0 is sent.
        if (binding.swBrokerage.isChecked()) {
            mOpBean.setDisPercent(Integer.parseInt(mDisPercent));
        } else {
            mOpBean.setDisPercent(0);
        }
        //通知草稿箱界面更新
        DraftEvent event = new DraftEvent();
        event.id = mDraftId;
        EventBus.getDefault().post(event);
        // No edit uuid means a new product; results come back through createFinish or
        // productStatusFinish.
        if (TextUtils.isEmpty(mEditUuid)) {
            viewModel.createProduct(mOpBean);
        } else {
            mOpBean.setUuid(mEditUuid);
            if (mProductStatus) {
                viewModel.publishProduct(mEditUuid, 0, true);
            } else {
                viewModel.updateProduct(mOpBean);
            }
        }
    }

    /**
     * Restores the draft's prices (hundredths divided by 100), stock, freight and brokerage into
     * the form; initData runs it before any listener is attached.
     */
    private void setEditDraft() {
        Gson gson = new Gson();
        DraftItemBean bean = gson.fromJson(mDraftText, DraftItemBean.class);
        double price = bean.price;
        price = price / 100;
        double originalPrice = bean.originalPrice;
        originalPrice = originalPrice / 100;
        DecimalFormat df = new DecimalFormat("##.##");
        binding.edtPrice.setText(df.format(price));
        binding.edtOriginalPrice.setText(df.format(originalPrice));
        binding.edtStock.setText(bean.stock + "");
        mFreightPrice = bean.freightPrice;
        // 1200 and 600 map to their own buttons; every other amount, including 0, checks rb_all.
        if (mFreightPrice == 1200) {
            binding.rgOp.check(R.id.rb_twelve);
        } else if (mFreightPrice == 600) {
            binding.rgOp.check(R.id.rb_six);
        } else {
            binding.rgOp.check(R.id.rb_all);
        }
        // A null percent is stored as "0" and leaves the switch off; initSwitch later reads this
        // same value.
        mDisPercent = bean.distPercent == null ? "0" : String.valueOf(bean.distPercent);
        if (bean.distPercent == null || bean.distPercent == 0) {
            binding.swBrokerage.setChecked(false);
        } else {
            binding.swBrokerage.setChecked(true);
            binding.tvBrokeragePre.setText("成交价" + mDisPercent + "%");
        }
    }

    /**
     * Builds a local DraftInfo of type 0 from the form, inserts it through the greenDAO session,
     * posts a DraftEvent and closes the screens.
     */
    private void saveDraft() {
        DraftInfo info = new DraftInfo();
        info.setType(0);
        info.setName(mName);
        info.setCategoryId(mCategoryId);
        info.setCategoryName(mCategoryName);
        info.setAlbumPics(mPics);
        info.setVideoLink(mVideoUrl);
        info.setFreightPrice(mFreightPrice);
        info.setMobileHtml(mDesc);
        // Empty fields are stored as 0; filled ones use the same ×100 rounding as create.
        if (!TextUtils.isEmpty(binding.edtOriginalPrice.getText().toString().trim())) {
            info.setOriginalPrice(Math.round(Double.valueOf(binding.edtOriginalPrice.getText().toString().trim()) * 100));
        } else {
            info.setOriginalPrice(0L);
        }
        if (!TextUtils.isEmpty(binding.edtPrice.getText().toString().trim())) {
            info.setPrice(Math.round(Double.valueOf(binding.edtPrice.getText().toString().trim()) * 100));
        } else {
            info.setPrice(0L);
        }
        if (!TextUtils.isEmpty(binding.edtStock.getText().toString().trim())) {
            info.setStock(Integer.valueOf(binding.edtStock.getText().toString().trim()));
        } else {
            info.setStock(0);
        }
        info.setServiceIds(mServiceIds);
        if (binding.swBrokerage.isChecked()) {
            info.setDisPercent(Integer.valueOf(mDisPercent));
        } else {
            info.setDisPercent(0);
        }
        AppApplication.getInstance().getDaoSession().getDraftInfoDao().insert(info);
        //通知草稿箱界面更新
        DraftEvent event = new DraftEvent();
        event.id = mDraftId;
        EventBus.getDefault().post(event);
        finish();
        ActivityCollector.finishAll();
    }

    /**
     * Called by SaveChoiceListener. Unlike create, it skips validation, so a partly filled form
     * can be kept; empty fields become 0, and the brokerage percent is 0 unless the switch is on.
     */
    final void createDraft() {
        LocalProductBean bean = new LocalProductBean();
        bean.setName(mName);
        bean.setCategoryId(mCategoryId);
        bean.setAlbumPics(mPics);
        bean.setVideoLink(mVideoUrl);
        bean.setFreightPrice(mFreightPrice);
        bean.setMobileHtml(mDesc);
        if (!TextUtils.isEmpty(binding.edtOriginalPrice.getText().toString().trim())) {
            bean.setOriginalPrice(Math.round(Double.valueOf(binding.edtOriginalPrice.getText().toString().trim()) * 100));
        } else {
            bean.setOriginalPrice(0L);
        }
        if (!TextUtils.isEmpty(binding.edtPrice.getText().toString().trim())) {
            bean.setPrice(Math.round(Double.valueOf(binding.edtPrice.getText().toString().trim()) * 100));
        } else {
            bean.setPrice(0L);
        }
        if (!TextUtils.isEmpty(binding.edtStock.getText().toString().trim())) {
            bean.setStock(Integer.valueOf(binding.edtStock.getText().toString().trim()));
        } else {
            bean.setStock(0);
        }
        bean.setServiceIds(mServiceIds);
        if (binding.swBrokerage.isChecked()) {
            bean.setDisPercent(Integer.valueOf(mDisPercent));
        } else {
            bean.setDisPercent(0);
        }
        // Without a draft uuid a new server draft is created; otherwise the existing one is
        // updated. Both paths finish in the createDraftFinish or updateDraftFinish observers.
        if (TextUtils.isEmpty(mDraftUuid)) {
            viewModel.createProductDraft(bean);
        } else {
            viewModel.updateProductDraft(mDraftUuid, bean);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the service, brokerage and tip dialogs if they were ever opened.
        super.onDestroy();
        if (mServiceDialog != null) {
            mServiceDialog.dismiss();
        }
        if (mBrokerageDialog != null) {
            mBrokerageDialog.dismiss();
        }
        if (mPointDialog != null) {
            mPointDialog.dismiss();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_one_piece;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
