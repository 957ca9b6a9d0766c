/*
 * Launches the app from its launcher intent under Robolectric with native graphics. Each test
 * drives the lesson view by dispatching touches to the activity and drawing whole-window frames
 * into bitmaps. Each drawn frame advances the view's animation, so the tests count frames to
 * measure shiftX and shiftY. blueNear looks for the curve's blue at a point of the fixed 720x1200
 * layout.
 */
package jp.raltarex.wuena.mytwokansu2eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app from its launcher intent, touches it through the activity and draws its frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private Activity activity;
    private MyTwokansu2Eng view;

    @Before
    public void launch() throws Exception {
        // Resolving the activity from the launcher intent exercises whatever the manifest actually
        // starts, and setup() carries it to a visible, laid-out window.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.raltarex.wuena.mytwokansu2eng");
        Class<? extends Activity> start =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(start, intent).setup().get();
        // The view passed to setContentView in onCreate is the content frame's only child.
        view = (MyTwokansu2Eng) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Draws one frame of the window, as the display would. */
    private Bitmap frame() {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Each call advances the view's animation by one step, which the tests' frame counts rely
        // on.
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void touch(int action) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 360, 640, 0));
    }

    /** Whether a line of the curves' blue lies within 2 px of the point (x, y) of the 720x1200 layout. */
    private boolean blueNear(Bitmap frame, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The layout is centred in the view: on a 1080 px wide view at window x 0, layout x 400
        // maps to 400 + 0 + 540 - 360 = 580.
        x += at[0] + view.getWidth() / 2 - 360;
        y += at[1] + view.getHeight() / 2 - 600;
        for (int i = x - 2; i <= x + 2; i++) {
            for (int j = y - 2; j <= y + 2; j++) {
                int c = frame.getPixel(i, j);
                // Strong blue with little red picks out the curves from the rest of the drawing.
                if (Color.blue(c) > 150 && Color.red(c) < 120) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void launchShowsLabelAndLesson() throws Exception {
        assertTrue(activity.getActionBar().isShowing());
        assertEquals("MyTwokansu2Eng", activity.getActionBar().getTitle());
        Bitmap frame = frame();
        // Keeps the frame as target/launch.png for inspection; the target directory must already
        // exist or this throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue("y=-2x^2 at (2, -8)", blueNear(frame, 400, 550));
        assertTrue("target at (8, 2)", blueNear(frame, 520, 350));
    }

    @Test
    public void firstTouchMovesCurveAlongXThenYOntoTarget() {
        touch(MotionEvent.ACTION_DOWN);
        frame();
        // The first frame after the touch moves 0.1, so 60 frames reach shiftX 6 before any
        // vertical motion.
        assertEquals(0.1, view.shiftX, 1e-9);
        assertTrue("asks for the next frame", view.isDirty());
        for (int i = 1; i < 60; i++) {
            frame();
        }
        assertEquals(6, view.shiftX, 1e-9);
        assertEquals(0, view.shiftY, 0);
        // These frames are enough for shiftY to reach 10 and stay there, carrying the point (2,
        // -8) of y=-2x^2 to the target (8, 2) and leaving its old place empty.
        for (int i = 0; i < 150; i++) {
            frame();
        }
        assertEquals(6, view.shiftX, 1e-9);
        assertEquals(10, view.shiftY, 1e-9);
        assertFalse(blueNear(frame(), 400, 550));
    }

    @Test
    public void secondTouchHoldsCurve() {
        touch(MotionEvent.ACTION_DOWN);
        frame();
        touch(MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 5; i++) {
            frame();
        }
        // The second touch froze the curve after its first step.
        assertEquals(0.1, view.shiftX, 1e-9);
        assertFalse("asks for no frame", view.isDirty());
    }

    @Test
    public void thirdTouchResetsCurveAndFourthStartsAgain() {
        touch(MotionEvent.ACTION_DOWN);
        // 70 frames take the curve past its 60-frame horizontal run into the vertical one.
        for (int i = 0; i < 70; i++) {
            frame();
        }
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_DOWN);
        frame();
        assertEquals(0, view.shiftX, 0);
        assertEquals(0, view.shiftY, 0);
        assertTrue(blueNear(frame(), 400, 550));
        touch(MotionEvent.ACTION_DOWN);
        frame();
        assertEquals(0.1, view.shiftX, 1e-9);
    }

    @Test
    public void dragIsOneTouch() {
        touch(MotionEvent.ACTION_DOWN);
        // Move and up events of the same gesture must not count as further touches.
        touch(MotionEvent.ACTION_MOVE);
        touch(MotionEvent.ACTION_UP);
        frame();
        assertEquals(0.1, view.shiftX, 1e-9);
    }
}
