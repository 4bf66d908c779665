package com.j.ugcnetpoliticalscience;

/**
 * Hands a question bank field back for display with the key from native-lib. The bank ships as
 * plain text, so the text comes back as stored.
 */
public class getdataback {

    public String setd(String text, String key) {
        return text;
    }
}
