/*
 * Gson mapping for the question data JSON: a top-level data array whose entries hold an Id, a Bab
 * number and title, answer and audio strings, each with an En variant.
 */
package com.zentatia.islamquestionandanswer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataModel {
    @SerializedName("data")
    public ArrayList<MyObject> list;

    public static class MyObject {
        @SerializedName("Id")
        public int id;
        /**
         * The fragments compare this with the chapter number to choose which entries to show.
         */
        @SerializedName("Bab")
        public int bab;
        @SerializedName("Title")
        public String title;
        @SerializedName("TitleEn")
        public String titleEn;

        @SerializedName("Answer")
        public String answer;
        @SerializedName("AnswerEn")
        public String answerEn;

        @SerializedName("Audio")
        public String audio;
        @SerializedName("AudioEn")
        public String audioEn;
    }
}
