/*
 * Robolectric tests that follow the app's navigation: splash to home, home items to
 * ClassesActivity with their extras, and the grid contents per status. They also cover the ad
 * banner after a lifecycle round trip, a grid tap opening ViewpdfActivity, and a missing PDF. The
 * helpers build ClassesActivity for a status, assert the class of the next started activity, and
 * read text from a view inside a parent.
 */
package com.dalvorix.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	/**
	 * Only the status varies between calls, and the header extras are always the Tables ones, so
	 * the header assertion holds whichever list is loaded.
	 */
	private static ClassesActivity classes(String status) {
		Intent intent = new Intent().putExtra("status", status).putExtra("id", "Tables").putExtra("class", "Table 1 - Table 6");
		return Robolectric.buildActivity(ClassesActivity.class, intent).setup().get();
	}

	private static Intent started(Activity activity, Class<?> expected) {
		// Robolectric removes the intent it returns, so calling this once per click inside a loop
		// checks each launch in turn. If nothing was started, the null intent makes the next line
		// throw.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void splashOpensHomeOnceItsTimerHasRunAndFinishes() throws Exception {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		started(splash, LcMainActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void homeItemsOpenClassesWithTheirExtras() {
		LcMainActivity home = Robolectric.setupActivity(LcMainActivity.class);
		int[] items = {R.id.table, R.id.schedule1, R.id.schedule2};
		// Each expected string joins status, id and class with single spaces, in the order the
		// matching listener passes them.
		String[] expected = {"table Tables Table 1 - Table 6", "schedule1 000 - 599 Schedules", "schedule2 600 - 999 Schedules"};
		for (int i = 0; i < items.length; i++) {
			home.findViewById(items[i]).performClick();
			Intent intent = started(home, ClassesActivity.class);
			assertEquals(expected[i], intent.getStringExtra("status") + " " + intent.getStringExtra("id") + " " + intent.getStringExtra("class"));
		}
	}

	@Test
	public void classesFillsTheGridForItsStatusAndShowsTheHeader() {
		ClassesActivity activity = classes("table");
		View header = activity.findViewById(R.id.linear3);
		assertEquals("Tables / Table 1 - Table 6", text(header, R.id.id) + " / " + text(header, R.id.classes));
		GridView grid = activity.findViewById(R.id.gridview1);
		// The table list holds six entries, and index 4 is Table 5. An unknown status gives an
		// empty adapter rather than an error.
		assertEquals(6, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(4, null, grid);
		assertEquals("Table 5 / Ethnic and National Groups", text(cell, R.id.id) + " / " + text(cell, R.id.title));
		assertEquals(0, ((GridView) classes("unknown").findViewById(R.id.gridview1)).getAdapter().getCount());
	}

	@Test
	public void bannerStaysSingleAndHiddenWhenNoAdArrivesAndBackFinishes() {
		ActivityController<ClassesActivity> controller = Robolectric.buildActivity(ClassesActivity.class, new Intent().putExtra("status", "schedule2")).setup();
		// The pause, stop, restart and resume round trip checks that returning to the activity
		// still leaves exactly one Banner in the container.
		ClassesActivity activity = controller.pause().stop().restart().resume().get();
		// Once attached, the Banner calls onFailedToReceiveAd on its listener. Idling lets that
		// run so the container can be set to GONE.
		shadowOf(Looper.getMainLooper()).idle();
		LinearLayout banner = activity.findViewById(R.id.banner);
		assertEquals(1, banner.getChildCount());
		assertTrue(banner.getChildAt(0) instanceof Banner);
		assertEquals(View.GONE, banner.getVisibility());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tappingACellShowsItsPdfPage() {
		ClassesActivity activity = classes("schedule1");
		GridView grid = activity.findViewById(R.id.gridview1);
		// Position and id 2 on the schedule1 list map to 200.pdf. The clicked view is a fresh cell
		// from the adapter, not one already in the grid.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		Intent intent = started(activity, ViewpdfActivity.class);
		assertEquals("200.pdf", intent.getStringExtra("pdf"));
		LinearLayout pages = Robolectric.buildActivity(ViewpdfActivity.class, intent).setup().get().findViewById(R.id.linear1);
		// Two children means textview1 plus one rendered page, so 200.pdf is read as a single-page
		// document.
		assertEquals(2, pages.getChildCount());
		Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(1)).getDrawable()).getBitmap();
		int dark = 0;
		for (int x = 0; x < page.getWidth(); x++) {
			for (int y = 0; y < page.getHeight(); y++) {
				// Masking drops alpha, and the packed RGB value compares mostly on red: 0x3FFFFF
				// counts as dark, while 0x404040 does not.
				dark += (page.getPixel(x, y) & 0xFFFFFF) < 0x404040 ? 1 : 0;
			}
		}
		// More than 100 dark pixels shows that text was drawn rather than a blank white page.
		assertTrue(dark > 100);
	}

	@Test
	public void aMissingPdfShowsAMessageAndNoPage() {
		Intent intent = new Intent().putExtra("pdf", "nothing.pdf");
		LinearLayout pages = Robolectric.buildActivity(ViewpdfActivity.class, intent).setup().get().findViewById(R.id.linear1);
		// Only textview1 is left in linear1, visible and naming the file, which shows that no page
		// image was added.
		assertEquals(1, pages.getChildCount());
		assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
		assertTrue(text(pages, R.id.textview1).contains("nothing.pdf"));
	}
}
