package com.eltefen.englishtamildictionary.tamilenglishdictionary;

import java.util.ArrayList;

/**
 * The dictionary rows of the home screen. Its adapter filters this list in place.
 */
public class GlobelVariable {
    public static ArrayList<EnglishBangla> arrayList = new ArrayList<>();
}
