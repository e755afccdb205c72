/*
 * Finds every generated view-binding class by listing the compiled class directory beside
 * ActivitySplashBinding. It calls each class's static inflate with a themed inflater and fails if
 * inflating throws or gives no root. The theme wrapper lets layouts that resolve theme attributes
 * inflate as they would in the app. A lower bound on the count makes a scan that finds nothing
 * fail.
 */
package com.yc.gloryfitpro.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Every present binding inflates its layout and finds each of its views there with the right type. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // This works only when the classes are files on disk rather than inside a jar, since it
        // lists a directory taken from the resource URI.
        File dir = new File(BindingLayoutsTest.class.getResource("/com/yc/gloryfitpro/databinding/ActivitySplashBinding.class").toURI()).getParentFile();
        int bound = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.yc.gloryfitpro.databinding." + file.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException includedOnly) {
                continue;
            }
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
                View root = binding.getRoot();
                assertTrue(type.getSimpleName(), root != null);
            } catch (InvocationTargetException e) {
                // Unwrapping the reflection wrapper makes the failure name the binding and the
                // real inflate error.
                throw new AssertionError(type.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
            bound++;
        }
        // At least 53 bindings must inflate; bindings added later only raise the count.
        assertTrue("the present bindings and those written since", bound >= 53);
    }
}
