/*
 * A button that draws its own rounded background from XML attributes instead of a drawable
 * resource. The three-argument constructor reads colours, corner radius, border width and gravity
 * into fields, then applies text colour and padding. It then calls initView, which turns those
 * fields into a StateListDrawable of three GradientDrawables: pressed, enabled and disabled. The
 * fields must be filled before initView runs, since it reads them directly. getSolidRectDrawable
 * and getStateListDrawable build a borderless variant of the same background, as init does.
 */
package com.garsarix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.garsarix.base.R;

/**
 * 通用样式按钮
 */
public class ShapeButton extends AppCompatButton {

    private int radius_size;
    private int pressed_color;
    private int normal_color;
    private int border;
    private int border_color;
    private int border_press_color;
    /**
     * Shared state specs for every instance; a negative attribute id matches when that state is
     * absent, so mDisabledState selects a view that is not enabled.
     */
    public static int[] mNormalState = new int[]{android.R.attr.state_enabled};
    public static int[] mPressState = new int[]{android.R.attr.state_pressed};
    public static int[] mDisabledState = new int[]{-android.R.attr.state_enabled};
    private int gravity;

    private int enabled_color;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShapeButton);
        normal_color = a.getColor(R.styleable.ShapeButton_normal_color, Color.parseColor("#AA1612"));
        pressed_color = a.getColor(R.styleable.ShapeButton_pressed_color, Color.parseColor("#CC3333"));
        // The default keeps the normal default's RGB with alpha 0x44, giving a faded fill that
        // initView uses for the disabled state.
        enabled_color = a.getColor(R.styleable.ShapeButton_enabled_color, Color.parseColor("#44" + "AA1612"));
        radius_size = (int) a.getDimension(R.styleable.ShapeButton_radius_size, dip2px(4));
        border = (int) a.getDimension(R.styleable.ShapeButton_border, 0);
        border_color = a.getColor(R.styleable.ShapeButton_border_color, Color.parseColor("#FF3333"));
        border_press_color = a.getColor(R.styleable.ShapeButton_border_color, Color.parseColor("#FF3333"));
        gravity = a.getInt(R.styleable.ShapeButton_android_gravity, Gravity.CENTER);
        a.recycle();


        // Framework attributes read in a second pass; the indexes 0, 1 and 2 used below are
        // positions in this array.
        int attrsArray[] = new int[]{
                android.R.attr.textColor, /*字体颜色*/
                android.R.attr.paddingTop,
                android.R.attr.paddingBottom
        };
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, attrsArray);
        if (typedArray != null) {
            setTextColor(typedArray.getColor(0, Color.WHITE));
            // Left and right padding are fixed at 6 px, overriding any XML horizontal padding; top
            // and bottom default to 8 px when unset.
            setPadding(6, (int) typedArray.getDimension(1, 8), 6, (int) typedArray.getDimension(2, 8)
            );
        }
        setGravity(gravity);
        typedArray.recycle();

        initView();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    private void init() {

        // 按下的状态
        GradientDrawable pressedDrawable = getSolidRectDrawable(radius_size, pressed_color);
        // 默认情况
        GradientDrawable defaultDrawable = getSolidRectDrawable(radius_size, normal_color);

        setBackgroundDrawable(getStateListDrawable(pressedDrawable, defaultDrawable));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void initView() {
        // 默认情况
        StateListDrawable stateListDrawable = new StateListDrawable();

        // 无边框时border_color赋值为底色
        if (border == 0) {
            // This changes the field itself, so every later drawable built from border_color,
            // including the disabled one, gets the fill colour as its stroke.
            border_color = normal_color;
        }

        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setCornerRadius(radius_size);
        pressedDrawable.setColor(pressed_color);//底色
        pressedDrawable.setStroke(border, border_press_color);//边框宽度厚度、边框颜色
        // StateListDrawable picks the first entry whose spec matches, so the pressed entry must
        // come before the enabled one. An enabled, pressed button matches both, and with the order
        // reversed the pressed look would never show.
        stateListDrawable.addState(mPressState, pressedDrawable);

        GradientDrawable defaultDrawable = new GradientDrawable();
        defaultDrawable.setCornerRadius(radius_size);
        defaultDrawable.setColor(normal_color);
        defaultDrawable.setStroke(border, border_color);
        stateListDrawable.addState(mNormalState, defaultDrawable);

        GradientDrawable enabledDrawable = new GradientDrawable();
        enabledDrawable.setCornerRadius(radius_size);
        enabledDrawable.mutate();
        enabledDrawable.setColor(enabled_color);
        enabledDrawable.setStroke(border, border_color);
        // Reached only when state_enabled is absent, since any enabled button has already matched
        // an earlier entry.
        stateListDrawable.addState(mDisabledState, enabledDrawable);

        this.setBackground(stateListDrawable);

        // Registering a listener makes the view clickable, which it needs to reach the pressed
        // state; a caller's own setOnClickListener replaces this empty one.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    /**
     * 绘制基本的矩形
     */
    public static GradientDrawable getSolidRectDrawable(int r, int color) {

        // solid--实心
        GradientDrawable solidDrawable = new GradientDrawable();

        // 设置半径
        solidDrawable.setCornerRadius(r);

        // 设置颜色
        solidDrawable.setColor(color);

        // 设置样式
        solidDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);

        return solidDrawable;
    }

    /**
     * 绘制点击时背景变化的效果
     */
    public StateListDrawable getStateListDrawable(Drawable pressedDrawable, Drawable defaultDrawable) {

        StateListDrawable stateListDrawable = new StateListDrawable();

        // 点击状态
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed}, pressedDrawable);

        // 正常状态
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, defaultDrawable);

        // The empty spec below matches any state, so it is the fallback reached when neither
        // enabled entry matches, i.e. when the button is disabled; it must stay last or it would
        // hide entries after it.
        GradientDrawable disabledDrawable = getSolidRectDrawable(radius_size, enabled_color);

        // 不可用状态
        stateListDrawable.addState(new int[]{}, disabledDrawable);

        return stateListDrawable;

    }

    private int dip2px(float dipValue) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 4 dp at density 2.625 gives 10.5 + 0.5 =
        // 11 px instead of a truncated 10.
        return (int) (dipValue * scale + 0.5f);
    }

}
