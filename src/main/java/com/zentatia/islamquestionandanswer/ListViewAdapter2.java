package com.zentatia.islamquestionandanswer;

import android.content.Context;

/**
 * The chapter list's adapter: rows as in ListViewAdapter.
 */
public class ListViewAdapter2 extends ListViewAdapter {
    public ListViewAdapter2(Context context, String[] items) {
        super(context, items);
    }
}
