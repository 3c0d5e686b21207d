/*
 * Robolectric tests that go through every layout id in R.layout, read the matching XML under
 * src/main/res/layout, and inflate only the layouts that pass a text check. The first test keeps
 * layouts whose XML holds the root tag that data binding writes (layout/<name>_0). It records any
 * layout whose DataBindingUtil.inflate returns null or throws. The second test keeps layouts whose
 * XML mentions RecyclerView, inflates them plainly, and walks the view tree for lists with no
 * layout manager. Each test collects names and compares them with an empty list at the end, so one
 * failure reports every offending layout.
 */
package com.sankuai.ngboss.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.ngboss.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout that carries data-binding tags resolves to its binding through the mapper that
 * DataBindingUtil loads (a layout the mapper misses inflates to null, and its page to a crash).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyTaggedLayoutInflatesToItsBinding() throws IOException, IllegalAccessException {
        // The inflater takes its context from a started activity, so layouts resolve against that
        // activity's theme.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> unbound = new ArrayList<>();
        // Each public static field of R.layout is one layout: its name is the XML file name, and
        // getInt(null) reads the static id.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // The path is relative to the working directory, so the test expects to run from the
            // module root; a layout with no file at that path is skipped.
            java.nio.file.Path file = Paths.get("src/main/res/layout", name + ".xml");
            // Only layouts whose XML contains android:tag="layout/<name>_0" are checked; for
            // activity_main the search string is layout/activity_main_0.
            if (!Files.exists(file)
                    || !new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("android:tag=\"layout/" + name + "_0\"")) {
                continue;
            }
            try {
                // With attachToRoot false, the FrameLayout only supplies layout params; a null
                // result means no binding was found for this id.
                if (DataBindingUtil.inflate(inflater, field.getInt(null), new FrameLayout(activity), false) == null) {
                    unbound.add(name);
                }
            } catch (RuntimeException e) {
                // The exception is recorded with its text instead of failing at once, so the loop
                // goes on to the remaining layouts.
                unbound.add(name + " (" + e + ")");
            }
        }
        // Comparing with an empty list makes the failure message print every collected name.
        assertEquals(new ArrayList<String>(), unbound);
    }

    /** A list with no layout manager draws no rows; the layouts give one to each list they hold. */
    @Test
    public void everyListInTheLayoutsHasALayoutManager() throws IOException, IllegalAccessException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> bare = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            java.nio.file.Path file = Paths.get("src/main/res/layout", field.getName() + ".xml");
            // This is a plain text match, so any file that mentions RecyclerView anywhere in its
            // text is inflated and walked.
            if (!Files.exists(file) || !new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("RecyclerView")) {
                continue;
            }
            View root;
            try {
                // With attachToRoot true the FrameLayout parent is returned, so the walk starts
                // one level above the layout's own root.
                root = inflater.inflate(field.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                bare.add(field.getName() + " (" + e + ")");
                continue;
            }
            List<View> views = new ArrayList<>();
            views.add(root);
            // This is a breadth-first walk: the list grows while it is read, and the index loop
            // reaches children appended after the current view.
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                // A layout with several bare lists is added once per list, so its name can appear
                // more than once.
                if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() == null) {
                    bare.add(field.getName());
                }
                // The walk does not descend into a RecyclerView, so lists inside another list's
                // children are not checked.
                if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
                    for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                        views.add(((ViewGroup) view).getChildAt(c));
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), bare);
    }
}
