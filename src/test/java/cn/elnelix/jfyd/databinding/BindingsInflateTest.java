/*
 * Inflates every generated view-binding class in this package through its static inflate method,
 * then checks that each result has a root and that every public non-static View field is non-null.
 * The classes are found by listing the directory that holds ActMainBinding's class file, so this
 * only works when classes sit as files on disk and not inside a jar. Errors thrown while inflating
 * are collected per class so every binding gets tried, and at least 60 bindings must pass.
 */
package cn.elnelix.jfyd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import cn.elnelix.jfyd.R;

/** Every binding class inflates its layout and finds each of its views there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesItsLayoutAndFindsAllItsViews() throws Exception {
    // Wrapping the application in AppTheme lets layouts resolve that theme's attributes while they
    // are inflated.
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    String pkg = BindingsInflateTest.class.getPackage().getName();
    File dir = new File(ActMainBinding.class.getResource("ActMainBinding.class").toURI())
        .getParentFile();
    List<String> failures = new ArrayList<>();
    int checked = 0;
    for (String file : dir.list()) {
      if (!file.endsWith("Binding.class")) continue;
      // Drops the six characters of ".class", so "ActMainBinding.class" becomes the class name
      // "ActMainBinding".
      Class<?> cls = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
      Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      try {
        // The null receiver is needed because inflate is static; a null parent with attach false
        // inflates the layout on its own.
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
        assertNotNull(binding.getRoot());
        for (Field f : cls.getFields()) {
          // Fields of any View subtype are checked, while static fields and fields of other types,
          // such as nested bindings, are skipped.
          if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
            assertNotNull(cls.getSimpleName() + "." + f.getName(), f.get(binding));
          }
        }
        checked++;
      } catch (InvocationTargetException e) {
        failures.add(cls.getSimpleName() + ": " + e.getCause());
      }
    }
    // Comparing against an empty list prints every collected failure in the assertion message.
    assertEquals(new ArrayList<String>(), failures);
    // The lower bound stops a directory listing that finds few or no classes from passing
    // trivially.
    assertTrue("bindings checked: " + checked, checked >= 60);
  }
}
