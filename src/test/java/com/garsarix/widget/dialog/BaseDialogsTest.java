package com.garsarix.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garsarix.base.R;
import com.garsarix.widget.dialog.base.BaseAwesomeDialog;
import com.garsarix.widget.dialog.paypwd.PayPswDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The base-module dialogs, shown the way the screens show them.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View shown(BaseAwesomeDialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.requireView();
    }

    @Test
    public void oneButtonDialogShowsItsTextsAndCallsBack() {
        List<String> clicks = new ArrayList<>();
        BaseAwesomeDialog dialog = OneButtonDialog.newInstance("提示", "保证金不足", "知道了")
                .setOnClickConfirmListener(() -> clicks.add("confirm"))
                .setOutCancel(false)
                .show(activity.getSupportFragmentManager());
        View root = shown(dialog);

        assertEquals("提示", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("保证金不足", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("知道了", ((TextView) root.findViewById(R.id.sb_confirm)).getText().toString());
        assertFalse(dialog.isCancelable());

        root.findViewById(R.id.sb_confirm).performClick();
        assertEquals(1, clicks.size());
        // The button only calls back; the dialog stays until the caller dismisses it.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void doubleChoiceDialogFallsBackToDefaultButtonsAndCallsBackEach() {
        List<String> clicks = new ArrayList<>();
        BaseAwesomeDialog dialog = DoubleChoiceDialog.newInstance("确定删除吗?", null, null)
                .setDoubleChoiceListener(new DoubleChoiceDialog.OnDoubleChoiceListener() {
                    @Override
                    public void onClickCancel() {
                        clicks.add("cancel");
                    }

                    @Override
                    public void onClickConfirm() {
                        clicks.add("confirm");
                    }
                })
                .show(activity.getSupportFragmentManager());
        View root = shown(dialog);

        assertEquals("退出", ((TextView) root.findViewById(R.id.tv_back)).getText().toString());
        assertEquals("确定", ((TextView) root.findViewById(R.id.tv_confirm)).getText().toString());
        assertTrue(dialog.isCancelable());
        root.findViewById(R.id.tv_back).performClick();
        root.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[cancel, confirm]", clicks.toString());
    }

    @Test
    public void payPasswordDialogAtTheBottomHandsOnSixDigits() {
        PayPswDialog dialog = PayPswDialog.newInstance("¥100.00");
        List<String> passwords = new ArrayList<>();
        dialog.setOutCancel(false);
        dialog.setShowBottom(true);
        dialog.show(activity.getSupportFragmentManager());
        dialog.setOnInputPasswordFinishListener(passwords::add);
        View root = shown(dialog);

        assertEquals(Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        assertEquals("¥100.00", ((TextView) root.findViewById(R.id.tv_price)).getText().toString());
        GridView keys = root.findViewById(R.id.gv_pass);
        // Keys 1-9 sit at positions 0-8, the blank at 9, 0 at 10 and delete at 11.
        int[] typed = {0, 1, 2, 10, 11, 3, 4};
        for (int position : typed) {
            View key = keys.getAdapter().getView(position, null, keys);
            (position == 11 ? key.findViewById(R.id.iv_delete) : key.findViewById(R.id.btNumber)).performClick();
        }
        assertEquals(0, passwords.size());
        keys.getAdapter().getView(5, null, keys).findViewById(R.id.btNumber).performClick();

        assertEquals("[123456]", passwords.toString());
        assertEquals("*", ((TextView) root.findViewById(R.id.tv_pass6)).getText().toString());
    }
}
