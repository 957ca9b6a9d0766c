/*
 * Shows the lesson view as the activity's entire content, with no layout file or other views.
 */
package jp.raltarex.wuena.mytwokansu2eng;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: the lesson view is its whole content. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new MyTwokansu2Eng(this));
    }
}
