/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * what a screen (activity or fragment) offers about itself.
 */
package com.gudu.micoe.applibrary.base;

import android.app.Activity;
import android.content.Context;

public interface UniformContext<T> {
    T self();

    Context context();

    Activity activity();
}
