/*
 * Lists the user's saved addresses and lets them add, edit, delete or make one the default. The
 * view model loads the list and signals through addressFinish and defaultFinish; the observers
 * copy its data into mAddressList, which the adapter renders. Adding and editing run
 * AddAddressActivity, and its result code picks between reloading the list and handing the result
 * back. When "key_from" is "from_op_order", tapping an address returns its addressNo to the caller
 * instead. initData must read mFrom before initRecycler runs, because the selection listener is
 * only attached when mFrom is that value.
 */
package com.garsarix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityAddressBinding;
import com.garsarix.model.AddressBean;
import com.garsarix.ui.mine.adapter.AddressAdapter;
import com.garsarix.ui.mine.viewmodel.AddressViewModel;
import com.garsarix.ui.mine.viewmodel.MineViewModelFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：我的地址
 */

public class AddressActivity extends BaseActivity<ActivityAddressBinding, AddressViewModel> {

    /**
     * Used for both add and edit launches, so onActivityResult tells them apart only by the result
     * code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Returned by AddAddressActivity after an add is submitted; triggers a list reload.
     */
    private static final int RESULT_CODE = 110;
    /**
     * Returned after an edit is submitted; also triggers a reload.
     */
    private static final int RESULT_EDIT = 111;
    /**
     * Sent back to this screen's caller, with "addressNo", when an address is picked in selection
     * mode.
     */
    private static final int CHOICE_RESULT_CODE = 130;
    /**
     * Returned by AddAddressActivity, with "addressNo", when an address is added in selection mode;
     * it is handed on to the caller as it is.
     */
    private static final int ADD_RESULT_CODE = 131;
    /**
     * This same instance is passed to the adapter, so updates clear and refill it in place rather
     * than assign a new list.
     */
    private List<AddressBean.Data> mAddressList = new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Value of the "key_from" extra; it is forwarded to AddAddressActivity and decides whether
     * rows can be picked.
     */
    private String mFrom;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public AddressViewModel initViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(AddressViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A non-null, non-empty list replaces the shown rows; a null holder, null value or zero
        // entries switches to the empty-state view.
        viewModel.change.addressFinish.observe(this, value -> {
            if (viewModel.addressBean != null && viewModel.addressBean.get() != null && viewModel.addressBean.get().size() != 0) {  //用户已添加地址
                binding.mrAddress.hideAll(0, "");
                binding.recyclerAddress.setVisibility(View.VISIBLE);
                //更新数据
                mAddressList.clear();
                mAddressList.addAll(viewModel.addressBean.get());
                mAdapter.notifyDataSetChanged();
            } else {
                binding.recyclerAddress.setVisibility(View.GONE);
                binding.mrAddress.showLoadEmpty(R.mipmap.ic_empty_common, "暂无添加地址~");
            }
        });
        //设置默认地址后刷新列表
        viewModel.change.defaultFinish.observe(this, value -> {
            // Reloads from the view model so that every row's default flag reflects the change.
            viewModel.getAddressList();
        });
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            finish();
        });
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("添加地址");

        // Must be set before initRecycler below, which checks it.
        mFrom = getIntent().getStringExtra("key_from");

        binding.sbAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加地址
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                intent.putExtra("key_from", mFrom);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        //初始化Recycler
        initRecycler();
    }

    private void initRecycler() {
        binding.recyclerAddress.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mAddressList, which the observers and delete handler mutate.
        mAdapter = new AddressAdapter(this, mAddressList);
        binding.recyclerAddress.setAdapter(mAdapter);
        //设置点击监听
        mAdapter.setOnClickAddressListener(new AddressAdapter.OnClickAddressListener() {
            @Override
            public void onChoiceAddress(int position, String addressNo) {
                //设为默认地址
                viewModel.setDefaultAddress(addressNo);
            }

            @Override
            public void onEditAddress(String province, String city, String district, String detail, String phone,
                                      String name, String userNo, boolean isDefault, String no) {
                //编辑
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                intent.putExtra("edit_province", province);
                intent.putExtra("edit_city", city);
                intent.putExtra("edit_district", district);
                intent.putExtra("edit_detail", detail);
                intent.putExtra("edit_phone", phone);
                intent.putExtra("edit_name", name);
                intent.putExtra("edit_user_no", userNo);
                intent.putExtra("edit_is_default", isDefault);
                intent.putExtra("edit_no", no);
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            public void onDeleteAddress(int position, String addressNo) {
                //删除
                viewModel.deleteUserAddress(addressNo);
                // The row is removed locally by position right after the delete request is issued,
                // without waiting for a reload.
                mAddressList.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Only in the order flow does tapping a row pick it; otherwise no selection listener is
        // set.
        if (!TextUtils.isEmpty(mFrom) && "from_op_order".equals(mFrom)) {
            mAdapter.setOnSelectedAddressListener(new AddressAdapter.OnSelectedAddressListener() {
                @Override
                public void onSelectedAddress(int position, String addressNo) {
                    Intent intent = new Intent();
                    intent.putExtra("addressNo", addressNo);
                    // Hands the chosen addressNo to the caller and closes this screen.
                    setResult(CHOICE_RESULT_CODE, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add submitted: the list is fetched again and the observer redraws it.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            //添加地址提交-刷新数据
            viewModel.getAddressList();
            mAdapter.notifyDataSetChanged();
        }
        if (requestCode == REQUEST_CODE && resultCode == ADD_RESULT_CODE) {
            // An address added in selection mode is passed up with the child's intent unchanged,
            // and this screen closes.
            setResult(ADD_RESULT_CODE, data);
            finish();
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_EDIT) {
            //编辑地址提交-刷新数据
            viewModel.getAddressList();
            mAdapter.notifyDataSetChanged();
        }
    }
}
