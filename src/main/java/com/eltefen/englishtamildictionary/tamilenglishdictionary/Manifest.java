/*
 * Holds the app's C2D_MESSAGE permission name as a string constant in the nested permission class.
 */
package com.eltefen.englishtamildictionary.tamilenglishdictionary;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "com.eltefen.englishtamildictionary.tamilenglishdictionary.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
