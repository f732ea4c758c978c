package com.zentatia.islamquestionandanswer;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per string, shown in style_list_view's texttitle.
 */
public class ListViewAdapter extends ArrayAdapter<String> {
    public ListViewAdapter(Context context, String[] items) {
        super(context, R.layout.style_list_view, R.id.texttitle, items);
    }
}
