/*
 * Runs the home screen under Robolectric and checks each user action by what it leaves on screen,
 * in the database or in the intents it starts. Each test starts a fresh MainActivity, and the
 * helpers search, tap rows and pick drawer items as a user would. Started activities are not run
 * by the framework: the tests take the intent and build the target activity from it. Data checks
 * go through DatabaseHelper, the same store the app writes.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

/**
 * What the home screen does, each part started from MainActivity as the launcher starts it. No ad
 * server is reachable here, so every interstitial goes the AdFailed way.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startLoadsEveryRowAndAWordOfTheDayThatIsNoFavourite() {
        MainActivity activity = start();
        // 62 is the number of rows in the raw dictionary file, so the home list holds every row
        // unfiltered.
        assertEquals(62, GlobelVariable.arrayList.size());
        assertEquals(62, list(activity).getAdapter().getItemCount());
        // A non-null meaning shows that the word of the day is an English word from the
        // dictionary.
        assertTrue(meaningOf(wordOfTheDay(activity)) != null);
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));
    }

    @Test
    public void searchFiltersByPrefixOnEitherColumnAndAnEmptyQueryHidesTheList() {
        MainActivity activity = start();
        search(activity, "ab");
        assertEquals(View.VISIBLE, list(activity).getVisibility());
        // Only "Abacus" starts with "ab", so matching is by prefix and ignores case.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Abacus", rowText(list(activity), 0, R.id.name1));
        search(activity, "அ");
        // The Tamil prefix finds 6 rows, so the search also checks the Tamil column.
        assertEquals(6, list(activity).getAdapter().getItemCount());
        search(activity, "");
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void radioButtonsSwitchTheShownColumnAndTheHint() {
        MainActivity activity = start();
        search(activity, "apple");
        // This radio button shows the Tamil column and the Tamil hint; radio_pirates switches back
        // to English.
        activity.findViewById(R.id.radio_ninjas).performClick();
        idle();
        assertEquals("இங்கே தேடவும்", searchView(activity).getQueryHint().toString());
        assertEquals(View.VISIBLE, row(list(activity), 0).findViewById(R.id.name).getVisibility());
        assertEquals(View.GONE, row(list(activity), 0).findViewById(R.id.name1).getVisibility());
        activity.findViewById(R.id.radio_pirates).performClick();
        idle();
        assertEquals("Search Here", searchView(activity).getQueryHint().toString());
        assertEquals(View.VISIBLE, row(list(activity), 0).findViewById(R.id.name1).getVisibility());
    }

    @Test
    public void listTapOpensTheWordRecordsItAndFillsTheSearchBox() {
        MainActivity activity = start();
        Intent opened = openFromList(activity, "Apple");
        // The tapped row's id travels in "message2"; for Apple it is "1".
        assertEquals("1", opened.getStringExtra("message2"));
        Activity searchItems = Robolectric.buildActivity(SearchItems.class, opened).setup().get();
        assertEquals("Apple", ((TextView) searchItems.findViewById(R.id.word)).getText().toString());
        assertEquals("ஆப்பிள்", ((TextView) searchItems.findViewById(R.id.meaning)).getText().toString());
        // Opening a word from the list also writes it to the history.
        assertEquals("Apple", new DatabaseHelper(activity).getHistory().get(0).getEnglish());
        assertEquals("Apple", searchView(activity).getQuery().toString());
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void aDirectListTapKeepsTheHeartOnTheWordOfTheDay() {
        MainActivity activity = start();
        // Picks a word that is not the word of the day, so the heart check below shows the heart
        // follows the word of the day, not the opened word.
        String other = wordOfTheDay(activity).equals("Apple") ? "Book" : "Apple";
        activity.findViewById(R.id.image7).performClick();
        openFromList(activity, other);
        openFromList(activity, other);
        // After the favourite tap and two list taps the ad counter reads 1.
        assertEquals(1, activity.adCheck);
        assertEquals(R.drawable.ic_favorite_black, heartIcon(activity));
    }

    @Test
    public void wordOfTheDayTapOpensWordActivity() {
        MainActivity activity = start();
        String word = wordOfTheDay(activity);
        activity.findViewById(R.id.name1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        Activity wordActivity = Robolectric.buildActivity(WordActivity.class, opened).setup().get();
        assertEquals(word, ((TextView) wordActivity.findViewById(R.id.word)).getText().toString());
        assertEquals(meaningOf(word), ((TextView) wordActivity.findViewById(R.id.meaning)).getText().toString());
    }

    @Test
    public void drawerHistoryListsTheOpenedWords() {
        MainActivity activity = start();
        openFromList(activity, "Book");
        // The drawer's home item opens the history list.
        Intent opened = drawer(activity, R.id.nav_home);
        RecyclerView history = listOf(Robolectric.buildActivity(HistoryActivity.class, opened).setup().get());
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals("Book", rowText(history, 0, R.id.name1));
    }

    @Test
    public void drawerShareOpensAChooserForTheApp() {
        MainActivity activity = start();
        // The gallery item starts a chooser; the send intent inside it carries the package name as
        // its text.
        Intent share = drawer(activity, R.id.nav_gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Tamil Dictionary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerFilterNarrowsItsOwnListAndClearingRestoresIt() {
        MainActivity activity = start();
        // The slideshow item opens FilterActivity.
        Intent opened = drawer(activity, R.id.nav_slideshow);
        Activity filter = Robolectric.buildActivity(FilterActivity.class, opened).setup().get();
        EditText box = filter.findViewById(R.id.filter_text);
        box.setText("ab");
        assertEquals(1, listOf(filter).getAdapter().getItemCount());
        // Filtering there leaves the home list's 62 rows as they were.
        assertEquals(62, GlobelVariable.arrayList.size());
        box.setText("");
        assertEquals(62, listOf(filter).getAdapter().getItemCount());
    }

    @Test
    public void drawerFavouritesListsTheFavourites() {
        MainActivity activity = start();
        activity.findViewById(R.id.image7).performClick();
        // The tools item opens the favourites list.
        Intent opened = drawer(activity, R.id.nav_tools);
        RecyclerView favourites = listOf(Robolectric.buildActivity(FavoriteActivity.class, opened).setup().get());
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(wordOfTheDay(activity), rowText(favourites, 0, R.id.name1));
    }

    @Test
    public void drawerMoreAppsViewsTheStoreLink() {
        MainActivity activity = start();
        Intent view = drawer(activity, R.id.nav_moreapps);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The more-apps item views the store link from Constants.
        assertEquals(Uri.parse(Constants.moreAppsLink), view.getData());
    }

    @Test
    public void heartAddsTheWordOfTheDayThenRemovesIt() {
        MainActivity activity = start();
        // The first tap stores the word of the day as a favourite and fills the heart; the second
        // removes it and empties the heart.
        activity.findViewById(R.id.image7).performClick();
        assertEquals(wordOfTheDay(activity), new DatabaseHelper(activity).getFavorites().get(0).getEnglish());
        assertEquals(R.drawable.ic_favorite_black, heartIcon(activity));
        activity.findViewById(R.id.image7).performClick();
        assertTrue(new DatabaseHelper(activity).getFavorites().isEmpty());
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));
    }

    @Test
    public void heartOfAStoredFavouriteShowsAndFirstRemovesIt() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Marking every row as a favourite makes the word of the day one, whichever word is
        // picked.
        for (EnglishBangla row : databaseHelper.getAllData()) {
            databaseHelper.insertInFavorites(row.getId(), row.getTamil(), row.getEnglish());
        }
        MainActivity activity = start();
        assertEquals(R.drawable.ic_favorite_black, heartIcon(activity));
        activity.findViewById(R.id.image7).performClick();
        // The first tap removes the stored favourite instead of adding a second copy.
        assertFalse(databaseHelper.isIDExist(activity.wordOfTheDayId));
        assertEquals(R.drawable.ic_favorite_border, heartIcon(activity));
    }

    @Test
    public void shareButtonSharesTheOpenedWord() {
        MainActivity activity = start();
        openFromList(activity, "Book");
        // The share button sends the word last opened from the list, not the word of the day.
        activity.findViewById(R.id.imagefav).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Book", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void speakSpeaksTheWordOfTheDayOnceTheEngineIsReadyAndBackStopsIt() {
        MainActivity activity = start();
        activity.findViewById(R.id.image3).performClick();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is ready only once its init callback reports SUCCESS, so the test calls it by
        // hand; the word is spoken only after that.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(wordOfTheDay(activity), shadowOf(engine).getLastSpokenText());
        assertFalse(shadowOf(engine).isStopped());
        // Going back stops the speech.
        activity.onBackPressed();
        assertTrue(shadowOf(engine).isStopped());
    }

    @Test
    public void copyPutsTheWordOfTheDayOnTheClipboard() {
        MainActivity activity = start();
        activity.findViewById(R.id.image4).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wordOfTheDay(activity), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void everyThirdCountedTapGoesThroughTheAdAndStillActsOnce() {
        MainActivity activity = start();
        openFromList(activity, "Book");
        // The list tap leaves the ad counter at 0.
        assertEquals(0, activity.adCheck);
        drawer(activity, R.id.nav_home);
        drawer(activity, R.id.nav_moreapps);
        drawer(activity, R.id.nav_tools);
        // After three drawer picks the counter reads 2.
        assertEquals(2, activity.adCheck);
        Intent share = drawer(activity, R.id.nav_gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Tamil Dictionary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The fourth pick brings the counter back to 0, and drawer still sees exactly one started
        // intent, so the action ran once through the failed ad path.
        assertEquals(0, activity.adCheck);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        // Idling 120 seconds starts nothing more, so no delayed callback repeats the action.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void toolbarButtonOpensTheDrawer() {
        MainActivity activity = start();
        // True means the up button was handled by opening the drawer.
        assertTrue(activity.onSupportNavigateUp());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames: step the drawer's slide by hand.
        for (int i = 0; i < 20; i++) {
            // 20 steps of 50 ms give the slide one second of looper time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchView searchView(Activity activity) {
        return activity.findViewById(R.id.search);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static RecyclerView listOf(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    private static String wordOfTheDay(Activity activity) {
        return ((TextView) activity.findViewById(R.id.name1)).getText().toString();
    }

    private static String meaningOf(String word) {
        for (EnglishBangla row : new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllData()) {
            if (row.getEnglish().equals(word)) {
                return row.getTamil();
            }
        }
        return null;
    }

    private static int heartIcon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.image7)).getDrawable()).getCreatedFromResId();
    }

    /** Types the query as a user does, from an empty box. */
    private static void search(Activity activity, String query) {
        // Clearing first makes a repeated query a change that the listener sees.
        searchView(activity).setQuery("", false);
        searchView(activity).setQuery(query, false);
        // Runs the work posted by the query change, so the list is filtered before the test reads
        // it.
        idle();
    }

    private static View row(RecyclerView recyclerView, int position) {
        // Idling lets the RecyclerView lay out; without it no holder exists for the position and
        // the lookup returns null.
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView recyclerView, int position, int id) {
        return ((TextView) row(recyclerView, position).findViewById(id)).getText().toString();
    }

    /** Searches the word, taps its row and returns the intent that the tap started. */
    private static Intent openFromList(MainActivity activity, String word) {
        search(activity, word);
        row(list(activity), 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Every list tap must pass the English word and its Tamil meaning from the database.
        assertEquals(word, opened.getStringExtra("message"));
        assertEquals(meaningOf(word), opened.getStringExtra("message1"));
        return opened;
    }

    /** Picks a drawer item and returns the one intent it started. */
    private static Intent drawer(MainActivity activity, int itemId) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(itemId, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A second intent would mean the pick started two activities, so the test fails if one
        // exists.
        assertNull(shadowOf(activity).getNextStartedActivity());
        return started;
    }
}
