package com.eltefen.englishtamildictionary.tamilenglishdictionary;

/**
 * Shows the word of the day and its meaning, from the same extras as SearchItems.
 */
public class WordActivity extends SearchItems {
}
