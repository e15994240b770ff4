package com.eltefen.englishtamildictionary.tamilenglishdictionary;

/**
 * One dictionary row. English holds the row's numeric id, Pashto the Tamil word and
 * Transletration the English word.
 */
public class EnglishBangla {
    String English;
    String Pashto;
    String Transletration;

    public EnglishBangla(String english, String pashto, String transletration) {
        this.English = english;
        this.Pashto = pashto;
        this.Transletration = transletration;
    }

    public String getEnglish() {
        return English;
    }

    public String getPashto() {
        return Pashto;
    }

    public String getTransletration() {
        return Transletration;
    }
}
