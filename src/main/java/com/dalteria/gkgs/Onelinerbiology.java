/*
 * Shows a list of biology question sets and serves two ads whose unit ids are read from a Firebase
 * database. onCreate builds a RecyclerView with CustomAdapter from two arrays paired by index, and
 * starts value listeners for an interstitial id and a banner id. The interstitial listener loads
 * an ad into mInterstitialAd, which onBackPressed shows once before any navigation. The banner
 * listener rebuilds the AdView inside the Banner container on every value. Back and the up arrow
 * lead to OnelinerCategory_Activity, and onDestroy removes both listeners and destroys the
 * banners.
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

public class Onelinerbiology extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    /**
     * Container for the banner; both the banner listener and onDestroy cast each of its children
     * to AdView, so only AdViews should be added to it.
     */
    LinearLayout Banner;
    private AdView mAdView;
    private final String TAG = "AdMob";
    /**
     * Latest ad unit ids read from the database; getUnit is handed to fireAds and getUnit2 to the
     * new AdView.
     */
    String getUnit,getUnit2;
    /**
     * Set when an interstitial finishes loading and set to null on a load failure or after
     * showing; onBackPressed decides between showing and navigating from it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or Banner and recyclerView come back null.
        setContentView(R.layout.activity_onelinerbiology);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Banner is looked up before setAds2 starts its listener, since that listener's callback
        // adds views to it.
        Banner = findViewById(R.id.banner_container);
        setAds("https://quiz-config.example/RailwayGKadmobAd/interstial");
        setAds2("https://quiz-config.example/RailwayGKadmobAd/bannerad");
        // The completion listener does nothing, and the ad loads started from the database
        // callbacks do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        recyclerView =findViewById(R.id.recyclerview);

        // Row titles shown in the list. Entry i is shown beside keys[i], so adding or
        // removing a title needs the matching key at the same position.
        String[] titles = {
                "जीव विज्ञान प्रश्न 1",

                "	जीव विज्ञान प्रश्न 2",

                "	जीव विज्ञान प्रश्न 3",

                "	जीव विज्ञान प्रश्न 4",

                "	जीव विज्ञान प्रश्न 5",

                "	जीव विज्ञान प्रश्न 6",

                "	जीव विज्ञान प्रश्न 7",

                "	जीव विज्ञान प्रश्न 8",

                "	जीव विज्ञान प्रश्न 9",

                "	जीव विज्ञान प्रश्न 10",

                "	जीव विज्ञान प्रश्न 11",

                "	जीव विज्ञान प्रश्न 12",

                "	जीव विज्ञान प्रश्न 13",

                "	जीव विज्ञान प्रश्न 14",

                "	जीव विज्ञान प्रश्न 15",

                "	जीव विज्ञान प्रश्न 16",

                "	जीव विज्ञान प्रश्न 17",

                "	जीव विज्ञान प्रश्न 18",

                "	जीव विज्ञान प्रश्न 19",

                "	जीव विज्ञान प्रश्न 20",

                "	जीव विज्ञान प्रश्न 21",

                "	जीव विज्ञान प्रश्न 22",

                "	जीव विज्ञान प्रश्न 23",

                "	जीव विज्ञान प्रश्न 24",

                "	जीव विज्ञान प्रश्न 25",

                "	जीव विज्ञान प्रश्न 26",

                "	जीव विज्ञान प्रश्न 27",

                "	जीव विज्ञान प्रश्न 28",

                "	जीव विज्ञान प्रश्न 29",

                "	जीव विज्ञान प्रश्न 30",

                "	जीव विज्ञान प्रश्न 31",

                "	जीव विज्ञान प्रश्न 32",

                "	जीव विज्ञान प्रश्न 33",

                "	जीव विज्ञान प्रश्न 34",

                "	जीव विज्ञान प्रश्न 35",

                "	जीव विज्ञान प्रश्न 36",

                "	जीव विज्ञान प्रश्न 37",

                "	जीव विज्ञान प्रश्न 38",

                "	जीव विज्ञान प्रश्न 39",

                "	जीव विज्ञान प्रश्न 40",

                "	जीव विज्ञान प्रश्न 41",

                "	जीव विज्ञान प्रश्न 42",

                "	जीव विज्ञान प्रश्न 43",

                "	जीव विज्ञान प्रश्न 44",

                "	जीव विज्ञान प्रश्न 45",

                "	जीव विज्ञान प्रश्न 46",

                "	जीव विज्ञान प्रश्न 47",
        };
        // Paired with titles by index, so both arrays must keep the same length and order. Every
        // entry after the first starts with a tab character, and the last entry is "Biology"
        // rather than a numbered key, so the value for a row is not always its name's number.
        String[] keys = {
                "biology1",

                "	biology2",

                "	biology3",

                "	biology4",

                "	biology5",

                "	biology6",

                "	biology7",

                "	biology8",

                "	biology9",

                "	biology10",

                "	biology11",

                "	biology12",

                "	biology13",

                "	biology14",

                "	biology15",

                "	biology16",

                "	biology17",

                "	biology18",

                "	biology19",

                "	biology20",

                "	biology21",

                "	biology22",

                "	biology23",

                "	biology24",

                "	biology25",

                "	biology26",

                "	biology27",

                "	biology28",

                "	biology29",

                "	biology30",

                "	biology31",

                "	biology32",

                "	biology33",

                "	biology34",

                "	biology35",

                "	biology36",

                "	biology37",

                "	biology38",

                "	biology39",

                "	biology40",

                "	biology41",

                "	biology42",

                "	biology43",

                "	biology44",

                "	biology45",

                "	biology46",

                "	Biology",

        };
        // Each row i gets titles[i] and keys[i], so the two arrays must stay the same length.
        customAdapter = new CustomAdapter(this,titles,keys);
        // A LinearLayoutManager lays the rows out in a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);

    }

    // Reads the interstitial ad unit id from the database and loads the ad with it
    public void setAds(String adsUrl){
        // The Firebase client needs the Android context before a reference is created; setAds2
        // sets it again for its own reference.
        Firebase.setAndroidContext(this);
        Firebase firebase= new Firebase(adsUrl);
        interstitialRef = firebase;
        // The returned listener is kept for onDestroy. It is called with the current value and
        // again on every later change, so each change to the stored id starts a new interstitial
        // load.
        interstitialListener = firebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit = dataSnapshot.getValue(String.class);
                // Each load that succeeds replaces the ad held in mInterstitialAd, so only the
                // newest one is shown.
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    private void  fireAds(String  getUnit){
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading runs asynchronously; until onAdLoaded runs, mInterstitialAd stays null and a
        // back press navigates without an ad.
        InterstitialAd.load(this,getUnit, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG,  loadAdError.getMessage());
                // A failed load drops any ad held from an earlier id, so the next back press
                // navigates.
                mInterstitialAd = null;
            }
        });
    }


    // Reads the banner ad unit id from the database and adds a banner to the container
    public void  setAds2(String  adsUrl2){
        Firebase.setAndroidContext(this);
        Firebase mRef  = new Firebase(adsUrl2);
        // Every change to the stored value runs this body again, and its new AdView replaces the
        // one in the container.
        bannerRef = mRef;
        bannerListener = mRef.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2 = dataSnapshot.getValue(String.class);
                // The AdView is built with the activity as its context, so it belongs to this
                // screen and is destroyed with it.
                AdView adView = new AdView(Onelinerbiology.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                Banner.removeAllViews();
                Banner.addView(adView);
                // The size is set and the request sent after the view is in the container;
                // AdSize.BANNER is the standard 320x50 dp banner.
                AdSize adSize = AdSize.BANNER;
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When an ad is held, pressing back only shows it and clears it, so the next back press
        // navigates.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
        }else {
            // Starting the category screen and finishing this one, instead of calling
            // super.onBackPressed, makes back lead there whatever screen opened this one.
            Intent intent = new Intent(this, OnelinerCategory_Activity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the up arrow enabled in onCreate; it goes to the same screen as
        // back but never shows the interstitial.
        if (item.getItemId()==android.R.id.home)
        {
            Intent intent = new Intent(this,OnelinerCategory_Activity.class);
            startActivity(intent);
            finish();

        }

        // super still runs after finish for the home item, and its result is what the method
        // returns.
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
        // super.onDestroy runs last, after the listeners are removed and the banners are
        // destroyed.
        super.onDestroy();
    }
}
