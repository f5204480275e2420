/*
 * Shows a scrolling list of physics question sets and displays two ads whose unit ids are read
 * from a realtime database. onCreate registers two value listeners. One loads an interstitial into
 * mInterstitialAd, and the other builds a banner inside Banner. Each runs again whenever its
 * stored id changes. The rows come from the parallel title and keys arrays passed to
 * CustomAdapter. Back and the up arrow both return to OnelinerCategory_Activity, except that back
 * first shows an interstitial if one is loaded, and onDestroy relies on setAds and setAds2 having
 * run in onCreate.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Onelinerphysics extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;

    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    /**
     * Null until an interstitial loads, and reset to null after a failed load or after back has
     * shown it; onBackPressed reads it to choose between showing the ad and leaving.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    LinearLayout Banner;
    private final String TAG = "AdMob";

    /**
     * The latest unit ids read by the interstitial listener and the banner listener, overwritten
     * on every data change.
     */
    String getUnit, getUnit2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onelinerphysics);


        // Together these show the up arrow, whose clicks reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true); //show icon
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up before setAds2 so that the banner listener already has a container when its
        // first value arrives.
        Banner = findViewById(R.id.banner_container);

        setAds("https://quiz-db.example/RailwayGKadmobAd/interstial");

        setAds2("https://quiz-db.example/RailwayGKadmobAd/bannerad");

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        recyclerView = findViewById(R.id.recyclerview);
        // Row i of this list opens the category at keys[i], so both arrays must
        // stay the same length and in the same order.
        String[] title = {"भौतिक विज्ञान प्रश्न 1", "	भौतिक विज्ञान प्रश्न 2",
                "	भौतिक विज्ञान प्रश्न 3", "	भौतिक विज्ञान प्रश्न 4",
                "	भौतिक विज्ञान प्रश्न 5", "	भौतिक विज्ञान प्रश्न 6",
                "	भौतिक विज्ञान प्रश्न 7", "	भौतिक विज्ञान प्रश्न 8",
                "	भौतिक विज्ञान प्रश्न 9",
                "	भौतिक विज्ञान प्रश्न 10", "	भौतिक विज्ञान प्रश्न 11",
                "	भौतिक विज्ञान प्रश्न 12", "	भौतिक विज्ञान प्रश्न 13",
                "	भौतिक विज्ञान प्रश्न 14",
                "	भौतिक विज्ञान प्रश्न 15", "	भौतिक विज्ञान प्रश्न 16",
                "	भौतिक विज्ञान प्रश्न 17", "	भौतिक विज्ञान प्रश्न 18",

        };


        String keys[] = {"physics1", "	physics2",
                "	physics3", "	physics4", "	physics5", "	physics6",
                "	physics7", "	physics8", "	physics9", "	physics10",
                "	physics11", "	physics12", "	physics13",
                "	physics14", "	physics15", "	physics16",
                "	physics17", "Physics18",

        };

        // The adapter gets both arrays; a row's position picks its key, for example the first row
        // "भौतिक विज्ञान प्रश्न 1" goes with "physics1".
        customAdapter = new CustomAdapter(this, title, keys);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);

    }


    /**
     * Listens at ad_url and passes the stored string to fireAds as an interstitial unit id, on the
     * first value and on every later change.
     */
    public void setAds(String ad_url){

        // The Firebase client needs an Android context before a reference can be built.
        Firebase.setAndroidContext(this);
        Firebase refUrl = new Firebase(ad_url);
        interstitialRef = refUrl;
        interstitialListener = refUrl.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot postdata) {
                getUnit = postdata.getValue(String.class);
                fireAds(getUnit);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /**
     * The load is asynchronous and mInterstitialAd changes only later, inside the callback, so a
     * back press before then finds it null and leaves at once.
     */
    private void fireAds(String getunit) {


        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(Onelinerphysics.this, getunit, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // A failed load for a new id also drops any ad that loaded earlier under the old
                // id.
                mInterstitialAd = null;

            }
        });
    }



    /**
     * Each data change creates another AdView that replaces the one in Banner, so the container
     * holds one banner.
     */
    public void setAds2(String ad_url){

        Firebase.setAndroidContext(this);
        Firebase refUrl = new Firebase(ad_url);
        bannerRef = refUrl;
        bannerListener = refUrl.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot postdata) {
                getUnit2 = postdata.getValue(String.class);
                mAdView = new AdView(Onelinerphysics.this);
                mAdView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                Banner.removeAllViews();
                Banner.addView(mAdView);


                // Size and unit id must both be set before loadAd, which is why the request is
                // built and sent last.
                mAdView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }


    @Override
    public void onBackPressed() {
        // With a loaded ad, the first back press shows it and clears the field without leaving;
        // the next press finds null and opens the category screen.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;

        } else {
            Intent i = new Intent(Onelinerphysics.this, OnelinerCategory_Activity.class);
            startActivity(i);
            finish();
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow always opens the category screen and finishes; afterwards the method
            // still returns whatever super reports.
            case android.R.id.home: {
                Intent i = new Intent(Onelinerphysics.this, OnelinerCategory_Activity.class);
                startActivity(i);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // Called after the cleanup so the listeners and banners are released while the views still
        // exist.
        super.onDestroy();
    }
}
