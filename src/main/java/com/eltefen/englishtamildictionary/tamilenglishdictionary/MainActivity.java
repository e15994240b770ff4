/*
 * Runs the dictionary's home screen: it loads every database row into the shared
 * GlobelVariable.arrayList, shows a random word of the day, and filters a hidden result list as
 * the user types. Drawer items, the word-of-the-day tap and list taps share one counter, adCheck,
 * so the third counted action shows an interstitial instead of acting. The waiting action is kept
 * in btnCLicked (and position) and replayed from adClosed or AdFailed once the ad ends. Opening a
 * list entry starts SearchItems, stores the entry with insertData and puts the word back into the
 * search box. Speech goes through the TextToSpeechHelper singleton, which speakData starts lazily.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * Registered as both the SearchView text listener and the GoogleAds interstitial listener, so
 * typing reaches onQueryTextChange and ad outcomes reach adClosed and AdFailed.
 */
public class MainActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, InterstitialAdListener {
    DatabaseHelper databaseHelper;
    DatabaseHelper mydb;
    public Random randomGenerator;
    /**
     * Set from the tapped row each time a list entry is opened, then passed to SearchItems and
     * insertData.
     */
    String engWord, tamilWord;


    SearchView searchView;
    Toolbar toolbar;
    TextToSpeech t1, t2;
    LinearLayout linearLayout;
    TextView textView, textView1, textViewid;
    ImageView imageView3, imageView4, imageView7, imageCopy, imageSpeech, imagefav;
    RadioButton radioButton1, radioButton2;
    Spinner spinner;
    int click = 0;

    RecyclerView recyclerView;
    MyAdapter myAdapter;
    ArrayList<EnglishBangla> getArrayList;

    String Id, id;
    String word, meaning;
    RecyclerView recyclerview;
    HistoryAdapter miAdapter;
    /**
     * Code of the action waiting behind an ad: 2 favourites, 3 filter, 4 share, 5 history, 7 word
     * of the day, 9 list entry. adClosed and AdFailed pick their branch from it.
     */
    int btnCLicked = 0;
    /**
     * Counts counted taps since the last ad. Taps 1 and 2 act at once; tap 3 raises it to 3, shows
     * an ad and resets it to 0, and that tap's action waits for the ad.
     */
    int adCheck = 0;

    /**
     * wordOfTheDayId keys every favourite-icon check; position holds the tapped row so the
     * deferred open can read it after the ad.
     */
    int itemId, wordOfTheDayId, position;
    AdView mAdview;
    /**
     * Stays 0 until the first list tap, which always shows an ad whatever adCheck holds.
     */
    int oneClick = 0;
    /**
     * 0 displays the English column and 1 the Tamil column. It also picks which column
     * fills the search box after an item tap.
     */
    int search = 0;

    /**
     * True only between showAd and the next adClosed or AdFailed, so ad events not started by
     * showAd replay no action.
     */
    private boolean mOpenActivity = false;
    GoogleAds mGoogleAds;
    GoogleAds getmGoogleAds;
    /**
     * Passed unchanged to every show and request call on GoogleAds; nothing in this class assigns
     * it.
     */
    private boolean mIsBreakAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        searchView = findViewById(R.id.search);
        toolbar = findViewById(R.id.toolbar);
        imageCopy = findViewById(R.id.image2);
        imageSpeech = findViewById(R.id.image1);
        textView = findViewById(R.id.name);
        textView1 = findViewById(R.id.name1);
        radioButton1 = findViewById(R.id.radio_pirates);
        RadioGroup radioGroup = findViewById(R.id.radio);
        imageView3 = findViewById(R.id.image3);
        imageView4 = findViewById(R.id.image4);
        imageView7 = findViewById(R.id.image7);
        imagefav = findViewById(R.id.imagefav);
        mAdview = findViewById(R.id.adView);
        // Checked before the radio listener is attached, so no callback fires here; that listener
        // calls myAdapter, which only exists after loadDataInRecyclerView.
        radioButton1.setChecked(true);

