/*
 * Buyer trade and logistics message list that reuses IMTradeBuyerAdapter unchanged under its own
 * type name.
 */
package com.garsarix.ui.im.adapter;

import android.content.Context;

import com.garsarix.model.IMMessageBean;

import java.util.List;

/**
 * 买家的交易物流消息（与 IMTradeBuyerActivity 同一来源，行样式相同）
 */
public class IMBuyerAdapter extends IMTradeBuyerAdapter {

    public IMBuyerAdapter(Context context, List<IMMessageBean> list) {
        super(context, list);
    }
}
