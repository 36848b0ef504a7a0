/*
 * Store decoration screen where a merchant edits the shop name, logo, store region and return
 * address, then submits them together. Loading is event driven: the merchantStatus observer, when
 * the return-address status is 1, requests merchant info and the return address, and their
 * observers fill the views. The ossToken observer builds the UploadHelper, and pickPhoto needs it
 * before a chosen logo can be previewed and uploaded. Region data is fetched on first tap, cached,
 * and shown in a picker that fills the store-region fields. The return address is edited in
 * AddAddressActivity, and a ReturnAddressEvent received over EventBus triggers a reload.
 */
package com.garsarix.ui.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityStoreSetFurnishBinding;
import com.garsarix.eventbus.ReturnAddressEvent;
import com.garsarix.model.AddressReturnBean;
import com.garsarix.model.CityBean;
import com.garsarix.ui.mine.activity.AddAddressActivity;
import com.garsarix.ui.store.viewmodel.StoreSetFurnishViewModel;
import com.garsarix.ui.store.viewmodel.StoreViewModelFactory;
import com.garsarix.ui.widget.view.PickerAddressDialog;
import com.garsarix.utils.ToastUtils;
import com.garsarix.utils.imageload.GlideEngine;
import com.garsarix.utils.oss.UploadHelper;
import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 店铺装修
 */
