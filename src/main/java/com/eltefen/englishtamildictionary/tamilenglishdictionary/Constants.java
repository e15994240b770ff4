package com.eltefen.englishtamildictionary.tamilenglishdictionary;

public class Constants {
    /** The store page that lists the maker's other apps. */
    public static final String moreAppsLink = "https://play.google.com/store/apps/developer?id=Eltefen";
}
