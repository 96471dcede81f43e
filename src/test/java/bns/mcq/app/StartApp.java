/*
 * The launcher is found by matching a regular expression against the raw manifest text rather than
 * by parsing it. The class is loaded from bns.mcq.app and created through Robolectric's full
 * setup. Its decor view is then laid out and drawn at a fixed 480 by 800 pixels. The visible
 * TextViews of that tree are printed depth first, so what appears on the console and in the
 * picture comes from the same laid-out view tree.
 */
package bns.mcq.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Not a test: the README's start command. Starts the launcher activity that the manifest names, in
 * Robolectric, prints the texts on its screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
		// This only matches when the activity tag has android:name as its first attribute with a
		// leading dot, followed directly by an intent-filter whose MAIN action comes before its
		// LAUNCHER category, with only whitespace between them.
		Matcher launcher = Pattern.compile("<activity android:name=\"\\.(\\w+)\">\\s*<intent-filter>\\s*"
				+ "<action android:name=\"android.intent.action.MAIN\" />\\s*"
				+ "<category android:name=\"android.intent.category.LAUNCHER\" />").matcher(manifest);
		// If nothing matches, find returns false and launcher.group(1) below throws
		// IllegalStateException.
		launcher.find();
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> type = Class.forName("bns.mcq.app." + launcher.group(1)).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type).setup().get();
		AppRun.waitFor(() -> false, 3000);

		View root = activity.getWindow().getDecorView();
		// EXACTLY specs give the root these sizes whatever screen Robolectric simulates, and they
		// must equal the bitmap size below or the drawing is clipped or leaves blank space.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + type.getSimpleName() + " (screenshot: " + png.getPath() + ")");
		print(root);
	}

	static void print(View view) {
		// A view that is INVISIBLE or GONE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().toString();
			// An empty EditText prints its hint in brackets instead, so a hint of "Name" prints as
			// "[Name]" after the class name, while any other empty TextView prints nothing.
			if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
				shown = "[" + text.getHint() + "]";
			}
			if (shown.length() > 0) {
				System.out.println(view.getClass().getSimpleName() + ": " + shown);
			}
		}
		// Children are visited in index order, so lines appear in depth-first drawing order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
