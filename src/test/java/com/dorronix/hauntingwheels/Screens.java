package com.dorronix.hauntingwheels;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dorronix.hauntingwheels.activities.ActivityGamePlaying;
import com.dorronix.hauntingwheels.graphics.GraphicObjetos;
import com.dorronix.hauntingwheels.graphics.GraphicWheel;
import com.dorronix.hauntingwheels.resources.ResourcesPoolObjetos;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;

/** What the tests do as the user and the host do: frames, touches, reading the scene. */
final class Screens {

	private Screens() {
	}

	/** Runs the engine's frames for that many seconds of the main looper's clock. */
	static void frames(final double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at a point of the 480x800 camera, given to the activity's window in its pixels. */
	static void touch(final Activity activity, final int action, final float x, final float y) {
		final View content = activity.findViewById(android.R.id.content);
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, action, x * content.getWidth() / 480, y * content.getHeight() / 800, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final Activity activity, final float x, final float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The strings of the visible texts of the scene, its children's included. */
	static List<String> texts(final Entity entity) {
		final List<String> texts = new ArrayList<String>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			final Entity child = entity.getChildByIndex(i);
			if (child.isVisible()) {
				if (child instanceof Text) {
					texts.add(((Text) child).getText().toString());
				}
				texts.addAll(texts(child));
			}
		}
		return texts;
	}

	@SuppressWarnings("unchecked")
	static <T> T field(final Object owner, final String name) throws ReflectiveOperationException {
		final Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** Waits for what another thread does (the game's scores requests). */
	static void await(final BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static int energy(final ActivityGamePlaying activity) throws ReflectiveOperationException {
		return field(activity.getEnergy(), "energia");
	}

	/** Drives a wheel in play into the car: away from it first, so that the contact begins anew. */
	static void hit(final ActivityGamePlaying activity) {
		int type = 0;
		while (activity.getWheels().getlistawheels(type).isEmpty()) {
			type++;
		}
		final GraphicWheel wheel = activity.getWheels().getlistawheels(type).get(0);
		wheel.moveTo(2000, 2000);
		frames(0.05);
		wheel.moveTo(activity.getCoche().getX(), activity.getCoche().getY());
		frames(0.05);
	}

	/** An object of that kind from its pool, faded in, then the car driven into it. */
	static void collect(final ActivityGamePlaying activity, final int kind) throws ReflectiveOperationException {
		final ResourcesPoolObjetos[] pools = field(activity.getObjetos(), "objetos");
		final GraphicObjetos objeto = pools[kind].obtainPoolItem();
		objeto.moveTo(2000, 2000);
		frames(0.7);
		objeto.moveTo(activity.getCoche().getX(), activity.getCoche().getY());
		frames(0.05);
	}

	static String get(final String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
