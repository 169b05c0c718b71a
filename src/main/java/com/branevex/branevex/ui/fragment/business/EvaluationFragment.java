/*
 * Lets the user rate an order with a half-step star bar and a text comment, then submits both.
 * initView reads the order id and order number from the hosting activity's intent and records each
 * rating change as a string in rating. Tapping tv_sub calls getOrderAssess, which sends the id,
 * the rating and the text. On status 1 it returns result code 100 to the caller and closes the
 * activity.
 */
package com.branevex.branevex.ui.fragment.business;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.EditTextUtil;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.utils.ratingbar.RatingBar;

public class EvaluationFragment extends BaseDefaultFragment {


    @BindView(R.id.tv_OrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_Evaluate)
    EditText etEvaluate;
    @BindView(R.id.tv_sub)
    TextView tvSub;

    /**
     * rating holds the string form of the last value the rating listener reported; orderId is the
     * "id" extra of the activity's intent.
     */
    String rating,orderId;
    @Override
    public int getResLayoutId() {
        return R.layout.fragment_evaluation;
    }

    @Override
    public String initHeadTitle() {
        return "运单评价 ";
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ratingBar.setStar(0.0f);
        // Half steps allow values between whole stars, such as 3.5.
        ratingBar.setStepSize(RatingBar.StepSize.Half);
        ratingBar.setOnRatingChangeListener((ratingCount) -> rating=String.valueOf(ratingCount));
        // Both extras come from the activity's launching intent, so this fragment expects that
        // activity to be started with "id" and "order_number".
        Intent intent = getActivity().getIntent();
        orderId=intent.getStringExtra("id");
        tvOrderNumber.setText("运单号:"+intent.getStringExtra("order_number"));
    }

    private void getOrderAssess(String orderId){
        // The comment text is read from etEvaluate at submit time rather than stored.
        ObserverUtil.transform(MainActivity.service.getOrderAssess(orderId,rating,EditTextUtil.getEditText(etEvaluate)),EvaluationFragment.this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>() {
                    @Override
                    protected void a(BaseBean baseBean) {
                        if (baseBean.getStatus()==1){
                            // The result reuses the activity's own intent with an added "data"
                            // extra of "success", so the caller gets the original extras back too,
                            // along with result code 100.
                            Intent intent = getActivity().getIntent();
                            intent.putExtra("data","success");
                            getActivity().setResult(100,intent);
                            getActivity().finish();
                        }
                        // The server message is toasted on every reply, whether it succeeded or
                        // not; on success the activity is already finishing.
                        ToastUtil.showShort(baseBean.getMsg());
                    }
                    @Override
                    protected void a(ExceptionCause exceptionCause) {
                        super.a(exceptionCause);
                        ToolUtil.getToasts(getActivity(),exceptionCause.showMsg());
                    }
                }));
    }

    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        // orderId was read once in initView and is not re-read from the intent here.
        getOrderAssess(orderId);
    }
}
