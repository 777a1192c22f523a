/*
 * Opened by the scan shortcut. Without a token it sends the user to LoginActivity. With a token it
 * checks the camera permission and either opens QRCodeActivity at once or asks for the permission.
 * While it asks, it stays open until EasyPermissions reports the answer. Every path ends in
 * finish, either in onCreate or in one of the permission callbacks.
 */
package com.selraro.iguandian.ui.init;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selraro.iguandian.R;
import com.selraro.iguandian.base.BaseActivity;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.MainActivity;
import com.selraro.iguandian.ui.home.QRCodeActivity;
import com.selraro.iguandian.ui.login.LoginActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InitQrCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    private static String[] perms = {Manifest.permission.CAMERA};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_init_qr_code);
        setTitleName("扫一扫");
        if(User.getToken().length()==0){
            show("您尚未登录");
            LoginActivity.start(this);
            finish();
        }else {
            if (EasyPermissions.hasPermissions(this, perms)) {
                QRCodeActivity.start(this);
                finish();
            } else {
                // Request code 103 must match the checks in both permission callbacks below, or
                // the answer is ignored.
                EasyPermissions.requestPermissions(this, "请授权相机权限进行二维码识别", 103, perms);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the raw result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if(requestCode==103){
            QRCodeActivity.start(this);
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if(requestCode==103) {
            MainActivity.start(this);
            show("请授权相机权限");
            finish();
        }
    }
}
