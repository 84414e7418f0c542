package board.tictactoe.glow.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import board.tictactoe.glow.lite.adManager.AdsProviders.AdmobAdManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.AppNextAdsManager;
import board.tictactoe.glow.lite.adManager.AdsProviders.FacebookAdsManager;
import board.tictactoe.glow.lite.adManager.utils.Constant;
import board.tictactoe.glow.lite.screenviews.Screen_Home;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the app under Robolectric as Android would: it starts the launcher activity, runs the
 * main looper, starts each activity the app asks for (finishing those a CLEAR_TOP start closes),
 * resumes the one below when the front one finishes, and taps views by their id names.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final boolean print;

    public AppHost(boolean print) {
        this.print = print;
    }

    /**
     * Clears the app's process-wide state that a test leaves behind, as a new process would: the
     * players flags of Screen_Home, the ad models and the loaded interstitials.
     */
    public static void resetStatics() {
        Screen_Home.IsSingle = false;
        Screen_Home.IsSinglePlayer = false;
        Constant.googleAd = null;
        Constant.facebookAd = null;
        Constant.appnextAd = null;
        AdmobAdManager.interstitialAd = null;
        FacebookAdsManager.interstitialAd = null;
        AppNextAdsManager.interstitialAd = null;
    }

    /** Starts the manifest's launcher activity, as the home screen of a device does. */
    public static AppHost launch(boolean print) {
        AppHost host = new AppHost(print);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
        ResolveInfo info = host.app.getPackageManager().queryIntentActivities(main, 0).get(0);
        host.start(main.setComponent(new ComponentName(host.app, info.activityInfo.name)));
        return host;
    }

    /** Starts the given screen with no extras, as a launcher or another screen of the app would. */
    public AppHost start(Class<? extends Activity> type) {
        return start(new Intent(app, type));
    }

    /** Starts the given activity on top of the stack. */
    public AppHost start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (int i = 0; i < stack.size(); i++) {
                    if (stack.get(i).get().getClass() == type) {
                        while (stack.size() > i) stack.remove(stack.size() - 1).pause().stop().destroy();
                        break;
                    }
                }
            }
            if (!stack.isEmpty() && !front().isFinishing()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(type, intent).setup());
            if (print) System.out.println(type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for the given time, starting and closing activities as they ask. */
    public AppHost run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
        return this;
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                start(next);
                if (below.get().isFinishing()) {
                    stack.remove(below);
                    below.pause().stop().destroy();
                }
            } else {
                outside.add(next);
            }
        }
        while (stack.size() > 1 && front().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).restart().resume();
            if (print) System.out.println(front().getClass().getSimpleName());
        }
    }

    /** The dialog in front, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Finds a view by its id name, on the dialog in front first, then on the screen in front. */
    public View view(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        Dialog dialog = dialog();
        View view = dialog != null ? dialog.findViewById(id) : null;
        return view != null ? view : front().findViewById(id);
    }

    /** The text of the named TextView, on the dialog in front first, then on the screen in front. */
    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Taps the named view, or the item of a grid given as name:position, then runs the looper. */
    public AppHost tap(String name) {
        String[] parts = name.split(":");
        View view = view(parts[0]);
        if (view == null) throw new IllegalArgumentException("no view " + parts[0] + " in front");
        if (parts.length > 1) {
            AdapterView<?> grid = (AdapterView<?>) view;
            int position = Integer.parseInt(parts[1]);
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getAdapter().getItemId(position));
        } else {
            view.performClick();
        }
        return run(100);
    }

    /** Saves a picture of the screen in front, with its dialog over it. */
    public File picture(String name) throws IOException {
        View decor = front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View top = dialog().getWindow().getDecorView();
            top.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            top.layout(0, 0, decor.getWidth(), decor.getHeight());
            top.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
