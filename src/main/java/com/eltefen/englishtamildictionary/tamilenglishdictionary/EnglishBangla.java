package com.eltefen.englishtamildictionary.tamilenglishdictionary;

/**
 * One dictionary row: its numeric id, the Tamil word and the English word.
 */
public class EnglishBangla {
    String id;
    String tamil;
    String english;

    public EnglishBangla(String id, String tamil, String english) {
        this.id = id;
        this.tamil = tamil;
        this.english = english;
    }

    public String getId() {
        return id;
    }

    public String getTamil() {
        return tamil;
    }

    public String getEnglish() {
        return english;
    }
}
