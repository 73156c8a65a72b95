/*
 * Inflates every view binding class found as a source file in the databinding package under
 * src/main/java. Each one is inflated into its own fresh FrameLayout of a plain AppCompatActivity.
 * The test fails with a list of each binding whose inflation threw, giving the innermost cause.
 */
package live.dimo.iDimo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen inflates its layout through a binding: each binding must find every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is resolved against the working directory of the test run. list() returns null
        // if the directory is absent, and the loop then throws.
        String[] sources = new File(System.getProperty("user.dir"), "src/main/java/live/dimo/iDimo/databinding").list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String source : sources) {
            Class<?> binding = Class.forName("live.dimo.iDimo.databinding." + source.replaceAll("\\.java$", ""));
            FrameLayout parent = new FrameLayout(activity);
            try {
                ViewBinding result;
                try {
                    // Bindings for layouts whose root is a merge tag have only the two-argument
                    // inflate, which attaches to the parent, so the code falls back to it.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    result = (ViewBinding) inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    result = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, parent);
                }
                assertNotNull(result.getRoot());
                inflated++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the inflation error, so the chain is walked down to its root
                // cause, which usually names the view or attribute that failed.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // Only InvocationTargetException is collected; any other exception fails the test at once.
        // The assertion message lists the failures one per line.
        assertEquals(String.join("\n", failures), sources.length, inflated);
    }
}
