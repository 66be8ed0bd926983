/*
 * Robolectric test of the menu. After two seconds of frames both title texts must be visible. Each
 * of the four options is then tapped in turn, and the intent the app started is read back from the
 * shadow application. A pause and resume of the controller follows each option, with frames,
 * before the next tap.
 */
package com.dorronix.hauntingwheels;

import static com.dorronix.hauntingwheels.Screens.frames;
import static com.dorronix.hauntingwheels.Screens.tap;
import static com.dorronix.hauntingwheels.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorronix.hauntingwheels.activities.ActivityGameHiscores;
import com.dorronix.hauntingwheels.activities.ActivityGameMenu;
import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void eachOptionRollsOutThenOpensItsTargetAndRollsInAgainOnReturn() {
		final ActivityController<ActivityGameMenu> controller = Robolectric.buildActivity(ActivityGameMenu.class).setup();
		final ActivityGameMenu activity = controller.get();
		frames(2);
		assertTrue(texts(activity.getScene()).containsAll(java.util.List.of(activity.getString(R.string.titulo_0), activity.getString(R.string.titulo_1))));
		// In-app targets are compared by component class name. The store and web targets carry no
		// component, so they are compared by their data string.
		final String[] targets = {ActivityGamePlaying.class.getName(), ActivityGameHiscores.class.getName(), "market://details?id=com.example.premiumapp", "https://www.facebook.com/ExampleStudio"};
		final int[] wheelsX = {130, 160, 185, 210};
		for (int i = 0; i < targets.length; i++) {
			// Option i's wheel (64 px, scaled about its centre) rests at x wheelsX[i], y 200 + 124 i;
			// the last option is tapped on its label, 20 px right of its wheel.
			final float y = 200 + 124 * i + 32;
			// For option 1 the tap is at x 160+32=192, the centre of the wheel, and y
			// 200+124+32=356. Option 3 is tapped at x 210+64+40=314.
			tap(activity, i < 3 ? wheelsX[i] + 32 : wheelsX[i] + 64 + 40, y);
			// 1.2 s lets the roll-out finish so that the target has been started before the intent
			// is read.
			frames(1.2);
			final Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(targets[i], opened.getComponent() != null ? opened.getComponent().getClassName() : opened.getDataString());
			// The pause and resume bring the menu back before the next option is tried; the two
			// seconds of frames let it roll in.
			controller.pause().resume();
			frames(2);
		}
	}
}
