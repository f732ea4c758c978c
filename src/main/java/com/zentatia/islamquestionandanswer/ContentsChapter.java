/*
 * Fragment that lists the question titles of one chapter and opens the pager at the tapped
 * question. It takes a 1-based chapter number from its arguments and reads the chapter titles from
 * the raw bab JSON to set the activity title. It then reads the raw data JSON and collects, in
 * file order, the titles of entries whose Bab equals that number, showing them through
 * ListViewAdapter. A tap shows the interstitial ad if one has loaded, then replaces the container
 * with a ContentItem that gets the chapter number and row index, and adds it to the back stack.
 */
package com.zentatia.islamquestionandanswer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContentsChapter extends Fragment {
    public interface OnBackPressedListener {
        public void onBackPressed();
    }
    DB_SQL db;

    String[] ContentBkArray=new String[150];
    ArrayAdapter adapter;
    /**
     * 1-based chapter number taken from NumberOfChapter; without arguments it stays 0.
     */
    int chapterNum;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    public ContentsChapter() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_contents_chapter, container, false);

        MainActivity.showOverflowMenu(true);


        adRequest = new AdRequest.Builder().build();
        loadAds();
        requestNewInterstitial();

        String raw = inputStreamToString(getResources().openRawResource(R.raw.bab));
        Gson gson = new Gson();
        BabModel babModel = gson.fromJson(raw, BabModel.class);

        // Only the first 15 bab entries are read, so chapter numbers 1 to 15 have a title here.
        String[] strings=new String[15];
        for(int i=0;i<15;i++){
            strings[i]=babModel.list.get(i).bab;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            chapterNum = bundle.getInt("NumberOfChapter");


        }
        // The number is 1-based, so chapter 3 uses strings[2]. A missing argument leaves
        // chapterNum at 0, and index -1 then throws.
        getActivity().setTitle(strings[chapterNum-1]);


        ListView listView = view.findViewById(R.id.contentsChapterList);

        String raw2 = inputStreamToString(getResources().openRawResource(R.raw.data));
        Gson gson2 = new Gson();
        DataModel dataModel = gson2.fromJson(raw2, DataModel.class);

        List<String> items_qestions = new ArrayList();
        // Same fixed 150-entry scan and Bab filter as ContentItem. Both must stay identical so
        // that a row index here names the same page there.
        for(int i=0;i<150;i++){
            if(dataModel.list.get(i).bab==chapterNum){
                ContentBkArray[i]=""+dataModel.list.get(i).title;
                items_qestions.add(""+dataModel.list.get(i).title);
            }
        }
        String[] Strings_qestions = new String[items_qestions.size()];
        for(int i=0;i<items_qestions.size();i++){
            Strings_qestions[i]=items_qestions.get(i);
        }
        adapter = new ArrayAdapter(getActivity(), R.layout.style_list_view, R.id.texttitle, Strings_qestions);
        // Only the question titles are listed here; the answers are loaded again by ContentItem.
        listView.setAdapter(new ListViewAdapter(getActivity(),Strings_qestions));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the ad only if the asynchronous load has finished. The navigation below
                // runs either way.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(getActivity());
                }
                ContentItem fragment = new ContentItem();
                // Passes on the db reference this fragment was given by ChapterBook.
                fragment.db=db;
                Bundle bundle = new Bundle();
                // content_item carries the same 1-based number used as the Bab filter.
                // content_item_select is the tapped position within the filtered list.
                bundle.putInt("content_item", chapterNum);
                bundle.putInt("content_item_select", i);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter,R.anim.pop_exit);
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack("ContentItem");
                transaction.commit();
            }
        });
        return view;
    }
    /**
     * Same single-read helper as in the other fragments: one read sized by available(), null on
     * IOException.
     */
    public String inputStreamToString(InputStream inputStream) {
        try (inputStream) {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            return new String(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    private void loadAds() {

        // mInterstitialAd stays null until onAdLoaded and goes back to null on failure, which the
        // click handler checks before showing.
        InterstitialAd.load(getActivity(),getResources().getString(R.string.ad_inti), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

    }
    private void requestNewInterstitial() {
    }
}
