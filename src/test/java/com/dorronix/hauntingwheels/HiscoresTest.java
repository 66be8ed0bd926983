/*
 * Robolectric tests of the hiscores screen. One test fills the scores server over HTTP with nine
 * scores. The other leaves port 80 unused and stores a best score on the device. Each test then
 * opens the activity and reads its two private columns of Text through reflection. It waits with
 * await until the first score row is filled, because the list is filled while the test thread
 * keeps running.
 */
package com.dorronix.hauntingwheels;

import static com.dorronix.hauntingwheels.Screens.await;
import static com.dorronix.hauntingwheels.Screens.field;
import static com.dorronix.hauntingwheels.Screens.frames;
import static com.dorronix.hauntingwheels.Screens.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorronix.hauntingwheels.activities.ActivityGameHiscores;
import com.dorronix.hauntingwheels.util.UtilPackage;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scoresserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class HiscoresTest {

	/**
	 * Reads a private Text[] field of the activity by name; the tests read the name column as
	 * "texto" and the score column as "puntos".
	 */
	private static Text[] rows(final ActivityGameHiscores activity, final String name) throws ReflectiveOperationException {
		return field(activity, name);
	}

	/**
	 * A reflection failure counts as "not yet", so await keeps polling and its closing assert
	 * fails the test if the field never fills.
	 */
	private static void awaitLoaded(final ActivityGameHiscores activity) throws Exception {
		await(() -> {
			try {
				return !rows(activity, "puntos")[0].getText().toString().isEmpty();
			} catch (final ReflectiveOperationException e) {
				return false;
			}
		});
	}

	@Test
	public void theListShowsTheSevenBestTheServerHoldsTheFirstPulsing() throws Exception {
		final ScoresServer server = new ScoresServer(80);
		try {
			for (int i = 1; i <= 9; i++) {
				final String device = "player" + i + "-device";
				// The key is MD5 applied twice to the device id, a fixed string and the points, in
				// that order. Player i sends i*100, so player9, with 900, is the best of the nine.
				final String key = GUtils.md5(GUtils.md5(device + "SALT_PLACEHOLDER" + i * 100));
				get("http://www.scores.example/android/scores/score.php?portal=7&i=" + device + "&p=" + i * 100 + "&k=" + key);
			}
			final ActivityGameHiscores activity = Robolectric.buildActivity(ActivityGameHiscores.class).setup().get();
			awaitLoaded(activity);
			final Text[] names = rows(activity, "texto");
			final Text[] scores = rows(activity, "puntos");
			for (int i = 0; i < 7; i++) {
				// Row i holds player 9-i: the rank in three digits, two spaces, then the device
				// cut to ten characters and padded to 17. For i=0 that is "001  player9-de" plus
				// seven spaces, and the score is "00900".
				assertEquals(String.format("%03d  %-17s", i + 1, ("player" + (9 - i) + "-device").substring(0, 10)), names[i].getText().toString());
				assertEquals(String.format("%05d", (9 - i) * 100), scores[i].getText().toString());
			}
			// Only seven of the nine scores are shown, so the eighth row stays empty.
			assertEquals("", names[7].getText().toString());
			frames(0.3);
			// After 0.3 s the top row's alpha is below 1 while the second row's is still 1, so
			// only the first row pulses.
			assertTrue(names[0].getAlpha() < 1 && names[1].getAlpha() == 1);
		} finally {
			server.stop();
		}
	}

	@Test
	public void withNoServerTheListShowsYouWithTheDevicesBest() throws Exception {
		// Stores 77 as this device's best, under the app's name, before the activity starts; no
		// server is started in this test.
		new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), new UtilPackage(RuntimeEnvironment.getApplication()).getAppName()).setVariableInt("hiscore", 77);
		final ActivityGameHiscores activity = Robolectric.buildActivity(ActivityGameHiscores.class).setup().get();
		awaitLoaded(activity);
		assertEquals(String.format("%03d  %-17s", 1, "You"), rows(activity, "texto")[0].getText().toString());
		assertEquals("00077", rows(activity, "puntos")[0].getText().toString());
		// Only one entry exists, so row 3 is left empty.
		assertEquals("", rows(activity, "texto")[3].getText().toString());
	}
}
