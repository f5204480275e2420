/*
 * Shows a list of fifteen question sets with a banner ad and an interstitial ad, whose ad unit ids
 * are read from two Firebase nodes. onCreate attaches a value listener to each node. The
 * interstitial listener hands its id to fireAds, which stores the loaded ad in mInterstitialAd,
 * and the banner listener rebuilds the AdView inside the banner container. onBackPressed shows a
 * pending interstitial once and otherwise returns to OnelinerHistoryActivity. onDestroy detaches
 * both listeners, so it relies on onCreate having stored both references.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class OnelinerOldIndianHistActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    CustomAdapter customAdapter;
    RecyclerView recyclerView;
    LinearLayout Banner;
    /**
     * Holds the last value read from the interstitial node; it stays null until the first
     * onDataChange arrives.
     */
    String interstitialAdUnit;
    String bannerAdUnit;
    private final String TAG = "AdMob";
    /**
     * Non-null only from a successful load until the back press that shows it; onAdFailedToLoad
     * and onBackPressed both set it back to null.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onelineroldindianhist);
        // The up arrow enabled here is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be looked up before setAds2 runs, because the banner listener adds views to this
        // container and onDestroy walks its children.
        Banner=findViewById(R.id.banner_container);

        String url1 = "https://quiz-app-db.example/RailwayGKadmobAd/interstial";
        // Only registers a listener; the value arrives asynchronously, so both ad unit fields are
        // still null when onCreate returns.
        setAds(url1);

        String url2 = "https://quiz-app-db.example/RailwayGKadmobAd/bannerad";
        setAds2(url2);

        // The completion callback is empty, so nothing in this screen waits for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        recyclerView = findViewById(R.id.recyclerview);

        // The titles and keys are read as parallel arrays: entry i of one pairs with entry i of the
        // other, so both must keep the same length and order.
        String[] titles = {"प्राचीन भारतीय इतिहास 1",
                "\tप्राचीन भारतीय इतिहास 2",
                "\tप्राचीन भारतीय इतिहास 3",
                "\tप्राचीन भारतीय इतिहास 4",
                "\tप्राचीन भारतीय इतिहास 5",
                "\tप्राचीन भारतीय इतिहास 6",
                "\tप्राचीन भारतीय इतिहास 7",
                "\tप्राचीन भारतीय इतिहास 8",
                "\tप्राचीन भारतीय इतिहास 9",
                "\tप्राचीन भारतीय इतिहास 10",
                "\tप्राचीन भारतीय इतिहास 11",
                "\tप्राचीन भारतीय इतिहास 12",
                "\tप्राचीन भारतीय इतिहास 13",
                "\tप्राचीन भारतीय इतिहास 14",
                "\tप्राचीन भारतीय इतिहास 15"};


        // The keys are passed on exactly as written, leading tab included, so any lookup built from
        // them receives that same text.
        String[] keys = {"IndOldHist 1",
                "\tIndOldHist 2",
                "\tIndOldHist 3",
                "\tIndOldHist 4",
                "\tIndOldHist 5",
                "\tIndOldHist 6",
                "\tIndOldHist 7",
                "\tIndOldHist 8",
                "\tIndOldHist 9",
                "\tIndOldHist 10",
                "\tIndOldHist 11",
                "\tIndOldHist 12",
                "\tIndOldHist 13",
                "\tIndOldHist 14",
                "\tIndOldHist 15"};


        // The adapter receives the two arrays as they are, and index i of each describes the same
        // row.
        customAdapter = new CustomAdapter(this,titles,keys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);

    }

    public void setAds(String url) {

        // The Firebase client needs the Android context before the reference on the next line is
        // built.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Yields null when the node holds no value.
                interstitialAdUnit = dataSnapshot.getValue(String.class);
                // Every change to the node starts another load, and whichever load finishes later
                // overwrites mInterstitialAd.
                fireAds(interstitialAdUnit);

            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        };
        interstitialRef = reference;
        // addValueEventListener returns the listener it was given, and keeping it lets onDestroy
        // detach exactly this registration.
        interstitialListener = reference.addValueEventListener(postListener);
    }
    private void fireAds(String unitID) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded runs; a back
        // press before then navigates away without an ad.
        InterstitialAd.load(this,unitID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Registers a persistent listener; each onDataChange builds a new AdView that replaces the
     * one in the banner container.
     */
    public void setAds2(String url) {

        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bannerAdUnit = dataSnapshot.getValue(String.class);
                // A fresh AdView is built on every change because an AdView accepts its ad unit id
                // only once.
                AdView mAdView= new AdView(OnelinerOldIndianHistActivity.this);
                mAdView.setAdUnitId(bannerAdUnit);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // Children are destroyed before removal so that detached banners stop loading; the
                // cast holds because only this listener adds children here.
                Banner.removeAllViews();
                Banner.addView(mAdView);
                AdSize adSize = AdSize.BANNER;
                // Both the size and the unit id must be set before loadAd, which is why the
                // request is built only after them.
                mAdView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        };

        bannerRef = reference;
        bannerListener = reference.addValueEventListener(postListener);
    }

    @Override
    public void onBackPressed() {

        // A back press that shows the ad clears it and stays on this screen, so the next press
        // finds null and takes the else branch. For example, with an ad loaded, the first press
        // shows the ad and the second press opens OnelinerHistoryActivity.
        if(mInterstitialAd!=null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;

        }
        else{
            // The parent list is opened explicitly and this screen is finished, instead of using
            // the default back behaviour.
            Intent i=new Intent(OnelinerOldIndianHistActivity.this,OnelinerHistoryActivity.class);
            startActivity(i);
            finish();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow always returns to the history list, whether or not an interstitial is
        // waiting.
        if(item.getItemId()==android.R.id.home) {
            Intent i=new Intent(OnelinerOldIndianHistActivity.this,OnelinerHistoryActivity.class);
            startActivity(i);
            finish();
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
        // Called last, after the listeners and banners tied to this screen have been released.
        super.onDestroy();
    }
}
