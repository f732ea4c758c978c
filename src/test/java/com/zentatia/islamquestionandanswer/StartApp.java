package com.zentatia.islamquestionandanswer;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints the first screen: its title and the chapter rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        ListView chapters = activity.findViewById(R.id.contentsBookListView);
        for (int i = 0; i < chapters.getCount(); i++) {
            System.out.println(chapters.getItemAtPosition(i));
        }
    }
}
