/*
 * Hosts every screen in fragment_container, starting with a ChapterBook that is given a DB_SQL
 * before it is committed. The options menu swaps in FavoriteFragment on the back stack, or saves
 * the shown ContentItem's chapter and position through its db. Overflow visibility lives in static
 * fields, so fragments can call showOverflowMenu before or after the menu exists.
 * onCreateOptionsMenu must store the menu and then reapply the saved flag.
 */
package com.zentatia.islamquestionandanswer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the screens in fragment_container, starting with ChapterBook. The options menu opens the
 * favorites and, on a question page, saves that page.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Static, so the last requested visibility outlives any single menu or activity instance.
     */
    private static boolean overflowVisible;
    /**
     * The menu from the latest onCreateOptionsMenu; while it is null, showOverflowMenu only
     * records the flag.
     */
    private static Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after a recreation the fragment manager restores what was shown.
        if (savedInstanceState == null) {
            ChapterBook chapterBook = new ChapterBook();
            chapterBook.db = new DB_SQL(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, chapterBook).commit();
        }
    }

    /**
     * Shows or hides the overflow group; a menu created later follows the last value.
     */
    public static void showOverflowMenu(boolean show) {
        overflowVisible = show;
        if (menu != null) {
            menu.setGroupVisible(R.id.overflow_group, show);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu newMenu) {
        getMenuInflater().inflate(R.menu.main, newMenu);
        menu = newMenu;
        // Applies any visibility requested before this menu existed.
        showOverflowMenu(overflowVisible);
        return super.onCreateOptionsMenu(newMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            // On the back stack, so back returns to the previous screen, with pop animations for
            // that return.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(R.id.fragment_container, new FavoriteFragment())
                    .addToBackStack("FavoriteFragment").commit();
            return true;
        }
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // add_favorite only acts while a question page is shown; otherwise the item falls through
        // to the default handling.
        if (item.getItemId() == R.id.add_favorite && shown instanceof ContentItem) {
            ContentItem page = (ContentItem) shown;
            // Chapter 4, position 6 gives the key "q4/6"; the returned flag picks the toast, so
            // saving the same page again shows the second message.
            boolean added = page.db.insertData("q" + page.chapterNum + "/" + page.position_,
                    page.chapterNum, page.position_);
            Toast.makeText(this, added ? "تمت الإضافة إلى المفضلة" : "موجود في المفضلة",
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
