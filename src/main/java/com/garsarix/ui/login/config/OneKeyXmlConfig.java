/*
 * Configures a PhoneNumberAuthHelper login page for a host activity. configAutHelper first clears
 * earlier XML and view registrations, then registers a custom layout with two handlers. Its
 * other-phone entry opens LoginInputPhoneActivity for a result and closes the auth page, while its
 * close icon closes both the auth page and the host. It then applies an AuthUIConfig that hides
 * the SDK's own navigation, logo, slogan and switch button. It also sets the privacy links, number
 * field and login-button styling. The method can be called again for the same helper because of
 * the initial removal.
 */
package com.garsarix.ui.login.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.garsarix.R;
import com.garsarix.config.WebConfig;
import com.garsarix.ui.login.activity.LoginInputPhoneActivity;
import com.garsarix.ui.widget.view.OnClickFastListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class OneKeyXmlConfig {

    /**
     * The host activity is used for toasts, launching the phone-input screen and being finished by
     * the close icon.
     */
    private Activity mActivity;
    private PhoneNumberAuthHelper mAuthHelper;

    public OneKeyXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    public void configAutHelper() {
        // 移除上次页面配置、原有自定义view
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND, which follows the activity beneath;
        // every other level is locked to sensor portrait.
        int orientation = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Inside the delegate, findViewById searches the custom layout_one_key
                        // view rather than the host activity.
                        findViewById(R.id.sp_phone_other).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Toast.makeText(mActivity, "切换到其他手机登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mActivity, LoginInputPhoneActivity.class);
                                // Request code 1002 lets the host's onActivityResult recognise the
                                // result coming back from the phone-input screen.
                                mActivity.startActivityForResult(intent, 1002);
                                // The auth page is dismissed after the launch so the phone-input
                                // screen is left on top.
                                mAuthHelper.quitLoginPage();
                            }
                        });

                        findViewById(R.id.iv_close).setOnClickListener(new OnClickFastListener() {
                            @Override
                            public void onFastClick(View v) {
                                mAuthHelper.quitLoginPage();
                                // Finishing the host as well makes the close icon leave the whole
                                // login flow, not just the auth page.
                                mActivity.finish();
                            }
                        });
                    }
                })
                .build());

        // The two app privacy entries pair a display title with a URL that WebConfig builds from a
        // protocol name; both use the same dark colour for base text and links.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 设置协议内容
                .setAppPrivacyOne("《博物有道交易服务用户协议》", WebConfig.getProtocolUrl("博物交易服务协议"))
                .setAppPrivacyTwo("《隐私保护协议》", WebConfig.getProtocolUrl("隐私政策"))
                // 设置隐私条款字体颜色
                .setAppPrivacyColor(Color.parseColor("#1A1A1A"), Color.parseColor("#1A1A1A"))
                .setNavHidden(true) // 自定义页面不需要导航栏
                // Logo
                .setLogoHidden(true)
                // 隐藏slogan
                .setSloganHidden(true)
                // 切换按钮
                .setSwitchAccHidden(true)
                //将check框  默认不选中
                .setPrivacyState(false)
                //显示check框
                .setCheckboxHidden(false)
                .setLightColor(true)
                // 设置状态栏底色颜色
                .setStatusBarColor(Color.WHITE)
                // 设置协议二级页面导航栏字体的字号
                .setWebNavTextSizeDp(20)
                // 设置号码栏字体大小
                .setNumberSizeDp(28)
                // 设置号码栏字体颜色
                .setNumberColor(Color.BLACK)
                // 设置号码栏y轴偏移量
                .setNumFieldOffsetY(160)
                // 设置自定义授权页面切换动画 登录动画,销毁动画
                .setAuthPageActIn("in_activity", "out_activity")
                //设置自定义授权页退出的动画
                .setAuthPageActOut("in_activity", "out_activity")
                // 设置运营商协议名称的前后缀
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                // 设置登录按钮的文字
                .setLogBtnText("本机号一键授权")
                // 设置登录按钮的文字大小
                .setLogBtnTextSize(14)
                // 设置登录按钮的宽度
                .setLogBtnWidth(315)
                // 设置登录按钮的高度
                .setLogBtnHeight(46)
                //设置登录按钮的背景。
                .setLogBtnBackgroundPath("shape_black_radius1")
                .setScreenOrientation(orientation)
                .create());
    }
}
