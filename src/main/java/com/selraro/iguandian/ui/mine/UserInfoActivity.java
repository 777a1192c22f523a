/*
 * Shows the signed-in user's profile and handles avatar changes and account actions. onCreate
 * parses the user JSON cached in Sp and shows the name, tenant name and avatar. A click on the
 * avatar or its label checks perms2 (requesting them with code 103 if needed) and opens
 * ShowGetImage. onActivityResult takes the camera file (code 0) or the first gallery pick (code 1)
 * into upData, which compresses and uploads it, then posts the returned URL as the new head image.
 * Other rows open the password or account-cancellation screens, sign out, or call the
 * info_unbind_wx endpoint; network steps show a qmui loading dialog that every callback dismisses.
 */
package com.selraro.iguandian.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.bean.FileBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.L;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowGetImage;
import com.selraro.iguandian.ui.login.LoginActivity;
import com.selraro.iguandian.widget.RoundImageView;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class UserInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.info_name)
    TextView mInfoName;
    @BindView(R.id.info_address)
    TextView mInfoAddress;
    @BindView(R.id.info_btn)
    TextView mInfoBtn;
    @BindView(R.id.mine_img)
    RoundImageView mMineImg;
    /**
     * Stays null when no cached JSON exists or parsing fails; the views then keep their layout
     * defaults.
     */
    MineBean mUserBean;
    @BindView(R.id.mine_img_text)
    TextView mMineImgText;
    @BindView(R.id.info_unbind_wx)
    LinearLayout mInfoUnbindWx;
    @BindView(R.id.info_modify_pwd)
    LinearLayout mInfoModifyPwd;
    @BindView(R.id.info_zhuxiao)
    LinearLayout mInfoZhuxiao;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_user_info);
        setTitleName("个人信息");
        bind();
        hindTitleBomView();
        // getParam returns an Object, so toString() is applied; the "" default marks "nothing
        // cached".
        String strMine = Sp.getParam(this, "mine_user_data_str", "").toString();
        if (!"".equals(strMine)) {
            try {
                Gson gson = new GsonBuilder().serializeNulls().create();
                mUserBean = gson.fromJson(strMine, MineBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                L.e(e.getMessage());
            }
        }

        if (mUserBean != null) {
            mInfoName.setText(mUserBean.getName());
            mInfoAddress.setText(mUserBean.getTenantName());

            // An empty head-image path shows the bundled default image; otherwise the path goes
            // through MyUrl.getHttpUrl, and the same default image is used if loading fails.
            if (mUserBean.getHeadImage().length() == 0) {
                Glide.with(this).load(R.mipmap.img_default_head_image_one).into(mMineImg);
            } else {
                Glide.with(this)
                        .load(MyUrl.getHttpUrl(mUserBean.getHeadImage()))
                        .error(R.mipmap.img_default_head_image_one)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(mMineImg);
            }
        }


    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        File file;
        // Both branches funnel into upData. The camera result is read from ShowGetImage.vFile, not
        // from data, and a missing file shows an error.
        switch (requestCode) {
            case 0:
                //拍照返回


                if (resultCode == RESULT_OK) {
                    if (ShowGetImage.vFile != null && ShowGetImage.vFile.exists()) {
                        upData(ShowGetImage.vFile);
                    } else {
                        show("文件不存在", 2);
                    }
                }
                break;
            case 1:
                //图库选择图片
                if (data != null && resultCode == RESULT_OK) {
                    // Only the first selected path is used, and an empty result list does nothing.
                    List<String> list = Matisse.obtainPathResult(data);
                    if (list.size() > 0) {
                        file = null;
                        try {
                            file = new File(list.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (file != null && file.exists()) {
                            upData(file);
                        } else {
                            show("文件不存在", 2);
                        }
                    }
                }

                break;
        }


    }

    /**
     * Uploads one image, then sets it as the user's head image. The request is tagged with filekey
     * "employee", a 6-character random string and a ticket built from both by
     * User.getImgRandString. Compression replaces file only when it succeeds; on IOException the
     * original file is uploaded.
     */
    private void upData(File file) {


        Map<String, String> params = new HashMap<>();
        String randString = User.getRandString(6);
        params.put("filekey", "employee");
        params.put("ticket", User.getImgRandString("employee", randString));
        params.put("randnumber", randString);
        qmuishow("上传中");

        List<File> files = new ArrayList<>();
        try {
            file = new Compressor(this).compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        files.add(file);

        // The loading dialog from qmuishow stays up through this request and the follow-up one,
        // and is dismissed by whichever callback ends the chain.
        MyHttpUtils.postFiles(this, params, files, MyUrl.URL_UploadFile52, new DataBack() {
            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
            }

            @Override
            public void onSuccess(DataBase dataBase) {

                Gson gson = new GsonBuilder().serializeNulls().create();
                // getData() is turned into a string before parsing; a null data gives the text
                // "null", which Gson parses to null, and the check below catches it.
                FileBean mFileBean = gson.fromJson("" + dataBase.getData(), FileBean.class);
                if (mFileBean == null || mFileBean.getFileUrls().size() == 0) {
                    qmuidismiss();
                    show("图片上传失败", 2);
                    return;
                }

                // Only the first returned URL is used, together with the response's attachment
                // key.
                String mUrl = mFileBean.getFileUrls().get(0).getUrl();

                Map<String, String> params = new HashMap<>();
                params.put("url", mUrl);
                params.put("attachmentkey", mFileBean.getAttachmentKey());

                // The second request stores the uploaded URL as the head image; mUrl is captured
                // for the success callback.
                MyHttpUtils.doPostToken(UserInfoActivity.this, MyUrl.URL_ModifyForHeadImageUser53, params, new DataBack() {
                    @Override
                    public void onSuccess(DataBase dataBase) {
                        qmuidismiss();
                        show("头像上传成功", 1);
                        Glide.with(UserInfoActivity.this)
                                .load(MyUrl.getHttpUrl(mUrl))
                                .error(R.mipmap.img_default_head_image_one)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(mMineImg);
                        // Posts event code 0 with the full image URL on the default EventBus.
                        EventBus.getDefault().post(new Evenbus(0, MyUrl.getHttpUrl(mUrl),null));


                    }

                    @Override
                    public void onFile(DataBase dataBase) {
                        qmuidismiss();
                        show("" + dataBase.getErrormsg(), 2);
                    }

                    @Override
                    public void onErrors(Call call, Exception e, int i) {
                        qmuidismiss();
                        show("网络异常", 2);
                    }

                    @Override
                    public boolean onCurrency() {
                        return getMyState();
                    }
                }, new MyHttpUtils.OnIsWifiProxyOpen() {
                    // When this callback fires, only the dialog is dismissed; no message is shown.
                    @Override
                    public void opne() {
                        qmuidismiss();
                    }
                });

            }


            @Override
            public void onErrors(Call call, Exception e, int i) {
                qmuidismiss();
                show("网络异常", 2);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });

    }

    /**
     * One handler for several views, told apart by view id; the info_unbind_wx row has its own
     * no-argument handler below.
     */
    @OnClick({R.id.info_btn, R.id.info_modify_pwd, R.id.info_zhuxiao, R.id.mine_img, R.id.mine_img_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_modify_pwd:
                //修改密码
                ModifyPwdActivity.start(this);
                break;
            case R.id.info_zhuxiao:
                //注销账号
                ZhuXiaoActivity.start(this);
                break;
            // signOutUser only starts the request and its result callbacks are empty, so local
            // user data is cleared and login opened whatever the server answers.
            case R.id.info_btn:
                //退出登录
                signOutUser();
                User.deldteData(this);
                LoginActivity.start(this);
                break;

            // The avatar and its label share one path: with every permission in perms2 granted the
            // picker opens at once, otherwise they are requested with code 103 and
            // onPermissionsGranted opens it.
            case R.id.mine_img:
            case R.id.mine_img_text:
                //获取头像
                if (EasyPermissions.hasPermissions(this, perms2)) {
                    ShowGetImage.getInstance().show(this, 1);
                } else {
                    EasyPermissions.requestPermissions(this, "请授权权限进行拍照或者选择图片", 103, perms2);
                }
                break;
        }
    }

    private void signOutUser() {
        // Result callbacks do nothing; only the proxy callback acts, by dismissing the dialog.
        MyHttpUtils.doPostToken(this, MyUrl.Url_SignOutUser, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {

            }

            @Override
            public void onFile(DataBase dataBase) {

            }

            @Override
            public void onErrors(Call call, Exception e, int i) {

            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }

    /**
     * Used both for the pre-check and for the request, so the grant check in onPermissionsGranted
     * matches what was asked for.
     */
    String[] perms2 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //申请权限回调  重写三个方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, UserInfoActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // perms may list only part of what was granted, so the whole set is checked again and the
        // picker opens only when all three are held.
        if (requestCode == 103 && EasyPermissions.hasPermissions(this, perms2)) {
            ShowGetImage.getInstance().show(this, 1);

        }
    }

    /**
     * Denial is ignored; the user can tap the avatar again to be asked once more.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @OnClick(R.id.info_unbind_wx)
    public void onViewClicked() {
        // Each outcome dismisses the loading dialog and shows a tip anchored to the info_unbind_wx
        // row.
        qmuishow("正在解除绑定");
        MyHttpUtils.doPostToken(this, MyUrl.URL_UnbindWxUser, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                qmuidismiss();
                qmuiTipShow("解除成功", 3,mInfoUnbindWx);
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                qmuiTipShow(dataBase.getErrormsg(), 3,mInfoUnbindWx);
            }

            @Override
            public void onErrors(Call call, Exception e, int i) {
                qmuidismiss();
                qmuiTipShow("网络异常", 3,mInfoUnbindWx);
            }

            @Override
            public boolean onCurrency() {
                return getMyState();
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
                qmuidismiss();
            }
        });
    }
}
