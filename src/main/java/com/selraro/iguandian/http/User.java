/*
 * Static helpers for the signed-in user and for request signing. The login token is kept in the Sp
 * preference store under one key. Signing joins key=value pairs with & and hashes the result with
 * MD5, for the verification-code and file-upload requests. The remaining helpers mask phone
 * numbers and format numbers for display.
 */
package com.selraro.iguandian.http;

import android.content.Context;

import com.selraro.iguandian.app.MyApplication;
import com.selraro.iguandian.other.Sp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * 登录用户信息与请求校验值等工具
 */
public class User {
    private static final String TOKEN = "user_token";

    /** 登录令牌，未登录时为 "" */
    public static String getToken() {
        // The cast relies on this key only ever holding a String. setToken ensures that by storing
        // "" in place of null.
        return (String) Sp.getParam(MyApplication.getInstance(), TOKEN, "");
    }

    public static void setToken(String token) {
        Sp.setParam(MyApplication.getInstance(), TOKEN, token == null ? "" : token);
    }

    /** 清除登录用户的全部数据（不动引导页标记） */
    public static void deldteData(Context context) {
        // Clears the store through Sp.clear, token included.
        Sp.clear(context);
    }

    /** 生成 n 位数字随机串 */
    public static String getRandString(int n) {
        // Each digit is drawn from 0 to 9 and leading zeros are kept, so n of 4 can give 0371. n
        // of 0 or less gives an empty string.
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** 短信验证码请求的校验值 */
    public static String getRandString(String phone, String rand) {
        // Example: phone 123 and rand 4567 give the text mobilePhone=123&randnumber=4567, which is
        // already in ASCII order, and its hash is returned.
        return sign("mobilePhone=" + phone, "randnumber=" + rand);
    }

    /** 上传文件请求的校验值 */
    public static String getImgRandString(String filekey, String rand) {
        // filekey sorts before randnumber, so the signed text is filekey=K&randnumber=R.
        return sign("filekey=" + filekey, "randnumber=" + rand);
    }

    /** 参数按 ASCII 排序后用 & 连接，取 UTF-8 的小写 MD5 */
    private static String sign(String... items) {
        String[] sorted = MD5.getUrlParam(items);
        StringBuilder sb = new StringBuilder();
        // The separator goes only between items: two items give a&b, and one item gives just a.
        for (int i = 0; i < sorted.length; i++) {
            if (i > 0) sb.append("&");
            sb.append(sorted[i]);
        }
        // Hashing the UTF-8 bytes makes non-ASCII values sign the same whatever the device's
        // default charset is.
        return MD5.getMessageDigest(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** 11 位手机号中间四位显示为 * */
    public static String getMiPhone(String phone) {
        // Anything other than exactly 11 characters, null included, is returned as is. 12345678901
        // becomes 123****8901.
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 最多两位小数（四舍五入），去掉末尾的 0 */
    public static String formatDouble(double d) {
        // BigDecimal.valueOf uses the double's shortest string form, so 2.675 stays 2.675 and
        // rounds up to 2.68.
        return format(BigDecimal.valueOf(d));
    }

    public static String formatDouble2(float f) {
        // Going through String.valueOf keeps the float's printed digits rather than its exact
        // binary value, so 0.1f is formatted as 0.1.
        return format(new BigDecimal(String.valueOf(f)));
    }

    private static String format(BigDecimal value) {
        // Examples: 3.10 becomes 3.1, 5.0 becomes 5, and 1.005 becomes 1.01. toPlainString prints
        // 100 instead of 1E+2.
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
