/*
 * Feeds an ExpandableListView from a list of group labels and a map from each label to one text,
 * so every group has exactly one child, found by the group's label. Group rows and child rows
 * share one helper that reuses the recycled row or inflates style_list_view, casts it to TextView
 * and sets its text.
 */
package com.zentatia.islamquestionandanswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * One group per saved question, whose one child is its answer.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<String> headers;
    /**
     * Keyed by label text: two equal labels get the same child, and a label missing from the map
     * gives a null child.
     */
    private final HashMap<String, String> children;

    public ExpandableListAdapter(Context context, List<String> headers, HashMap<String, String> children) {
        this.context = context;
        this.headers = headers;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int group) {
        // Always one child, even when the map has no entry for this label.
        return 1;
    }

    @Override
    public String getGroup(int group) {
        return headers.get(group);
    }

    @Override
    public String getChild(int group, int child) {
        // The child index is ignored, since each group has one child, looked up through its label.
        return children.get(getGroup(group));
    }

    @Override
    public long getGroupId(int group) {
        // Ids are plain positions, so they move when rows shift; this is why hasStableIds reports
        // false.
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View row, ViewGroup parent) {
        return row(getGroup(group), row, parent);
    }

    @Override
    public View getChildView(int group, int child, boolean last, View row, ViewGroup parent) {
        return row(getChild(group, child), row, parent);
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return true;
    }

    private View row(String text, View row, ViewGroup parent) {
        // A recycled row is reused as is, so only its text changes.
        if (row == null) {
            // The list attaches the row itself; the parent here only supplies layout parameters.
            row = LayoutInflater.from(context).inflate(R.layout.style_list_view, parent, false);
        }
        ((TextView) row).setText(text);
        return row;
    }
}
