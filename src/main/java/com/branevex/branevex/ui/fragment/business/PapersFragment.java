/*
 * Collects four document photos and submits them for review. Tapping one of the four image views
 * asks for the storage permission and, when it is granted, opens a gallery picker whose request
 * code (SHENGFENGZHENG to XINGSHIZHENG) names the slot. onActivityResult stores the compressed
 * path for that slot and shows a scaled preview. Tapping tv_sub runs getCertification, which
 * refuses until all four paths are set and then uploads them as one multipart request; on status 1
 * it opens AuditActivity and closes the host activity.
 */
package com.branevex.branevex.ui.fragment.business;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gudu.micoe.applibrary.bean.BaseBean;
import com.gudu.micoe.applibrary.engine.proxy.SimpleObserver;
import com.gudu.micoe.applibrary.exception.ExceptionCause;
import com.gudu.micoe.applibrary.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.branevex.branevex.MainActivity;
import com.branevex.branevex.R;
import com.branevex.branevex.library.base.BaseDefaultFragment;
import com.branevex.branevex.library.engine.SubscriberFactory;
import com.branevex.branevex.library.utils.ObserverUtil;
import com.branevex.branevex.library.utils.ToolUtil;
import com.branevex.branevex.ui.activity.business.AuditActivity;
import com.branevex.branevex.utils.ImageUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//上传证件
public class PapersFragment extends BaseDefaultFragment {
    @BindView(R.id.iv_shengfengzheng)
    ImageView ivShengfengzheng;
    @BindView(R.id.iv_unshengfengzheng)
    ImageView ivUnshengfengzheng;
    @BindView(R.id.iv_jiashizheng)
    ImageView ivJiashizheng;
    @BindView(R.id.iv_xingshizheng)
    ImageView ivXingshizheng;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Created in initView with the host activity; every picture click handler relies on it, so it
     * must exist before any tap.
     */
    private RxPermissions mPermissions;
    //本地
    private List<LocalMedia> localMediaList;
    /**
     * These four values double as the picker request codes, which is how onActivityResult knows
     * which slot a picked image belongs to.
     */
    public static final int SHENGFENGZHENG = 1; //身份证
    public static final int UNSHENGFENGZHENG = 2; //身份证
    public static final int JIASHIZHENG = 3; //驾驶证
    public static final int XINGSHIZHENG = 4; //行驶证
    /**
     * Each path stays null until a picture is picked for its slot, and a later pick for the same
     * slot overwrites it; getCertification checks all four before uploading.
     */
    String shengfengzhengPath, unshengfengzhengPath, jiashizhengPath, xingshizhengPath;
    /**
     * Built from the paths only at submit time.
     */
    File shengfengzhengFile, unshengfengzhengFile, jiashizhengFile, xingshizhengFile;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_papers;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mPermissions = new RxPermissions(getActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every stored path and preview as it was.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            localMediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and its compressed path is read because every
            // picker is opened with compress(true). The preview is scaled to the size of
            // ivShengfengzheng for all four slots. It is decoded before the switch, so an unknown
            // request code still decodes it but assigns nothing.
            Bitmap bitmap = ImageUtil.getScaledBitmap(localMediaList.get(0).getCompressPath(), ivShengfengzheng.getWidth(), ivShengfengzheng.getHeight());
            switch (requestCode) {
                case SHENGFENGZHENG:
                    shengfengzhengPath = localMediaList.get(0).getCompressPath();
                    ivShengfengzheng.setImageBitmap(bitmap);
                    break;
                case UNSHENGFENGZHENG:
                    unshengfengzhengPath = localMediaList.get(0).getCompressPath();
                    ivUnshengfengzheng.setImageBitmap(bitmap);
                    break;
                case JIASHIZHENG:
                    jiashizhengPath = localMediaList.get(0).getCompressPath();
                    ivJiashizheng.setImageBitmap(bitmap);
                    break;
                case XINGSHIZHENG:
                    xingshizhengPath = localMediaList.get(0).getCompressPath();
                    ivXingshizheng.setImageBitmap(bitmap);
                    break;
            }
        }
    }

    /**
     * 提交审核
     */
    private void getCertification() {
        // One missing picture stops the submit with a toast asking for all documents, and nothing
        // is sent.
        if (shengfengzhengPath == null || unshengfengzhengPath == null || jiashizhengPath == null || xingshizhengPath == null) {
            ToastUtil.showShort("请上传全部证件再提交");
        } else {
            shengfengzhengFile = new File(shengfengzhengPath);
            unshengfengzhengFile = new File(unshengfengzhengPath);
            jiashizhengFile = new File(jiashizhengPath);
            xingshizhengFile = new File(xingshizhengPath);

            // Each file becomes its own part under a fixed form field, carrying the local file
            // name: slot 1 goes to id_card_front_img, slot 2 to id_card_back_img, slot 3 to
            // driver_license_img and slot 4 to travel_license_img.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), shengfengzhengFile);
            MultipartBody.Part frontimg = MultipartBody.Part.createFormData("id_card_front_img", shengfengzhengFile.getName(), requestFile);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), unshengfengzhengFile);
            MultipartBody.Part backimg = MultipartBody.Part.createFormData("id_card_back_img", unshengfengzhengFile.getName(), requestFile2);
            RequestBody requestFile3 = RequestBody.create(MediaType.parse("multipart/form-data"), jiashizhengFile);
            MultipartBody.Part licenseimg = MultipartBody.Part.createFormData("driver_license_img", jiashizhengFile.getName(), requestFile3);
            RequestBody requestFile4 = RequestBody.create(MediaType.parse("multipart/form-data"), xingshizhengFile);
            MultipartBody.Part licenseimg2 = MultipartBody.Part.createFormData("travel_license_img", xingshizhengFile.getName(), requestFile4);


            // The four parts are passed in slot order, and the observer is built with this
            // fragment.
            ObserverUtil.transform(MainActivity.service.getCertification(frontimg, backimg, licenseimg, licenseimg2), this)
                    .subscribe(SubscriberFactory.newInstance(new SimpleObserver<BaseBean>(this) {
                        @Override
                        protected void a(BaseBean bean) {
                            // Only status 1 gets a response: the server message is toasted,
                            // AuditActivity is started and the host activity is finished, so this
                            // form leaves the back stack.
                            if (bean.getStatus() == 1) {
                                ToastUtil.showShort(bean.getMsg());
                                startActivity(new Intent(getActivity(), AuditActivity.class));
                                getActivity().finish();
                            }
                        }

                        // The ExceptionCause overload keeps the base handling and shows
                        // cause.showMsg() in a toast.
                        @Override
                        protected void a(ExceptionCause cause) {
                            super.a(cause);
                            ToolUtil.getToasts(getActivity(), cause.showMsg());
                        }
                    }));
        }
    }

    @Override
    public String initHeadTitle() {
        return "上传证件";
    }

    /**
     * One handler serves all five views and picks the branch by id; the four picture slots differ
     * only in their picker options and request code.
     */
    @OnClick({R.id.iv_shengfengzheng, R.id.iv_unshengfengzheng, R.id.iv_jiashizheng, R.id.iv_xingshizheng, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shengfengzheng: //身份证正面
                // The gallery opens only when WRITE_EXTERNAL_STORAGE is granted; a refusal does
                // nothing and shows no message.
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The front-of-ID picker also sets minimumCompressSize(100), which the
                        // other three pickers do not.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .enableCrop(false)// 是否裁剪 true or false
                                .minimumCompressSize(100)//最小压缩值
                                .compress(true)// 是否压缩 true or false
                                .forResult(SHENGFENGZHENG);//结果回调onActivityResult code
                    }
                });
                break;
            case R.id.iv_unshengfengzheng:
                // The back-of-ID picker sets no maxSelectNum, unlike the two license pickers;
                // onActivityResult still takes only the first picked image.
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .forResult(UNSHENGFENGZHENG);//结果回调onActivityResult code
                    }
                });
                break;
            case R.id.iv_jiashizheng:
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // maxSelectNum(1) limits this picker to a single image, matching the
                        // single slot it fills.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .enableCrop(false)// 是否裁剪 true or false
                                .maxSelectNum(1)// 最大图片选择数量
                                .compress(true)// 是否压缩 true or false
                                .forResult(JIASHIZHENG);//结果回调onActivityResult code
                    }
                });
                break;
            case R.id.iv_xingshizheng:
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Uses the same options as the driver license picker and answers with
                        // request code XINGSHIZHENG.
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .enableCrop(false)// 是否裁剪 true or false
                                .maxSelectNum(1)// 最大图片选择数量
                                .compress(true)// 是否压缩 true or false
                                .forResult(XINGSHIZHENG);//结果回调onActivityResult code
                    }
                });
                break;
            // Submitting runs the completeness check in getCertification before anything is
            // uploaded.
            case R.id.tv_sub:
                getCertification();
                break;
        }
    }
}
