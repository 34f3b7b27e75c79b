/*
 * Checks under Robolectric that the generated resource table matches what is packaged: every id
 * maps back to its own type and name, every drawable and raw file loads, each layout inflates with
 * its named views as the right widgets, and the strings and gallery style resolve. All tests share
 * one context wrapped in the app theme.
 */
package com.alnoria.comics.houdini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.VideoView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Wrapping the application in AppTheme gives drawables and styled attributes a theme to
     * resolve against.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final Resources res = context.getResources();

    @Test
    public void everyFieldOfRNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // R.styleable holds attribute arrays and indexes rather than resource ids, so its
            // fields would fail the name check below.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // For example R.layout.main must resolve to
                // "com.alnoria.comics.houdini:layout/main"; the nested class's simple name serves
                // as the resource type.
                assertEquals("com.alnoria.comics.houdini:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            // The field name is the failure message, so a broken drawable is reported by name.
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), context.getTheme()));
        }
    }

    @Test
    public void everyRawResourceOpens() throws Exception {
        for (Field field : R.raw.class.getFields()) {
            // try-with-resources closes each stream before the next one is opened.
            try (InputStream in = res.openRawResource(field.getInt(null))) {
                assertNotNull(field.getName(), in);
            }
        }
    }

    @Test
    public void everyLayoutInflatesWithItsViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the inflated root is returned, and findViewById also checks that root
        // itself.
        View menu = inflater.inflate(R.layout.custom_menu, null);
        assertTrue(menu.findViewById(R.id.custom_menu_table) instanceof TableLayout);
        View item = inflater.inflate(R.layout.custom_menu_item, null);
        assertTrue(item.findViewById(R.id.custom_menu_item_caption) instanceof TextView);
        View main = inflater.inflate(R.layout.main, null);
        assertTrue(main.findViewById(R.id.LinearLayout01) instanceof LinearLayout);
        assertTrue(main.findViewById(R.id.examplegallery) instanceof Gallery);
        assertTrue(main.findViewById(R.id.VideoView01) instanceof VideoView);
        assertTrue(main.findViewById(R.id.overlay) instanceof ImageView);
        View prompts = inflater.inflate(R.layout.prompts, null);
        assertTrue(prompts.findViewById(R.id.layout_root) instanceof LinearLayout);
        assertTrue(prompts.findViewById(R.id.textview) instanceof TextView);
        assertTrue(prompts.findViewById(R.id.seekbar) instanceof SeekBar);
    }

    @Test
    public void stringsAndGalleryThemeResolveUnderAppTheme() {
        // Each listed string must exist and be non-empty; its wording is not checked.
        for (int id : new int[] {R.string.app_name, R.string.summary, R.string.pageslide_title}) {
            assertFalse(context.getString(id).isEmpty());
        }
        // Resolved through the themed context, so the value must come from AppTheme or its
        // parents.
        TypedArray gallery = context.obtainStyledAttributes(R.styleable.GalleryTheme);
        assertTrue(gallery.hasValue(R.styleable.GalleryTheme_android_galleryItemBackground));
        gallery.recycle();
    }
}
