/*
 * Shows the word from the "message" extra and its meaning from the "message1" extra. The intent's
 * extras are read once, in onCreate.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a word (extra message) and its Tamil meaning (extra message1).
 */
public class SearchItems extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        TextView word = findViewById(R.id.word);
        TextView meaning = findViewById(R.id.meaning);
        // A missing extra gives null, which the TextView shows as empty text.
        word.setText(getIntent().getStringExtra("message"));
        meaning.setText(getIntent().getStringExtra("message1"));
    }
}
