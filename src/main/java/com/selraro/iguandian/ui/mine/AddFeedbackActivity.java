/*
 * Feedback form with a text box, a live character counter and up to three attached images. Images
 * come from the camera or the gallery, are compressed, and are shown in a grid. The grid ends with
 * an "add" tile while there is room. On submit, any images are uploaded first and the feedback is
 * then posted with the returned attachment key and a comma-joined URL list; with no images, only
 * the text is posted. list_img holds the real images and list_img_show is the grid's copy. Every
 * change must call getImgData() and then notifyDataSetChanged(). A successful post returns
 * RESULT_OK and closes the screen.
 */
package com.selraro.iguandian.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.bean.FileBean;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.show.ShowGetImage;
import com.selraro.iguandian.widget.GridViews;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我要反馈
 */

public class AddFeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int STR_SIZE = 140;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.forgot_pwd_btn)
    TextView mForgotPwdBtn;

    /**
     * Opened for a result: the caller gets RESULT_OK only after a successful submit.
     */
    public static void start(Activity context, int REQUEST_CODE) {
        Intent starter = new Intent(context, AddFeedbackActivity.class);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    /**
     * Records whether the button currently shows the active background, so setEditNum swaps the
     * resource only when the empty/non-empty state flips.
     */
    private boolean isOK;
    @BindView(R.id.aaf_gv)
    GridViews mAafGv;
    private BaseAdapters<BaseBean> mAdapterimg;
    private static final int max_img_num = 3;
    List<BaseBean> list_img = new ArrayList<>();
    List<BaseBean> list_img_show = new ArrayList<>();
    /**
     * Placeholder entry for the "add" tile, marked by img -1. Picked images are stored with img 0
     * and their file path in mes.
     */
    BaseBean base = new BaseBean("", -1);

    /**
     * Rebuilds the grid list from list_img and appends the placeholder while there is room.
     * Example: 2 images give 3 tiles, the last being "add"; 3 images give 3 tiles and no "add"
     * tile.
     */
    private void getImgData() {
        list_img_show.clear();
        list_img_show.addAll(list_img);
        if (list_img.size() < max_img_num) {
            list_img_show.add(base);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_add_feedback);
        bind();
        setTitleName("我要反馈");
        // Shows "0/140" at start. Since isOK starts false, the button keeps its layout background.
        setEditNum(0);
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts the untrimmed text, so spaces alone raise the counter even though submit
                // trims them and rejects the result.
                int size = mAddFeedbackEdit.getText().toString().length();
                setEditNum(size);
            }
        });


        // All three must be granted before the picker opens. Request code 103 is matched again in
        // onPermissionsGranted.
        final String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        getImgData();
        mAdapterimg = new BaseAdapters<BaseBean>(AddFeedbackActivity.this, list_img_show, R.layout.item_addcomminity_gv) {
            @Override
            public void convert(BaseViewHolder holder, final BaseBean listBean, final int position) {
                // Image tiles show a delete button and load the compressed file. Any other entry
                // is the placeholder and shows the add icon.
                if (listBean.getImg() == 0) {
                    holder.getView(R.id.iag_delete).setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    //打开图片不缓存，也就是说，不去硬盘里读
                    options.diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(AddFeedbackActivity.this)
                            .load(new File(listBean.getMes()))
                            .apply(options)
                            .into((ImageView) holder.getView(R.id.iag_show_img));

                } else {
                    holder.getView(R.id.iag_delete).setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Glide.with(AddFeedbackActivity.this)
                            .load(R.mipmap.ic_add_up)
                            .apply(options)
                            .into((ImageView) holder.getView(R.id.iag_show_img));
                }
                // Every tile, image or placeholder, opens the picker after the permission check.
                // showIMg turns the request down when the limit is reached.
                holder.getView(R.id.iag_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (EasyPermissions.hasPermissions(AddFeedbackActivity.this, perms)) {
                            showIMg();
                        } else {
                            EasyPermissions.requestPermissions(AddFeedbackActivity.this, "请授权权限进行拍照或者选择图片", 103, perms);
                        }
                    }
                });
                holder.getView(R.id.iag_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position can index list_img directly because images come first in
                        // list_img_show and the placeholder, which has no delete button, is last.
                        list_img.remove(position);
                        getImgData();
                        mAdapterimg.notifyDataSetChanged();
                    }
                });
            }
        };

        mAafGv.setAdapter(mAdapterimg);
    }

    /**
     * 选择图片回调  相机，相册回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is handled as a camera result read from ShowGetImage.vFile, and code 1 as a
        // Matisse gallery result carrying a list of paths.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (ShowGetImage.vFile != null && ShowGetImage.vFile.exists()) {//vFile  相机获取的图片文件路径
                        File compressedImageFile = null;
                        try {
                            // The compressed copy is what gets listed and uploaded. If compression
                            // fails, the error is logged and shown, that image is skipped, and the
                            // grid is still refreshed.
                            compressedImageFile = new Compressor(AddFeedbackActivity.this).compressToFile(ShowGetImage.vFile);
                            list_img.add(new BaseBean(compressedImageFile.getPath(), 0));
                        } catch (IOException e) {
                            e.printStackTrace();
                            show("图片处理失败", 2);
                        }
                        getImgData();
                        mAdapterimg.notifyDataSetChanged();
                    } else {
                        show("文件不存在", 2);
                    }
                }
                break;
            case 1:
                if (data != null && resultCode == RESULT_OK) {
                    //图片路径 同样视频地址也是这个 根据requestCode
                    List<String> imagePathList = Matisse.obtainPathResult(data);

                    // Each path is checked and compressed on its own. A missing file or a
                    // compression failure shows a message, skips that path, and the loop carries
                    // on. The grid is refreshed once after the loop.
                    for (int i = 0; i < imagePathList.size(); i++) {
                        File vFile = null;
                        try {
                            vFile = new File(imagePathList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (vFile != null && vFile.exists()) {//vFile  相册获取的图片文件路径
                            File compressedImageFile = null;
                            try {
                                compressedImageFile = new Compressor(AddFeedbackActivity.this).compressToFile(vFile);
                                list_img.add(new BaseBean(compressedImageFile.getPath(), 0));
                            } catch (IOException e) {
                                e.printStackTrace();
                                show("图片处理失败", 2);
                            }
                        } else {
                            show("文件不存在", 2);
                        }
                    }
                    getImgData();
                    mAdapterimg.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddFeedbackActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-checks all three permissions because this callback can report a partial grant.
        if (requestCode == 103 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showIMg();
        }
    }

    private void showIMg() {
        // Example: with 3 images this stops here; with 1 image the picker is asked for up to 2
        // more.
        if (max_img_num == list_img.size()) {
            show("最多上传" + max_img_num + "张照片", 3);
            return;
        }
        // A lone entry whose img is 1 is treated as a video and blocks further picks.
        if (list_img.size() == 1 && list_img.get(0).getImg() == 1) {
            show("最多上传" + 1 + "个视频", 3);
            return;
        }

        ShowGetImage.getInstance().show(this, max_img_num - list_img.size());
    }

    /**
     * A denial does nothing; the next tile tap asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    /**
     * Writes "n/140" and switches the submit background between login_btn_bj2 when empty and
     * login_btn_bj otherwise. The button stays clickable either way, so onViewClicked does its own
     * check.
     */
    private void setEditNum(int size) {
        mAddFeedbackSize.setText(size + "/140");
        if (size == 0) {
            if (isOK) {
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        } else {
            if (!isOK) {
                mForgotPwdBtn.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        }
    }

    @OnClick(R.id.forgot_pwd_btn)
    public void onViewClicked() {
        // Trimmed text is both what gets checked and what gets sent.
        String content = mAddFeedbackEdit.getText().toString().trim();
        if (content.length() == 0) {
            show("请填写问题描述", 3);
            return;
        }
        // The loading dialog opens before either branch. Each failure callback later closes it.
        qmuishow("正在提交");
        if (list_img.size() == 0) {
            upData(content, "", "");
        } else {
            upFille(content);
        }


    }

    /**
     * Sends every image in list order in one multipart request. The form fields are the key
     * "feedback", a fresh 6-character random string, and a ticket built from both by
     * User.getImgRandString.
     */
    private void upFille(final String content) {
        Map<String, String> map = new HashMap<>();
        String randString = User.getRandString(6);
        map.put("filekey", "feedback");
        map.put("ticket", User.getImgRandString("feedback", randString));
        map.put("randnumber", randString);
        List<File> files = new ArrayList<>();
        for (int i = 0; i < list_img.size(); i++) {
            files.add(new File(list_img.get(i).getMes()));
        }
        MyHttpUtils.postFiles(AddFeedbackActivity.this, map, files, MyUrl.URL_UploadFile52, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                FileBean fileBean = gson.fromJson("" + dataBase.getData(), FileBean.class);
                String UpimgID = "";
                String img = "";
                // A missing bean or an empty URL list ends the submit with an error; the feedback
                // text is not posted.
                if (fileBean == null || fileBean.getFileUrls().size() == 0) {
                    qmuidismiss();
                    show("图片上传失败", 2);
                    return;
                }
                // Joins the URLs with commas and no trailing comma. Example: "a", "b" become
                // "a,b".
                for (int i = 0; i < fileBean.getFileUrls().size(); i++) {
                    if (i == fileBean.getFileUrls().size() - 1) {
                        img = img + fileBean.getFileUrls().get(i).getUrl();
                    } else {
                        img = img + fileBean.getFileUrls().get(i).getUrl() + ",";
                    }
                }
                String url = fileBean.getFileUrls().get(0).getUrl();
                UpimgID = fileBean.getAttachmentKey();
                Map<String, String> map = new HashMap<>();
                map.put("url", url);
                // Posts the feedback with the attachment key and the joined URLs from the upload.
                upData(content, UpimgID, img);
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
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

    private void upData(String content, String UpimgID, String img) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // Attachment fields are sent only when both the key and the URL list are non-empty, so the
        // text-only path's "", "" sends just content.
        if (UpimgID != null && UpimgID.length() > 0 && img != null && img.length() > 0) {
            map.put("attachmentkey", UpimgID);
            map.put("url", img);
        }
        MyHttpUtils.doPost(AddFeedbackActivity.this, MyUrl.Url_CreateFeedback12, map, new DataBack() {
            @Override
            public void onSuccess(DataBase dataBase) {
                show("提交成功", 0);
                Intent intent = new Intent();
                // The result is set before finish() so the caller receives RESULT_OK with an empty
                // intent.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFile(DataBase dataBase) {
                qmuidismiss();
                show(dataBase.getErrormsg(), 2);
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
}
