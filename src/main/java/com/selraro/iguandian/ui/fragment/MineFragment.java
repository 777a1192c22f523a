/*
 * Refreshes the user's page from the server each time its view is created and again whenever it is
 * shown, then caches parts of the result in Sp. onCreateView reuses one inflated root, binds the
 * fields and registers with EventBus; onDestroyView undoes both. The service phone from the last
 * successful load drives putPhone, which checks CALL_PHONE through EasyPermissions before showing
 * a call dialog. An EventBus code 0 swaps the head image at once and then reloads.
 */
package com.selraro.iguandian.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;
import com.selraro.iguandian.bean.MineBean;
import com.selraro.iguandian.eventbus.Evenbus;
import com.selraro.iguandian.http.DataBack;
import com.selraro.iguandian.http.DataBase;
import com.selraro.iguandian.http.MyHttpUtils;
import com.selraro.iguandian.http.MyUrl;
import com.selraro.iguandian.other.Sp;
import com.selraro.iguandian.show.ShowPhone;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.mine.AboutActivity;
import com.selraro.iguandian.ui.mine.FeedbackActivity;
import com.selraro.iguandian.ui.mine.MyEliminateActivity;
import com.selraro.iguandian.ui.mine.MyPatrolActivity;
import com.selraro.iguandian.ui.mine.MyRepairActivity;
import com.selraro.iguandian.ui.mine.SettingActivity;
import com.selraro.iguandian.ui.mine.UserInfoActivity;
import com.selraro.iguandian.widget.RoundImageView;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Mine tab: the user's head image, name and unit, counts of the user's repairs, patrols and
 * defects, the entries to the mine screens and the customer service call.
 */
