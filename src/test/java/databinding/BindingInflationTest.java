/*
 * Inflates four screen layouts through DataBindingUtil and checks that each yields its expected
 * binding class with every public instance field set.
 */
package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import ab.java.programming.R;

/** The screens' layouts inflate through DataBindingUtil and the app's mapper into their bindings. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    @Test
    public void screenLayoutsBindEveryView() throws Exception {
        // A set-up AppCompatActivity supplies the themed context the layouts inflate against.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Paired by index with the bindings below: layouts[i] must inflate into bindings[i], so
        // both arrays must keep the same order and length.
        int[] layouts = {R.layout.activity_main, R.layout.activity_course_learn,
                R.layout.fragment_course_index, R.layout.activity_pro_v2};
        Class<?>[] bindings = {ActivityMainBinding.class, ActivityCourseLearnBinding.class,
                FragmentCourseIndexBinding.class, ActivityProV2Binding.class};
        for (int i = 0; i < layouts.length; i++) {
            // With no parent and no attaching, each layout inflates standalone.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertEquals(bindings[i], binding.getClass());
            // getDeclaredFields covers only the fields the binding class itself declares, not
            // those of ViewDataBinding; static fields are skipped, and a null is reported with its
            // class and field name.
            for (Field field : bindings[i].getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(bindings[i].getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
