/*
 * Shared color values for status bars, the header and list items; the holder backgrounds read the
 * two item colors.
 */
package com.branevex.branevex.library.base;

import android.graphics.Color;

/**
 * Colors are packed 0xAARRGGBB ints, so the 0xFF prefix means fully opaque.
 */
public interface Constant {
    //主状态栏颜色
    int MAINSTATUS_BAR_COLOR = 0xFF19192D;
    //状态栏颜色
    int STATUS_BAR_COLOR = 0xFFFFFFFF;
    //头布局背景色
    int HEAD_BACKGROUND_COLOR = Color.WHITE;
    //Item默认颜色
    int ITEM_COLOR = Color.TRANSPARENT;
    //Item按下颜色
    int ITEM_PRESS_COLOR = Color.WHITE;

}
