/*
 * Checks that every generated view-binding class in the main source's databinding folder can
 * inflate its layout under the app theme. The class names come from the Binding source files on
 * disk, and each class's static inflate is called by reflection. Failures are collected rather
 * than stopping at the first, so one run names every broken layout. The number of binding files is
 * also pinned.
 */
package ir.elsarel.sms.databinding;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import ir.elsarel.sms.AppHarness;
import ir.elsarel.sms.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout inflates through its Binding, which throws when a view it needs is missing. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // root; list returns null when the folder is not found there, which the next assert
        // catches.
        String[] files = new File("src/main/java/ir/elsarel/sms/databinding").list((d, name) -> name.endsWith("Binding.java"));
        assertNotNull(files);
        // Wrapping the application in AppTheme lets layouts that use theme attributes resolve them
        // while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(AppHarness.application(), R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            String name = LayoutsTest.class.getPackage().getName() + "." + file.replace(".java", "");
            try {
                ViewBinding binding = (ViewBinding) Class.forName(name)
                        .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(binding.getRoot());
            } catch (InvocationTargetException e) {
                failed.add(name + ": " + e.getCause());
            }
        }
        // The count is asserted before the failure list, so adding or removing a binding file
        // fails here even when every layout inflates.
        assertEquals(79, files.length);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
