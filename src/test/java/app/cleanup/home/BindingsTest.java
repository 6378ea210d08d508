/*
 * Checks the bindings of three layouts: each field must be the exact view with its id, and each
 * root must carry its binding as its tag. Creating a binding requests a rebind, so the pending
 * flag stays true until the main looper runs the posted pass.
 */
package app.cleanup.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cleanup.home.binding.*;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void itemBindingsFillTheirFieldsAndABindingPassClearsThem() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Inflated with no parent, so the root is the layout's own top view.
        View ad = inflater.inflate(R.layout.item_ad, null);
        ItemAdBinding adBinding = new ItemAdBinding(null, ad);
        assertSame(ad, adBinding.rootLayout);
        assertSame(ad.findViewById(R.id.item_tv), adBinding.titleTv);
        assertSame(ad.findViewById(R.id.item_ad_layout), adBinding.frameLayout);

        View menu = inflater.inflate(R.layout.menu_item, null);
        MenuItemBinding menuBinding = new MenuItemBinding(null, menu);
        assertSame(menu, menuBinding.rootLayout);
        assertSame(menu.findViewById(R.id.menu_iv), menuBinding.menuIv);
        assertSame(menu.findViewById(R.id.menu_name_tv), menuBinding.menuNameTv);
        assertSame(menu.findViewById(R.id.menu_tip_tv), menuBinding.menuTipTv);

        View text = inflater.inflate(R.layout.single_text, null);
        SingleTextBinding textBinding = new SingleTextBinding(null, text);
        // In single_text the text view is the root, so the field and the root are the same view.
        assertSame(text, textBinding.textView);

        List<ViewDataBinding> bindings = List.of(adBinding, menuBinding, textBinding);
        for (ViewDataBinding binding : bindings) {
            // Each constructor tags its root with its binding.
            assertSame(binding, binding.getRoot().getTag());
            assertTrue(binding.hasPendingBindings());
        }
        // Runs the rebind that each constructor posted, which clears the dirty flag.
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewDataBinding binding : bindings) {
            assertFalse(binding.hasPendingBindings());
        }
    }
}
