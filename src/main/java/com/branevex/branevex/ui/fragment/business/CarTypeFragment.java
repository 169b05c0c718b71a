/*
 * Lets the user pick one car type, one car length and one use type from three four-column grids,
 * then hands the picks back to the calling activity. initView sets the "确定" header text, builds
 * the three adapters and calls getCar, which loads the options from
 * MainActivity.service.getCatType. The response pre-marks entries whose ids match values saved in
 * SpUtil under "car_type_id", "car_length" and "use_type", and installs single-select click
 * listeners. Each tap writes the chosen id to SpUtil and to the matching field. The header button
 * packs those three fields into a CarTypeBean result.
 */
package com.branevex.branevex.ui.fragment.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gudu.micoe.applibrary.adapter.recycler.OnDefaultClickListener;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.CarBean;
import com.branevex.branevex.bean.CarTypeBean;
import com.branevex.branevex.holder.CarLengthHolder;
import com.branevex.branevex.holder.CarTypeHolder;
import com.branevex.branevex.holder.UseHolder;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.base.BaseRecyclerAdapter;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;

/**
 * 筛选---车型车长
 */

public class CarTypeFragment extends BaseDefaultFragment {
    @BindView(R.id.car_recyclerView)
    RecyclerView carRecyclerView;
    @BindView(R.id.carleng_recyclerView)
    RecyclerView carlengRecyclerView;
    @BindView(R.id.use_recyclerView)
    RecyclerView use_recyclerView;
    private BaseRecyclerAdapter<CarBean.CarTypeBean> carAdapter;
    private BaseRecyclerAdapter<CarBean.CarLengthBean> lengthAdapter;
    private CarTypeBean carTypeBean;
    /**
     * Extra key under which the CarTypeBean is placed in the result Intent.
     */
    public static final String CARTYPE_DATA="cartype_data";
    /**
     * Current picks, one id per grid: seeded from SpUtil when the options load, replaced on each
     * tap, and read only when the header button is pressed; they stay null until one of those
     * assigns them.
     */
    private String car_length;
    private String car_type_id;
    private String use_type;
    private BaseRecyclerAdapter<CarBean.UseTypeBean> useAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_car;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        setRightText("确定");
        // All three grids inflate the same item_cartype cell and differ only in holder class and
        // bean type.
        carAdapter = new BaseRecyclerAdapter<>(R.layout.item_cartype, CarTypeHolder.class);
        carRecyclerView.setLayoutManager(new GridLayoutManager(context(), 4));
        carRecyclerView.setAdapter(carAdapter);
        lengthAdapter = new BaseRecyclerAdapter<>(R.layout.item_cartype, CarLengthHolder.class);
        carlengRecyclerView.setLayoutManager(new GridLayoutManager(context(), 4));
        carlengRecyclerView.setAdapter(lengthAdapter);
        useAdapter = new BaseRecyclerAdapter<>(R.layout.item_cartype, UseHolder.class);
        use_recyclerView.setLayoutManager(new GridLayoutManager(context(), 4));
        use_recyclerView.setAdapter(useAdapter);
        getCar();
    }


    @Override
    public String initHeadTitle() {
        return "车型车长";
    }

    @Override
    public void clickHeadView(View v) {
        super.clickHeadView(v);
        switch (v.getId()){
            case R.id.head_right_text:
                // The Intent names no target and only carries the result; any pick still
                // unassigned goes into the bean as null.
                Intent intent=new Intent();
                carTypeBean = new CarTypeBean();
                carTypeBean.setUse_type(use_type);
                carTypeBean.setCar_type_id(car_type_id);
                carTypeBean.setCar_length(car_length);
                intent.putExtra(CARTYPE_DATA,carTypeBean);
                // RESULT_OK followed by finish closes the hosting activity, so the picks are
                // returned exactly when the header button is pressed.
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
                break;
        }
    }

    private void getCar() {
        ObserverUtil.transform(MainActivity.service.getCatType(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<CarBean>>() {
                    @Override
                    protected void a(BaseSingleBean<CarBean> baseSingleBean) {
                        // Needs both status 1 and non-null data; otherwise no options are loaded,
                        // no listeners are installed, and the grids keep whatever they showed
                        // before.
                        if (baseSingleBean.getStatus()==1&&baseSingleBean.getData()!=null){
                            for (CarBean.CarTypeBean bean:baseSingleBean.getData().getCar_type()){
                                // An entry is marked selected only when its id equals the saved
                                // id. The field is assigned from SpUtil on every pass, so it holds
                                // the saved id even when no entry matches it, and it stays
                                // unassigned when the list is empty.
                                bean.setSelecteds(bean.getId().equals(SpUtil.getString("car_type_id")));
                                car_type_id = SpUtil.getString("car_type_id");
                            }
                            for (CarBean.CarLengthBean bean:baseSingleBean.getData().getCar_length()){
                                bean.setSelected(bean.getId().equals(SpUtil.getString("car_length")));
                                car_length = SpUtil.getString("car_length");
                            }
                            for (CarBean.UseTypeBean bean:baseSingleBean.getData().getUse_type()){
                                bean.setSelectedes(bean.getId().equals(SpUtil.getString("use_type")));
                                use_type = SpUtil.getString("use_type");
                            }
                            if (baseSingleBean.getStatus()==1){
                                carAdapter.clearAdd(baseSingleBean.getData().getCar_type());
                                lengthAdapter.clearAdd(baseSingleBean.getData().getCar_length());
                                useAdapter.clearAdd(baseSingleBean.getData().getUse_type());
                                carAdapter.setClickListener(new OnDefaultClickListener<CarBean.CarTypeBean>() {
                                    @Override
                                    public void onClick(View recyclerView, View view, CarBean.CarTypeBean itemData, int position) {
                                        // Keeps exactly one entry selected by rewriting every
                                        // flag, true only at the tapped position; tapping position
                                        // 2 of 5 leaves 0, 1, 3 and 4 false and 2 true, and
                                        // notifyDataSetChanged redraws all cells so the old
                                        // highlight disappears.
                                        for (int c = 0; c < carAdapter.getItemCount(); c++) {
                                            carAdapter.get(c).setSelecteds(c==position);
                                        }
                                        // Saving to SpUtil makes this the preselected entry the
                                        // next time getCar loads the options.
                                        SpUtil.putString("car_type_id",carAdapter.get(position).getId());
                                        car_type_id =carAdapter.get(position).getId();
                                        carAdapter.notifyDataSetChanged();
                                    }
                                });
                                lengthAdapter.setClickListener(new OnDefaultClickListener<CarBean.CarLengthBean>() {
                                    @Override
                                    public void onClick(View recyclerView, View view, CarBean.CarLengthBean itemData, int position) {
                                        for (int c = 0; c < lengthAdapter.getItemCount(); c++) {
                                            lengthAdapter.get(c).setSelected(c==position);
                                        }
                                        // Lengths use the same single-select pattern; the saved
                                        // "car_length" value is what getCar matches on the next
                                        // load.
                                        SpUtil.putString("car_length",lengthAdapter.get(position).getId());
                                        car_length=lengthAdapter.get(position).getId();
                                        lengthAdapter.notifyDataSetChanged();
                                    }
                                });
                                useAdapter.setClickListener(new OnDefaultClickListener<CarBean.UseTypeBean>() {
                                    @Override
                                    public void onClick(View recyclerView, View view, CarBean.UseTypeBean itemData, int position) {
                                        for (int c = 0; c < useAdapter.getItemCount(); c++) {
                                            useAdapter.get(c).setSelectedes(c==position);
                                        }
                                        // Use type follows the same pattern, stored under
                                        // "use_type".
                                        SpUtil.putString("use_type",useAdapter.get(position).getId());
                                        use_type=useAdapter.get(position).getId();
                                        useAdapter.notifyDataSetChanged();
                                    }
                                });
                            }else {
                                ToastUtil.showShort(baseSingleBean.getMsg());
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        super.a(cause);
                        // Errors appear only as a toast of the cause's display message; the grids
                        // and the current picks are left unchanged.
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }
}