        TextToSpeechHelper.getInstance().initialize(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ad helper gets its unit id and this listener before any tap can reach showAd.
        mGoogleAds = new GoogleAds(this,mAdview);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
        searchView.setOnQueryTextListener(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_tools, R.id.nav_moreapps)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Replaces the listener that setupWithNavController installed, so drawer taps run these
        // cases instead of navigating the NavController.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Share is a counted action with code 4; on the third count the chooser opens
                    // from adClosed or AdFailed instead.
                    case R.id.nav_gallery: {

                        btnCLicked = 4;
                        adCheck++;
                        if (adCheck > 2) {
                            showAd();
                            adCheck = 0;
                        } else {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_SUBJECT, "Tamil Dictionary");
                            // The shared text is the app's package name.
                            share.putExtra(Intent.EXTRA_TEXT, "com.eltefen.englishtamildictionary.tamilenglishdictionary");
                            startActivity(Intent.createChooser(share, "Share via"));

                        }

                    }
                    break;
                    case R.id.nav_home: {

                        btnCLicked = 5;
                        adCheck++;
                        if (adCheck > 2) {
                            showAd();
                            adCheck = 0;
                        } else {
                            Intent history = new Intent(MainActivity.this, HistoryActivity.class);
                            MainActivity.this.startActivity(history);


                        }
                    }
                    break;
                    case R.id.nav_tools: {

                        btnCLicked = 2;
                        adCheck++;
                        if (adCheck > 2) {
                            showAd();
                            adCheck = 0;
                        } else {
                            Intent favorite = new Intent(MainActivity.this, FavoriteActivity.class);
                            MainActivity.this.startActivity(favorite);

                        }
                    }
                    break;
                    // More apps is not counted and never waits for an ad.
                    case R.id.nav_moreapps: {
                        moreApps();
                    }
                    break;
                    case R.id.nav_slideshow: {


                        btnCLicked = 3;
                        adCheck++;
                        if (adCheck > 2) {
                            showAd();
                            adCheck = 0;
                        } else {
                            Intent filter = new Intent(MainActivity.this, FilterActivity.class);
                            MainActivity.this.startActivity(filter);

                        }
                    }
                    break;
                    default:
                        break;
                }
                // Returning true marks the tapped item as selected in the drawer.
                return true;
            }


        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // radio_ninjas switches the rows and search hint to Tamil, radio_pirates back to
                // English.
                switch (checkedId) {
                    case R.id.radio_ninjas:
                        myAdapter.showTamil();
                        search = 1;
                        searchView.setQueryHint("இங்கே தேடவும்");
                        break;

                    case R.id.radio_pirates:
                        search = 0;
                        myAdapter.showEnglish();
                        searchView.setQueryHint("Search Here");
                        break;


                }

            }
        });

        toolbar.setTitle(getResources().getString(R.string.app_name));

        // mydb must exist before loadDataInRecyclerView, which fills GlobelVariable.arrayList from
        // it; anyItem also needs that list filled.
        mydb = new DatabaseHelper(this);
        recyclerView = findViewById(R.id.recycler_view);
        loadDataInRecyclerView();
        anyItem();

        //Pharse Item Click
        myAdapter.setOnItemClickListner(new MyAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                btnCLicked = 9;
                // remembered so the item can be opened once the ad is closed
                MainActivity.this.position = position;
                // The first tap in the activity's life goes to an ad and the entry opens from
                // adClosed or AdFailed; later taps use the shared counter.
                if(oneClick==0){
                    showAd();
                    oneClick=1;
                }
                else {
                    adCheck++;
                    if (adCheck > 2) {
                        showAd();
                        adCheck = 0;
                    } else {

                        recyclerView.setVisibility(View.GONE);
                        // The adapter shows and filters GlobelVariable.arrayList in place, so the
                        // tapped position points at the same filtered row the user saw.
                        engWord = GlobelVariable.arrayList.get(position).getEnglish();
                        tamilWord = GlobelVariable.arrayList.get(position).getTamil();
                        id = GlobelVariable.arrayList.get(position).getId();
                        // The id must be numeric; a non-numeric value throws
                        // NumberFormatException.
                        itemId = Integer.parseInt(id);
                        Intent searchIntent = new Intent(MainActivity.this, SearchItems.class);
                        searchIntent.putExtra("message", engWord);
                        searchIntent.putExtra("message1", tamilWord);
                        searchIntent.putExtra("message2", id);
                        MainActivity.this.startActivity(searchIntent);


                        // Refreshes the word-of-the-day heart from the database, not the opened
                        // entry's state.
                        if (mydb.isIDExist(wordOfTheDayId)) {
                            imageView7.setImageResource(R.drawable.ic_favorite_black);
                        } else {

                            imageView7.setImageResource(R.drawable.ic_favorite_border);
                        }
                        // Arguments go as id, Tamil, English, the same order insertInFavorites
                        // uses below.
                        mydb.insertData(id, tamilWord, engWord);

                        // Puts the opened word back in the search box in the current language,
                        // which refilters GlobelVariable.arrayList to rows starting with that
                        // word.
                        if (search == 0) {
                            searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglish(), false);
                        } else if (search == 1) {
                            searchView.setQuery(GlobelVariable.arrayList.get(position).getTamil(), false);
                        }

                        // setQuery fires onQueryTextChange even without submitting, which makes
                        // the list visible again, so it is hidden once more here.
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Pharse Of THE Day
        EnglishBangla phraseOfTheDay = anyItem();
        // anyItem runs on every onCreate, so the word of the day changes whenever the activity is
        // recreated.
        word = phraseOfTheDay.english;
        // The card's share sends the word last opened from the list, and this word until then.
        engWord = word;
        meaning = phraseOfTheDay.tamil;
        Id = phraseOfTheDay.id;

        // Id must be numeric, as list ids are; parseInt throws NumberFormatException otherwise.
        wordOfTheDayId = Integer.parseInt(Id);
        textView1.setText(word);

        // Counted action with code 7; opens WordActivity with the word of the day and its meaning.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnCLicked = 7;
                adCheck++;
                if (adCheck > 2) {
                    showAd();
                    adCheck = 0;
                } else {
                    Intent intent = new Intent(MainActivity.this, WordActivity.class);
                    intent.putExtra("message", word);
                    intent.putExtra("message1", meaning);
                    startActivity(intent);

                }
            }
        });

        // The icon shows whether the word of the day is already a favourite, and click follows it,
        // so the first tap removes a favourite and adds any other word.
        if (mydb.isIDExist(wordOfTheDayId)) {
            imageView7.setImageResource(R.drawable.ic_favorite_black);
        } else {
            click = 1;
            imageView7.setImageResource(R.drawable.ic_favorite_border);
        }


        imageView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps alternate from the stored state. When click is 0 the word is removed, and
                // when it is 1 the word is added.
                if (click == 0) {
                    click = 1;
                    // Both branches use the word of the day's Id, so this toggle never touches the
                    // entry last opened from the list.
                    mydb.deleteData(Id);
                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                } else if (click == 1) {
                    click = 0;
                    mydb.insertInFavorites(Id, meaning, word);
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                }

            }
        });
        imagefav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Your subject here");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, engWord);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks whatever textView1 shows, the word of the day, in the US English locale.
                String speakLanguage = textView1.getText().toString();
                Locale locale = Locale.US;
                speakData(speakLanguage, locale);
            }
        });

        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the word of the day, not the last opened entry, under the clip label
                // "word".
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("word", word));
                Toast.makeText(MainActivity.this, "Text Copied", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Starts the helper's engine; onInitialized re-enters speakData, which now takes the ready
     * branch and speaks. An initialization error drops the text, and a thrown exception is shown
     * as a toast.
     */
    private void initializeTts(final String speakLanguage, final Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (speakLanguage != null) {
                        speakData(speakLanguage, locale);
                    }
                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception e) {
            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Stops any current speech first, so a new tap cuts off the previous word. Before the engine
     * is ready the text goes to initializeTts and is spoken from its callback; afterwards the
     * locale is set and the text spoken at once.
     */
    private void speakData(String text, Locale locale) {
        TextToSpeechHelper.getInstance().stopSpeech();
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(text, locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(text);
        }
    }


    /**
     * Built in onCreate from the five drawer destinations and reused by onSupportNavigateUp.
     */
    private AppBarConfiguration mAppBarConfiguration;


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // NavigationUI handles Up first, opening the drawer at a top-level destination; the
        // default Up runs only when it returns false.
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    @Override

    public boolean onQueryTextSubmit(String query) {
        // Returns false so SearchView keeps its default submit handling; filtering already happens
        // on every text change.
        return false;
    }

    /**
     * Picks a uniform index over the whole shared list, e.g. 0 to 499 for 500 rows. An empty list
     * makes nextInt(0) throw IllegalArgumentException, so the list must hold at least one row.
     */
    public EnglishBangla anyItem() {
        randomGenerator = new Random();
        int index = randomGenerator.nextInt(GlobelVariable.arrayList.size());
        EnglishBangla item = GlobelVariable.arrayList.get(index);
        return item;
    }

    private void loadDataInRecyclerView() {
        // Replaces the shared list with every database row; the adapter keeps this very list as
        // its displayed rows, so filtering later rewrites GlobelVariable.arrayList too.
        GlobelVariable.arrayList = mydb.getAllData();

        myAdapter = new MyAdapter(this, GlobelVariable.arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty query filters and shows the list; clearing the box only hides it, so the
        // list keeps the last filter's rows.
        if (newText.length() > 0) {
            myAdapter.filter(newText);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu is empty.
        return true;
    }

    /**
     * Marks an action as waiting, then asks the helper to show the interstitial; the action itself
     * runs later in adClosed or AdFailed.
     */
    private void showAd() {
        mOpenActivity = true;
        mGoogleAds.showInterstitialAds(mIsBreakAd);
    }

    @Override
    public void adLoaded() {
    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            if (btnCLicked == 2) {
                startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
            }
             else if (btnCLicked == 3) {
                startActivity(new Intent(MainActivity.this, FilterActivity.class));
            } else if (btnCLicked == 4) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Tamil Dictionary");
                share.putExtra(Intent.EXTRA_TEXT, "com.eltefen.englishtamildictionary.tamilenglishdictionary");
                startActivity(Intent.createChooser(share, "Share via"));
            } else if (btnCLicked == 5) {
                Intent history = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(history);
            } else if (btnCLicked == 7) {
                Intent intent = new Intent(MainActivity.this, WordActivity.class);
                intent.putExtra("message", word);
                intent.putExtra("message1", meaning);
                startActivity(intent);
            } else if (btnCLicked == 9) {
                recyclerView.setVisibility(View.GONE);
                engWord = GlobelVariable.arrayList.get(position).getEnglish();
                tamilWord = GlobelVariable.arrayList.get(position).getTamil();
                id = GlobelVariable.arrayList.get(position).getId();
                itemId = Integer.parseInt(id);

                Intent search = new Intent(MainActivity.this, SearchItems.class);
                search.putExtra("message", engWord);
                search.putExtra("message1", tamilWord);
                search.putExtra("message2", id);
                MainActivity.this.startActivity(search);

                if (mydb.isIDExist(wordOfTheDayId)) {
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                } else {

                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }
                mydb.insertData(id, tamilWord, engWord);

                // this.search is needed because the local Intent named search hides the field.
                searchView.setQuery(this.search == 1 ? GlobelVariable.arrayList.get(position).getTamil()
                        : GlobelVariable.arrayList.get(position).getEnglish(), false);
                recyclerView.setVisibility(View.GONE);
            }
        }
        mOpenActivity = false;
        mGoogleAds.callInterstitialAds(mIsBreakAd);
    }

    @Override
    public void AdFailed() {
        // Same replay as adClosed, so a tap still completes when the ad cannot be shown; unlike
        // adClosed, it makes no new ad call.
        if (mOpenActivity) {
            if (btnCLicked == 2) {
                startActivity(new Intent(MainActivity.this, FavoriteActivity.class));
            }

             else if (btnCLicked == 3) {
                startActivity(new Intent(MainActivity.this, FilterActivity.class));
            } else if (btnCLicked == 4) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Tamil Dictionary");
                share.putExtra(Intent.EXTRA_TEXT, "com.eltefen.englishtamildictionary.tamilenglishdictionary");
                startActivity(Intent.createChooser(share, "Share via"));
            } else if (btnCLicked == 5) {
                Intent history = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(history);
            } else if (btnCLicked == 7) {
                Intent intent = new Intent(MainActivity.this, WordActivity.class);
                intent.putExtra("message", word);
                intent.putExtra("message1", meaning);
                startActivity(intent);
            } else if (btnCLicked == 9) {
                recyclerView.setVisibility(View.GONE);
                engWord = GlobelVariable.arrayList.get(position).getEnglish();
                tamilWord = GlobelVariable.arrayList.get(position).getTamil();
                id = GlobelVariable.arrayList.get(position).getId();
                itemId = Integer.parseInt(id);

                Intent search = new Intent(MainActivity.this, SearchItems.class);
                search.putExtra("message", engWord);
                search.putExtra("message1", tamilWord);
                search.putExtra("message2", id);
                MainActivity.this.startActivity(search);

                if (mydb.isIDExist(wordOfTheDayId)) {
                    imageView7.setImageResource(R.drawable.ic_favorite_black);
                } else {

                    imageView7.setImageResource(R.drawable.ic_favorite_border);
                }
                mydb.insertData(id, tamilWord, engWord);

                searchView.setQuery(this.search == 1 ? GlobelVariable.arrayList.get(position).getTamil()
                        : GlobelVariable.arrayList.get(position).getEnglish(), false);
                recyclerView.setVisibility(View.GONE);
            }
        }
        mOpenActivity = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls callInterstitialAds each time the screen comes back while the helper reports no
        // interstitial loaded.
        if (mGoogleAds != null && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(mIsBreakAd);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops speech after the default back handling, so a word being read does not keep
        // playing.
        TextToSpeechHelper.getInstance().stopSpeech();
    }

    public void moreApps() {
        // Hands Constants.moreAppsLink to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.moreAppsLink));
        startActivity(intent);
    }
}
