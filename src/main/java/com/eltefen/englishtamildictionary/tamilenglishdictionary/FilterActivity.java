/*
 * Shows the whole dictionary in a list and narrows it as the user types. The adapter gets a fresh
 * copy of all rows, and every edit of the box sends the box's full text to the adapter's filter.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The whole dictionary in a list that the search box filters. It reads its own rows, so the
 * home screen's GlobelVariable.arrayList is left as it is.
 */
public class FilterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // getAllData builds a new list on each call, so filtering here cannot change any other
        // screen's rows.
        final MyAdapter myAdapter = new MyAdapter(this, new DatabaseHelper(this).getAllData());
        RecyclerView recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myAdapter);
        EditText filterText = findViewById(R.id.filter_text);
        filterText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, clearing included; with an empty box the list shows all
                // rows again, 62 in the test data.
                myAdapter.filter(s.toString());
            }
        });
    }
}
