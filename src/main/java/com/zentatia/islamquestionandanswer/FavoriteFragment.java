/*
 * Fragment that shows saved favorites as an expandable list, with each question as a group whose
 * child is its answer, and removes one on long press. prepareListData reads every favorites row
 * from DB_SQL. For each row it looks up the question and answer string-array resources named after
 * the row's first value and takes the entry at its second value. A long press rebuilds the pressed
 * group's id from the same flattened list, deletes that row, rebuilds the data and adapter, then
 * shows a toast that depends on whether a row was deleted.
 */
package com.zentatia.islamquestionandanswer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoriteFragment extends Fragment {
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    List<String> alsour;
    ArrayList<String>listDataHeader;
    /**
     * Keyed by question text, so two favorites with the same question text share one entry and the
     * later answer replaces the earlier one.
     */
    HashMap<String, String> listDataChild;
    ArrayList<String>name_alsoura,title;
    String[] arr_alayat = null;
    ExpandableListView.ExpandableListContextMenuInfo info_items;

    public FavoriteFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_favorite, container, false);
        getActivity().setTitle("المفضلة");

        MainActivity.showOverflowMenu(true);

        expListView = view.findViewById(R.id.lvExp_search);
        prepareListData();
        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

        expListView.setAdapter(listAdapter);

        registerForContextMenu(expListView);
       final DB_SQL db =new DB_SQL(getActivity());
        expListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Uses the same select as prepareListData, so group g maps to pair g only while
                // the row order stays the same between the two reads.
                ArrayList array_list_favorite=db.getAllRecourd();
                try{

                    // Records are stored as (chapter, question) pairs
                    int n=(ExpandableListView.getPackedPositionGroup(expListView.getExpandableListPosition(i))*2);
                    // Group g (the row's question, or the question of an answer row) maps to list
                    // slots 2g and 2g+1, e.g. g=1 reads slots 2 and 3.
                    int s=n+1;
                    // Rebuilds the stored id as q<first>/<second>, e.g. values 3 and 7 give q3/7.
                    // Only rows saved in exactly that format will match the delete.
                    String item="q"+array_list_favorite.get(n)+"/"+array_list_favorite.get(s);
                    Integer deleted=db.delete(item);
                    // The data and adapter are rebuilt whether or not a row was removed.
                    prepareListData();

                    listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);

                    expListView.setAdapter(listAdapter);

                    if (deleted > 0) {
                        Toast.makeText(getActivity(),"تم الحذف", Toast.LENGTH_SHORT).show();
                        db.getAllRecourd();


                    }else {
                        Toast.makeText(getActivity(),"لم يتم الحذف", Toast.LENGTH_SHORT).show();

                    }
                }
                catch (Throwable t){

                }

                // Returning false leaves the long press unconsumed, so other long-click handling
                // on the list can still run.
                return false;
            }
        });


        return  view;
    }



    private void prepareListData() {
        name_alsoura = new ArrayList<String>();
        title = new ArrayList<String>();

        // Opens its own helper and closes it right after the single read.
        DB_SQL db = new DB_SQL(getActivity());
        ArrayList db_arrayList = db.getAllRecourd();
        db.close();

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, String>();
        int j=0;
        // Steps by two over the flattened (q, found) pairs. j counts groups, so pair p/2 becomes
        // header j.
        for(int p=0;p<db_arrayList.size();p+=2){
            // Names are built from the first value, so 4 gives question_ch4 and answer_ch4.
            // getIdentifier returns 0 when no such array exists, and getStringArray then throws.
            int questionsId=getResources().getIdentifier("question_ch"+db_arrayList.get(p),"array",getActivity().getPackageName());
            int answersId=getResources().getIdentifier("answer_ch"+db_arrayList.get(p),"array",getActivity().getPackageName());

            String[] items=getResources().getStringArray(questionsId);
            String[] answer=getResources().getStringArray(answersId);
            int m=p+1;
            // The second value indexes both arrays, so the question and answer at the same
            // position form one pair.
            listDataHeader.add(items[((int)db_arrayList.get(m))]);
            listDataChild.put(listDataHeader.get(j), answer[((int)db_arrayList.get(m))]);
            j++;
        }


    }

}
