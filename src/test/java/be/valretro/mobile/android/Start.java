/*
 * Starts MainActivity against the test server and waits past the splash page. It then lays the
 * window out at 1080 by 1920 pixels, prints the title and every visible text, and saves the drawn
 * window as target/start.png.
 */
package be.valretro.mobile.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): MainActivity under Robolectric against the server stand-in. It
 * prints the title and the texts of the screen shown and writes target/start.png. Left out of the
 * test run; started with -Dtest=Start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
	@Test
	public void showFirstScreen() throws Exception {
		System.out.println("Server stand-in at " + server.url());
		start();
		// The wait ends only when a resumed page reports a location other than splash.
		waitFor("the first screen after the splash", () -> page() != null && !"splash".equals(((be.valretro.mobile.android.ui.fragment.MainFragment<?>) page()).getLocation()) && page().isResumed());

		View root = activity.getWindow().getDecorView();
		// Measured and laid out at the bitmap's exact size, so the drawn window fills the 1080 by
		// 1920 bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		System.out.println("Title: " + activity.getTitle());
		printTexts(page().getView());
		Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/start.png");
	}

	private static void printTexts(View view) {
		// A view that is not visible hides its whole subtree, so the walk stops here; empty texts
		// are skipped below.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
