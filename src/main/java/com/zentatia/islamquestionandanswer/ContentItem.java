/*
 * Fragment that pages through the question and answer pairs of one chapter, starting at the
 * question the caller picked. It reads the chapter number and start index from its arguments and
 * parses the raw data JSON into DataModel. From that it keeps, in file order, the title and answer
 * of each entry whose Bab equals the chapter number. The two parallel arrays go to a
 * TextPagerAdapter on a ViewPager, and a page listener keeps position_ in step with the page on
 * screen. It also starts an interstitial ad load whose result lands in mInterstitialAd.
 */
package com.zentatia.islamquestionandanswer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ContentItem extends Fragment {

    /**
     * chapterNum is the Bab value to filter on. content_item_select is an index into this
     * chapter's filtered list, matching the row position ContentsChapter sends.
     */
    int chapterNum=0,content_item_select;
    String [] questions,answers;
    /**
     * First set from the pager after setCurrentItem, then updated on each page selection.
     */
    int position_=0;
    DB_SQL db;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;

    public ContentItem() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_content_item, container, false);

        MainActivity.showOverflowMenu(true);


        adRequest = new AdRequest.Builder().build();
        loadAds();
        requestNewInterstitial();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments chapterNum stays 0, so only entries with Bab 0 are shown.
            chapterNum = bundle.getInt("content_item");
            content_item_select=bundle.getInt("content_item_select");
        }

        String raw = inputStreamToString(getResources().openRawResource(R.raw.data));
        Gson gson = new Gson();
        DataModel dataModel = gson.fromJson(raw, DataModel.class);

        List<String> items_questions = new ArrayList();
        List<String> items_answers = new ArrayList();

        // Scans exactly the first 150 entries: a shorter data list throws from get, and entries
        // past index 149 are never shown.
        for(int i=0;i<150;i++){
            if(dataModel.list.get(i).bab==chapterNum) {
                // Concatenating with an empty string turns a null title or answer into the text
                // null rather than a null element.
                items_questions.add(""+dataModel.list.get(i).title);
                items_answers.add(""+dataModel.list.get(i).answer);

            }
        }
        // Both lists grow inside the same if, so they always have equal size and index i pairs a
        // question with its answer.
        String[] data_questions=new String[items_questions.size()];
        String[] data_answers=new String[items_answers.size()];
        for(int i=0;i<items_questions.size();i++){
            data_questions[i]=items_questions.get(i);
            data_answers[i]=items_answers.get(i);
        }

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Create the page adapter
        TextPagerAdapter adapter = new TextPagerAdapter();
        adapter.context=getActivity();
        adapter.setQuestions(data_questions);
        adapter.setAnswers(data_answers);
        viewPager.setAdapter(adapter);

        // The start index lines up with the tapped row because ContentsChapter builds its list
        // with the same Bab filter over the same 150 entries in the same order. For example, the
        // third row of chapter 2 opens page 2.
        viewPager.setCurrentItem(content_item_select);
        position_ = viewPager.getCurrentItem();
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position_=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        // Stores the same arrays given to the adapter, so questions[position_] and
        // answers[position_] are the pair currently shown.
        this.questions=data_questions;
        this.answers=data_answers;
        return view;
    }


    /**
     * Same single-read helper as in ChapterBook: the buffer is sized by available(), one read,
     * default charset, null on IOException.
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
