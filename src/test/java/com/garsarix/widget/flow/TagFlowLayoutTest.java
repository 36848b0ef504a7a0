package com.garsarix.widget.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    private Context context;
    private TagFlowLayout layout;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        layout = new TagFlowLayout(context);
    }

    private TagAdapter<String> adapter(List<String> data) {
        return new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 40));
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                events.add("selected " + position);
            }

            @Override
            public void unSelected(int position, View view) {
                events.add("unselected " + position);
            }
        };
    }

    @Test
    public void oneChildPerTagAndClickReportsPositionAndMovesSelection() {
        List<String> data = new ArrayList<>(Arrays.asList("a", "b", "c"));
        TagAdapter<String> adapter = adapter(data);
        layout.setAdapter(adapter);
        assertEquals(3, layout.getChildCount());
        assertEquals("c", ((TextView) layout.getChildAt(2)).getText().toString());

        final int[] clicked = {-1};
        final View[] clickedView = {null};
        layout.setOnTagClickListener((view, position, parent) -> {
            clicked[0] = position;
            clickedView[0] = view;
        });
        layout.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(layout.getChildAt(1), clickedView[0]);
        assertTrue(layout.getChildAt(1).isSelected());

        layout.getChildAt(2).performClick();
        assertEquals(2, clicked[0]);
        assertFalse(layout.getChildAt(1).isSelected());
        assertTrue(layout.getChildAt(2).isSelected());
        assertEquals(Arrays.asList("selected 1", "unselected 1", "selected 2"), events);

        // New data shows only after notifyDataChanged, which rebuilds the tags.
        adapter.setData(Arrays.asList("x", "y"));
        assertEquals(3, layout.getChildCount());
        adapter.notifyDataChanged();
        assertEquals(2, layout.getChildCount());
        assertEquals("x", ((TextView) layout.getChildAt(0)).getText().toString());
    }

    @Test
    public void limitLeavesOutLinesBeyondTheLimitAndReportsOverflow() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add("tag" + i);
        }
        layout.setAdapter(adapter(data));
        int width = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        // Two tags a line: ten tags take five lines when nothing limits them.
        layout.measure(width, height);
        layout.layout(0, 0, 250, layout.getMeasuredHeight());
        assertFalse(layout.isLimit());
        assertFalse(layout.isOverFlow());
        assertEquals(200, layout.getMeasuredHeight());
        assertEquals(160, layout.getChildAt(9).getTop());

        // Limited to the default three lines: the last four tags are left out.
        layout.setLimit(true);
        layout.measure(width, height);
        layout.layout(0, 0, 250, layout.getMeasuredHeight());
        assertTrue(layout.isOverFlow());
        assertEquals(120, layout.getMeasuredHeight());
        assertEquals(100, layout.getChildAt(5).getWidth());
        assertEquals(0, layout.getChildAt(6).getWidth());

        // Few enough tags for the limit: no overflow.
        layout.setAdapter(adapter(Arrays.asList("a", "b", "c")));
        layout.measure(width, height);
        assertFalse(layout.isOverFlow());
    }
}
