/*
 * Runs as a JUnit test only to get a Robolectric window. Native graphics mode makes drawing
 * produce real pixels, so the saved PNG shows the header as it was laid out and drawn.
 */
package app.cleanup.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.cleanup.home.ui.HomeActivity;

/** Not a test: starts the app under Robolectric and writes a picture of its window. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LottieAnimationView animation = activity.findViewById(R.id.content_iv);
        // Polls up to 500 times, advancing the looper 10 ms each time, until the composition has
        // loaded, so that the picture includes the animation.
        for (int i = 0; i < 500 && animation.getComposition() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        View window = activity.getWindow().getDecorView();
        // The decor view has its size from the layout pass that setup ran, and createBitmap needs
        // both sizes above zero.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File picture = new File("target/home.png");
        // The path is relative to the working directory; if the target folder is missing, opening
        // the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The home header is drawn in " + picture.getAbsolutePath());
    }
}
