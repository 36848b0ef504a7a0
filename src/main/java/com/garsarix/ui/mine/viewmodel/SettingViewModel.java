/*
 * Turns settings-screen clicks into navigation. Four commands open native screens directly. Three
 * open JsBridgeActivity with an "h5_url" extra built by WebConfig for the buyer user type. The
 * class is built without a repository and makes no requests.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.config.WebConfig;
import com.garsarix.data.DataRepository;
import com.garsarix.ui.mine.activity.AboutActivity;
import com.garsarix.ui.mine.activity.AddressActivity;
import com.garsarix.ui.mine.activity.SetNotificationActivity;
import com.garsarix.ui.mine.activity.UserInfoActivity;
import com.garsarix.ui.web.JsBridgeActivity;

public class SettingViewModel extends BaseViewModel<DataRepository> {

    /**
     * Both fields start empty and nothing in this class writes them, so whatever shows version or
     * cache text must set them from outside.
     */
    public ObservableField<String> version = new ObservableField<>("");
    public ObservableField<String> cache = new ObservableField<>("");

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clickUserInfo = new BindingCommand<>(() -> startActivity(UserInfoActivity.class));

    public BindingCommand clickAddress = new BindingCommand<>(() -> startActivity(AddressActivity.class));
    /**
     * All three web commands share the same "h5_url" key and the USER_TYPE_BUYER argument. Only
     * the WebConfig method differs, so a new web entry should follow the same shape.
     */
    public BindingCommand clickSecurity = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", WebConfig.getSecurity(WebConfig.USER_TYPE_BUYER));
        startActivity(JsBridgeActivity.class, bundle);
    });
    public BindingCommand clickAbout = new BindingCommand<>(() -> startActivity(AboutActivity.class));
    public BindingCommand clickQuestion= new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", WebConfig.userFeedback(WebConfig.USER_TYPE_BUYER));
        startActivity(JsBridgeActivity.class, bundle);
    });

    public BindingCommand clickProtocolList = new BindingCommand<>(() ->{
        Bundle bundle = new Bundle();
        bundle.putString("h5_url", WebConfig.getProtocolList(WebConfig.USER_TYPE_BUYER));
        startActivity(JsBridgeActivity.class, bundle);
    } );

    public BindingCommand clickNotification = new BindingCommand<>(() ->      startActivity(SetNotificationActivity.class));
}
