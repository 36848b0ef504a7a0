package com.garsarix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The UI requests a view model sends reach the screen that owns it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelScreenTest {

    public static class ScreenViewModel extends BaseViewModel<BaseModel> {
        public ScreenViewModel(Application application) {
            super(application);
        }
    }

    /**
     * A screen without a layout (initContentView returns 0) that leaves its view model to the base.
     */
    public static class Screen extends BaseActivity<ViewDataBinding, ScreenViewModel> {
        @Override
        public int initContentView(Bundle savedInstanceState) {
            return 0;
        }

        @Override
        public int initVariableId() {
            return 0;
        }
    }

    public static class Target extends android.app.Activity {
    }

    private Screen screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void baseCreatesTheViewModelOfTheTypeArgument() {
        assertTrue(screen.viewModel instanceof ScreenViewModel);
    }

    @Test
    public void showAndDismissDialogReachTheScreen() {
        screen.viewModel.showDialog("正在请求...");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在请求...", shadowOf(dialog).getMessage().toString());

        screen.viewModel.dismissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startActivityCarriesTheBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://example.invalid/page");
        screen.viewModel.startActivity(Target.class, bundle);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Target.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.invalid/page", started.getStringExtra("url"));
    }

    @Test
    public void finishClosesTheScreen() {
        screen.viewModel.finish();
        assertTrue(screen.isFinishing());
    }
}
