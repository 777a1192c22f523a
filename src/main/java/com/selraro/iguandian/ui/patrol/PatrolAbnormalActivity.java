/*
 * Shows one patrol item so the user can mark it normal or abnormal, attach up to three compressed
 * photos and link a defect. The item arrives as JSON in the "data" extra and is decoded into
 * item2. Either bottom button writes the state back into item2 and returns it as JSON through
 * setResult. In read-only mode (isLook) the buttons, delete icons and the add cell are hidden, and
 * tapping a cell opens the large-image viewer instead of the picker. list_img holds the attached
 * images and list_img_show is rebuilt from it by getImgData, so every change to list_img is
 * followed by getImgData and notifyDataSetChanged.
 */
package com.selraro.iguandian.ui.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.NetImagFileBean;
import com.selraro.iguandian.bean.PatrolPerformBean;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.show.ShowBigImage;
import com.selraro.iguandian.show.ShowGetImage;
import com.selraro.iguandian.widget.GridViews;
import com.zhihu.matisse.Matisse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PatrolAbnormalActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Static, so the height set by the most recent onCreate is the value other classes read.
     */
    public static int H = 0;            //status bar height for the immersive top view
    public static boolean isMainTop = false;    //whether the transparent status bar is supported
    
    @BindView(R.id.apa_fj_title_lin)
    LinearLayout mApaFjTitleLin;
    @BindView(R.id.apa_fj_lin)
    LinearLayout mApaFjLin;
    @BindView(R.id.apa_qx_img)
            ImageView mApaQxImg;
    
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.app_text1)
    TextView mAppText1;
    @BindView(R.id.app_text2)
    TextView mAppText2;
    @BindView(R.id.app_tab_lin_chile)
    LinearLayout mAppTabLinChile;
    @BindView(R.id.aaf_gv)
    GridViews mAafGv;
    @BindView(R.id.app_text3)
    TextView mAppText3;
    @BindView(R.id.app_btn1)
    TextView mAppBtn1;
    @BindView(R.id.app_btn2)
    TextView mAppBtn2;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    @BindView(R.id.app_lin)
    LinearLayout mAppLin;
    
    private boolean isLook = false;
    /**
     * The item being edited. It can be null when the "data" extra did not decode, and each handler
     * that writes to it creates an empty bean first.
     */
    private PatrolPerformBean.RecordDetailBean.PowerBean item2;
    private BaseAdapters<NetImagFileBean> mAdapterimg;
    private String Id = "";
    
    /**
     * Opens the screen for editing. The edited item comes back as JSON under "data" in
     * onActivityResult with reqCode.
     */
    public static void start(Activity activity, String Id, String data, int reqCode) {
        Intent starter = new Intent(activity, PatrolAbnormalActivity.class);
        starter.putExtra("Id", Id);
        starter.putExtra("data", data);
        starter.putExtra("isLook", false);
        activity.startActivityForResult(starter, reqCode);
    }
    
    /**
     * Opens the screen read-only with startActivity, so no result is returned.
     */
    public static void start(Activity activity, String Id, String data) {
        Intent starter = new Intent(activity, PatrolAbnormalActivity.class);
        starter.putExtra("Id", Id);
        starter.putExtra("isLook", true);
        starter.putExtra("data", data);
        activity.startActivity(starter);
    }
    
    /**
     * Caps the images in list_img. showIMg also uses it to work out how many more the picker may
     * return.
     */
    private static final int max_img_num = 3;
    List<NetImagFileBean> list_img = new ArrayList<>();
    List<NetImagFileBean> list_img_show = new ArrayList<>();
    /**
     * Type -1 matches neither 0 nor 1, so convert draws this entry as the add cell.
     */
    NetImagFileBean base = new NetImagFileBean(-1, "");
    
    //builds the grid data: picked images plus the "add" placeholder while there is room
    private void getImgData() {
        list_img_show.clear();
        list_img_show.addAll(list_img);
        // Example: with two images in edit mode the grid shows three cells, the last being the add
        // cell. With three images, or in read-only mode, no add cell is added.
        if (list_img.size() < max_img_num && !isLook) {
            list_img_show.add(base);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_abnormal);
        ButterKnife.bind(this);
        // The top spacer is only resized when the transparent status bar was applied.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
            // Makes the spacer exactly as tall as the status bar, so the content starts below it.
            ViewGroup.LayoutParams layoutParams = mAarTopView.getLayoutParams();
            layoutParams.height = H;
            mAarTopView.setLayoutParams(layoutParams);
        }
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        
        isLook = getIntent().getExtras().getBoolean("isLook", false);
        Id = getIntent().getExtras().getString("Id", "");
        // Gson returns null for an empty "data" string, which leaves item2 null and skips the
        // block below.
        item2 = getMyGson().fromJson(getIntent().getExtras().getString("data", ""), PatrolPerformBean.RecordDetailBean.PowerBean.class);
        
        if (item2 != null) {
            mAppText1.setText(item2.getName());
            if (item2.isNormal()) {
                // Chooses one of two fixed labels from isNormal().
                mAppText2.setText("\u6b63\u5e38");
            } else {
                mAppText2.setText("\u5f02\u5e38");
            }
            mAppText3.setText(item2.getAssetsBugNo());
            if (isLook) {
                mAppText3.setHint("\u672a\u5173\u8054\u7f3a\u9677");
            }
            
            // Replaces the empty starting list with the images already stored on the bean.
            list_img = item2.getFIles();
            if (item2.getAssetsBugId().length() > 0 && item2.getAssetsBugNo().length() > 0) {
                mAppBtn2.setBackgroundResource(R.drawable.color_maincolor_5);
            }
        }
        
        // The same three permissions are checked again in onPermissionsGranted before the picker
        // opens.
        String[] android_permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        getImgData();
        mAdapterimg = new BaseAdapters<NetImagFileBean>(this, list_img_show, R.layout.item_addcomminity_gv) {
            @Override
            public void convert(BaseViewHolder holder, final NetImagFileBean item, final int position) {
                if (item.getType() == 0) {//image stored on the server
                    if (isLook) {
                        holder.getView(R.id.iag_delete).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iag_delete).setVisibility(View.VISIBLE);
                    }
                    // The stored server path is made into a full URL by MyUrl.getHttpUrl. The disk
                    // cache is off, so the image is fetched again on each bind.
                    Glide.with(PatrolAbnormalActivity.this).load(MyUrl.getHttpUrl(item.getUrl()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) holder.getView(R.id.iag_show_img));
                } else if (item.getType() == 1) {//local image
                    if (isLook) {
                        holder.getView(R.id.iag_delete).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.iag_delete).setVisibility(View.VISIBLE);
                    }
                    Glide.with(PatrolAbnormalActivity.this).load(new File(item.getUrl()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into((ImageView) holder.getView(R.id.iag_show_img));
                } else {//"add" placeholder
                    holder.getView(R.id.iag_delete).setVisibility(View.GONE);
                    Glide.with(PatrolAbnormalActivity.this).load(R.mipmap.ic_add_up)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into((ImageView) holder.getView(R.id.iag_show_img));
                }
                holder.getView(R.id.iag_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In read-only mode list_img_show has no add cell, so the URL list lines
                        // up with the grid cells and position + 1 is passed for the tapped cell.
                        if (isLook) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < list_img_show.size(); i++) {
                                list.add(list_img_show.get(i).getUrl());
                            }
                            if (list.size() > 0) {
                                ShowBigImage show_big_img = new ShowBigImage();
                                show_big_img.show(PatrolAbnormalActivity.this, list, position + 1);
                            }
                        } else {
                            // In edit mode a tap on any cell, not only the add cell, opens the
                            // picker. Request code 103 is the one onPermissionsGranted reacts to.
                            if (EasyPermissions.hasPermissions(PatrolAbnormalActivity.this, android_permissions)) {
                                showIMg();
                            } else {
                                EasyPermissions.requestPermissions(
                                        PatrolAbnormalActivity.this,
                                        "\u8bf7\u6388\u6743\u6743\u9650\u8fdb\u884c\u62cd\u7167\u6216\u8005\u9009\u62e9\u56fe\u7247",
                                        103,
                                        android_permissions);
                            }
                        }
                    }
                });
                holder.getView(R.id.iag_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isLook) {
                            // The add cell is always last in list_img_show, so a position taken
                            // from the grid is also the right index into list_img.
                            list_img.remove(position);
                            getImgData();
                            mAdapterimg.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mAafGv.setAdapter(mAdapterimg);
        
        mAppText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLook) {
                    // The chosen defect comes back under request code 101 in onActivityResult.
                    PatrolAboutActivity.start(PatrolAbnormalActivity.this, 101);
                }
            }
        });
        
        mAppBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //returns the item marked as normal
                Intent data = new Intent();
                if (item2 == null) {
                    item2 = new PatrolPerformBean.RecordDetailBean.PowerBean();
                }
                // Any defect id and number set through request code 101 stay on item2 and go out
                // with this result.
                item2.setNormal(true);
                data.putExtra("data", getMyGson().toJson(item2));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        
        mAppBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //returns the item marked as abnormal, with its images
                if (item2 == null) {
                    item2 = new PatrolPerformBean.RecordDetailBean.PowerBean();
                }
                Intent data = new Intent();
                // An empty image list is not written, so the bean keeps whatever file list it
                // already had.
                if (list_img.size() > 0) {
                    item2.setFIles(list_img);
                }
                item2.setNormal(false);
                data.putExtra("data", getMyGson().toJson(item2));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        
        // With no images in read-only mode, the whole attachment section is hidden.
        if (isLook) {
            mLoginBtnLin.setVisibility(View.GONE);
            if (list_img.size() == 0) {
                mApaFjTitleLin.setVisibility(View.GONE);
                mApaFjLin.setVisibility(View.GONE);
            }
            mApaQxImg.setVisibility(View.GONE);
        }
        mAppBtn2.setBackgroundResource(R.drawable.color_maincolor_5);
    }
    
    private void showIMg() {
        // Example: with three images the message is shown and the picker stays closed. With one
        // image the picker may return up to two more.
        if (max_img_num == list_img.size()) {
            show("\u6700\u591a\u4e0a\u4f20" + max_img_num + "\u5f20\u7167\u7247", 3);
            return;
        }
        ShowGetImage show_getImage = ShowGetImage.getInstance();
        show_getImage.show(this, max_img_num - list_img.size());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0://photo taken with the camera
                if (resultCode == RESULT_OK) {
                    // The camera result is read from the static ShowGetImage.vFile, not from the
                    // Intent. A compressed copy is added as a local image (type 1).
                    if (ShowGetImage.vFile != null && ShowGetImage.vFile.exists()) {
                        try {
                            File f_new_img = new Compressor(this).compressToFile(ShowGetImage.vFile);
                            list_img.add(new NetImagFileBean(1, f_new_img.getPath()));
                        } catch (IOException e) {
                            // If compression fails the photo is dropped, but the grid is still
                            // refreshed below.
                            e.printStackTrace();
                        }
                        getImgData();
                        mAdapterimg.notifyDataSetChanged();
                    } else {
                        show("\u6587\u4ef6\u4e0d\u5b58\u5728", 2);
                    }
                }
                break;
            case 1://images picked from the gallery
                if (data != null && resultCode == RESULT_OK) {
                    // Each selected path is compressed and added in turn. A missing file shows a
                    // message and the loop goes on with the next path.
                    List<String> listmedia = Matisse.obtainPathResult(data);
                    for (int i = 0; i < listmedia.size(); i++) {
                        String file_path = listmedia.get(i);
                        File f = null;
                        try {
                            f = new File(file_path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (f != null && f.exists()) {
                            try {
                                File f_new_img = new Compressor(this).compressToFile(f);
                                list_img.add(new NetImagFileBean(1, f_new_img.getPath()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            show("\u6587\u4ef6\u4e0d\u5b58\u5728", 2);
                        }
                    }
                    // The grid is refreshed once, after all picked files have been handled.
                    getImgData();
                    mAdapterimg.notifyDataSetChanged();
                }
                break;
            
            case 101:
                if (resultCode == RESULT_OK) {
                    // The defect id and number are saved on item2 so that either button returns
                    // them.
                    String AssetsBugId = data.getExtras().getString("AssetsBugId", "");
                    String AssetsBugNo = data.getExtras().getString("AssetsBugNo", "");
                    mAppText3.setText(AssetsBugNo);
                    if (item2 == null) {
                        item2 = new PatrolPerformBean.RecordDetailBean.PowerBean();
                    }
                    item2.setAssetsBugId(AssetsBugId);
                    item2.setAssetsBugNo(AssetsBugNo);
                }
                break;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 103:
                // The callback can arrive with only some permissions granted, so all three are
                // checked again before the picker opens.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showIMg();
                }
                break;
        }
    }
    
    /**
     * Denial does nothing. Tapping a cell again repeats the permission request.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        
    }
    
    public interface OnPatrolAbnormal {
        public void ok(String Id);
    }
}
