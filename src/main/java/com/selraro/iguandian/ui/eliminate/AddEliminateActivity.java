/*
 * Screen for registering a defect work order: the user picks a unit, then equipment under that
 * unit, a severity level, a finder (prefilled from the saved user profile), a discovery time, a
 * description and up to three photos. Picker results return through onActivityResult and the
 * picker dialogs' callbacks, and each of these calls setEditNum to refresh the submit button's
 * look. On submit, upFille re-checks every field, uploads any photos first, and then passes the
 * form map to upData. upData creates the order and lets the user either go back or open the
 * dispatch screen for the new order id.
 */
package com.selraro.iguandian.ui.eliminate;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.List.BaseAdapters;
import com.selraro.iguandian.base.List.BaseViewHolder;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.bean.BaseBean;
import com.selraro.iguandian.bean.FileBean;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.other.MyTextWatcher;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowDate;
import com.selraro.iguandian.show.ShowGetImage;
import com.selraro.iguandian.show.ShowGetPciker;
import com.selraro.iguandian.show.ShowTwoTitle;
import com.selraro.iguandian.ui.home.GetUnitActivity;
import com.selraro.iguandian.widget.GridViews;
import com.selraro.iguandian.widget.Pickers;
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

public class AddEliminateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Status bar height, filled in onCreate only when the transparent status bar setup reports
     * success.
     */
    public static int H;
    public static boolean isMainTop;

    @BindView(R.id.title_left)
    LinearLayout mTitleLeft;
    @BindView(R.id.aar_top_view)
    View mAarTopView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.add_text1)
    TextView mAddText1;
    @BindView(R.id.add_text2)
    TextView mAddText2;
    @BindView(R.id.aar_3)
    TextView mAar3;
    @BindView(R.id.add_text4)
    TextView mAddText4;
    @BindView(R.id.add_text5)
    TextView mAddText5;
    @BindView(R.id.add_feedback_edit)
    EditText mAddFeedbackEdit;
    @BindView(R.id.add_feedback_size)
    TextView mAddFeedbackSize;
    @BindView(R.id.aaf_gv)
    GridViews mAafGv;
    @BindView(R.id.login_btn)
    TextView mLoginBtn;
    @BindView(R.id.login_btn_lin)
    LinearLayout mLoginBtnLin;
    //最多上传图片数量
    private final static int max_img_num = 3;
    //输入文本的个数
    private final static int STR_SIZE = 300;
    /**
     * Created on the first tap of the level field and then reused, so its state carries over
     * between openings.
     */
    private ShowGetPciker mShowGetPciker;
    private BaseAdapters<BaseBean> mAdapterimg;
    /**
     * Level choices in display order; the code passed with each is not in list order, so picking
     * the second entry stores "3" as the level id.
     */
    List<Pickers> listPickers = new ArrayList<>();
    private boolean isOK;
    /**
     * Level id from the picker, sent as "rank"; empty means no level chosen yet, which blocks
     * submission.
     */
    private String pcikerId = "";
    /**
     * Index of the last chosen level, used to reopen the picker on that entry; 0 selects the first
     * entry before any choice.
     */
    private int pcikerNumber = 0;
    /**
     * Year, month, day, hour and minute of the chosen discovery time; -1 means not yet set, and
     * the time picker replaces each -1 with the current value when it first opens.
     */
    private int year1 = -1;
    private int month1 = -1;
    private int day1 = -1;
    private int time1 = -1;
    private int branch1 = -1;
    private MineBean mUserBean;
    private String warningId = "";
    private int repairsource = 1;
    /**
     * Paths of the compressed photos actually submitted; list_img_show is the adapter's copy,
     * which may also hold the add-button placeholder base.
     */
    List<BaseBean> list_img = new ArrayList<>();
    List<BaseBean> list_img_show = new ArrayList<>();
    /**
     * Placeholder cell whose image flag is -1, which the adapter draws as the add button instead
     * of a photo.
     */
    BaseBean base = new BaseBean("", -1);

    /**
     * Selected unit id; an empty value blocks equipment selection and submission.
     */
    private String tenantId = "";
    private String assetsId = "";
    private String assetsName = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddEliminateActivity.class);
        activity.startActivity(intent);
    }

    public AddEliminateActivity() {
        listPickers.add(new Pickers("一般缺陷", "1", 0));
        listPickers.add(new Pickers("严重缺陷", "3", 1));
        listPickers.add(new Pickers("紧急缺陷", "2", 2));
    }


    //显示图片适配器相关数据 过滤加号按钮情况、数据源问题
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
        setContentView(R.layout.activity_add_eliminate);
        ButterKnife.bind(this);
        // When this returns true the top spacer is resized to the status bar height so the title
        // bar is not drawn under the status bar.
        isMainTop = StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        if (isMainTop) {
            H = StatusBarUtil.getStatusBarHeight(this);
            StatusBarUtil.setDarkMode(this);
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
        mAddText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 is handled in onActivityResult, which stores the unit id and
                // clears any equipment already chosen.
                GetUnitActivity.startReturn(AddEliminateActivity.this, 101, "");
            }
        });
        //选择设备
        mAddText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equipment depends on the unit, so the equipment screen is opened only after a
                // unit id exists, with its result coming back under request code 102.
                if (tenantId.length() == 0) {
                    qmuiTipShow("请先选择单位", 3, mAddText2);
                } else {
                    GetEquipmentActivity.start(AddEliminateActivity.this, tenantId, mAddText1.getText().toString(), 102);
                }

            }
        });
        //选择缺陷等级
        mAar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShowGetPciker == null) {
                    mShowGetPciker = new ShowGetPciker(AddEliminateActivity.this, listPickers, "请选择紧急程度") {
                        @Override
                        public void ButtonnOk(String str, String mesId, int num) {
                            // Stores both the id sent on submit and the index used to reopen the
                            // picker, then re-evaluates whether the form is complete.
                            mAar3.setText(str);
                            pcikerId = mesId;
                            pcikerNumber = num;
                            setEditNum();
                        }
                    };
                }
                mShowGetPciker.show(pcikerNumber);
            }
        });
        //发现人默认为当前用户
        String mineBeanStr = (String) Sp.getParam(this, "mine_user_data_str", "");
        if (mineBeanStr != null && mineBeanStr.length() > 0) {
            mUserBean = getMyGson().fromJson(mineBeanStr, MineBean.class);
            mAddText4.setText(mUserBean.getName());
        }
        //选择时间
        mAddText5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long sysTime = System.currentTimeMillis();
                // The current year is passed to the dialog separately from year1, so the dialog
                // keeps today's year as a reference even after another year was chosen.
                int currentYear = Integer.parseInt(DateFormat.format("yyyy", sysTime).toString());
                if (year1 == -1) {
                    year1 = currentYear;
                }
                if (month1 == -1) {
                    month1 = Integer.parseInt(DateFormat.format("MM", sysTime).toString());
                }
                if (day1 == -1) {
                    day1 = Integer.parseInt(DateFormat.format("dd", sysTime).toString());
                }
                if (time1 == -1) {
                    time1 = Integer.parseInt(DateFormat.format("HH", sysTime).toString());
                }
                if (branch1 == -1) {
                    branch1 = Integer.parseInt(DateFormat.format("mm", sysTime).toString());
                }
                new ShowDate(AddEliminateActivity.this, currentYear, year1, month1, day1, time1, branch1) {
                    @Override
                    public void onButtonOK(int yy, int MM, int dd, int HH, int mm) {
                        year1 = yy;
                        month1 = MM;
                        day1 = dd;
                        time1 = HH;
                        branch1 = mm;
                        // Builds "yyyy-MM-dd HH:mm:00" by zero-padding each part below 10; for
                        // example month 7, day 5, 9:03 gives "-07-05 09:03:00" after the year.
                        // This text is sent as "detecttime" unchanged.
                        String msg = year1 + "-";
                        if (month1 < 10) {
                            msg = msg + "0" + month1;
                        } else {
                            msg = msg + month1;
                        }
                        msg = msg + "-";
                        if (day1 < 10) {
                            msg = msg + "0" + day1;
                        } else {
                            msg = msg + day1;
                        }
                        msg = msg + " ";
                        if (HH < 10) {
                            msg = msg + "0" + HH;
                        } else {
                            msg = msg + HH;
                        }
                        msg = msg + ":";
                        if (mm < 10) {
                            msg = msg + "0" + mm;
                        } else {
                            msg = msg + mm;
                        }
                        msg = msg + ":00";
                        mAddText5.setText(msg);
                        setEditNum();
                    }
                }.show("请选择发现时间");
            }
        });
        // Camera and storage permissions needed before a photo can be taken or picked; request
        // code 103 brings the grant back to onPermissionsGranted.
        final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        getImgData();
        mAdapterimg = new BaseAdapters<BaseBean>(this, list_img_show, R.layout.item_addcomminity_gv) {
            @Override
            public void convert(BaseViewHolder holder, BaseBean bean, final int position) {
                // Image flag 0 marks a picked photo, shown from its local file without disk
                // caching and with a delete button; anything else is the placeholder, shown as the
                // add icon.
                if (bean.getImg() == 0) {
                    holder.getView(R.id.iag_delete).setVisibility(View.VISIBLE);
                    Glide.with(AddEliminateActivity.this).load(new File(bean.getMes())).diskCacheStrategy(DiskCacheStrategy.NONE).into((ImageView) holder.getView(R.id.iag_show_img));
                } else {
                    holder.getView(R.id.iag_delete).setVisibility(View.GONE);
                    Glide.with(AddEliminateActivity.this).load(R.mipmap.ic_add_up).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) holder.getView(R.id.iag_show_img));
                }
                // Tapping any cell, photo or placeholder, opens the photo source chooser once the
                // permissions are held.
                holder.getView(R.id.iag_lin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!EasyPermissions.hasPermissions(AddEliminateActivity.this, perms)) {
                            EasyPermissions.requestPermissions(AddEliminateActivity.this, "请授权权限进行拍照或者选择图片", 103, perms);
                        } else {
                            showIMg();
                        }
                    }
                });
                holder.getView(R.id.iag_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the adapter position, which matches the list_img index
                        // because the placeholder can only be the last cell and has no delete
                        // button.
                        list_img.remove(position);
                        getImgData();
                        mAdapterimg.notifyDataSetChanged();
                    }
                });
            }
        };
        mAafGv.setAdapter(mAdapterimg);

        // Refreshes the character counter and the submit button state on every edit of the
        // description.
        mAddFeedbackEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setEditNum();
            }

        });
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays clickable even when it looks inactive; upFille does its own
                // field checks.
                upFille();
            }
        });
    }

    /** 图片上传 tenantId assetsId   */
    private void upFille() {
        // Checks run in form order and stop at the first missing field, showing one prompt at a
        // time.
        if (tenantId.length() == 0) {
            qmuiTipShow("请选择单位", 3, mAarTopView);
            return;
        }
        if (assetsId.length() == 0) {
            qmuiTipShow("请选择设备", 3, mAarTopView);
            return;
        }
        if (pcikerId.length() == 0) {
            qmuiTipShow("请选择缺陷等级", 3, mAarTopView);
            return;
        }
        String detecter = mAddText4.getText().toString().trim();
        if (detecter.length() == 0) {
            qmuiTipShow("请输入发现人", 3, mAarTopView);
            return;
        }
        String time = mAddText5.getText().toString().trim();
        if (time.length() == 0) {
            qmuiTipShow("请选择发现时间", 3, mAarTopView);
            return;
        }
        String desc = mAddFeedbackEdit.getText().toString().trim();
        if (desc.length() == 0) {
            qmuiTipShow("请输入缺陷描述", 3, mAarTopView);
            return;
        }
        // Order fields sent to the create request; the attachment fields are added only after a
        // successful photo upload.
        final Map<String, String> data = new HashMap<>();
        data.put("tenantId", tenantId);
        data.put("assetsId", assetsId);
        data.put("rank", pcikerId);
        data.put("description", desc);
        data.put("detecter", detecter);
        data.put("detecttime", time);
        Map<String, String> params = new HashMap<>();
        // Upload signature: a random six-character string is sent as "randnumber", and the ticket
        // is derived from it and the "feedback" file key.
        String keyStr = User.getRandString(6);
        params.put("filekey", "feedback");
        params.put("ticket", User.getImgRandString("feedback", keyStr));
        params.put("randnumber", keyStr);


        List<File> files = new ArrayList<>();
        for (int i = 0; i < list_img.size(); i++) {
            files.add(new File(list_img.get(i).getMes()));

        }
        // The loading dialog opened here is closed in each failure callback, or by the choice
        // dialog after a successful create.
        qmuishow("正在提交");
        // With no photos the upload is skipped and the order is created directly.
        if (files.size() == 0) {
            upData(data);
        } else {
            MyHttpUtils.postFiles(this, params, files, MyUrl.URL_UploadFile52, new DataBack() {
                @Override
                public void onSuccess(DataBase str) {
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();
                    // The upload result is re-parsed from the string form of the response data
                    // into a FileBean.
                    String jsonStr = String.valueOf(str.getData());
                    String imgUrl = "";
                    FileBean bean = gson.fromJson(jsonStr + "", FileBean.class);
                    if (bean == null || bean.getFileUrls().size() == 0) {
                        qmuidismiss();
                        show("图片上传失败", 2);
                        return;
                    } else {
                        // Joins the returned URLs with commas and no trailing comma; for example
                        // two URLs a and b give "a,b".
                        for (int i = 0; i < bean.getFileUrls().size(); i++) {
                            if (i == bean.getFileUrls().size() - 1) {
                                imgUrl = imgUrl + bean.getFileUrls().get(i).getUrl();
                            } else {
                                imgUrl = imgUrl + bean.getFileUrls().get(i).getUrl() + ",";
                            }
                        }
                    }
                    data.put("attachmentkey", bean.getAttachmentKey());
                    data.put("attachmenturl", imgUrl);
                    upData(data);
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
                    // Here only the loading dialog is closed, with no message shown.
                    qmuidismiss();

                }
            });
        }
    }

    private void upData(Map<String, String> data) {
        MyHttpUtils.doPost(this, MyUrl.Url_CreateAssetsBug, data, new DataBack() {
            @Override
            public void onSuccess(DataBase str) {
                // The response data is taken as the new order id and passed to the dispatch screen
                // if the user chooses to go there.
                String bugId = str.getData() + "";
                ShowTwoTitle showTwoTitle = new ShowTwoTitle("返回", "前往", false);
                // Both choices post event 21, close the loading dialog, report success and finish
                // with RESULT_OK; the "前往" choice also opens the dispatch screen for the new order
                // first.
                showTwoTitle.setOnClick(new ShowTwoTitle.addClickEvents() {
                    @Override
                    public void onClickCancel() {
                        EventBus.getDefault().post(new Evenbus(21, "", null));
                        qmuidismiss();
                        show("提交成功", 0);
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }

                    @Override
                    public void onClickDetermine() {
                        EliminateSendActivity.start(AddEliminateActivity.this, bugId);
                        EventBus.getDefault().post(new Evenbus(21, "", null));
                        qmuidismiss();
                        show("提交成功", 0);
                        setResult(Activity.RESULT_OK, new Intent());
                        finish();
                    }
                });
                showTwoTitle.show(AddEliminateActivity.this, "缺陷工单已登记成功", "是否进行派单？");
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

    //请求权限后
    private void showIMg() {
        // Blocks picking when three photos are already held; otherwise the chooser gets the
        // remaining room, so with one photo it may add two more.
        if (max_img_num == list_img.size()) {
            show("最多上传" + max_img_num + "张照片", 3);
        } else if (list_img.size() == 1 && list_img.get(0).getImg() == 1) {
            show("最多上传" + 1 + "个视频", 3);
        } else {
            ShowGetImage.getInstance().show(this, max_img_num - list_img.size());
        }
    }

    //根据输入的文本设置显示数字和按钮背景色
    private void setEditNum() {
        // Updates the counter as "length/300" on the trimmed text, so 12 characters show "12/300";
        // the 300 limit is not enforced here.
        String contents = mAddFeedbackEdit.getText().toString().trim();
        mAddFeedbackSize.setText(contents.length() + "/" + STR_SIZE);
        // The form counts as complete only when description, finder, time, level, equipment and
        // unit are all non-empty.
        if (contents.length() > 0 && mAddText4.getText().toString().trim().length() > 0 &&
                mAddText5.getText().toString().trim().length() > 0 && pcikerId.length() > 0 && assetsId.length() > 0 && tenantId.length() > 0) {
            // isOK records the current look, so the background is swapped only when completeness
            // actually changes.
            if (!isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj);
                isOK = true;
            }
        } else {
            if (isOK) {
                mLoginBtnLin.setBackgroundResource(R.mipmap.login_btn_bj2);
                isOK = false;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            //缺陷单位 设备改变
            tenantId = data.getExtras().getString("Id", "");
            String Name = data.getExtras().getString("Name", "");
            mAddText1.setText(Name);
            assetsId = "";
            assetsName = "";
            mAddText2.setText("");
            setEditNum();
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            // Note the lowercase "id" and "name" keys here, unlike the "Id" and "Name" keys read
            // for the unit result.
            assetsId = data.getExtras().getString("id", "");
            String Name = data.getExtras().getString("name", "");
            assetsName = Name;
            mAddText2.setText(Name);
            setEditNum();
        } else if (requestCode == 0) {
            //拍照
            if (resultCode == Activity.RESULT_OK) {
                // Request code 0 reads the photo from ShowGetImage.vFile and keeps only a
                // compressed copy; the list is refreshed even when compression fails.
                if (ShowGetImage.vFile != null && ShowGetImage.vFile.exists()) {
                    try {
                        list_img.add(new BaseBean(new Compressor(this).compressToFile(ShowGetImage.vFile).getPath(), 0));
                    } catch (IOException e) {
                        e.printStackTrace();
                        show("图片压缩失败", 2);
                    }
                    getImgData();
                    mAdapterimg.notifyDataSetChanged();
                } else {
                    show("文件不存在", 2);
                }
            }
        } else if (requestCode == 1) {
            //相册选择
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    // Each returned path is compressed and added on its own, so one failed file
                    // shows a message without stopping the rest.
                    List<String> imgList = Matisse.obtainPathResult(data);
                    for (int i = 0; i < imgList.size(); i++) {
                        File fromFile = null;
                        try {
                            fromFile = new File(imgList.get(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (fromFile != null && fromFile.exists()) {
                            try {
                                list_img.add(new BaseBean(new Compressor(this).compressToFile(fromFile).getPath(), 0));
                            } catch (IOException e) {
                                e.printStackTrace();
                                show("图片压缩失败", 2);
                            }
                        } else {
                            show("文件不存在", 2);
                        }
                    }
                    // The grid is refreshed once after the whole batch, which also drops the add
                    // cell if three photos are now held.
                    getImgData();
                    mAdapterimg.notifyDataSetChanged();
                }
            }
        }

    }

    //权限管理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AddEliminateActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The grant callback can arrive when only some permissions were granted, so all three are
        // checked again before the chooser opens.
        if (requestCode == 103 && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showIMg();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
