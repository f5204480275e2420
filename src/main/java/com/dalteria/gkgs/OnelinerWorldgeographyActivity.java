/*
 * Shows a list of twenty-five world geography question sets together with a banner ad and an
 * interstitial ad, whose ad unit ids are read from two Firebase nodes. onCreate registers a value
 * listener on each node. The interstitial id flows through fireAds into mInterstitialAd, and the
 * banner id becomes a new AdView in the banner container. Back shows a pending interstitial once
 * and otherwise opens OnelinerCategory_Activity, and the up arrow always opens it. onDestroy
 * detaches both listeners using the references stored by setAds and setAds2, so those two calls
 * must run first.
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

public class OnelinerWorldgeographyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    CustomAdapter customAdapter;
    RecyclerView recyclerView;
    LinearLayout Banner;
    /**
     * Receives each new value from the interstitial node and is passed straight to fireAds.
     */
    String interstitialAdUnit;
    /**
     * Receives each new value from the banner node before it is applied to a fresh AdView.
     */
    String bannerAdUnit;
    private final String TAG = "AdMob";
    /**
     * Set by onAdLoaded and cleared by onAdFailedToLoad or by the back press that shows it, so a
     * non-null value means an ad is ready and has not yet been shown.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneliner_worldgeography);
        // Enables the up arrow, whose press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Looked up before setAds2 because the banner listener and onDestroy both work on this
        // container's children.
        Banner=findViewById(R.id.banner_container);

        String url1 = "https://quiz-app-db.example/RailwayGKadmobAd/interstial";
        // Registration returns at once, and the node value is delivered later through
        // onDataChange.
        setAds(url1);

        String url2 = "https://quiz-app-db.example/RailwayGKadmobAd/bannerad";
        setAds2(url2);

        // Nothing here depends on initialization finishing, since the completion callback is
        // empty.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        // The layout manager and adapter are attached after both arrays are built.
        recyclerView = findViewById(R.id.recyclerview);

        // The titles and keys are parallel arrays: the title at index i opens the data named by the
        // key at index i. Adding a set means appending to both, for example a 26th title together
        // with worldgeography26.
        String[] titles = {"विश्व भूगोल प्रश्न 1",
                            "\tविश्व भूगोल प्रश्न 2",
                             "\tविश्व भूगोल प्रश्न 3",
                            "\tविश्व भूगोल प्रश्न 4",
                            "\tविश्व भूगोल प्रश्न 5",
                            "\tविश्व भूगोल प्रश्न 6",
                            "\tविश्व भूगोल प्रश्न 7",
                            "\tविश्व भूगोल प्रश्न 8",
                            "\tविश्व भूगोल प्रश्न 9",
                            "\tविश्व भूगोल प्रश्न 10",
                            "\tविश्व भूगोल प्रश्न 11",
                            "\tविश्व भूगोल प्रश्न 12",
                            "\tविश्व भूगोल प्रश्न 13",
                            "\tविश्व भूगोल प्रश्न 14",
                            "\tविश्व भूगोल प्रश्न 15",
                            "\tविश्व भूगोल प्रश्न 16",
                            "\tविश्व भूगोल प्रश्न 17",
                            "\tविश्व भूगोल प्रश्न 18",
                            "\tविश्व भूगोल प्रश्न 19",
                            "\tविश्व भूगोल प्रश्न 20",
                            "\tविश्व भूगोल प्रश्न 21",
                            "\tविश्व भूगोल प्रश्न 22",
                            "\tविश्व भूगोल प्रश्न 23",
                            "\tविश्व भूगोल प्रश्न 24",
                            "\tविश्व भूगोल प्रश्न 25"};


        String[] keys = {"worldgeography1",
                "\tworldgeography2",
                "\tworldgeography3",
                "\tworldgeography4",
                "\tworldgeography5",
                "\tworldgeography6",
                "\tworldgeography7",
                "\tworldgeography8",
                "\tworldgeography9",
                "\tworldgeography10",
                "\tworldgeography11",
                "\tworldgeography12",
                "\tworldgeography13",
                "\tworldgeography14",
                "\tworldgeography15",
                "\tworldgeography16",
                "\tworldgeography17",
                "\tworldgeography18",
                "\tworldgeography19",
                "\tworldgeography20",
                "\tworldgeography21",
                "\tworldgeography22",
                "\tworldgeography23",
                "\tworldgeography24",
                "\tworldgeography25"};

        // Rows come from the two arrays in index order; for example, row 3 pairs the third title
        // with the key worldgeography3, leading tab included.
        customAdapter = new CustomAdapter(this,titles,keys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);

    }

    /**
     * The listener stays attached until the screen is destroyed, so each update of the stored ID
     * triggers another fireAds call with the new value.
     */
    public void setAds(String url) {

        // The Firebase client must have the Android context before any reference is created.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node is absent, the value is null, and it is passed to fireAds as is.
                interstitialAdUnit = dataSnapshot.getValue(String.class);
                fireAds(interstitialAdUnit);

            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        };
        // The reference and listener are kept together because onDestroy removes the listener from
        // this same reference.
        interstitialRef = reference;
        interstitialListener = reference.addValueEventListener(postListener);
    }
    private void fireAds(String unitID) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is loaded asynchronously, so a back press before onAdLoaded finds mInterstitialAd
        // null and leaves the screen without an ad.
        InterstitialAd.load(this,unitID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // A later successful load replaces any ad still held here that has not been shown.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // Clearing here means a failed reload also drops an earlier ad that was loaded but
                // not yet shown.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Each onDataChange creates a new AdView, so a later change to the stored ID replaces the
     * earlier banner.
     */
    public void setAds2(String url) {

        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);

        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bannerAdUnit = dataSnapshot.getValue(String.class);
                // A new AdView is needed for each value because an AdView's ad unit id can be set
                // only once.
                AdView mAdView= new AdView(OnelinerWorldgeographyActivity.this);
                mAdView.setAdUnitId(bannerAdUnit);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // Old banners are destroyed before they are removed, so a detached view does not
                // keep loading; the cast holds because this listener is the only code that adds
                // children.
                Banner.removeAllViews();
                Banner.addView(mAdView);
                AdSize adSize = AdSize.BANNER;
                // The unit id and size must both be set before loadAd, so the request is made
                // last.
                mAdView.setAdSize(adSize);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        };

        bannerRef = reference;
        // The same listener object is returned and kept, so onDestroy can detach exactly this
        // registration.
        bannerListener = reference.addValueEventListener(postListener);
    }

    @Override
    public void onBackPressed() {

        // When an ad is ready, this press only shows it and clears the field, leaving the user on
        // this screen. The following press sees null and opens OnelinerCategory_Activity.
        if(mInterstitialAd!=null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;

        }
        else{
            // The category screen is started explicitly and this one is finished, instead of
            // relying on the back stack.
            Intent i=new Intent(OnelinerWorldgeographyActivity.this,OnelinerCategory_Activity.class);
            startActivity(i);
            finish();
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Navigates for the up arrow and then still returns whatever the superclass gives for the
        // same item.
        if(item.getItemId()==android.R.id.home) {
            Intent i=new Intent(OnelinerWorldgeographyActivity.this,OnelinerCategory_Activity.class);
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
        // The superclass is called only after this screen's listeners and banners have been
        // released.
        super.onDestroy();
    }
}