public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    View mTopView;
    ImageView mMineLog1Img;
    TextView mMineLog1Size;
    RelativeLayout mMineLog1Relat;
    ImageView mMineLog2Img;
    TextView mMineLog2Size;
    RelativeLayout mMineLog2Relat;
    ImageView mMineLog3Img;
    TextView mMineLog3Size;
    RelativeLayout mMineLog3Relat;
    ImageView mMineLog4Img;
    TextView mMineLog4Size;
    RelativeLayout mMineLog4Relat;
    LinearLayout mMainList1;
    LinearLayout mMainList2;
    LinearLayout mMainList3;
    LinearLayout mMainList4;
    ImageView mMineSeting;
    RoundImageView mMineImg;
    TextView mMineName;
    TextView mMineAddress;
    LinearLayout mMineUserInfo;
    TextView mMineKefuPhone;
    Unbinder unbinder;

    private View rootView;
    /**
     * Stays empty until a load succeeds, so putPhone shows 未设置客服电话 before that.
     */
    private String servicePhone = "";

    /**
     * 拨打电话
     */
    public static String[] perms = {Manifest.permission.CALL_PHONE};

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated once and reused when the view is recreated. It is first removed
        // from its old parent, because a view that already has a parent cannot be added to the
        // container again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding and EventBus registration happen on every view creation and are matched by
        // unbind and unregister in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // When MainActivity.isMainTop is set, mTopView takes MainActivity.H as its height; its
        // layout params must be LinearLayout ones for the cast to succeed.
        if (MainActivity.isMainTop) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopView.getLayoutParams();
            layoutParams.height = MainActivity.H;
            mTopView.setLayoutParams(layoutParams);
        }
        getUserData();
        return rootView;
    }

    /**
     * Caches the raw JSON under "mine_user_data_str" and the telephone under
     * HomeFragment.SP2_TENANT_STR_DATA, as HomeFragment.getUsertData does.
     */
    private void getUserData() {
        MyHttpUtils.doPostToken(getActivity(), MyUrl.Url_GetUser11, new DataBack() {
            @Override
            public void onSuccess(DataBase back) {
                // back.getData() is turned into a string by concatenation before Gson parses it
                // into MineBean.
                MineBean mUserBean = getMyGson().fromJson("" + back.getData(), MineBean.class);
                Sp.setParam(getActivity(), HomeFragment.SP2_TENANT_STR_DATA, mUserBean.getTelephone());
                Sp.setParam(getActivity(), "mine_user_data_str", "" + back.getData());

                mMineName.setText(mUserBean.getName());
                mMineAddress.setText(mUserBean.getTenantName());
                setHeadImage(MyUrl.getHttpUrl(mUserBean.getHeadImage()));
                // Concatenating with "" makes each count text, because setText with a bare int
                // would be read as a string resource id.
                mMineLog1Size.setText("" + mUserBean.getRepairTotal());
                mMineLog2Size.setText("" + mUserBean.getPatrolTotal());
                mMineLog3Size.setText("" + mUserBean.getAssetsBugTotal());
                // The telephone cached in Sp is also kept in servicePhone, which putPhone checks
                // and showPhone dials.
                servicePhone = mUserBean.getTelephone();
                mMineKefuPhone.setText(servicePhone);
            }

            @Override
            public void onFile(DataBase back) {
                // onFile shows the server's error message, while onErrors covers a failed request
                // with a fixed network message.
                show(back.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("网络异常");
            }

            @Override
            public boolean onCurrency() {
                return true;
            }
        }, new MyHttpUtils.OnIsWifiProxyOpen() {
            @Override
            public void opne() {
            }
        });
    }

    private void setHeadImage(String url) {
        // The default head image is shown both while loading and on failure.
        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk.
        Glide.with(this)
                .load(url)
                .placeholder(R.mipmap.img_default_head_image_one)
                .error(R.mipmap.img_default_head_image_one)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mMineImg);
    }

    public void onViewClicked(View view) {
        // mine_log4_relat and main_list_1 both open the feedback screen, and main_list_3 starts
        // the call flow instead of a screen.
        switch (view.getId()) {
            case R.id.mine_log1_relat:
                MyRepairActivity.start(getActivity());
                break;
            case R.id.mine_log2_relat:
                MyPatrolActivity.start(getActivity());
                break;
            case R.id.mine_log3_relat:
                MyEliminateActivity.start(getActivity());
                break;
            case R.id.mine_log4_relat:
            case R.id.main_list_1:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.main_list_2:
                AboutActivity.start(getActivity());
                break;
            case R.id.main_list_3:
                putPhone();
                break;
            case R.id.main_list_4:
                SettingActivity.start(getActivity());
                break;
        }
    }

    /**
     * Handles the settings icon and the user info row; main_list_4 in onViewClicked opens the same
     * SettingActivity.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.mine_seting:
                SettingActivity.start(getActivity());
                break;
            case R.id.mine_user_info:
                UserInfoActivity.start(getActivity());
                break;
        }
    }

    /**
     * As HomeFragment.putPhone: with the permission held the call dialog opens, otherwise it is
     * requested with code 10086 and onPermissionsGranted opens the dialog.
     */
    private void putPhone() {
        if (servicePhone.length() == 0) {
            show("未设置客服电话");
        } else if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            showPhone();
        } else {
            EasyPermissions.requestPermissions(MineFragment.this,
                    "请允许电话权限进行拨打客服电话", 10086, perms);
        }
    }

    private void showPhone() {
        // The listener given to ShowPhone places the call with servicePhone as it is when the
        // listener runs.
        new ShowPhone().show(getActivity(), servicePhone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhone(getActivity(), servicePhone);
            }
        });
    }

    /**
     * 拨号操作
     */
    public static void CallPhone(Activity activity, String phone) {
        // An empty phone does nothing, and phone must not be null. ACTION_CALL dials at once
        // without the dialer screen, so CALL_PHONE must already be granted, which the putPhone and
        // onPermissionsGranted paths ensure.
        if (phone.length() == 0) {
            return;
        }
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(mIntent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide does not get onCreateView again, so the data is
        // reloaded each time this one becomes visible.
        if (!hidden) {
            getUserData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Only request code 10086, which putPhone uses, leads to the call dialog.
        if (i == 10086) {
            showPhone();
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bind and the EventBus registration made in onCreateView, so a recreated view
        // can register again without a duplicate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 0: UserInfoActivity changed the head image; mes is its full URL.
     */
    @Subscribe
    public void onEventMainThread(Evenbus mEventBus) {
        if (mEventBus.getCode() == 0) {
            // mes is loaded directly, so the new picture shows before getUserData returns; any
            // other code is ignored.
            setHeadImage(mEventBus.getMes());
            getUserData();
        }
    }
}
