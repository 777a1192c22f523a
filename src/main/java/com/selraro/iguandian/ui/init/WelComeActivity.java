/*
 * First-run guide that shows three InitFragment pages in a ViewPager. Indicator dots, a skip label
 * and a final button follow the selected page. On creation it also shows a ShowInitXieyi, which
 * its own click listener dismisses. The skip label and the button do the same thing: they mark the
 * guide as seen, register the scan shortcut and go to LoginActivity.
 */
package com.selraro.iguandian.ui.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.base.StatusBarUtil;
import com.selraro.iguandian.show.ShowInitXieyi;
import com.selraro.iguandian.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class WelComeActivity extends BaseActivity {

    @BindView(R.id.aw_vp)
    ViewPager mAwVp;
    @BindView(R.id.awc_d1)
    View mAwcD1;
    @BindView(R.id.awc_d2)
    View mAwcD2;
    @BindView(R.id.awc_d3)
    View mAwcD3;
    @BindView(R.id.awc_d_lin)
    LinearLayout mAwcDLin;
    @BindView(R.id.awc_btn)
    TextView mAwcBtn;
    @BindView(R.id.awc_tg)
    TextView mAwcTg;
    private ShowInitXieyi mShowInitXieyi;
    private List<InitFragment> list_fragment=new ArrayList<>();

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,WelComeActivity.class));
    }

    /**
     * Page 0 hides dot 1 and shows dots 2 and 3. Page 1 hides dot 3 and shows dots 1 and 2. Any
     * later page hides the whole dot row and the skip label and shows the button. The first two
     * cases show the row and label again, which matters when swiping back from the last page.
     */
    private void setState(int state){
        if(state==0){
            mAwcDLin.setVisibility(View.VISIBLE);
            mAwcD1.setVisibility(View.GONE);
            mAwcD2.setVisibility(View.VISIBLE);
            mAwcD3.setVisibility(View.VISIBLE);
            mAwcBtn.setVisibility(View.GONE);
            mAwcTg.setVisibility(View.VISIBLE);
        }else if(state==1){
            mAwcDLin.setVisibility(View.VISIBLE);
            mAwcD1.setVisibility(View.VISIBLE);
            mAwcD2.setVisibility(View.VISIBLE);
            mAwcD3.setVisibility(View.GONE);
            mAwcTg.setVisibility(View.VISIBLE);
            mAwcBtn.setVisibility(View.GONE);
        }else {
            mAwcTg.setVisibility(View.GONE);
            mAwcDLin.setVisibility(View.GONE);
            mAwcBtn.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come);
        ButterKnife.bind(this);
        StatusBarUtil.setLightMode(this);
        // The page listener fires only on later page changes, so the state for the first page is
        // set here directly.
        setState(0);
        mAwVp=(ViewPager) findViewById(R.id.aw_vp);
        list_fragment.add(InitFragment.getInstance(0));
        list_fragment.add(InitFragment.getInstance(1));
        list_fragment.add(InitFragment.getInstance(2));
        // The order of list_fragment matches the indexes that setState receives from
        // onPageSelected.
        mAwVp.setAdapter(new InitPageViewAdapter(getSupportFragmentManager(),list_fragment));
        mAwVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                setState(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mShowInitXieyi = new ShowInitXieyi();
        mShowInitXieyi.show(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowInitXieyi.dismiss();
            }
        });
    }

    @OnClick({R.id.awc_btn, R.id.awc_tg})
    public void onViewClicked(View view) {
        InitActivity.initShortcutManager(this);
        // Saving true here is what makes InitActivity skip this guide on later launches.
        SpL.setParam(this, InitActivity.init_str, true);
        LoginActivity.start(this);
        finish();
    }

}
