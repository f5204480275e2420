/*
 * Shows a list of 29 chemistry question titles and carries two ads whose unit ids come from a
 * realtime database. onCreate attaches one database listener per ad, starts the ads SDK, and binds
 * the titles and keys to a CustomAdapter. The interstitial listener passes each id it reads to
 * fireAds, which keeps a loaded ad in mInterstitialAd for onBackPressed to show once. The banner
 * listener rebuilds the AdView inside Banner. Back and the up arrow both return to
 * OnelinerCategory_Activity, and onDestroy detaches both listeners and destroys the banners.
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

public class Onelinerchemistry extends AppCompatActivity  {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    LinearLayout Banner;
    /**
     * The last ad unit ids read from the database: getUnit feeds the interstitial and getUnit2
     * feeds the banner.
     */
    String getUnit2;
    String getUnit;
    private final String TAG = "AdMob";
    private AdView mAdView;
    /**
     * Non-null only between a successful load and either the next back press or a failed load;
     * onBackPressed reads it to choose between showing the ad and leaving.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onelinerchemistry);
        // Assumes the theme provides an action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be assigned before setAds2 runs, because the banner listener adds its AdView to
        // this container.
        Banner = findViewById(R.id.banner_container);

        setAds("https://app-config.example/RailwayGKadmobAd/interstial");
        setAds2("https://app-config.example/RailwayGKadmobAd/bannerad");
        // The completion callback is empty, so no step here waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        // These titles pair with keys by index, so both arrays must keep the same length
        // and order; each holds 29 entries.
        String[] titles = {"रसायन विज्ञान प्रश्न 1", "	रसायन विज्ञान प्रश्न 2", "	रसायन विज्ञान प्रश्न 3", "	रसायन विज्ञान प्रश्न 4", "	रसायन विज्ञान प्रश्न 5", "	रसायन विज्ञान प्रश्न 6", "	रसायन विज्ञान प्रश्न 7", "	रसायन विज्ञान प्रश्न 8", "	रसायन विज्ञान प्रश्न 9", "	रसायन विज्ञान प्रश्न 10", "	रसायन विज्ञान प्रश्न 11", "	रसायन विज्ञान प्रश्न 12", "	रसायन विज्ञान प्रश्न 13", "	रसायन विज्ञान प्रश्न 14", "	रसायन विज्ञान प्रश्न 15", "	रसायन विज्ञान प्रश्न 16", "	रसायन विज्ञान प्रश्न 17", "	रसायन विज्ञान प्रश्न 18", "	रसायन विज्ञान प्रश्न 19", "	रसायन विज्ञान प्रश्न 20", "	रसायन विज्ञान प्रश्न 21", "	रसायन विज्ञान प्रश्न 22", "	रसायन विज्ञान प्रश्न 23", "	रसायन विज्ञान प्रश्न 24", "	रसायन विज्ञान प्रश्न 25", "	रसायन विज्ञान प्रश्न 26", "	रसायन विज्ञान प्रश्न 27", "	रसायन विज्ञान प्रश्न 28", "रसायन विज्ञान प्रश्न 29",};
        // Each key belongs to the title at the same index in titles; inserting or removing one
        // here shifts every later pairing.
        String[] keys = {"chemistry1", "	chemistry2", "	chemistry3", "	chemistry4", "	chemistry5", "	chemistry6", "	chemistry7", "	chemistry8", "	chemistry9", "	chemistry10", "	chemistry11", "	chemistry12", "	chemistry13", "	chemistry14", "	chemistry15", "	chemistry16", "	chemistry17", "	chemistry18", "	chemistry19", "	chemistry20", "	chemistry21", "	chemistry22", "	chemistry23", "	chemistry24", "	chemistry25", "	chemistry26", "	chemistry27", "	chemistry28"," Chemistry "};

        customAdapter = new CustomAdapter(this, titles, keys);
        // A LinearLayoutManager lists the rows top to bottom in array order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customAdapter);
    }
    // Reads the interstitial ad unit id from the database and loads the ad.
    public void setAds(String url)
    {
        // Gives the Firebase client the context it needs before any reference is created; setAds2
        // repeats the call.
        Firebase.setAndroidContext(this);
        Firebase mRef=new Firebase(url);
        interstitialRef = mRef;
        // A value listener fires once with the current value and again on every change, so one
        // screen can load several interstitials over its life.
        interstitialListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing value yields null, which is passed on to fireAds unchanged.
                getUnit=dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    /**
     * Starts an asynchronous load; the result arrives in one of the two callbacks below, not as a
     * return value.
     */
    private void fireAds(String getUnit) {
        InterstitialAd.load(this,getUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Stored so that the next back press shows this ad instead of leaving.
                mInterstitialAd=interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // Cleared so that after a failed load, back goes straight to the category screen.
                mInterstitialAd=null;
            }
        });
    }
    // Reads the banner ad unit id from the database and adds a banner to the layout.
    public void setAds2(String url)
    {
        Firebase.setAndroidContext(this);
        Firebase mRef2=new Firebase(url);
        // This listener runs on every change to the value, and each run puts a new AdView in
        // Banner in place of the old one.
        bannerRef = mRef2;
        bannerListener = mRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2=dataSnapshot.getValue(String.class);
                // A new AdView is built for each value read, and the unit id is set on it before
                // it is loaded.
                AdView mAdView2 = new AdView(Onelinerchemistry.this);
                mAdView2.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // Runs after the loop has destroyed each child; removing children inside the loop
                // would shift the indexes and skip views.
                Banner.removeAllViews();
                Banner.addView(mAdView2);
                // Both size and unit id are set on the view before loadAd is called.
                AdSize adSize = AdSize.BANNER;
                mAdView2.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView2.loadAd(adRequest);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    @Override
    public void onBackPressed() {
        // With a loaded ad, the first back press shows it and clears the field while the screen
        // stays open. A second press then takes the else branch and leaves.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Onelinerchemistry.this);
            mInterstitialAd = null;
        } else {
            // Opens the category screen explicitly and finishes this one, instead of relying on
            // the back stack.
            Intent intent=new Intent(Onelinerchemistry.this, OnelinerCategory_Activity.class);
            startActivity(intent);
            finish();
        }}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow exits the same way as a back press with no ad loaded; the interstitial is
        // never shown on this path.
        if (item.getItemId() == android.R.id.home){
            Intent intent=new Intent(Onelinerchemistry.this, OnelinerCategory_Activity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Relies on onCreate having run setAds and setAds2, so both references and both listeners
        // are set.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // Runs last, after all listener and banner cleanup.
        super.onDestroy();
    }
}
