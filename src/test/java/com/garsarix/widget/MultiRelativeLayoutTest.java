package com.garsarix.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garsarix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRelativeLayoutTest {

    @Test
    public void switchesBetweenEmptyStateAndContent() {
        Context context = RuntimeEnvironment.getApplication();
        MultiRelativeLayout layout = new MultiRelativeLayout(context);
        View content = new View(context);
        layout.addView(content);

        // Empty state with a button: it lies over the content and the button reaches the listener.
        final int[] clicks = {0};
        layout.setEmptyButton(true, "发布拍品");
        layout.showLoadEmpty(android.R.drawable.ic_menu_gallery, "暂无拍品");
        layout.setOnCLickEmptyListener(() -> clicks[0]++);
        View empty = layout.getChildAt(layout.getChildCount() - 1);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无拍品", ((TextView) layout.findViewById(R.id.widget_tv_empty)).getText().toString());
        assertEquals(View.VISIBLE, layout.findViewById(R.id.widget_iv_empty).getVisibility());
        TextView button = layout.findViewById(R.id.widget_btn_empty);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("发布拍品", button.getText().toString());
        assertTrue(button.performClick());
        assertEquals(1, clicks[0]);

        // Data arrived: the state goes, the content stays.
        layout.hideAll(0, "");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());

        // Empty again without a button, as the list screens call it.
        layout.setEmptyButton(false, null);
        layout.showLoadEmpty(android.R.drawable.ic_menu_gallery, "暂无订单");
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        assertEquals("暂无订单", ((TextView) layout.findViewById(R.id.widget_tv_empty)).getText().toString());
    }
}
