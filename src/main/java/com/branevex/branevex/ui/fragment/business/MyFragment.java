/*
 * Shows the signed-in user's profile page: the avatar, the name and the certification badge, plus
 * rows that open the other account screens. The certification status is fetched from the server on
 * each resume and each time the page becomes visible. A successful response sets the badge, is
 * kept in authenticationBean and is saved to SpUtil under "authentication". The certificate row
 * reads that kept bean to pick a screen, so it does nothing until a fetch has succeeded. Tapping
 * the avatar asks for storage permission and opens an image picker; onActivityResult then uploads
 * the chosen image and saves the returned photo address under "login_photo" for the next initView.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.DrawableUtil;
import com.gudu.micoe.applibrary.utils.SpUtil;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.bean.AuthenticationBean;
import com.branevex.branevex.bean.PhotoBean;
import com.branevex.branevex.bean.WebViewBean;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.bean.BaseSingleBean;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.AttestationActivity;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.ui.activity.business.AuthenticationfailureActivity;
import com.branevex.branevex.ui.activity.business.BalanceActivity;
import com.branevex.branevex.ui.activity.business.BrowseActivity;
import com.branevex.branevex.ui.activity.business.CallActivity;
import com.branevex.branevex.ui.activity.business.CollectActivity;
import com.branevex.branevex.ui.activity.business.MyevaluateActivity;
import com.branevex.branevex.ui.activity.business.PapersActivity;
import com.branevex.branevex.ui.activity.business.SettingActivity;
import com.branevex.branevex.utils.CircleImageView;
import com.branevex.branevex.utils.ImageUtil;
import com.branevex.branevex.webview.WebView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的
 */
