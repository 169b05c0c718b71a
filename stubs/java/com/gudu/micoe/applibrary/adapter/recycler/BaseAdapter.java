/*
 * Stand-in for the maker's app library (com.gudu.micoe.applibrary), which no registry serves:
 * the list adapter base: the items, and the row types (layout + holder class, the holder made
 * through its public (View) constructor). A subclass with several types returns the type's
 * index from getItemViewType.
 */
package com.gudu.micoe.applibrary.adapter.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {
    protected final List<T> data = new ArrayList<>();
    private final List<Entry<? extends BaseHolder>> types;

    public BaseAdapter(List<T> data, List<Entry<? extends BaseHolder>> types) {
        if (data != null)
            this.data.addAll(data);
        this.types = new ArrayList<>(types);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Entry<? extends BaseHolder> entry = types.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(entry.layoutId, parent, false);
        try {
            return entry.holder.getConstructor(View.class).newInstance(view);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(entry.holder.getName() + " needs a public (View) constructor", e);
        }
    }

    public T get(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Entry<H extends BaseHolder> {
        final int layoutId;
        final Class<H> holder;

        public Entry(@LayoutRes int layoutId, Class<H> holder) {
            this.layoutId = layoutId;
            this.holder = holder;
        }
    }
}
