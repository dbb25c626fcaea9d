/*
 * Robolectric tests that open each screen from the intent the app itself sends: cover, menu, text
 * chapters, gallery, zoom and tutorials, plus the shared toolbar buttons. follow takes the next
 * intent a screen started, checks its target class and builds that activity from it, so a test can
 * walk a chain of screens. assertStarts checks only the target. Chapter and painting numbers
 * travel between screens in static fields, so they are reset before every test.
 */
package com.dalrorio.cheyenne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test a job, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Static fields outlive a single activity. Without this reset, a test would start from
	 * whatever chapter or painting an earlier test left.
	 */
	@Before
	public void freshStart() {
		Index.No_chapitre = 1;
		MyGallery.No_painting = 0;
	}

	/** Checks that from asked for screen, and starts screen with the intent it was given. */
	private static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so successive calls see successive
		// starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup drives the activity through create, start and resume, so its listeners are wired
		// before the test clicks anything.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void assertStarts(Activity from, Class<?> screen) {
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * A fresh menu is built on each call, so clicks from earlier screens do not leave intents in
	 * its queue.
	 */
	private static <T extends Activity> T fromMenu(int chp, Class<T> screen) {
		Index menu = Robolectric.buildActivity(Index.class).setup().get();
		menu.findViewById(chp).performClick();
		return follow(menu, screen);
	}

	/** The cover records the screen width that the gallery sizes its paintings from. */
	private static MyGallery openGallery() {
		// Only building the cover sets couverture.ScreenW, which the gallery reads.
		Robolectric.buildActivity(couverture.class).setup();
		return fromMenu(R.id.chp4, MyGallery.class);
	}

	private static Activity[] screensWithToolbar() {
		// All three screens carry the toolbar with the blog and menu buttons that the last two
		// tests press.
		return new Activity[] {fromMenu(R.id.chp1, Content.class), openGallery(), fromMenu(R.id.chp5, Tuto.class)};
	}

	private static void touch(View v, int action, float x, float y) {
		// Down time and event time are both 0 and the meta state is 0, so the event carries only
		// its action and position.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static int imageWidth(Activity screen, int id) {
		// Measures the bitmap actually set on the view, not the resource it came from.
		return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	private static int drawableWidth(int id) {
		// Decodes the resource at its native size, as the reference for full-size and one-third
		// checks.
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getWidth();
	}

	@Test
	public void launcherShowsCoverAndTapOpensMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dalrorio.cheyenne");
		assertEquals(couverture.class.getName(), launch.getComponent().getClassName());
		couverture cover = Robolectric.buildActivity(couverture.class, launch).setup().get();
		assertEquals(cover.getResources().getDisplayMetrics().widthPixels, couverture.ScreenW);
		WebView web = cover.findViewById(R.id.couverture_webvw);
		assertEquals("file:///android_res/drawable/couverture.png", shadowOf(web).getLastLoadedUrl());
		// A press alone must not leave the cover; only the release opens the menu.
		touch(web, MotionEvent.ACTION_DOWN, 50, 50);
		assertFalse(cover.isFinishing());
		touch(web, MotionEvent.ACTION_UP, 50, 50);
		assertStarts(cover, Index.class);
		assertTrue(cover.isFinishing());
	}

	@Test
	public void menuButtonsSetChapterAndOpenIt() {
		Index menu = Robolectric.buildActivity(Index.class).setup().get();
		int[] chp = {R.id.chp0, R.id.chp1, R.id.chp2, R.id.chp3, R.id.chp4, R.id.chp5};
		Class<?>[] opens = {couverture.class, Content.class, Content.class, Content.class, MyGallery.class, Tuto.class};
		// Counts down so that chp0, whose click finishes the menu, comes last. Every earlier click
		// must leave the menu open, as the last check in the loop requires.
		for (int no = 5; no >= 0; no--) {
			Button bt = menu.findViewById(chp[no]);
			bt.performClick();
			assertEquals(no, Index.No_chapitre);
			// The clicked button's text colour must change to this ARGB value.
			assertEquals(0xff340066, bt.getCurrentTextColor());
			assertStarts(menu, opens[no]);
			assertEquals(no == 0, menu.isFinishing());
		}
	}

	@Test
	public void textChaptersPageThrough() {
		Content one = fromMenu(R.id.chp1, Content.class);
		assertEquals("Mobile Painting", ((TextView) one.findViewById(R.id.titretext)).getText().toString());
		assertEquals(one.getString(R.string.forward), ((TextView) one.findViewById(R.id.contenttext)).getText().toString());
		// The first chapter has nothing before it, so its back button is hidden.
		assertEquals(View.INVISIBLE, one.findViewById(R.id.previous_bt).getVisibility());

		// Next finishes this page and opens chapter 2 as a new Content.
		one.findViewById(R.id.next_bt).performClick();
		assertTrue(one.isFinishing());
		Content two = follow(one, Content.class);
		assertEquals("ROSALIND", ((TextView) two.findViewById(R.id.titretext)).getText().toString());
		assertEquals(View.VISIBLE, two.findViewById(R.id.previous_bt).getVisibility());
		// Back from chapter 2 sets the chapter to 1 and opens a new Content. The test does not
		// require this screen to close.
		two.findViewById(R.id.previous_bt).performClick();
		assertEquals(1, Index.No_chapitre);
		assertStarts(two, Content.class);

		Content three = fromMenu(R.id.chp3, Content.class);
		assertEquals(three.getString(R.string.interviewtext), ((TextView) three.findViewById(R.id.contenttext)).getText().toString());
		// The last text chapter leads into the gallery, which is chapter 4.
		three.findViewById(R.id.next_bt).performClick();
		assertEquals(4, Index.No_chapitre);
		assertStarts(three, MyGallery.class);
		assertTrue(three.isFinishing());
	}

	@Test
	public void galleryStepsOnePaintingAtATime() {
		MyGallery gallery = openGallery();
		Gallery g = gallery.findViewById(R.id.gallery);
		View toolsbar = gallery.findViewById(R.id.toolsbar);
		assertEquals(0, g.getSelectedItemPosition());
		assertEquals(0, MyGallery.No_painting);

		// Back from the gallery opens chapter 3 but leaves the gallery running.
		gallery.findViewById(R.id.previous_bt).performClick();
		assertEquals(3, Index.No_chapitre);
		assertStarts(gallery, Content.class);
		assertFalse(gallery.isFinishing());

		// A drag over the strip hides the toolbar, and a tap on a painting shows it again and
		// opens the zoom screen.
		touch(g, MotionEvent.ACTION_MOVE, 10, 10);
		assertEquals(View.INVISIBLE, toolsbar.getVisibility());
		g.performItemClick(g.getSelectedView(), 0, 0);
		assertEquals(View.VISIBLE, toolsbar.getVisibility());
		assertStarts(gallery, ZoomImg.class);

		// Steps through paintings 1 to 10, keeping the strip's selection and No_painting equal.
		for (int no = 1; no <= 10; no++) {
			gallery.findViewById(R.id.next_bt).performClick();
			assertEquals(no, g.getSelectedItemPosition());
			assertEquals(no, MyGallery.No_painting);
		}
		gallery.findViewById(R.id.previous_bt).performClick();
		assertEquals(9, g.getSelectedItemPosition());
		assertEquals(9, MyGallery.No_painting);
		// The first next returns to painting 10. The test expects the second to open the tutorial
		// (chapter 5) and close the gallery.
		gallery.findViewById(R.id.next_bt).performClick();
		gallery.findViewById(R.id.next_bt).performClick();
		assertEquals(5, Index.No_chapitre);
		assertStarts(gallery, Tuto.class);
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void zoomShowsTappedPaintingAndScalesAndScrolls() {
		MyGallery gallery = openGallery();
		Gallery g = gallery.findViewById(R.id.gallery);
		// The tapped position, 2, becomes No_painting even though the view passed is the one
		// selected at position 0.
		g.performItemClick(g.getSelectedView(), 2, 2);
		assertEquals(2, MyGallery.No_painting);
		ZoomImg zoom = follow(gallery, ZoomImg.class);
		ZoomView view = zoom.findViewById(R.id.zoomview);
		// At scale 1 the zoom bitmap must be exactly as wide as the painting resource.
		int width = drawableWidth(R.drawable.desert_sunset_1_mat_framed);
		assertEquals(width, view.zoommap.getWidth());

		ViewGroup controls = zoom.findViewById(R.id.zoomcontrol);
		View zoomOut = controls.getChildAt(0), zoomIn = controls.getChildAt(1);
		zoomIn.performClick();
		// At scale 1.5 the width is width * 3 / 2 in integer arithmetic; a width of 400 gives 600.
		assertEquals(width * 3 / 2, view.zoommap.getWidth());
		// Zooming out must still restore the full-size width after the view is laid out at half
		// its size.
		view.layout(0, 0, view.getWidth() / 2, view.getHeight() / 2);
		zoomOut.performClick();
		assertEquals(width, view.zoommap.getWidth());
		// At scale 1 zoom-out is ignored, so the width stays the same.
		zoomOut.performClick();
		assertEquals(width, view.zoommap.getWidth());

		float x = view.scrollX, y = view.scrollY;
		View screen = zoom.getWindow().getDecorView();
		// GestureDetector reports the distance as the previous position minus the current one: 200
		// - 160 = 40 and 200 - 170 = 30, added to the scroll offsets.
		touch(screen, MotionEvent.ACTION_DOWN, 200, 200);
		touch(screen, MotionEvent.ACTION_MOVE, 160, 170);
		assertEquals(x + 40, view.scrollX, 0.01);
		assertEquals(y + 30, view.scrollY, 0.01);

		// The gallery button only finishes the zoom screen.
		zoom.findViewById(R.id.gallery_bt).performClick();
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void tutorialsShowStepsAndSwitchImageSize() {
		Tuto five = fromMenu(R.id.chp5, Tuto.class);
		assertEquals(five.getString(R.string.titletuto1), ((TextView) five.findViewById(R.id.tutotitletext)).getText().toString());
		int[] texts = {R.id.imgtext1, R.id.imgtext2, R.id.imgtext3, R.id.imgtext4};
		int[] captions = {R.string.text1tuto1, R.string.text2tuto1, R.string.text3tuto1, R.string.text4tuto1};
		int[] imgs = {R.id.tutoimg1, R.id.tutoimg2, R.id.tutoimg3, R.id.tutoimg4};
		int[] steps = {R.drawable.cube_step_1, R.drawable.cube_step_2, R.drawable.cube_step_3, R.drawable.cube_step_4};
		for (int i = 0; i < 4; i++) {
			assertEquals(five.getString(captions[i]), ((TextView) five.findViewById(texts[i])).getText().toString());
			// Each step image starts at a third of its resource width, rounded down as integer
			// division.
			assertEquals(drawableWidth(steps[i]) / 3, imageWidth(five, imgs[i]));
		}
		// Tapping an image toggles it between full width and a third.
		five.findViewById(R.id.tutoimg1).performClick();
		assertEquals(drawableWidth(R.drawable.cube_step_1), imageWidth(five, R.id.tutoimg1));
		five.findViewById(R.id.tutoimg1).performClick();
		assertEquals(drawableWidth(R.drawable.cube_step_1) / 3, imageWidth(five, R.id.tutoimg1));
		// The step's zoom button toggles its image the same way a tap on the image does.
		five.findViewById(R.id.zoom_bt2).performClick();
		assertEquals(drawableWidth(R.drawable.cube_step_2), imageWidth(five, R.id.tutoimg2));
		five.findViewById(R.id.zoom_bt2).performClick();
		assertEquals(drawableWidth(R.drawable.cube_step_2) / 3, imageWidth(five, R.id.tutoimg2));

		five.findViewById(R.id.next_bt).performClick();
		assertTrue(five.isFinishing());
		Tuto six = follow(five, Tuto.class);
		// Next from the first tutorial moves the chapter to 6.
		assertEquals(6, Index.No_chapitre);
		six.findViewById(R.id.next_bt).performClick();
		Tuto seven = follow(six, Tuto.class);
		// The third tutorial has three steps, so the fourth image, its zoom button and the next
		// button are hidden.
		assertEquals(View.INVISIBLE, seven.findViewById(R.id.tutoimg4).getVisibility());
		assertEquals(View.INVISIBLE, seven.findViewById(R.id.zoom_bt4).getVisibility());
		assertEquals(View.INVISIBLE, seven.findViewById(R.id.next_bt).getVisibility());
		seven.findViewById(R.id.zoom_bt3).performClick();
		assertEquals(drawableWidth(R.drawable.flower_3), imageWidth(seven, R.id.tutoimg3));

		// Back from the first tutorial returns to the gallery, which is chapter 4.
		Tuto first = fromMenu(R.id.chp5, Tuto.class);
		first.findViewById(R.id.previous_bt).performClick();
		assertEquals(4, Index.No_chapitre);
		assertStarts(first, MyGallery.class);
	}

	@Test
	public void blogButtonOpensBlogInBrowser() {
		for (Activity screen : screensWithToolbar()) {
			screen.findViewById(R.id.magicdoodle_bt).performClick();
			Intent browse = shadowOf(screen).getNextStartedActivity();
			// The blog button asks the system to view a URI, not a screen of this app.
			assertEquals(Intent.ACTION_VIEW, browse.getAction());
			assertEquals("artist-blog.example", browse.getData().getHost());
		}
	}

	@Test
	public void menuButtonClosesScreen() {
		for (Activity screen : screensWithToolbar()) {
			// On every toolbar screen the menu button finishes that screen.
			screen.findViewById(R.id.index_bt).performClick();
			assertTrue(screen.isFinishing());
		}
	}
}
