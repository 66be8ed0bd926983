/*
 * Robolectric tests of the playing screen, each started on a seeded random generator. They drive
 * the game with the helpers in Screens: frames of the main looper, touches, and forced hits or
 * pickups. They then check the car, the wheels, the points, the energy and the music. The last
 * test runs a game to its end with the scores server on port 80. It checks that the game-over
 * panel shows the score and that the score reaches the server's list.
 */
package com.dorronix.hauntingwheels;

import static com.dorronix.hauntingwheels.Screens.await;
import static com.dorronix.hauntingwheels.Screens.collect;
import static com.dorronix.hauntingwheels.Screens.energy;
import static com.dorronix.hauntingwheels.Screens.field;
import static com.dorronix.hauntingwheels.Screens.frames;
import static com.dorronix.hauntingwheels.Screens.get;
import static com.dorronix.hauntingwheels.Screens.hit;
import static com.dorronix.hauntingwheels.Screens.tap;
import static com.dorronix.hauntingwheels.Screens.texts;
import static com.dorronix.hauntingwheels.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.constants.ConstantsFunctions;
import com.dorronix.hauntingwheels.constants.ConstantsObjects;
import com.dorronix.hauntingwheels.graphics.GraphicCar;
import com.dorronix.hauntingwheels.graphics.GraphicGameOver;
import com.dorronix.hauntingwheels.resources.ResourcesMusic;

import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import scoresserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class PlayingTest {

	private ActivityController<ActivityGamePlaying> controller;
	private ActivityGamePlaying activity;

	@Before
	public void launch() {
		// Seeding the engine's shared Random makes any use of it by the game repeat from run to
		// run; the counts and totals below depend on that.
		MathUtils.RANDOM.setSeed(7);
		controller = Robolectric.buildActivity(ActivityGamePlaying.class).setup();
		activity = controller.get();
	}

	@Test
	public void dragOnTheCarMovesAndTurnsIt() {
		final GraphicCar car = activity.getCoche();
		frames(0.5);
		final float x = car.getX();
		final float y = car.getY();
		// The finger is placed on the car's centre, so the touch lands on the car.
		final float centerX = x + car.getWidth() / 2;
		final float centerY = y + car.getHeight() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, centerX, centerY);
		for (int i = 1; i <= 5; i++) {
			// Five moves of 20 px, each followed by 0.05 s of frames, drag the finger 100 px
			// straight down.
			touch(activity, MotionEvent.ACTION_MOVE, centerX, centerY + 20 * i);
			frames(0.05);
		}
		touch(activity, MotionEvent.ACTION_UP, centerX, centerY + 100);
		frames(0.5);
		// The car must move more than 40 px down and under 5 px sideways. The double modulo brings
		// any rotation into 0..360 (-180 gives 180), and it must then be 180 within 2 degrees.
		assertTrue(car.getY() > y + 40 && Math.abs(car.getX() - x) < 5);
		assertEquals(180, (car.getRotation() % 360 + 360) % 360, 2);
	}

	@Test
	public void wheelsComeAndAHitOnTheCarCostsAnEnergyBar() throws ReflectiveOperationException {
		frames(1);
		// After 1 s, level 0's starting number of wheels is in play; four seconds later the count
		// has reached the level's maximum.
		assertEquals(ConstantsFunctions.getInitialBalls(0), activity.getWheels().getNumBalls());
		frames(4);
		assertEquals(ConstantsFunctions.getMaxBalls(0), activity.getWheels().getNumBalls());
		final int bars = energy(activity);
		hit(activity);
		// One hit costs exactly one bar.
		assertEquals(bars - 1, energy(activity));
	}

	@Test
	public void drivingIntoACoinAddsTwentyPoints() throws ReflectiveOperationException {
		final int points = activity.getPuntos().getPoints();
		collect(activity, ConstantsObjects.OBJETO_MONEDA);
		// The tolerance of 1 covers the point a passing second can add during the 0.75 s of frames
		// that collect runs.
		assertEquals(points + 20, activity.getPuntos().getPoints(), 1);
	}

	@Test
	public void pointsGrowEverySecondAndALevelUpBringsTheNextLevelsWheels() throws ReflectiveOperationException {
		// Before the first object can come (4 s), the points are the seconds.
		frames(3.1);
		// After 3.1 s of frames the count is 3, and the scene shows it padded to five digits,
		// "00003".
		assertEquals(3, activity.getPuntos().getPoints());
		assertTrue(texts(activity.getScene()).contains("00003"));
		// Steps half a second at a time until the level changes.
		while (activity.getLevel() == 0) {
			frames(0.5);
			// Keeps the car alive through the level's crashes.
			activity.getEnergy().doSumaEnergia();
		}
		// The level reads "01" and the level-up message is visible.
		assertTrue(texts(activity.getScene()).containsAll(java.util.List.of("01", activity.getString(R.string.level_up))));
		final int wheels = activity.getWheels().getNumBalls();
		frames(3);
		// Three seconds on, level 1's starting number of wheels has been added to those already in
		// play.
		assertEquals(wheels + ConstantsFunctions.getInitialBalls(1), activity.getWheels().getNumBalls());
	}

	@Test
	public void musicStopsOnPauseAndPlaysAgainOnResume() throws ReflectiveOperationException {
		// The music helper is a private field of the activity, read through reflection.
		final ResourcesMusic musica = field(activity, "musica");
		assertTrue(musica.getMusic().isPlaying());
		controller.pause();
		assertFalse(musica.getMusic().isPlaying());
		controller.resume();
		assertTrue(musica.getMusic().isPlaying());
	}

	@Test
	public void aHitWithNoEnergyEndsTheGameAndTheBestScoreReachesTheServer() throws Exception {
		final ScoresServer server = new ScoresServer(80);
		try {
			frames(3.1);
			final int points = activity.getPuntos().getPoints();
			// Waits until the hiscore manager reports the 3 points of this run, so that this run's
			// score is the best.
			await(() -> activity.getHiscores().getHiscore() == points);
			for (int i = 0; i < 7; i++) {
				// Seven subtractions empty the bar (RulesTest shows 7 is full and 0 the floor),
				// yet the car keeps running until the next hit.
				activity.getEnergy().doRestaEnergia();
			}
			assertFalse(activity.getCoche().isPaused());
			hit(activity);
			// With no energy left, the hit pauses the car, which is how the end of the game shows
			// here.
			assertTrue(activity.getCoche().isPaused());
			frames(4);
			final GraphicGameOver over = field(activity, "entreNivel");
			// Four seconds later the panel held in entreNivel shows the current points, and the
			// best points equal them because this run set the best.
			assertEquals(String.valueOf(points), ((Text) field(over, "puntosActuales")).getText().toString());
			assertEquals(String.valueOf(points), ((Text) field(over, "puntosHiscore")).getText().toString());
			// A tap at the centre of the 480x800 camera closes the panel, and 1.5 s later the
			// activity is finishing.
			tap(activity, 240, 400);
			frames(1.5);
			assertTrue(activity.isFinishing());
			// The device id kept in shared variables must appear next to the points in the list's
			// JSON, which shows the best score was sent under this device.
			final String device = activity.getShared().getVariable("deviceId");
			await(() -> {
				try {
					return get("http://scores.example/android/scores/listScores.php?portal=7").contains("\"sc_points\":\"" + points + "\",\"sc_idUsuario\":\"" + device + "\"");
				} catch (final Exception e) {
					return false;
				}
			});
		} finally {
			// Stopping in finally frees port 80 for the next test that opens the server.
			server.stop();
		}
	}
}
