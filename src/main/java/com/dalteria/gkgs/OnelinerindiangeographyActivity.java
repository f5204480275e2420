/*
 * Shows a list of 31 Indian geography question titles alongside an interstitial ad and a banner ad
 * whose unit ids are read from a realtime database. onCreate attaches both database listeners,
 * starts the ads SDK, and hands the paired titles and keys to a CustomAdapter. Each interstitial
 * id goes to fireAds, whose callbacks set or clear mInterstitialAd. onBackPressed uses that field
 * to show the ad once before leaving. Each banner id replaces the AdView held in Banner. Both
 * exits lead to OnelinerCategory_Activity, and onDestroy removes the listeners and destroys the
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

public class OnelinerindiangeographyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    LinearLayout Banner;
    /**
     * The most recent unit ids from the database: getUnit2 for the banner, getUnit for the
     * interstitial.
     */
    String getUnit2;
    String getUnit;
    private AdView mAdView;
    /**
     * Set only by a successful load; cleared by a failed load or after being shown, which makes
     * onBackPressed navigate instead.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "AdMob";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onelinerindiangeography);
        // Needs an action bar from the theme; the home arrow turned on here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Assigned before setAds2 so the banner listener always has a container to fill.
        Banner = findViewById(R.id.banner_container);

        setAds("https://app-config.example/RailwayGKadmobAd/interstial");
        setAds2("https://app-config.example/RailwayGKadmobAd/bannerad");
        // Nothing waits on this empty completion callback, so the ad loads are not ordered after
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

                recyclerView = findViewById(R.id.recyclerview);
        // These titles pair with keys by index, so both arrays must keep the same length
        // and order; each holds 31 entries.
        String[] titles = {"भारतीय भूगोल प्रश्न 1", "	भारतीय भूगोल प्रश्न 2", "	भारतीय भूगोल प्रश्न 3", "	भारतीय भूगोल प्रश्न 4", "	भारतीय भूगोल प्रश्न 5", "	भारतीय भूगोल प्रश्न 6", "	भारतीय भूगोल प्रश्न 7", "	भारतीय भूगोल प्रश्न 8", "	भारतीय भूगोल प्रश्न 9", "	भारतीय भूगोल प्रश्न 10", "	भारतीय भूगोल प्रश्न 11", "	भारतीय भूगोल प्रश्न 12", "	भारतीय भूगोल प्रश्न 13", "	भारतीय भूगोल प्रश्न 14", "	भारतीय भूगोल प्रश्न 15", "	भारतीय भूगोल प्रश्न 16", "	भारतीय भूगोल प्रश्न 17", "	भारतीय भूगोल प्रश्न 18", "	भारतीय भूगोल प्रश्न 19", "	भारतीय भूगोल प्रश्न 20", "	भारतीय भूगोल प्रश्न 21", "	भारतीय भूगोल प्रश्न 22", "	भारतीय भूगोल प्रश्न 23", "	भारतीय भूगोल प्रश्न 24", "	भारतीय भूगोल प्रश्न 25", "	भारतीय भूगोल प्रश्न 26", "	भारतीय भूगोल प्रश्न 27", "	भारतीय भूगोल प्रश्न 28", "	भारतीय भूगोल प्रश्न 29", "	भारतीय भूगोल प्रश्न 30", "	भारतीय भूगोल प्रश्न 31"};
        // Each key belongs to the title at the same index in titles; adding a title means
        // adding its key at the same position.
        String[] keys = {"indiangeography1", "	indiangeography2", "	indiangeography3", "	indiangeography4", "	indiangeography5", "	indiangeography6", "	indiangeography7", "	indiangeography8", "	indiangeography9", "	indiangeography10", "	indiangeography11", "	indiangeography12", "	indiangeography13", "	indiangeography14", "	indiangeography15", "	indiangeography16", "	indiangeography17", "	indiangeography18", "	indiangeography19", "	indiangeography20", "	indiangeography21", "	indiangeography22", "	indiangeography23", "	indiangeography24", "	indiangeography25", "	indiangeography26", "	indiangeography27", "	indiangeography28", "	indiangeography29", "	indiangeography30", "	Indiangeography"};

        customAdapter = new CustomAdapter(this, titles, keys);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows appear in a vertical list in the same order as the arrays.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(customAdapter);
    }
    // Reads the interstitial ad unit id from the database and loads the ad.
    public void setAds(String url)
    {
        // Gives the Firebase client its context before any reference is built; setAds2 makes the
        // same call again.
        Firebase.setAndroidContext(this);
        Firebase mRef=new Firebase(url);
        interstitialRef = mRef;
        // A value listener is called with the current value right away and then after each change,
        // so every change triggers a new interstitial load.
        interstitialListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when the database holds no value; it goes to fireAds as is.
                getUnit=dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    /**
     * Asynchronous: the outcome is delivered later to onAdLoaded or onAdFailedToLoad, and this
     * method returns at once.
     */
    private void fireAds(String getUnit) {
        InterstitialAd.load(this,getUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Kept for onBackPressed, which shows it on the next back press.
                mInterstitialAd=interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // A failed load leaves no ad, so back navigates directly.
                mInterstitialAd=null;
            }
        });
    }
    // Reads the banner ad unit id from the database and adds a banner to the layout.
    public void setAds2(String url)
    {
        Firebase.setAndroidContext(this);
        Firebase mRef2=new Firebase(url);
        // The listener stays attached for the screen's life, so each data change puts a new
        // AdView in Banner in place of the old one.
        bannerRef = mRef2;
        bannerListener = mRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2=dataSnapshot.getValue(String.class);
                // Every value read gets its own new AdView, with the unit id set before loading.
                AdView mAdView2 = new AdView(OnelinerindiangeographyActivity.this);
                mAdView2.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // Clearing happens after the destroy loop because removing views mid-loop would
                // change the child indexes and skip some views.
                Banner.removeAllViews();
                Banner.addView(mAdView2);
                // Size is set along with the unit id before the request is sent.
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
        // Example: with an ad loaded, the first press shows it and nulls the field while this
        // screen stays. The second press finds the field null and leaves.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(OnelinerindiangeographyActivity.this);
            mInterstitialAd = null;
        } else {
            // Starts the category screen directly and finishes this one, rather than popping the
            // back stack.
            Intent intent=new Intent(OnelinerindiangeographyActivity.this, OnelinerCategory_Activity.class);
            startActivity(intent);
            finish();
        }}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow always leaves at once and never shows the interstitial.
        if (item.getItemId() == android.R.id.home){
            Intent intent=new Intent(OnelinerindiangeographyActivity.this, OnelinerCategory_Activity.class);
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
        // Both references and listeners come from setAds and setAds2 in onCreate, so they are set
        // by the time this runs.
        bannerRef.removeEventListener(bannerListener);
        // Each banner is destroyed here but left attached to the container.
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // Called after all listener and banner cleanup has finished.
        super.onDestroy();
    }
}
