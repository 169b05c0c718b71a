/*
 * Lets the user choose a departure place and returns it to the host activity as a result. The
 * address picker returns address, provinceCode and cityCode with RESULT_OK. Tapping the GPS label
 * returns the last located address and cityCode with result code 100. The AMap location client
 * started in initView fills the adcode and address fields that the click handler reads, and
 * onDestroy releases the client.
 */
package com.branevex.branevex.ui.fragment.business;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.utils.address.AddressPickerView;

public class StartFragment extends BaseDefaultFragment {

    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.AddressPickerView)
    AddressPickerView mAddressPickerView;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private String adcode, address;
    /**
     * Number of leading adcode digits kept before "00" is appended; for example, "440305" becomes
     * "440300".
     */
    int prefixLength = 4;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    public String initHeadTitle() {
        return "出发地";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Puts the values on the activity's launching intent and returns that intent as the result
        // data.
        mAddressPickerView.setOnAddressPickerSure((address, provinceCode, cityCode) -> {
            Intent intent = getActivity().getIntent();
            intent.putExtra("address", address);
            intent.putExtra("provinceCode", provinceCode);
            intent.putExtra("cityCode", cityCode);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
        mlocationClient = new AMapLocationClient(getActivity());
        mLocationOption = new AMapLocationClientOption();
        // While running, the client asks for a new fix every 100000 ms (100 s), and each fix calls
        // the listener again.
        mLocationOption.setInterval(100000);
        // A null location shows a toast. A non-null location with a nonzero error code is ignored
        // without a message. The adcode must be at least prefixLength characters long, or
        // substring throws.
        mlocationClient.setLocationListener(location -> {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    location.getLocationType();
                    location.getAccuracy();
                    adcode = location.getAdCode().substring(0, prefixLength) + "00";
                    address = location.getProvince() + location.getCity();
                    tvGps.setText(address);
                }
            } else {
                ToastUtil.showShort("获取当前位置失败,请检查是否打开GPS");
            }
        });
        // The mode is set on the option before setLocationOption applies it, and startLocation
        // runs last so the first fix uses these settings.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the fixes started in initView and releases the client and its listener (onDestroy
        // stops it first); a fragment destroyed before its view was made has none.
        if (mlocationClient != null)
            mlocationClient.onDestroy();
    }

    /**
     * address stays null until the first successful fix. This path sends no provinceCode, and the
     * caller tells the two paths apart by result code: 100 here, RESULT_OK from the picker.
     */
    @OnClick(R.id.tv_gps)
    public void onViewClicked() {
        if (null != address) {
            Intent intent = getActivity().getIntent();
            intent.putExtra("cityCode", adcode);
            intent.putExtra("address", address);
            getActivity().setResult(100, intent);
            getActivity().finish();
        } else {
            ToastUtil.showShort("您的地址不能为空,请打开GPS获取当前位置");
        }
    }
}
