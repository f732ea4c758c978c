/*
 * Backs a ViewPager in which page i is a style_list_view TextView showing question i, a blank line
 * and then answer i. The context and both arrays must be set before the pager asks for its count
 * or its pages. The page object is the view itself, which is added on create, removed on destroy
 * and matched by identity.
 */
package com.zentatia.islamquestionandanswer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Page i shows question i with answer i.
 */
public class TextPagerAdapter extends PagerAdapter {
    /**
     * Package-private and assigned by the caller; inflation needs it before the first page is
     * built.
     */
    Context context;
    private String[] questions, answers;

    public void setQuestions(String[] questions) {
        this.questions = questions;
    }

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }

    @Override
    public int getCount() {
        // The count comes from questions alone, so answers must be at least as long.
        return questions.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView page = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.style_list_view, container, false);
        // For example, "س2.5" and "ج2.5" give "س2.5\n\nج2.5".
        page.setText(questions[position] + "\n\n" + answers[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object page) {
        // Identity works because instantiateItem returns the view itself.
        return view == page;
    }
}