public class MyFragment extends BaseDefaultFragment {
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    /**
     * Request code passed to forResult when an avatar is picked; onActivityResult uploads only
     * when this code comes back.
     */
    public static final int PHOTO = 1;
    @BindView(R.id.iv_myphone)
    CircleImageView ivMyphone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_clause)
    LinearLayout llClause;
    @BindView(R.id.ll_myevaluate)
    LinearLayout llMyevaluate;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.ll_browse)
    LinearLayout llBrowse;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    /**
     * Latest certification data from a successful status fetch. It is null until then, and the
     * certificate row ignores taps while it is null.
     */
    private AuthenticationBean authenticationBean;

    /**
     * Created in initView from the host activity. The avatar tap uses it to ask for storage
     * permission before the gallery opens.
     */
    private RxPermissions mPermissions;
    /**
     * Compressed path of the last picked avatar, set just before that file is uploaded.
     */
    String photoPath;


    @Override
    public void initView(View view) {
        super.initView(view);
        mPermissions = new RxPermissions(getActivity());
        // Loads the avatar address saved by an earlier successful upload when one is stored, and
        // the bundled default icon otherwise.
        if (!SpUtil.getString("login_photo").equals("")){
            Glide.with(getActivity()).load(SpUtil.getString("login_photo")).into(ivMyphone);
        }else {
            Glide.with(getActivity()).load(R.mipmap.icon_myphoto).into(ivMyphone);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and status are refreshed on every resume, so values changed while another screen
        // was in front appear when the user returns.
        tvPhone.setText(SpUtil.getString("login_name"));
      getCertificationStatus();
    }

  /**
   * 可见时刷新数据
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Fetches again each time the page becomes visible, on top of onResume. When both fire, two
    // requests are made.
    if (isVisibleToUser) {
      getCertificationStatus();
    }
  }

  //认证状态
  private void getCertificationStatus() {
        // Requests the status through ObserverUtil.transform bound to this fragment. The result is
        // kept only when data is present and the response status is 1, so a failed or empty
        // response leaves the previous badge and bean unchanged.
        ObserverUtil.transform(MainActivity.service.getCertificationStatus(), this)
                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<AuthenticationBean>>() {
                    @Override
                    protected void a(BaseSingleBean<AuthenticationBean> bean) {
                        if (bean.getData() != null && bean.getStatus() == 1) {
                            authenticationBean = bean.getData();
                            // A status outside 0 to 3 still replaces authenticationBean but leaves
                            // the badge and the saved value as they were. Example: status 3 sets
                            // the failure icon and the label 认证失败, saves "3", and also saves the
                            // server's fail_reason under "fail_reason".
                            switch (bean.getData().getStatus()) {
                                case 0://未认证
                                    iv_certificate.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_unverified));
                                    tvCertificate.setText("未认证");
                                    SpUtil.putString("authentication","0");
                                    break;
                                case 1://审核中
                                    iv_certificate.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_inreview));
                                    tvCertificate.setText("审核中");
                                    SpUtil.putString("authentication","1");
                                    break;
                                case 2://已认证
                                    iv_certificate.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_authentication));
                                    tvCertificate.setText("已认证");
                                    SpUtil.putString("authentication","2");
                                    break;
                                case 3://失败
                                    iv_certificate.setImageDrawable(DrawableUtil.getResId(R.mipmap.icon_authenticationfailure));
                                    tvCertificate.setText("认证失败");
                                    SpUtil.putString("authentication","3");
                                    SpUtil.putString("fail_reason",bean.getData().getFail_reason());
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void a(ExceptionCause cause) {
                        // Runs the superclass handling first, then shows the error's message as a
                        // toast.
                        super.a(cause);
                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored. The picker's result list is read, and a 60 by
        // 60 bitmap is scaled from the first item's compressed path before the request code is
        // checked.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            Bitmap bitmap = ImageUtil.getScaledBitmap(images.get(0).getCompressPath(), 60, 60);
            switch (requestCode) {
                case PHOTO:
                    photoPath = images.get(0).getCompressPath();
                    // The preview is shown at once, before the upload finishes, so it stays in
                    // place whatever the upload returns.
                    ivMyphone.setImageBitmap(bitmap);
                    if (photoPath != null) {
                        File file = new File(photoPath);
                        // The file body is sent with the generic multipart/form-data type, and the
                        // part uses the file's own name as its filename.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // MultipartBody.Part  和后端约定好Key，这里的partName是用photo
                        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
                        ObserverUtil.transform(MainActivity.service.getPhoto(part), this)
                                .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseSingleBean<PhotoBean>>(this) {
                                    @Override
                                    protected void a(BaseSingleBean<PhotoBean> bean) {
                                        // Only a successful response saves the returned photo
                                        // address under "login_photo", which initView loads next
                                        // time. The server's message is toasted either way.
                                        if (bean.getData() != null && bean.getStatus() == 1) {
                                            SpUtil.putString("login_photo",bean.getData().getPhoto());
                                        }
                                        ToastUtil.showShort(bean.getMsg());
                                    }

                                    @Override
                                    protected void a(ExceptionCause cause) {
                                        super.a(cause);
                                        ToolUtil.getToasts(getActivity(), cause.showMsg());
                                    }
                                }));
                    }
                    break;

            }
        }
    }

    @OnClick({R.id.ll_setting, R.id.ll_clause, R.id.ll_myevaluate, R.id.ll_about,R.id.ll_yue,R.id.iv_myphone,R.id.ll_certificate,R.id.ll_browse,R.id.ll_collect,R.id.ll_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_myphone://修改头像
                // The gallery opens only after WRITE_EXTERNAL_STORAGE is granted; a denial does
                // nothing. The picker is limited to images, skips cropping, compresses, and
                // returns through onActivityResult with request code PHOTO.
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(b -> {
                            if (b) {
                                PictureSelector.create(MyFragment.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .enableCrop(false)
                                        .minimumCompressSize(100)//原图大小超过100kb的时候才进行压缩
                                        .compress(true)
                                        .forResult(PHOTO);
                            }
                        });
                break;
            case R.id.ll_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_clause://条款
                // Terms and about both open the WebView activity and differ only in the key passed
                // in WebViewBean.
                Intent intent = new Intent(getActivity(), WebView.class);
                intent.putExtra(WebView.WEB_VIEW, new WebViewBean("clause"));
                startActivity(intent);
                break;
            case R.id.ll_myevaluate://我的评价
                startActivity(new Intent(getActivity(), MyevaluateActivity.class));
                break;
            case R.id.ll_about://关于我们
                Intent intent1 = new Intent(getActivity(), WebView.class);
                intent1.putExtra(WebView.WEB_VIEW, new WebViewBean("about"));
                startActivity(intent1);
                break;
            case R.id.ll_yue://余额
                startActivity(new Intent(getActivity(), BalanceActivity.class));
                break;
            case R.id.ll_browse://浏览记录
                startActivity(new Intent(getActivity(), BrowseActivity.class));
                break;
            case R.id.ll_collect://收藏记录
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.ll_call://通话记录
                startActivity(new Intent(getActivity(), CallActivity.class));
                break;
            case R.id.ll_certificate://认证
              // 认证状态尚未加载时不跳转
              if (authenticationBean == null) {
                break;
              }
              // Status picks the screen: 0 opens PapersActivity, 1 AuditActivity, 2
              // AttestationActivity and 3 AuthenticationfailureActivity. Any other value opens
              // nothing.
              switch (authenticationBean.getStatus()) {
                case 0://未认证
                  startActivity(new Intent(getActivity(), PapersActivity.class));
                  break;
                case 1://审核中
                  startActivity(new Intent(getActivity(), AuditActivity.class));
                  break;
                case 2://已认证
                  startActivity(new Intent(getActivity(), AttestationActivity.class));
                  break;
                case 3://失败
                  startActivity(new Intent(getActivity(), AuthenticationfailureActivity.class));
                  break;
              }
                break;
        }
    }

    @Override
    public int getResLayoutId() {
        // Layout resource id handed to BaseDefaultFragment for this page.
        return R.layout.fragment_my;
    }

    @Override
    public boolean requestHeadLayout() {
        return false;
    }
}
