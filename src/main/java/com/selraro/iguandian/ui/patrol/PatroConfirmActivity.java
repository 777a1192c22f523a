/*
 * Lets the user sign on screen to confirm a patrol job, then sends the signature in two steps. The
 * OK button checks storage permissions, requesting them with code 103 if needed, before showIMg
 * writes the drawing to a JPEG, uploads it and hands the returned URLs to upData, which posts them
 * with the job Id. On success upData broadcasts EventBus code 13 so the patrol lists reload, then
 * finishes. The clear button wipes the drawing pad, and the back button closes the screen.
 */
package com.selraro.iguandian.ui.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.FileBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.SpName;
import com.selraro.iguandian.widget.LinePathView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PatroConfirmActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.aa_linpathview)
    LinearLayout lineOathLin;
    @BindView(R.id.aa_colose)
    TextView mAaColose;
    @BindView(R.id.aa_ok)
    TextView mAaOk;
    LinePathView mAaLinpathview;
    private String Id = "";
    /**
     * H and isMainTop are static, so the values last set by any instance are what every reader
     * sees.
     */
    public static int H;
    public static boolean isMainTop;

    public static void start(Activity context, String Id) {
        Intent intent = new Intent(context, PatroConfirmActivity.class);
        intent.putExtra("Id", Id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patro_confirm);
        ButterKnife.bind(this);

        // When the transparent status bar is applied, the top spacer is resized to the status bar
        // height so content starts below it.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            ViewGroup.LayoutParams params = mAarTopView.getLayoutParams();
            params.height = H;
            mAarTopView.setLayoutParams(params);
        }

        // The Id extra is written by start; without it Id stays an empty string.
        Id = getIntent().getExtras().getString("Id", "");

        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The drawing pad is created in code and added to the aa_linpathview container with weight
        // 1 and match_parent both ways, so it fills the container.
        mAaLinpathview = new LinePathView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        mAaLinpathview.setLayoutParams(params);
        lineOathLin.addView(mAaLinpathview);
        mAaColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAaLinpathview.clear();
            }
        });
        mAaOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage permissions must be held before saving; otherwise they are
                // requested with code 103 and onPermissionsGranted resumes the save.
                if (EasyPermissions.hasPermissions(PatroConfirmActivity.this, perms)) {
                    showIMg();
                } else {
                    EasyPermissions.requestPermissions(PatroConfirmActivity.this, "请授权权限进行保存图片", 103, perms);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request 103, the one from the OK button, resumes the save.
        if (requestCode == 103) {
            showIMg();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void showIMg() {


        // isTouched false means nothing was drawn, so no file is written or uploaded.
        if (!mAaLinpathview.isTouched) {
            qmuiTipShow("请签字后再保存签字", 3, mAarTopView);
            return;
        }
        File file = null;
        try {
            File fileFather = new File(SpName.uri_camear);
            if (!fileFather.exists()) {
                fileFather.mkdirs();
            }
            file = new File(SpName.uri_camear, "pca_" + image_name() + ".jpg");
            // save may throw IOException, caught below, in which case nothing is uploaded.
            mAaLinpathview.save(file.getPath());

            Map<String, String> map = new HashMap<>();
            // The upload is tagged with filekey feedback, a 6-character random string and a ticket
            // that User.getImgRandString computes from both.
            String mRandString = User.getRandString(6);
            final String filekey = "feedback";
            map.put("filekey", filekey);
            map.put("ticket", User.getImgRandString(filekey, mRandString));
            map.put("randnumber", mRandString);
            List<File> flist = new ArrayList<>();
            flist.add(file);
            qmuishow("正在上传");
            MyHttpUtils.postFiles(this, map, flist, MyUrl.URL_UploadFile52, new DataBack() {
                @Override
                public void onSuccess(DataBase base) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    FileBean mFileBean = gson.fromJson(base.getData() + "", FileBean.class);
                    // A missing body or an empty URL list counts as a failed upload and closes the
                    // progress dialog.
                    if (mFileBean == null || mFileBean.getFileUrls().size() == 0) {
                        qmuidismiss();
                        show("图片上传失败", 2);
                        return;
                    }
                    // URLs are joined with commas and no trailing comma; three URLs a, b and c
                    // give a,b,c.
                    String urls = "";
                    for (int i = 0; i < mFileBean.getFileUrls().size(); i++) {
                        if (i == mFileBean.getFileUrls().size() - 1) {
                            urls += mFileBean.getFileUrls().get(i).getUrl();
                        } else {
                            urls += mFileBean.getFileUrls().get(i).getUrl() + ",";
                        }
                    }
                    // The progress dialog opened by qmuishow stays up through the confirm request;
                    // its failure paths close it.
                    upData(mFileBean.getAttachmentKey(), urls);
                }

                @Override
                public void onFile(DataBase base) {
                    qmuidismiss();
                    show(base.getErrormsg(), 2);
                }

                @Override
                public void onErrors(Call call, Exception e, int id) {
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


        } catch (IOException e) {
            qmuiTipShow("图片保存失败", 2, mAarTopView);
            e.printStackTrace();
        }
    }
    private void upData(String attachmentKey,String urls) {
        Map<String, String> map = new HashMap<>();
        // The job Id and the joined signature URLs are sent under jobid and ElectricSign.
        map.put("jobid", Id);
        map.put("ElectricSign", urls );
        MyHttpUtils.doPost(this, MyUrl.Url_ConfirmRecordPatrolJob, map, new DataBack() {
            @Override
            public void onSuccess(DataBase base) {
                // Code 13 makes PatroChildFragment reload its tabs for states 0, 2 and 3.
                EventBus.getDefault().post(new Evenbus(13, "", null));
                finish();
            }

            @Override
            public void onFile(DataBase base) {
                qmuidismiss();
                show(base.getErrormsg(), 2);
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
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
     * Both storage permissions must be granted; the field is set at construction, before any click
     * can read it.
     */
    String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    //生成随机的图片名称
    private String image_name() {
        // Nine rounds each add one letter and a 3- or 4-character number string.
        String img_name = "";
        Random div5 = new Random();
        for (int i = 0; i < 9; i++) {
            //用ascii 码表将数字和字母对应起来
            char char1 = (char) (Math.random() * 26 + 97);
            img_name += char1;
            // nextInt(99) yields 0 to 98, so after % 90 the number is 0 to 89, with 0 to 8 twice
            // as likely, and the literal 10 follows it. Example: 95 gives 5, so with letter k the
            // round adds k510.
            img_name += div5.nextInt(99) % 90 + "10";
        }
        return img_name;
    }
}
