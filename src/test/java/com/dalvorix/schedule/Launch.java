/*
 * Drives a cold start. It launches MainActivity with the launcher intent and captures it, then
 * waits out the splash delay. It then builds whichever activity the splash started and captures
 * that too. screen flushes the main looper, draws the decor view into an ARGB bitmap and writes it
 * as a PNG.
 */
package com.dalvorix.schedule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android would, with Robolectric as its host, and writes each screen shown to target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity splash = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		screen(splash, "splash");
		// The 3.5 s wall-clock wait and the looper idle that follows let the splash's timer fire
		// and record its next activity before that activity is read.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The follow-on class is resolved from the started intent's component name, so which
		// screen follows the splash is never hard-coded. The unchecked cast is what the annotation
		// on start suppresses.
		Class<? extends Activity> home = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		screen(Robolectric.buildActivity(home, next).setup().get(), "home");
	}

	private static void screen(Activity activity, String name) throws Exception {
		// Idling first lets pending layout finish so the decor view has a nonzero width and
		// height, since Bitmap.createBitmap throws when either is zero.
		shadowOf(Looper.getMainLooper()).idle();
		View view = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The directory is resolved against the working directory, and mkdirs does nothing when it
		// already exists. Quality 100 has no effect on PNG, which is lossless.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
