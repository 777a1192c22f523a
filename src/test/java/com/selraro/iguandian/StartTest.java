/*
 * Checks start-up routing and the forced re-login. A first launch goes through the welcome guide
 * and privacy dialog to login. A launch while signed in reaches the four-tab main screen. A token
 * ended on the server sends the user back to login with a message.
 */
package com.selraro.iguandian;

import com.flyco.tablayout.CommonTabLayout;
import com.selraro.iguandian.http.User;
import com.selraro.iguandian.ui.init.InitActivity;
import com.selraro.iguandian.ui.init.SpL;
import com.selraro.iguandian.ui.init.WelComeActivity;
import com.selraro.iguandian.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S1 start-up routes and S8 forced re-login. */
public class StartTest extends AppTest {

    @Test
    public void firstRunShowsGuideWithPrivacyDialogThenLogin() {
        phone.start(InitActivity.class).idle(300);
        assertTrue(phone.top() instanceof WelComeActivity);
        assertTrue(phone.shows("用户隐私保护政策"));
        phone.tap("init_xieyi_ok");
        assertTrue(phone.dialogs().isEmpty());
        phone.tap("awc_tg");
        assertTrue(phone.top() instanceof LoginActivity);
        // The lookup's default is false, so a missing init_show_page key fails this assertion.
        assertEquals(true, SpL.getParam(RuntimeEnvironment.getApplication(), "init_show_page", false));
    }

    @Test
    public void laterRunWithTokenOpensMainWithFourTabs() throws Exception {
        signedIn("zhangwei");
        CommonTabLayout tabs = (CommonTabLayout) phone.find("tl_1");
        assertEquals(4, tabs.getTabCount());
    }

    @Test
    public void lostSessionClearsUserAndOpensLoginWithMessage() throws Exception {
        signedIn("zhangwei");
        // The session is ended on the server only, so the app still holds its token until the next
        // request is refused.
        api("User/SignOut", User.getToken());
        // Opening the repair entry sends a request with the dead token, and that refusal triggers
        // the forced logout.
        phone.tap("fh_tab1_repair");
        assertTrue(phone.waitFor(() -> phone.top() instanceof LoginActivity));
        assertEquals("", User.getToken());
        assertTrue(phone.waitFor(() -> phone.shows("登录已失效，请重新登录")));
    }
}
