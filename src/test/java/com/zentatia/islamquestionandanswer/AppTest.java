/*
 * Robolectric tests that launch MainActivity afresh before each test and drive it by list taps and
 * menu clicks. After each action they idle the main looper so that fragment transactions commit
 * before anything is asserted. The helpers build on each other: openPage taps a chapter and then a
 * question, and favoritesOfTwo saves two pages of chapter 1 and then opens the favorites. The
 * tests then check titles, row counts, row texts, toasts and the stored favorites.
 */
package com.zentatia.islamquestionandanswer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private MainActivity activity;

    @Before
    public void launch() {
        // setup runs the full start of the activity, so the options menu exists for the overflow
        // checks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int list, int row) {
        shadowOf((ListView) activity.findViewById(list)).performItemClick(row);
        // Idling runs the queued fragment transaction the click started.
        shadowOf(getMainLooper()).idle();
    }

    private boolean overflowVisible() {
        // The overflow group is checked through its add_favorite item.
        return shadowOf(activity).getOptionsMenu().findItem(R.id.add_favorite).isVisible();
    }

    /** Opens question page `question` (0-based) of chapter `chapter` and returns it. */
    private ContentItem openPage(int chapter, int question) {
        // Chapters are 1-based but rows are 0-based: chapter 2 is row 1.
        tap(R.id.contentsBookListView, chapter - 1);
        tap(R.id.contentsChapterList, question);
        // Assumes the question tap left a ContentItem in the container.
        return (ContentItem) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void menu(int item) {
        shadowOf(activity).clickMenuItem(item);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launchShowsChaptersWithOverflowOnlyOnInnerScreens() {
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        // The book lists 15 chapters.
        assertEquals(15, ((ListView) activity.findViewById(R.id.contentsBookListView)).getCount());
        assertFalse(overflowVisible());
        tap(R.id.contentsBookListView, 0);
        assertTrue(overflowVisible());
        // Back pops to the chapter list, where the overflow is hidden again.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(overflowVisible());
    }

    @Test
    public void chapterListsItsTitleAndQuestions() {
        // Row 2 is chapter 3, which has 10 questions labelled "س3.1" through "س3.10".
        tap(R.id.contentsBookListView, 2);
        assertEquals("الباب 3", activity.getTitle().toString());
        ListView questions = activity.findViewById(R.id.contentsChapterList);
        assertEquals(10, questions.getCount());
        assertEquals("س3.1", questions.getItemAtPosition(0));
        assertEquals("س3.10", questions.getItemAtPosition(9));
    }

    @Test
    public void questionOpensItsPageAndSwipeMovesPosition() {
        // Question index 4 of chapter 2 opens the pager at item 4.
        ContentItem page = openPage(2, 4);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, page.position_);
        // Builds page 4's view directly to read its joined question and answer text.
        TextView shown = (TextView) pager.getAdapter().instantiateItem(pager, 4);
        assertEquals("س2.5\n\nج2.5", shown.getText().toString());
        pager.setCurrentItem(5);
        // Swiping updates the fragment's position_ as well.
        assertEquals(5, page.position_);
    }

    @Test
    public void addToFavoritesStoresThePageOnce() {
        ContentItem page = openPage(4, 6);
        menu(R.id.add_favorite);
        // One save of chapter 4, position 6 stores the pair, flattened as [4, 6].
        assertEquals(Arrays.asList(4, 6), page.db.getAllRecourd());
        menu(R.id.add_favorite);
        assertEquals("موجود في المفضلة", ShadowToast.getTextOfLatestToast());
        // The repeated save leaves the stored size at 2, so nothing is added.
        assertEquals(2, page.db.getAllRecourd().size());
    }

    private ExpandableListView favoritesOfTwo() {
        openPage(1, 2);
        menu(R.id.add_favorite);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(7);
        // Second save, at position 7, which is question "س1.8".
        menu(R.id.add_favorite);
        menu(R.id.favorites);
        assertEquals("المفضلة", activity.getTitle().toString());
        return activity.findViewById(R.id.lvExp_search);
    }

    @Test
    public void favoritesListSavedQuestionsWithAnswers() {
        // Groups follow save order: position 2 first, then position 7.
        android.widget.ExpandableListAdapter list = favoritesOfTwo().getExpandableListAdapter();
        assertEquals(2, list.getGroupCount());
        assertEquals("س1.3", list.getGroup(0));
        assertEquals("ج1.3", list.getChild(0, 0));
        assertEquals("س1.8", list.getGroup(1));
        assertEquals("ج1.8", list.getChild(1, 0));
    }

    @Test
    public void longPressDeletesAFavorite() {
        ExpandableListView favorites = favoritesOfTwo();
        favorites.expandGroup(0);
        // Rows on screen: question 1, its answer, question 2.
        favorites.getOnItemLongClickListener().onItemLongClick(favorites, null, 2, 0);
        assertEquals("تم الحذف", ShadowToast.getTextOfLatestToast());
        android.widget.ExpandableListAdapter list = favorites.getExpandableListAdapter();
        assertEquals(1, list.getGroupCount());
        assertEquals("س1.3", list.getGroup(0));
    }
}
