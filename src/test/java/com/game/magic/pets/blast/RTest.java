/*
 * Robolectric tests check that the generated R ids match the resources the runtime resolves: every
 * id round-trips through a lookup by name, selected values load, the AdsAttrs styleable reads back
 * set attributes, and the manifest's label, icon and theme equal R ids.
 */
package com.game.magic.pets.blast;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachIdNamesItsResource() throws Exception {
        for (var type : R.class.getClasses()) {
            // Styleable fields hold int arrays and attribute indexes, not resource ids, so a
            // lookup by name cannot match them.
            if (type == R.styleable.class) continue;
            for (var f : type.getFields()) {
                // Style names use dots where field names have underscores, so
                // UnityThemeSelector_Translucent is looked up as UnityThemeSelector.Translucent.
                var name = type == R.style.class ? f.getName().replace('_', '.') : f.getName();
                // The name is the failure message, naming the mismatched resource; getInt(null)
                // reads the static field.
                assertEquals(name, f.getInt(null), context.getResources()
                        .getIdentifier(name, type.getSimpleName(), context.getPackageName()));
            }
        }
    }

    @Test
    public void resourcesResolve() {
        assertEquals("Program", context.getString(R.string.app_name));
        assertNotNull(context.getDrawable(R.drawable.app_banner));
        assertNotNull(context.getDrawable(R.mipmap.app_icon));
        assertTrue(context.getResources().getInteger(R.integer.google_play_services_version) > 0);
        var theme = context.getResources().newTheme();
        theme.applyStyle(R.style.UnityThemeSelector_Translucent, true);
        // The default of false makes the test fail when the applied theme omits
        // windowIsTranslucent.
        assertTrue(theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void adsAttrsReadBack() {
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adSizes, "BANNER,FLUID")
                .addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,FLUID", a.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void applicationComesFromManifest() {
        var info = context.getApplicationInfo();
        assertEquals("Program", info.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }
}
