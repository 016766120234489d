/*
 * Base for screens that inflate a layout chosen by the subclass, bind views with ButterKnife, and
 * can show a banner ad. The ad view is held only once loadAds has run, so the pause, resume and
 * destroy hooks pass the event on to it only when it exists.
 */
package com.galvetix.AnimalApp.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galvetix.AnimalApp.data.AnimalData;
import com.galvetix.AnimalBook.R;

public abstract class BaseAnimalActivity extends Activity {

    private AdView adView;

    protected abstract int getLayoutResId();
    /**
     * The index must be valid for AnimalData.animalNames, and the font asset is loaded again on
     * every call.
     */
    public void showAnimalName(int index) {
        TextView tvAnimalName = findViewById(R.id.tv_animal_name);
        tvAnimalName.setText(AnimalData.animalNames[index]);
        Typeface tfAnimalName = Typeface.createFromAsset(getAssets(), "font/Amerika Sans.ttf");
        tvAnimalName.setTypeface(tfAnimalName);
    }

    public void openScreen(Intent intent, Boolean needToFinish) {
        startActivity(intent);
        if (needToFinish) {
            finish();
        }
    }

    public void loadAds() {
        adView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding comes after setContentView so the annotated views exist when ButterKnife looks
        // them up.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause(){
        // The ad is paused before super.onPause and resumed after super.onResume, which keeps it
        // in step with the activity lifecycle.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }
}
