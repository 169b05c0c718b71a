/*
 * Adapts the library's generic holder to this app. It binds annotated views when each holder is
 * built and supplies solid-color item backgrounds taken from Constant.
 */
package com.branevex.branevex.library.base;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.ButterKnife;

import com.gudu.micoe.applibrary.adapter.recycler.BaseHolder;

public abstract class BaseRecyclerViewHolder<T> extends BaseHolder<T>{

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // Binding after the super call lets field injection target the row view passed in.
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected Drawable getNormalBackground() {
        // Builds a new drawable on every call, so no instance is shared between rows.
        return new ColorDrawable(Constant.ITEM_PRESS_COLOR);
    }

    @Override
    protected Drawable getTransparentBackground() {
        return new ColorDrawable(Constant.ITEM_COLOR);
    }
}
