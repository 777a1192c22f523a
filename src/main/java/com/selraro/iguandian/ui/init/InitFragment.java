/*
 * Shows one guide image for a welcome page. getInstance stores the page index both in the field
 * and in the arguments. onCreateView binds the ImageView, reads the index back and picks one of
 * three images. The inflated view is cached and reused when the view is recreated.
 */
package com.selraro.iguandian.ui.init;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseFragment;

public class InitFragment extends BaseFragment{
    @BindView(R.id.fi_img)
    ImageView mFiImg;
    Unbinder unbinder;
    private View rootView;
    private int number=-1;

    public InitFragment() {
    }

    public static InitFragment getInstance(int number){
        InitFragment instance=new InitFragment();
        instance.number=number;
        // The arguments survive when the system recreates the fragment through the empty
        // constructor, which would otherwise leave number at -1.
        Bundle args=new Bundle();
        args.putInt("number",number);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_init,null);
        }
        // A cached view may still sit in its previous container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent!=null){
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
        if (getArguments()!=null){
            number=getArguments().getInt("number",number);
        }
        setView();
        return rootView;
    }
    private void setView(){
        // Index 0 and 1 pick the first two images; any other value, including the default -1,
        // shows the third.
        if (number==0){
            mFiImg.setImageResource(R.mipmap.img_guide_page_1);
        }else if (number==1){
            mFiImg.setImageResource(R.mipmap.img_guide_page_2);
        }else {
            mFiImg.setImageResource(R.mipmap.img_guide_page_3);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
