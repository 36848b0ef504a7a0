/*
 * Serves one address form in three modes, chosen from the launching intent. A key_from of
 * "address_return" fills the form from a passed return address and submits it with the merchant
 * number. Otherwise an edit_no extra edits that address, and without one a new address is created.
 * Region data is fetched once on the first picker tap and cached. Successful create or edit
 * results set a result code and close the screen.
 */
package com.garsarix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityAddAddressBinding;
import com.garsarix.model.AddressReturnBean;
import com.garsarix.model.CityBean;
import com.garsarix.ui.mine.viewmodel.AddAddressViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;
import com.garsarix.ui.widget.view.PickerAddressDialog;
import com.garsarix.utils.RxTimerUtil;
import com.garsarix.utils.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public class AddAddressActivity extends BaseActivity<ActivityAddAddressBinding, AddAddressViewModel> implements OnAddressPickedListener {
    /**
     * Result code returned after a new address is created, unless key_from is "from_op_order".
     */
    private static final int RESULT_CODE = 110;
    /**
     * Result code returned after an existing address is edited.
     */
    private static final int RESULT_EDIT = 111;

    /**
     * Form values: modifyAddress seeds them from the intent, the pickers replace the region parts,
     * and the confirm click rereads name, phone and detail from the inputs.
     */
    private String mProvince, mCity, mDistrict, mDetailAddress, mPhone, mName, mUserNo,mAddressNo;
    private String mAddress;//地址
    private boolean mIsDefault;

    private RxTimerUtil mRxTimerUtil;
    private AddressReturnBean mAddressReturnBean;//地址回显结构
    private CityBean mCityBean; // 城市
    private String mFrom;// 跳转key
    private String mMerchantNo; // 商家编号

    /**
     * Result code used when key_from is "from_op_order"; the result intent then carries the new
     * address number under "addressNo".
     */
    private static final int ADD_RESULT_CODE = 131;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AddAddressViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        MineViewModelFactory factory = MineViewModelFactory.getInstance(this.getApplication());
        return ViewModelProviders.of(this, factory).get(AddAddressViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //创建地址
        viewModel.ui.createFinish.observe(this, aBoolean -> {
            // A failed create leaves the screen open with no message here.
            if(viewModel.commonBean !=null&&viewModel.commonBean.get()!=null&&viewModel.commonBean.get().code==0){
                if("from_op_order".equals(mFrom)){
                    Intent res =new Intent();
                    res.putExtra("addressNo",viewModel.commonBean.get().data);
                    setResult(ADD_RESULT_CODE,res);
                }else {
                    setResult(RESULT_CODE);
                }
                finish();
            }
        });

        //修改地址
        viewModel.ui.modifyFinish.observe(this, aBoolean -> {
            if(viewModel.editBean  !=null&&viewModel.editBean.get() !=null&&viewModel.editBean.get().code==0){
                setResult(RESULT_EDIT);
                finish();
            }
        });
        //city
        viewModel.ui.cityFinish.observe(this, aBoolean -> {
            if(viewModel.cityInfo.get() !=null&&viewModel.cityInfo.get().code==0){
                mCityBean = viewModel.cityInfo.get() ;
                showAddress( mCityBean);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.tv_title)).setText("添加地址");
        mFrom= getIntent().getStringExtra("key_from");
        mMerchantNo = getIntent().getStringExtra("merchant_no");
        mRxTimerUtil= new RxTimerUtil();
        // In return mode the default switch is hidden, and the passed address is shown after a 500
        // ms timer rather than at once.
        if("address_return".equals(mFrom)){
            binding.rlDefaultAddress.setVisibility(View.GONE);
            mAddressReturnBean = (AddressReturnBean) getIntent().getSerializableExtra("key_return_address");
            if(mAddressReturnBean !=null){
                mRxTimerUtil.timer(500, new RxTimerUtil.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        showReturnAddress(mAddressReturnBean);
                    }
                });
            }
        }else {
            binding.rlDefaultAddress.setVisibility(View.VISIBLE);
        }

        binding.swDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mIsDefault = true;
                }else {
                    mIsDefault = false;
                }
            }
        });
        // Runs in every mode; in return mode the timer's showReturnAddress later overwrites the
        // fields this sets.
        modifyAddress();
        binding.rlPickerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // City data is requested only once; the cityFinish observer caches it in mCityBean
                // and opens the picker, and later taps reuse the cache.
                if(mCityBean==null){
                    viewModel.getCity();
                }else {
                    showAddress(mCityBean);
                }
            }
        });

        initView();
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        mProvince = province.getName();
        mCity =  city.getName();
        mDistrict = county.getName();
        // The three names are joined with no separator.
        mAddress = province.getName() + city.getName() + county.getName();
        binding.tvPickerAddress.setTextColor(getResources().getColor(R.color.textColorDefault));
        binding.tvPickerAddress.setText(mAddress);
    }

    private void initView() {
        binding.sbConfirm.setOnClickListener(v -> {
            mName = binding.edtName.getText().toString().trim();
            mPhone =binding.edtPhone.getText().toString().trim();
            mDetailAddress =binding.edtDetailAddress.getText().toString().trim();

            if(TextUtils.isEmpty(mName)){
                ToastUtils.showShort("请填写联系人");
                return;
            }
            if(TextUtils.isEmpty(mPhone)){
                ToastUtils.showShort("请填写手机号码");
                return;
            }


            // Only length is checked here: 10 characters is rejected, while 11 or more passes.
            if(mPhone.length() <11 ){
                ToastUtils.showShort("请正确填写手机号码");
                return;
            }

            // The region must have been chosen, meaning mAddress and all three parts are
            // non-empty.
            if(TextUtils.isEmpty(mAddress)||TextUtils.isEmpty(mProvince)||TextUtils.isEmpty(mCity)||TextUtils.isEmpty(mDistrict)){
                ToastUtils.showShort("请选择所在地区");
                return;
            }

            if(TextUtils.isEmpty(mDetailAddress)){
                ToastUtils.showShort("请填写详细地址");
                return;
            }

            //地址回显
            if("address_return".equals(mFrom)){
                viewModel.setAddressReturn(mProvince,mCity,mDistrict,mDetailAddress,mPhone,mName,mMerchantNo);
            }else {
                if(TextUtils.isEmpty(mAddressNo)){
                    viewModel.setUserAddress(mProvince,mCity,mDistrict,mDetailAddress,mPhone,mName,mIsDefault);
                }else {
                    viewModel.editAddress(mProvince,mCity,mDistrict,mDetailAddress,mPhone,mName,mUserNo,mIsDefault,mAddressNo);
                }
            }


        });
    }


    //修改
    private void modifyAddress(){
        mProvince= getIntent().getStringExtra("edit_province");
        mCity=getIntent().getStringExtra("edit_city");
        mDistrict=getIntent().getStringExtra("edit_district");
        mDetailAddress=getIntent().getStringExtra("edit_detail");
        mPhone=getIntent().getStringExtra("edit_phone");
        mName=getIntent().getStringExtra("edit_name");
        mUserNo=getIntent().getStringExtra("edit_user_no");
        mIsDefault = getIntent().getBooleanExtra("edit_is_default",false);
        mAddressNo = getIntent().getStringExtra("edit_no");
        binding.swDefault.setChecked(mIsDefault);

        binding.edtName.setText(mName);
        binding.edtPhone.setText(mPhone);
        // The region text is shown only when an address number is present, that is, when editing.
        mAddress=mProvince+mCity+mDistrict;
        if(!TextUtils.isEmpty(mAddressNo)){
            binding.tvPickerAddress.setText(mAddress);
        }

        binding.edtDetailAddress.setText(mDetailAddress);


    }


    //显示地址picker
    private void showAddress(CityBean cityBean) {
        PickerAddressDialog.newInstance( cityBean )
                .setSelectAddressListener(( mProvince,  mCity, mDistrict) -> {
                    this.mProvince = mProvince ;
                    this.mCity = mCity ;
                    this.mDistrict = mDistrict ;
                    mAddress= mProvince + mCity + mDistrict  ;
                    binding.tvPickerAddress.setTextColor(getResources().getColor(R.color.textColorDefault));
                    binding.tvPickerAddress.setText(mAddress)  ;
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    //地址回显
    private void showReturnAddress(AddressReturnBean addressReturnBean ){
        binding.edtName.setText(addressReturnBean.name);
        binding.edtPhone.setText(addressReturnBean.mobile);

        mProvince= addressReturnBean.province ;
        mCity=addressReturnBean.city ;
        mDistrict=addressReturnBean.district;
        mAddress=mProvince+mCity+mDistrict  ;
        binding.tvPickerAddress.setTextColor(getResources().getColor(R.color.textColorDefault));
        binding.tvPickerAddress.setText(mAddress)  ;
        mDetailAddress=addressReturnBean.detailAddress ;
        binding.edtDetailAddress.setText(mDetailAddress);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mRxTimerUtil !=null){
            // Cancels the pending timer when the screen is destroyed.
            mRxTimerUtil.cancel();
        }
    }
}
