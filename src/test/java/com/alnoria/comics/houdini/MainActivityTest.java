/*
 * Checks under Robolectric that the package's launcher intent targets MainActivity, and that
 * starting from that intent shows the main layout's views with their expected widget types, the
 * app theme and the app-name title.
 */
package com.alnoria.comics.houdini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsMainScreenUnderAppThemeAndLabel() {
        // Resolving through the package manager tests the manifest's launcher entry; with none
        // declared this returns null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alnoria.comics.houdini");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs the lifecycle from create through resume, so the layout is inflated before
        // the lookups below.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.LinearLayout01) instanceof LinearLayout);
        assertTrue(activity.findViewById(R.id.examplegallery) instanceof Gallery);
        assertTrue(activity.findViewById(R.id.VideoView01) instanceof VideoView);
        assertTrue(activity.findViewById(R.id.overlay) instanceof ImageView);
        // The theme is read from the application entry, not the activity's own.
        assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
    }
}
