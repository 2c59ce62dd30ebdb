package com.torlaren.wchw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvefen.core.UpdateUtils;
import com.torlaren.wchw.eng52.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as Android does: MainActivity, its buttons printed, its window saved as target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// This is set before the activity is built, so its update check goes to this address.
		UpdateUtils.serverUrl = System.getProperty("serverUrl", "http://127.0.0.1:8080/UpdateForm.aspx");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Every child of the start button's parent is cast to Button, so a child of another type
		// would throw here.
		ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.startBn).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++)
			if (buttons.getChildAt(i).isShown())
				System.out.println("button: " + ((Button) buttons.getChildAt(i)).getText());
		View window = activity.getWindow().getDecorView();
		// createBitmap throws when the decor view has zero width or height, so setup() must
		// already have laid out the window.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target folder must exist or the
		// stream cannot be opened.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("window saved as target/main.png");
	}
}
