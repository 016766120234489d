/*
 * Shows the web page for the animal whose index AnimalActivity stored in AnimalData.lastIndex, in
 * a WebView with JavaScript turned on, and closes when a bound view is clicked.
 */
package com.galvetix.AnimalApp.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.OnClick;

import com.galvetix.AnimalApp.base.BaseAnimalActivity;
import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

public class ItemDetailActivity extends BaseAnimalActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_detail;
    }

    /**
     * Any bound click finishes the activity and returns to the screen that opened it.
     */
    @OnClick
    public void buttonClick() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView wvItemDetail = findViewById(R.id.wv_item_info);

        wvItemDetail.setInitialScale(wvItemDetail.getRight() - wvItemDetail.getLeft());
        wvItemDetail.getSettings().setJavaScriptEnabled(true);
        wvItemDetail.loadUrl(AnimalData.animalPages[AnimalData.lastIndex]);

    }

}
