package com.selraro.iguandian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as a phone would: starts the activities the app starts, hands results back when one
 * finishes, and taps, types and goes back on the top screen or its dialog.
 */
public class Phone {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> starts = new ArrayList<>();
    /** Intents the app sent outside itself (calls, installs, settings, pickers). */
    public final List<Intent> external = new ArrayList<>();

    public Phone start(Class<? extends Activity> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public Phone start(Intent intent) {
        return open(intent, false);
    }

    /** Opens a screen; only one the app started itself (fromApp) hands its result back to the one below. */
    @SuppressWarnings("unchecked")
    private Phone open(Intent intent, boolean fromApp) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            starts.add(fromApp ? intent : null);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /** Closes every screen still open (the end of a test). */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isDestroyed()) continue;
            if (i == stack.size() - 1) stack.get(i).pause().stop();
            stack.get(i).destroy();
        }
        stack.clear();
        starts.clear();
    }

    /** Turns the phone: the top screen is built again from its saved state. */
    public Phone rotate() {
        stack.get(stack.size() - 1).recreate();
        step();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        return cls.isInstance(top()) ? (T) top() : null;
    }

    /** Runs the main looper for ms milliseconds (network callbacks arrive there), following screens as they open and close. */
    public Phone idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Idles until the condition holds, at most 20 s; false if it never did. */
    public boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            step();
            try {
                if (condition.getAsBoolean()) return true;
            } catch (RuntimeException ignored) {
            }
        }
        return false;
    }

    private void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(next, true);
            } else {
                external.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                Intent intent = starts.remove(i);
                if (!a.isDestroyed()) c.pause().stop().destroy();
                if (i > 0 && i == stack.size()) {
                    Activity below = stack.get(i - 1).get();
                    if (intent != null) shadowOf(below).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    stack.get(i - 1).restart().start().resume();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top screen's showing dialogs, latest first. */
    public List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == top()) list.add(0, d);
        }
        return list;
    }

    public static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    public View find(String idName) {
        int id = id(idName);
        for (Dialog d : dialogs()) {
            View v = d.getWindow().getDecorView().findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return top().findViewById(id);
    }

    public Phone tap(String idName) {
        View v = find(idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        v.performClick();
        return idle(300);
    }

    /** The shown view whose text is exactly text: on the latest dialog first, then on the top screen. */
    public View findText(String text) {
        for (Dialog d : dialogs()) {
            View v = findText(d.getWindow().getDecorView(), text);
            if (v != null) return v;
        }
        return findText(top().getWindow().getDecorView(), text);
    }

    /** The shown view in v whose text is exactly text. */
    public static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the text to show (see findText), then taps it or the nearest clickable view around it. */
    public Phone tapText(String text) {
        if (findText(text) == null) waitFor(() -> findText(text) != null);
        return click(findText(text), text);
    }

    /** Taps the text shown in v, or the nearest clickable view around it. */
    public Phone tapText(View v, String text) {
        return click(findText(v, text), text);
    }

    private Phone click(View v, String text) {
        if (v == null) throw new AssertionError("no '" + text + "' on " + top().getClass().getSimpleName() + ": " + texts());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return idle(300);
    }

    /** Drags a picker wheel up by the given number of items and lets it settle. */
    public Phone swipeWheel(View wheel, int items) {
        float step = 18 * wheel.getResources().getDisplayMetrics().scaledDensity * 1.8f * items;
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - step, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return idle(50);
    }

    /** The latest request the app sent outside itself with this action (a picker, the camera, a call). */
    public Intent external(String action) {
        idle(100);
        for (int i = external.size() - 1; i >= 0; i--) {
            if (action.equals(external.get(i).getAction())) return external.get(i);
        }
        throw new AssertionError("no " + action + " request");
    }

    /** The outside app (gallery, camera) answers the request. */
    public Phone answer(Intent request, Intent result) {
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, result);
        return idle(300);
    }

    public Phone type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        return idle(100);
    }

    public Phone back() {
        List<Dialog> list = dialogs();
        if (!list.isEmpty()) {
            list.get(0).onBackPressed();
        } else {
            top().onBackPressed();
        }
        return idle(300);
    }

    public String text(String idName) {
        View v = find(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** "id: text" for every visible text on the top screen and its dialogs. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        for (Dialog d : dialogs()) {
            out.add("[dialog]");
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    public boolean shows(String text) {
        for (String s : texts()) {
            if (s.contains(text)) return true;
        }
        return false;
    }

    private void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
                out.add(name + ": " + t.toString().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public void screenshot(File file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        for (Dialog d : dialogs()) {
            View dv = d.getWindow().getDecorView();
            Canvas c = new Canvas(bitmap);
            c.drawARGB(100, 0, 0, 0);
            int[] at = new int[2];
            dv.getLocationOnScreen(at);
            c.translate(at[0], at[1]);
            dv.draw(c);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
