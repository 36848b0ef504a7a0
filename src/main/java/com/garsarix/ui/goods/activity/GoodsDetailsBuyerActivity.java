/*
 * Buyer-facing goods details screen that binds its layout to a GoodsDetailsBuyerViewModel. In
 * initViewObservable it builds banner image addresses, strikes through the old price and wires the
 * buttons. The store button opens StoreActivity. The private-chat row shows a test toast and opens
 * OrderSettleAuctionActivity. The buy button's handler has no body.
 */
package com.garsarix.ui.goods.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Toast;

import com.garsarix.BR;
import com.garsarix.R;
import com.garsarix.base.BaseActivity;
import com.garsarix.databinding.ActivityGoodsDetailsBuyerBinding;
import com.garsarix.ui.goods.viewmodel.GoodsDetailsBuyerViewModel;
import com.garsarix.ui.store.activity.StoreActivity;
import com.garsarix.widget.ShapeButton;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsBuyerActivity extends BaseActivity<ActivityGoodsDetailsBuyerBinding, GoodsDetailsBuyerViewModel> {

    private ShapeButton mInStore;
    private BaseAwesomeDialog mAddCartDialog;

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_goods_details_buyer;
    }

    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initBanner();
        // setFlags replaces all of the paint's flags at once, so anti-aliasing is OR-ed back in
        // next to the strike-through flag.
        binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        initStore();
        initBuy();
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // Five entries are added, all with the same image address.
        List<String> bannerList = new ArrayList<>();
        bannerList.add("http://bbs.gd163.cn/UpFile/UpAttachment/2015-11/20151110184126.jpg");
        bannerList.add("http://bbs.gd163.cn/UpFile/UpAttachment/2015-11/20151110184126.jpg");
        bannerList.add("http://bbs.gd163.cn/UpFile/UpAttachment/2015-11/20151110184126.jpg");
        bannerList.add("http://bbs.gd163.cn/UpFile/UpAttachment/2015-11/20151110184126.jpg");
        bannerList.add("http://bbs.gd163.cn/UpFile/UpAttachment/2015-11/20151110184126.jpg");
    }

    /**
     * 进入店铺
     */
    private void initStore() {
        mInStore = findViewById(R.id.sb_in_store);
        // The startActivity(Class) overload passes only the target class, so the store screen
        // opens with no extra data.
        mInStore.setOnClickListener(v -> startActivity(StoreActivity.class));
    }

    private void initBuy() {
        binding.sbBuy.setOnClickListener(v -> {//立即购买
        });

        // Tapping the private-chat row leads into the auction order settlement screen, and from
        // there on to OrderDetailsActivity.
        binding.llPrivateChat.setOnClickListener(v -> {//私聊
            Toast.makeText(this, "测试：进入拍卖订单结算页面！", Toast.LENGTH_SHORT).show();
            startActivity(OrderSettleAuctionActivity.class);
        });
    }

}
