/*
 * Reads the DistrictBean passed as the "district_data" extra and shows its start and end
 * coordinates and the straight-line distance between them in kilometres. The base activity takes
 * the layout and title from the overridden hooks and then calls initView, where the three views
 * are filled.
 */
package com.branevex.branevex.ui.activity.business;

import android.annotation.SuppressLint;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.branevex.branevex.R;
import com.branevex.branevex.bean.DistrictBean;
import com.branevex.branevex.library.base.BaseDefaultActivity;

/**
 * The route of a freight: its start and end points (district_data) and the straight-line distance
 * between them.
 */
public class RouteShowActivity extends BaseDefaultActivity {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_routeshow;
    }

    @Override
    public String initHeadTitle() {
        return "路线";
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        DistrictBean bean = (DistrictBean) getIntent().getSerializableExtra("district_data");
        float[] meters = new float[1];
        // distanceBetween writes its result in metres into meters[0], so the one-element array is
        // its output slot.
        Location.distanceBetween(bean.getStartLat(), bean.getStartLng(), bean.getEndLat(), bean.getEndLng(), meters);
        tvStart.setText("起点:" + bean.getStartLat() + "," + bean.getStartLng());
        tvEnd.setText("终点:" + bean.getEndLat() + "," + bean.getEndLng());
        // Divides metres by 1000 and keeps one decimal, e.g. 12345 m gives "直线距离12.3KM".
        tvDistance.setText(String.format("直线距离%.1fKM", meters[0] / 1000));
    }
}
