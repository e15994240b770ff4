package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import java.util.ArrayList;

/**
 * Lists the favourite words, as HistoryActivity lists the history.
 */
public class FavoriteActivity extends HistoryActivity {
    @Override
    ArrayList<EnglishBangla> rows(DatabaseHelper databaseHelper) {
        return databaseHelper.getFavorites();
    }
}
