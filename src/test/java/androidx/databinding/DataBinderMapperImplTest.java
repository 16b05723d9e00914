/*
 * Tests data binding under Robolectric, both through DataBindingUtil and through one module mapper
 * called directly. Setting a content view and inflating a layout from another module must each
 * yield the generated Impl class. A view inflated from one layout must be refused when it is
 * passed as another layout's binding.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravora.modulemain.R;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBinding;
import com.bravora.modulemain.databinding.X35MainActivityCommonListBindingImpl;
import com.dalvafen.device.databinding.ActivityCheckSignalBinding;
import com.dalvafen.device.databinding.ActivityCheckSignalBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's mapper chain as DataBindingUtil reaches it: the merged mapper, the app's mapper and
 * the module mappers it collects.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void setContentViewBindsModuleLayouts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layouts use AppCompat views, so an AppCompat theme is set before any of them is
        // inflated.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);

        X35MainActivityCommonListBinding list = DataBindingUtil.setContentView(activity, R.layout.x35_main_activity_common_list);
        assertTrue(list instanceof X35MainActivityCommonListBindingImpl);
        // The binding's field must be the same view the activity shows, which proves
        // setContentView bound the hierarchy it attached.
        assertSame(activity.findViewById(R.id.rv_content), list.rvContent);
        list.setTitleBarName("Push");
        // Setting a variable only schedules the change. executePendingBindings applies it now, so
        // the title text can be read on the next line.
        list.executePendingBindings();
        assertEquals("Push", list.titleBar.tvTitle.getText().toString());
        // The root view refers back to its binding, so looking it up returns this same object.
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));

        ActivityCheckSignalBinding device = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.dalvafen.device.R.layout.activity_check_signal, null, false);
        assertTrue(device instanceof ActivityCheckSignalBindingImpl);
    }

    @Test
    public void viewOfAnotherLayoutIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        View view = LayoutInflater.from(activity).inflate(R.layout.x35_main_item_device_setting, null);
        try {
            // The view's tag names the item layout while the id names the list layout, so the
            // mapper throws. Its message quotes both names, with the tag's "_0" suffix.
            new com.bravora.modulemain.DataBinderMapperImpl().getDataBinder(null, view, R.layout.x35_main_activity_common_list);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for x35_main_activity_common_list is invalid. Received: layout/x35_main_item_device_setting_0", e.getMessage());
        }
    }
}
