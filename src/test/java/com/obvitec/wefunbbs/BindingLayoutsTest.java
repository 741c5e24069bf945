/*
 * Checks under Robolectric that each generated view-binding class in the databinding package can
 * inflate its layout in a themed activity. The test lists the compiled class directory to find the
 * classes. It calls each one's static three-argument inflate by reflection, with a spare parent
 * and attachToParent false. It collects every failure before reporting, so one broken layout does
 * not hide the others.
 */
package com.obvitec.wefunbbs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class in databinding/ inflates its layout and binds all of its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    private static final String PACKAGE = "com.obvitec.wefunbbs.databinding";

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the inflater taken from it
        // carries the app theme.
        controller.get().setTheme(R.style.Theme_WeFunBBSPhone);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);

        List<String> names = bindingClassNames();
        // LayoutToolbarBinding is also the class bindingClassNames uses to locate the directory,
        // so if it is missing the scan found nothing.
        assertTrue("no binding classes found", names.contains("LayoutToolbarBinding"));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                Method inflate = Class.forName(PACKAGE + "." + name)
                        .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // A null return counts as a failure, the same as a thrown exception.
                if (inflate.invoke(null, inflater, parent, false) == null) {
                    failures.add(name + ": null binding");
                }
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside inflate arrive wrapped, so the cause is what gets
                // recorded. Reflection errors such as a missing inflate method are not caught and
                // fail the test at once.
                failures.add(name + ": " + e.getCause());
            }
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + names.size() + " bindings can't bind:\n"
                    + String.join("\n", failures));
        }
    }

    /** The binding classes compiled into the class directory that holds this package. */
    private static List<String> bindingClassNames() throws Exception {
        // The resource URI must point at a file on disk, since a URI inside a jar cannot become a
        // File. The parent of the class file is the package directory.
        File dir = new File(BindingLayoutsTest.class.getClassLoader()
                .getResource(PACKAGE.replace('.', '/') + "/LayoutToolbarBinding.class").toURI())
                .getParentFile();
        List<String> names = new ArrayList<>();
        for (String file : dir.list()) {
            // Only names ending in Binding.class are kept. Nested classes such as
            // FooBinding$1.class fail this check and are skipped.
            if (file.endsWith("Binding.class")) {
                names.add(file.substring(0, file.length() - ".class".length()));
            }
        }
        // Sorting gives a stable order to the failure report.
        names.sort(null);
        return names;
    }
}
