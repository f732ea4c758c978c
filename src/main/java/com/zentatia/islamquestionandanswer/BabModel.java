/*
 * Gson mapping for the chapter list JSON: a top-level babs array whose entries hold an id and two
 * title strings.
 */
package com.zentatia.islamquestionandanswer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BabModel {
    @SerializedName("babs")
    public ArrayList<MyObject> list;

    public static class MyObject {
        @SerializedName("id")
        public int id;

        @SerializedName("bab")
        public String bab;
        @SerializedName("babEn")
        public String babEn;
    }
}
