/*
 * Custom layout for the pay-success card: it inflates its own layout into itself, keeps the avatar
 * and name views, and offers one fill method for each of the two message shapes it receives. Both
 * load the avatar through Glide after passing the path through ImageUrlUtils.autoAddImageHost, and
 * both show the name as returned by StringUtils.userNameReplaceOneStar.
 */
package com.garsarix.live.component.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsarix.R;
import com.garsarix.live.model.entity.LivePaySuccessInfo;
import com.garsarix.live.model.entity.MsgAudienceInfo;
import com.garsarix.utils.ImageUrlUtils;
import com.garsarix.utils.StringUtils;
import com.garsarix.widget.CircleImageView;
import com.bumptech.glide.Glide;

public class PaySuccessView extends RelativeLayout {
    private CircleImageView civAudiAvatar;
    private TextView tvAudiName;

    public PaySuccessView(Context context) {
        super(context);
        initView(context);
    }

    public PaySuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaySuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the child views exist before any setter runs.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_pay_success, this);
        civAudiAvatar = findViewById(R.id.civ_audi_avatar);
        tvAudiName = findViewById(R.id.tv_audi_name);
    }

    /**
     * livePaySuccessInfo and its userInfo must be non-null; both are dereferenced directly.
     */
    public void setData(Context context, LivePaySuccessInfo livePaySuccessInfo) {
        Glide.with(context).load(ImageUrlUtils.autoAddImageHost(livePaySuccessInfo.userInfo.headImg)).into(civAudiAvatar);
        tvAudiName.setText(StringUtils.userNameReplaceOneStar(livePaySuccessInfo.userInfo.nickName));
    }

    public void setPaySuccessData(Context context, MsgAudienceInfo msgAudienceInfo) {
        Glide.with(context).load(ImageUrlUtils.autoAddImageHost(msgAudienceInfo.img)).into(civAudiAvatar);
        tvAudiName.setText(StringUtils.userNameReplaceOneStar(msgAudienceInfo.name));
    }
}
