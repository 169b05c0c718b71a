/*
 * A full-width popup whose content is a white ListView over the given CommonChooseBean list. Each
 * row shows a bean's name and its selected flag. The caller keeps the list, takes item clicks
 * through setOnItemSelectedListener and calls notifyDataSetChanged after changing selections.
 */
package com.branevex.branevex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.CommonChooseBean;

import java.util.List;

/**
 * Drop-down list of filter choices under its anchor; the selected choice is marked.
 */
public class CommonFilterPop extends PopupWindow {
    private final ListView listView;
    private final BaseAdapter adapter;

    public CommonFilterPop(Activity activity, List<CommonChooseBean> list) {
        // The true flag makes the popup focusable, so it takes key input such as back while it is
        // shown.
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView = (ListView) getContentView();
        listView.setBackgroundColor(Color.WHITE);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public CommonChooseBean getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycles rows when it can. The root of item_filter must be a TextView for this
                // cast.
                TextView item = (TextView) (convertView != null ? convertView
                        : activity.getLayoutInflater().inflate(R.layout.item_filter, parent, false));
                item.setText(getItem(position).getName());
                // setSelected lets the row's state-based styling reflect the bean's flag,
                // including on recycled rows.
                item.setSelected(getItem(position).isSelected());
                return item;
            }
        };
        listView.setAdapter(adapter);
        // A background drawable, even a transparent one, lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
