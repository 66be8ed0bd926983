/*
 * Robolectric test of the tutorial. It checks that the four help panels appear in order, one per
 * tap, and that a second tap while a panel is leaving does not skip a panel. No activity may start
 * until the last panel is gone. After that the menu activity is started.
 */
package com.dorronix.hauntingwheels;

import static com.dorronix.hauntingwheels.Screens.frames;
import static com.dorronix.hauntingwheels.Screens.tap;
import static com.dorronix.hauntingwheels.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorronix.hauntingwheels.activities.ActivityGameMenu;
import com.dorronix.hauntingwheels.activities.ActivityGameTutorial;
import com.dorronix.hauntingwheels.util.UtilHelps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void panelsComeOneAfterAnotherOnTapsThenTheMenuOpens() {
		final ActivityGameTutorial activity = Robolectric.buildActivity(ActivityGameTutorial.class).setup().get();
		// The help strings in the order their panels must appear. Each is compared after wrapping
		// at 20 characters, the form the scene shows.
		final int[] helps = {R.string.help_ini_0, R.string.help_ini_1, R.string.help_ini_2, R.string.help_ini_3};
		// 3.5 s lets the first panel come in before it is looked for.
		frames(3.5);
		for (final int help : helps) {
			assertTrue(texts(activity.getScene()).contains(UtilHelps.wrap(activity.getString(help), 20)));
			// Nothing has been started while a panel is still showing.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			tap(activity, 240, 300);
			// A second tap while the panel leaves skips no help.
			frames(0.1);
			tap(activity, 240, 300);
			frames(2);
		}
		frames(1);
		final Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// One second after the last panel leaves, the menu has been started.
		assertEquals(ActivityGameMenu.class.getName(), next.getComponent().getClassName());
	}
}
