package com.j.ugcnetpoliticalscience;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The paper list: one row for each albums entry, showing that entry.
 */
public class ListViewCustomAdapter extends ArrayAdapter<String> {

    public ListViewCustomAdapter(Context context, ArrayList<String> albums, ArrayList<String> photos) {
        super(context, android.R.layout.simple_list_item_1, albums);
    }
}
