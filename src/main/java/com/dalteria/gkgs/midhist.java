/*
 * Shows a menu of eleven buttons, each of which opens History19 and closes this screen. It also
 * shows a banner ad and an interstitial ad whose unit ids are read from a Firebase Realtime
 * Database. onCreate finds the banner container, registers two value listeners through setAds and
 * setAds2, starts the ads SDK and binds the buttons. The interstitial listener hands each id to
 * fireAds, which keeps the loaded ad in mInterstitialAd for onBackPressed to show. The banner
 * listener puts a new AdView into Banner for each id, and onDestroy removes both listeners and
 * destroys that banner.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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

public class midhist extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    /**
     * These are the objects returned by addValueEventListener, and removeEventListener in
     * onDestroy needs these same objects, since a newly built anonymous listener would not match.
     */
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Each button is bound in onCreate to R.id.IndMidhist1 through IndMidhist11, with its own
     * click handler, and the fields are written only there.
     */
    private Button IndMidHist1;
    private Button IndMidHist2;
    private Button IndMidHist3;
    private Button IndMidHist4;
    private Button IndMidHist5;
    private Button IndMidHist6;
    private Button IndMidHist7;
    private Button IndMidHist8;
    private Button IndMidHist9;
    private Button IndMidHist10;
    private Button IndMidHist11;
    private AdView mAdView;
    /**
     * Stays null until fireAds gets a loaded ad and is set back to null when a load fails, so
     * onBackPressed checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag for the load results reported in fireAds.
     */
    private final String TAG = "AdMob";

    /**
     * Builds the screen in this order: layout, up arrow, banner container, ad listeners, ads SDK
     * start, then the eleven button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_midhist);

        // Home-as-up makes the arrow send android.R.id.home, which onOptionsItemSelected turns
        // into a move to History.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner is set before setAds2 registers its listener, so the listener's callback and
        // onDestroy have a container to work on.
        Banner = findViewById(R.id.banner_container);
        // Each call leaves a listener registered until onDestroy, so an id changed in the database
        // while this screen is open reaches the ads straight away.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");
        setAds2("https://app-database.example/RailwayGKadmobAd/bannerad");
        // The completion callback is empty, and the ad requests started above are not held back
        // for it.
        MobileAds.initialize(midhist.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        IndMidHist1 = findViewById(R.id.IndMidhist1);
        // Starting History19 and then calling finish() takes this screen off the back stack, so
        // Back from History19 does not come back here.
        IndMidHist1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button opens History19, the set in the app.
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        // Buttons 2 to 11 repeat the handler of button 1 exactly.
        IndMidHist2 = findViewById(R.id.IndMidhist2);
        IndMidHist2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist3 = findViewById(R.id.IndMidhist3);
        IndMidHist3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist4 = findViewById(R.id.IndMidhist4);
        IndMidHist4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist5 = findViewById(R.id.IndMidhist5);
        IndMidHist5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist6 = findViewById(R.id.IndMidhist6);
        IndMidHist6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist7 = findViewById(R.id.IndMidhist7);
        IndMidHist7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist8 = findViewById(R.id.IndMidhist8);
        IndMidHist8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist9 = findViewById(R.id.IndMidhist9);
        IndMidHist9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist10 = findViewById(R.id.IndMidhist10);
        IndMidHist10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });

        IndMidHist11 = findViewById(R.id.IndMidhist11);
        IndMidHist11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(midhist.this, History19.class);
                startActivity(intent);
                finish();
            }
        });
    }
    // Reads the interstitial ad unit id from the database and loads the ad
    public void setAds(String url) {
        // The legacy Firebase client needs an Android context before any reference is built, which
        // is why setAds and setAds2 each call this first.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        // The listener fires once with the stored value and again on each later change, so every
        // change starts a new interstitial load through fireAds.
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue gives null when the node holds no value, and the result goes to fireAds
                // unchanged and is kept in getUnit.
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    private void fireAds(String adUnit) {
        // The load is asynchronous: this call returns at once and the outcome arrives later in one
        // of the two callbacks below.
        InterstitialAd.load(midhist.this, adUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // A later load overwrites an earlier ad, so onBackPressed shows the most recently
                // loaded one.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field after a failure stops onBackPressed from showing an ad left
                // over from an earlier load.
                mInterstitialAd = null;
            }
        });
    }

    // Reads the banner ad unit id from the database and adds a banner to the layout
    public void setAds2(String url) {
        Firebase.setAndroidContext(this);
        Firebase reference2 = new Firebase(url);
        // This runs on every change to the stored banner unit, and each run puts a new AdView in
        // Banner in place of the old one.
        bannerRef = reference2;
        bannerListener = reference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2 = dataSnapshot.getValue(String.class);
                // A fresh AdView is built for each id, because an AdView's unit id can be set only
                // once.
                AdView mAdView = new AdView(midhist.this);
                mAdView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // destroy() releases the ad but leaves the view in place, so the child count holds
                // steady and the loop above reaches every index; removeAllViews then empties
                // Banner before the new view is added.
                Banner.removeAllViews();
                Banner.addView(mAdView);
                // The size and unit id must both be set before loadAd. Here the size is set after
                // addView, which still comes before the request.
                mAdView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }
    /**
     * getUnit and getUnit2 hold the last interstitial and banner ids read, and Banner is the
     * container holding the current banner AdView.
     */
    String getUnit,getUnit2;
    LinearLayout Banner;
    /**
     * Shows the interstitial if one has loaded, then starts History without waiting for the ad to
     * close and finishes this screen. The super method is not called, so the default Back handling
     * does not run.
     */
    public void onBackPressed() {
        if(mInterstitialAd != null){
            mInterstitialAd.show(midhist.this);
        }
        Intent intent = new Intent(midhist.this, History.class);
        startActivity(intent);
        finish();
    }

    /**
     * Only the up arrow is handled here: for it the move to History is made, and super's result is
     * still returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(midhist.this, History.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Both references were stored in onCreate by setAds and setAds2, before the buttons were
        // bound.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // super.onDestroy runs only after this screen's listeners and banner have been released.
        super.onDestroy();
    }
}
