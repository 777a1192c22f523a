package com.selraro.iguandian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeScratchTest extends AppTest {
    private void shot(String name) throws Exception {
        phone.idle(2500);
        System.out.println("== " + name + " top=" + (phone.top() == null ? null : phone.top().getClass().getSimpleName()));
        for (String t : phone.texts()) System.out.println("   " + t);
        phone.screenshot(new File("/tmp/le/screens/" + name + ".png"));
    }

    private void open(String cls, String... extras) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.selraro.iguandian.ui." + cls));
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        phone.start(i);
        shot(cls.substring(cls.lastIndexOf('.') + 1));
    }

    @Test
    public void screens() throws Exception {
        signedIn("zhangwei");
        phone.idle(1500);
        Activity main = phone.top();
        int id = main.getResources().getIdentifier("tl_1", "id", main.getPackageName());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(id)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        shot("Canuse");
        String[] list = System.getProperty("le.screens", "").split(",");
        for (String s : list) {
            if (s.isEmpty()) continue;
            if (s.startsWith("canuse.") && !s.contains("Video") || s.endsWith("MainRealTimeActivity")) open(s, "tenantId", "t-anta", "tName", "安泰");
            else if (s.endsWith("VideoMesActivity")) open(s, "Id", "cam-01");
            else open(s);
        }
    }
}
