package com.selraro.iguandian;

import android.net.Uri;

import com.selraro.iguandian.ui.init.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * The start command (see README): starts the stand-in server and the launcher activity under Robolectric, then runs the
 * steps of the file given as -Dsteps=... (one per line: "tap id", "type id text", "back", "wait ms"; # starts a comment).
 * After the start and after each step it prints the top screen (activity, visible texts with their view ids) and saves a
 * screenshot to target/screens/. It is not a test: the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void run() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        StandInServer server = StandInServer.start(port);
        try {
            String stepsFile = System.getProperty("steps", "");
            List<String> steps = stepsFile.isEmpty() ? Collections.<String>emptyList()
                    : Files.readAllLines(new File(stepsFile).toPath(), StandardCharsets.UTF_8);
            Phone phone = new Phone().start(InitActivity.class).idle(1500);
            int n = 0;
            print(phone, n++, "start");
            for (String line : steps) {
                String step = line.trim();
                if (step.isEmpty() || step.startsWith("#")) continue;
                String[] p = step.split("\\s+", 3);
                switch (p[0]) {
                    case "tap":
                        phone.tap(p[1]);
                        break;
                    case "type":
                        phone.type(p[1], p.length > 2 ? p[2] : "");
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.idle(Long.parseLong(p[1]));
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + step);
                }
                phone.idle(1500);
                print(phone, n++, step);
            }
        } finally {
            server.stop();
        }
    }

    private void print(Phone phone, int n, String step) throws Exception {
        if (phone.top() == null) {
            System.out.println("== " + n + " (" + step + "): the app has closed");
            return;
        }
        String name = phone.top().getClass().getSimpleName();
        File png = new File("target/screens", String.format("%02d-%s.png", n, name));
        System.out.println("== " + n + " (" + step + "): " + name + "  [" + png + "]");
        for (String t : phone.texts()) System.out.println("   " + t);
        phone.screenshot(png);
    }
}
