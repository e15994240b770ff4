/*
 * Reads one set of stored rows once, when the screen is created, and shows them with
 * HistoryAdapter. Subclasses change which rows are shown by overriding rows.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the words opened from the home screen's list.
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are read only here, so words stored later appear only when the screen is
        // created again.
        recyclerView.setAdapter(new HistoryAdapter(this, rows(new DatabaseHelper(this))));
    }

    /**
     * FavoriteActivity overrides this to show the favourites with the same layout.
     */
    ArrayList<EnglishBangla> rows(DatabaseHelper databaseHelper) {
        return databaseHelper.getHistory();
    }
}