public class StoreSetFurnishActivity extends BaseActivity<ActivityStoreSetFurnishBinding, StoreSetFurnishViewModel>
        implements OnAddressPickedListener {

    private String mShopName;
    private String mShopLogo;
    private AddressReturnBean mAddressReturnBean;
    private String mAddress;
    private CityBean mCityBean;
    /**
     * -1 means the status has not arrived yet. Only the value 1 later starts loading merchant info
     * and the return address.
     */
    private int mAddressStatus = -1;//退货地址状态,默认值-1

    private String mMerchantNo;
    /**
     * Sent on confirm. These start as empty strings and change only when a region is picked on
     * this screen. The loaded mProvince, mCity and mDistrict are only used to display the address.
     */
    private String mStoreProvince = "";
    private String mStoreCity = "";
    private String mStoreDistrict = "";

    //oss
    private String mEndPoint;
    private String mBucketName;
    private String mSecurityToken;
    private String mAccessKeySecret;
    private String mAccessKeyId;
    /**
     * Stays null until the ossToken observer runs, and pickPhoto checks for that.
     */
    private UploadHelper mUploadHelper;
    private String mExpiration;
    private String mProvince;
    private String mDistrict;
    private String mCity;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_store_set_furnish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public StoreSetFurnishViewModel initViewModel() {
        // Uses the shared store factory so the view model can be built with the application
        // context.
        return ViewModelProviders.of(this, StoreViewModelFactory.getInstance(getApplication()))
                .get(StoreSetFurnishViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //商家状态返回
        viewModel.change.merchantStatus.observe(this, o -> {
            mAddressStatus = viewModel.merchantStatusBean.get().returnAddressStatus;//退货地址状态
            mMerchantNo = viewModel.merchantStatusBean.get().merchantNo;//商家编号

            // Any other status leaves the name, logo and return-address fields empty, so confirm
            // will stop at its checks unless the user fills them in.
            if (mAddressStatus == 1) {
                //查询商家信息
                viewModel.getMerchantInfo();
                //获取退货地址
                viewModel.getReturnAddress();
            }
        });

        //返回商家信息
        viewModel.change.merchantInfo.observe(this, o -> {
            if (viewModel.merchantInfoBean.get() != null) {
                //商户名
                mShopName = viewModel.merchantInfoBean.get().shopName;
                if (!TextUtils.isEmpty(mShopName)) {
                    binding.edtStoreName.setText(mShopName);
                }

                //商户logo
                mShopLogo = viewModel.merchantInfoBean.get().shopLogo;
                if (!TextUtils.isEmpty(mShopLogo)) {
                    Glide.with(this).load(mShopLogo).into(binding.sivLogo);
                }

                //店铺所在地区
                mProvince = viewModel.merchantInfoBean.get().province;
                mCity = viewModel.merchantInfoBean.get().city;
                mDistrict = viewModel.merchantInfoBean.get().district;
                // The text is shown if at least one part is non-empty. Parts join with no
                // separator, so "A", "B", "C" displays as "ABC".
                if (!TextUtils.isEmpty(mProvince) || !TextUtils.isEmpty(mCity) || !TextUtils.isEmpty(mDistrict)) {
                    String address = mProvince + mCity + mDistrict;
                    binding.tvAddress.setText(address);
                }
            }
        });

        //退货地址返回
        viewModel.change.addressReturn.observe(this, o -> {
            mAddressReturnBean = viewModel.addressReturnBean.get();
            String province = viewModel.addressReturnBean.get().province;
            String city = viewModel.addressReturnBean.get().city;
            String district = viewModel.addressReturnBean.get().district;
            String detailAddress = viewModel.addressReturnBean.get().detailAddress;
            // mAddress is what confirm checks for non-emptiness. mAddressReturnBean is passed on
            // when the user reopens the address editor.
            mAddress = province + city + district + detailAddress;
            binding.tvReturnAddress.setText(province + city + district + detailAddress);
        });

        //获取oss临时授权码返回
        viewModel.change.ossToken.observe(this, o -> {
            if (viewModel.ossTokenBean.get() != null) {
                mEndPoint = viewModel.ossTokenBean.get().endPoint;
                mBucketName = viewModel.ossTokenBean.get().bucketName;
                mSecurityToken = viewModel.ossTokenBean.get().securityToken;
                mAccessKeySecret = viewModel.ossTokenBean.get().accessKeySecret;
                mAccessKeyId = viewModel.ossTokenBean.get().accessKeyId;
                mExpiration = viewModel.ossTokenBean.get().expiration;
                //初始化UploadHelper
                mUploadHelper = new UploadHelper(this, mEndPoint, mBucketName, mAccessKeyId, mAccessKeySecret, mSecurityToken);
            }
        });

        //获取地址数据返回
        viewModel.change.cityFinish.observe(this, o -> {
            if (viewModel.cityInfo.get() != null) {
                // Only code 0 is accepted. Caching the result in mCityBean lets later taps open
                // the picker without fetching again.
                if (viewModel.cityInfo.get().code == 0) {//code=0获取成功
                    mCityBean = viewModel.cityInfo.get();
                    showAddress(mCityBean);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //标题
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("店铺装修");

        //注册EventBus
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        //设置退货地址
        binding.tvReturnAddress.setOnClickListener(v -> {
            //进入添加退货地址界面
            Intent intent = new Intent(this, AddAddressActivity.class);
            // These extras tell AddAddressActivity it is editing a return address. The bean and
            // merchant number may still be null if loading has not finished.
            intent.putExtra("key_from", "address_return");
            intent.putExtra("key_return_address", mAddressReturnBean);
            intent.putExtra("merchant_no", mMerchantNo);
            startActivity(intent);
        });

        //设置商户Logo
        binding.sivLogo.setOnClickListener(v -> {
            //打开相册
            pickPhoto();
        });

        //店铺地址
        binding.tvAddress.setOnClickListener(v -> {
            // On the first tap the data is only requested. The picker then opens from the
            // cityFinish observer once the data arrives.
            if (mCityBean == null) {
                //获取地址数据
                viewModel.getCity();
            } else {
                showAddress(mCityBean);
            }
        });

        //确定
        binding.sbConfirm.setOnClickListener(v -> {
            // Checks run in order: name, then logo, then return address. The first empty one shows
            // a toast and stops the submit.
            mShopName = binding.edtStoreName.getText().toString().trim();
            if (TextUtils.isEmpty(mShopName)) {
                ToastUtils.showShort("商铺名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(mShopLogo)) {
                ToastUtils.showShort("商铺logo不能为空");
                return;
            }
            if (TextUtils.isEmpty(mAddress)) {
                ToastUtils.showShort("退货地址不能为空");
                return;
            }
            // The region sent is the one held in the store-region fields, not the region loaded
            // from merchant info.
            viewModel.setMerchantModify(mMerchantNo, mShopName, mShopLogo, mStoreProvince, mStoreCity,
                    mStoreDistrict);
        });
    }

    /**
     * 选择照片
     */
    private void pickPhoto() {
        // The album lets the user pick a single photo.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setCount(1)//可选择图片的数量
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Without upload credentials the chosen photo is ignored. Otherwise it is
                        // previewed, and mShopLogo becomes the value uploadImage returns, which
                        // confirm requires to be non-empty.
                        if (mUploadHelper != null) {
                            Glide.with(StoreSetFurnishActivity.this).load(photos.get(0).path).into(binding.sivLogo);
                            //上传图片到oss服务器
                            mShopLogo = mUploadHelper.uploadImage(photos.get(0).path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        //用户取消选择
                    }
                });
    }

    /**
     * 选择地址返回
     *
     * @param province 省
     * @param city     市
     * @param county   区
     */
    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // Callback from the wheel picker. It sets the same three store-region fields that the
        // showAddress listener sets.
        mStoreProvince = province.getName();
        mStoreCity = city.getName();
        mStoreDistrict = county.getName();
        binding.tvAddress.setText(mStoreProvince + mStoreCity + mStoreDistrict);
    }

    /**
     * 退货地址更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReturnAddressEvent event) {
        // A null event is ignored. Otherwise the reload goes through the addressReturn observer,
        // which refreshes mAddress and the displayed text.
        if (event == null) {
            return;
        }
        //查询更新退货地址
        viewModel.getReturnAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the picker from cached region data. The listener stores the picked names for
     * submission and switches the text to the default color before showing the joined address.
     */
    private void showAddress(CityBean cityInfo) {
        PickerAddressDialog.newInstance(cityInfo)
                .setSelectAddressListener((province, city, district) -> {
                    mStoreProvince = province;
                    mStoreCity = city;
                    mStoreDistrict = district;
                    String address = province + city + district;
                    binding.tvAddress.setTextColor(getResources().getColor(R.color.textColorDefault));
                    binding.tvAddress.setText(address);
                })
                .setShowBottom(true)
                .show(this.getSupportFragmentManager());
    }
}
