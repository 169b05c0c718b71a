/*
 * Two side-by-side lists. Provinces load from the server once the view is built; tapping one fills
 * the city list with that province's cities; tapping a city reports the joined names and both
 * adcodes to the listener. The first two fields hold the state between these steps: provinces is
 * set by the load, province by a province tap.
 */
package com.branevex.branevex.utils.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.AddressBean;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;

import java.util.List;

/**
 * Place picker: the provinces of v1/line/place/list beside the cities of the one tapped; tapping a
 * city gives the sure listener the province and city names and their codes.
 */
public class AddressPickerView extends LinearLayout {
    /**
     * Both adapters hold plain names. Their positions line up with provinces and with the tapped
     * province's cities, and the click handlers rely on that.
     */
    private final ArrayAdapter<String> provinceAdapter, cityAdapter;
    private List<AddressBean.ProvinceBean> provinces;
    /**
     * Null until a province is tapped. The city list stays empty until then, so a city tap always
     * finds it set.
     */
    private AddressBean.ProvinceBean province;
    private OnAddressPickerSureListener listener;

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_address_picker, this);
        ListView provinceList = findViewById(R.id.lv_province), cityList = findViewById(R.id.lv_city);
        provinceAdapter = new ArrayAdapter<>(context, R.layout.item_filter);
        cityAdapter = new ArrayAdapter<>(context, R.layout.item_filter);
        provinceList.setAdapter(provinceAdapter);
        cityList.setAdapter(cityAdapter);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            province = provinces.get(position);
            // setItemChecked marks the tapped row when the list's choice mode allows it.
            provinceList.setItemChecked(position, true);
            // Cleared before refilling, so switching province replaces the cities rather than
            // appending to them.
            cityAdapter.clear();
            for (AddressBean.CityBean city : province.getCity())
                cityAdapter.add(city.getName());
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> {
            AddressBean.CityBean city = province.getCity().get(position);
            if (listener != null)
                listener.onSureClick(province.getName() + city.getName(), province.getAdcode(), city.getAdcode());
        });
        // isInEditMode is true in the layout editor preview, where no network call is made.
        if (!isInEditMode())
            getPlace();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void getPlace() {
        ObserverUtil.transform(MainActivity.service.getLinePlace(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<AddressBean>>() {
                    @Override
                    protected void a(BaseSingleBean<AddressBean> bean) {
                        // Only status 1 with data fills the province list; any other reply leaves
                        // it empty with no message.
                        if (bean.getStatus() == 1 && bean.getData() != null) {
                            provinces = bean.getData().getProvince();
                            for (AddressBean.ProvinceBean p : provinces)
                                provinceAdapter.add(p.getName());
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        ToolUtil.getToasts(getContext(), cause.showMsg());
                    }
                }));
    }
}
