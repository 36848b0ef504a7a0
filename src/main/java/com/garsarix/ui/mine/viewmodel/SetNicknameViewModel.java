/*
 * Holds the text of a nickname screen, starting as an empty string rather than null, plus a cancel
 * command that calls the base class finish(). It uses the one-argument base constructor, so no
 * repository is passed in.
 */
package com.garsarix.ui.mine.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garsarix.base.BaseViewModel;
import com.garsarix.binding.command.BindingAction;
import com.garsarix.binding.command.BindingCommand;
import com.garsarix.data.DataRepository;

/**
 * @Description:设置昵称
 */
public class SetNicknameViewModel extends BaseViewModel<DataRepository> {

    /*input nickname*/
    public ObservableField<String> nickname = new ObservableField<>("");

    public SetNicknameViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand clickCancel = new BindingCommand<>(() -> finish());

    public BindingCommand clickConfirm = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    private void setNickname() {
    }

}
