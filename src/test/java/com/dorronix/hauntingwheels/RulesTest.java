/*
 * Robolectric tests of the game's rules, run against a playing activity started on a seeded random
 * generator. They cover the phase table and its timed checks and the level cap. They also cover
 * text wrapping and how the best score is kept and sent to the scores server. Finally they check
 * the bounds on points and energy and the effect of each kind of pickup on the car, the wheels and
 * the points.
 */
package com.dorronix.hauntingwheels;

import static com.dorronix.hauntingwheels.Screens.collect;
import static com.dorronix.hauntingwheels.Screens.energy;
import static com.dorronix.hauntingwheels.Screens.field;
import static com.dorronix.hauntingwheels.Screens.frames;
import static com.dorronix.hauntingwheels.Screens.get;
import static com.dorronix.hauntingwheels.Screens.hit;
import static com.dorronix.hauntingwheels.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.graphics.GraphicWheel;
import com.dorronix.hauntingwheels.resources.ResourcesPuntos;
import com.dorronix.hauntingwheels.util.UtilHelps;
import com.dorronix.hauntingwheels.util.UtilHiscoresManagement;

import org.andengine.util.math.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scoresserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * The scores list the server returns, checked for the points it holds.
	 */
	private static final String LIST = "http://scores.example/android/scores/listScores.php?portal=7";

	private ActivityGamePlaying activity;

	@Before
	public void launch() {
		MathUtils.RANDOM.setSeed(7);
		activity = Robolectric.buildActivity(ActivityGamePlaying.class).setup().get();
	}

	@Test
	public void phaseLookupsFollowTheTableAndThePhaseAfterTheLastEndsTheGame() {
		final int last = ConstantsFunctions.FASES.length - 1;
		// Fixed values held in the last row of the phase table.
		assertEquals(2, ConstantsFunctions.getInitialBalls(last));
		assertEquals(14, ConstantsFunctions.getMaxBalls(last));
		assertEquals(7, ConstantsFunctions.getTimeInterBalls(last));
		assertEquals(10, ConstantsFunctions.getTimeSaltaBalls(last));
		assertEquals(5050, ConstantsFunctions.getTimeEndLevel(last));
		// Any phase past the table's end gives MAX for both lookups.
		assertEquals(ConstantsFunctions.MAX, ConstantsFunctions.getInitialBalls(last + 1));
		assertEquals(ConstantsFunctions.MAX, ConstantsFunctions.getTimeEndLevel(last + 1));
		assertArrayEquals(new boolean[] {false, false}, ConstantsFunctions.esFinNivel(40, activity));
		// The level ends only after more than 40 s: 40 gives false and 40.1 gives true in the
		// first slot. The second slot stays false in both cases.
		assertArrayEquals(new boolean[] {true, false}, ConstantsFunctions.esFinNivel(40.1f, activity));
		assertFalse(ConstantsFunctions.puedoSacarWheel(4, activity));
		// Wheels may start only after more than 4 s, and an earthquake only after more than 30 s.
		assertTrue(ConstantsFunctions.puedoSacarWheel(4.1f, activity));
		assertFalse(ConstantsFunctions.esTerremoto(30, activity));
		assertTrue(ConstantsFunctions.esTerremoto(30.1f, activity));
		for (int i = 0; i < last; i++) {
			activity.doLevelPlus();
		}
		assertEquals(last, activity.getLevel());
		assertFalse(activity.getCoche().isPaused());
		// Stepping past the last phase leaves the level at last and pauses the car, which ends the
		// game.
		activity.doLevelPlus();
		assertEquals(last, activity.getLevel());
		assertTrue(activity.getCoche().isPaused());
	}

	@Test
	public void wrapCutsLinesAtSpacesAndKeepsItsOwnLineBreaks() {
		// Spaces at both ends are dropped.
		assertEquals("short text", UtilHelps.wrap("  short text  ", 20));
		// Lines may reach exactly 20 characters ("your finger to drive" is 20). Adding " your" to
		// "Drag the car with" would make 22, so the break comes before "your".
		assertEquals("Drag the car with\nyour finger to drive\nit around.", UtilHelps.wrap("Drag the car with your finger to drive it around.", 20));
		// An existing line break becomes an empty line between the parts. The text after it is
		// wrapped on its own: "two three four five" is 19, and adding " six" would make 23.
		assertEquals("one\n\ntwo three four five\nsix", UtilHelps.wrap("one\ntwo three four five six", 20));
	}

	@Test
	public void saveHiscoreKeepsTheBestSendsItOnceAndRetriesAfterAFailedSend() throws Exception {
		final UtilHiscoresManagement hiscores = activity.getHiscores();
		// No server is running, so the send fails and saveHiscore returns false, yet 50 is kept as
		// the best.
		assertFalse(hiscores.saveHiscore(50));
		assertEquals(50, hiscores.getHiscore());
		final ScoresServer server = new ScoresServer(80);
		try {
			// Once the server is up, even a lower 40 returns true, because the unsent 50 is sent
			// now; the best stays 50.
			assertTrue(hiscores.saveHiscore(40));
			assertEquals(50, hiscores.getHiscore());
			assertTrue(get(LIST).contains("\"sc_points\":\"50\""));
			// The same 50 again returns false because it has already been sent.
			assertFalse(hiscores.saveHiscore(50));
			// A new best of 60 is sent at once.
			assertTrue(hiscores.saveHiscore(60));
			assertTrue(get(LIST).contains("\"sc_points\":\"60\""));
		} finally {
			server.stop();
		}
	}

	@Test
	public void energyAndPointsStayWithinTheirEnds() throws ReflectiveOperationException {
		final ResourcesPuntos puntos = activity.getPuntos();
		// Points don't go below 0, and the scene shows the floor as "00000".
		puntos.addPoints(-50);
		assertEquals(0, puntos.getPoints());
		assertTrue(texts(activity.getScene()).contains("00000"));
		activity.getEnergy().doSumaEnergia();
		// Energy is capped at 7, so adding to a full bar leaves 7.
		assertEquals(7, energy(activity));
		// Seven subtractions reach 0 without ending the game; the eighth, made at 0, pauses the
		// car.
		for (int i = 0; i < 7; i++) {
			activity.getEnergy().doRestaEnergia();
		}
		assertEquals(0, energy(activity));
		assertFalse(activity.getCoche().isPaused());
		activity.getEnergy().doRestaEnergia();
		assertTrue(activity.getCoche().isPaused());
	}

	@Test
	public void eachObjectKindHasItsEffectOnTheCar() throws ReflectiveOperationException {
		frames(1);
		final ResourcesPuntos puntos = activity.getPuntos();
		// The coin is PlayingTest's; the bill is its own branch.
		final int pointsBeforeBill = puntos.getPoints();
		collect(activity, ConstantsObjects.OBJETO_BILLETE);
		// The bill adds 20 points, with a tolerance of 1 for a second's point during the frames.
		assertEquals(pointsBeforeBill + 20, puntos.getPoints(), 1);

		collect(activity, ConstantsObjects.OBJETO_ESCUDO);
		assertTrue(activity.getCoche().isEsferaActiva());
		hit(activity);
		frames(1);
		assertEquals(7, energy(activity));
		// The shield takes the hit in place of an energy bar. Energy stays at 7 and the shield is
		// gone afterwards.
		assertFalse(activity.getCoche().isEsferaActiva());

		activity.getEnergy().doRestaEnergia();
		collect(activity, ConstantsObjects.OBJETO_HERRAMIENTA);
		// The tool restores the bar removed just before.
		assertEquals(7, energy(activity));

		collect(activity, ConstantsObjects.OBJETO_STOP);
		for (int type = 0; type < 4; type++) {
			for (final GraphicWheel wheel : activity.getWheels().getlistawheels(type)) {
				// The stop object sets durmiendoMagia on every wheel of all four wheel types.
				assertTrue(field(wheel, "durmiendoMagia"));
			}
		}

		final int points = puntos.getPoints();
		collect(activity, ConstantsObjects.OBJETO_DINAMITA);
		// Dynamite takes 50 points, floored at 0. For example, 30 points become 0.
		assertEquals(Math.max(0, points - 50), puntos.getPoints(), 1);
		frames(0.5);
		// Half a second later the explosion message is visible.
		assertTrue(texts(activity.getScene()).contains(activity.getString(R.string.explosion)));
	}
}
