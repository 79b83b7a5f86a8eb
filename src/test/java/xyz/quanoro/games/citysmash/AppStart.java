package xyz.quanoro.games.citysmash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import xyz.quanoro.games.citysmash.activity.SplashActivity;

/**
 * Starts the app on Robolectric, its host here: serves stubs/config.json as the remote config,
 * launches the manifest's launcher activity and prints the screen that it opens. Run it with
 * the start command in README.md; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ConfigServer.serve(Files.readString(Path.of("stubs/config.json")));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        Intent next = ConfigServer.runUntilNextScreen(splash);
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Opened " + screen.getClass().getSimpleName() + " after "
                + splash.getClass().getSimpleName() + "; li = \"" + SplashActivity.LI_STATUS + "\"");
    }
}
