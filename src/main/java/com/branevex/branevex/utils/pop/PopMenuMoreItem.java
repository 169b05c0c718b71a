package com.branevex.branevex.utils.pop;

/**
 * One entry of the head bar's drop-down menu.
 */
public class PopMenuMoreItem {
    public int id;
    public int resId;
    public String text;

    public PopMenuMoreItem(int id, int resId, String text) {
        this.id = id;
        this.resId = resId;
        this.text = text;
    }
}
