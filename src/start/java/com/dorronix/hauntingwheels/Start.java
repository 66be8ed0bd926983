/*
 * The start: launches the launcher activity under Robolectric the way Android does (the launcher
 * intent of the manifest), with the scores server stand-in running, keeps the engine's frames
 * going for a few seconds and prints each visible text of the scene with its position.
 * Run: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.dorronix.hauntingwheels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorronix.hauntingwheels.activities.ActivityGameBasic;

import java.io.IOException;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scoresserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() throws Exception {
		ScoresServer server = null;
		try {
			server = new ScoresServer(80);
		} catch (final IOException e) {
			System.out.println("Port 80 is taken (" + e.getMessage() + "): using the scores server already there, if any.");
		}
		final Context context = RuntimeEnvironment.getApplication();
		final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		final Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		final ActivityGameBasic activity = (ActivityGameBasic) Robolectric.buildActivity(launched, launcher).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		System.out.println(launched.getSimpleName() + " shows:");
		print(activity.getScene());
		if (server != null) {
			server.stop();
		}
	}

	private static void print(final Entity entity) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			final Entity child = entity.getChildByIndex(i);
			if (child.isVisible()) {
				if (child instanceof Text) {
					System.out.printf("  \"%s\" at %.0f,%.0f%n", ((Text) child).getText().toString().replace("\n", " / "), child.getSceneX(), child.getSceneY());
				}
				print(child);
			}
		}
	}
}
