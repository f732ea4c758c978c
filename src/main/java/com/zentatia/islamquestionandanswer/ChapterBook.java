/*
 * Fragment that lists the chapter titles and opens the question list of the tapped chapter. When
 * its view is created, it starts an interstitial ad load. It then parses the raw bab JSON with
 * Gson into BabModel, copies the first 15 bab strings into ContentBkArray and shows them through
 * ListViewAdapter2. A tap builds a ContentsChapter, passes on the db reference and a 1-based
 * chapter number, and replaces the fragment container with it on the back stack.
 */
package com.zentatia.islamquestionandanswer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class ChapterBook extends Fragment {
    public interface OnBackPressedListener {
        public void onBackPressed();
    }
    public DB_SQL db;

    /**
     * Fixed at 15 slots to match the copy loop below; a bab list shorter than 15 makes list.get
     * throw there.
     */
    String[] ContentBkArray=new String[15];

    Intent intent;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    public ChapterBook() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_chapter_book, container, false);

        MainActivity.showOverflowMenu(false);


        adRequest = new AdRequest.Builder().build();
        loadAds();

        getActivity().setTitle(getActivity().getResources().getString(R.string.app_name));

        // The whole resource is read into one string before parsing; if reading fails the helper
        // returns null instead of text.
        String raw = inputStreamToString(getResources().openRawResource(R.raw.bab));
        Gson gson = new Gson();
        BabModel babModel = gson.fromJson(raw, BabModel.class);

            for(int i=0;i<15;i++){
                ContentBkArray[i]=babModel.list.get(i).bab;
            }


        ListView listView=view.findViewById(R.id.contentsBookListView);
        listView.setAdapter(new ListViewAdapter2(getActivity(),ContentBkArray));
        intent=new Intent(getActivity(), ContentsChapter.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ContentsChapter fragment = new ContentsChapter();
                fragment.db=db;
                Bundle bundle = new Bundle();

                // ListView positions start at 0 but ContentsChapter expects a 1-based chapter
                // number, so row 0 sends 1. ContentsChapter subtracts 1 again to pick its title
                // and matches the number itself against each entry's Bab.
                bundle.putInt("NumberOfChapter", (i+1));

                fragment.setArguments(bundle);

                // replace plus addToBackStack lets Back bring this list back. The four animations
                // cover enter, exit and their pop counterparts.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter,R.anim.pop_exit);
                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack("ContentsChapter");
                transaction.commit();
            }
        });

        return view;
    }


    private void loadAds() {

        // Loading is asynchronous: mInterstitialAd stays null until onAdLoaded runs and is set
        // back to null on failure, so any use of it needs a null check.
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

    /**
     * Sizes the buffer from available() and issues one read, so the string holds whatever that
     * single call returned. The bytes are decoded with the platform default charset, the stream is
     * closed by try-with-resources, and null is returned on IOException.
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

}
