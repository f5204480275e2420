/*
 * Shows a menu of eleven buttons that open HistoryNewIndian screens, closing this one as they do,
 * with a banner ad and an interstitial ad whose unit ids come from a Firebase Realtime Database.
 * onCreate sets up the up arrow and the banner container, then registers value listeners through
 * setAds and setAds2 before binding the buttons. Each interstitial id goes to fireAds, which
 * stores the loaded ad in mInterstitialAd for onBackPressed. Each banner id replaces the AdView
 * held in Banner. Back and the up arrow lead to History, and onDestroy removes the listeners and
 * destroys the banner.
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

public class newhist extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    /**
     * The exact listener objects returned at registration, which onDestroy passes back to
     * removeEventListener to stop the callbacks.
     */
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Each is bound to R.id.IndNewhist1 through IndNewhist11 in onCreate, and their handlers
     * differ only in which screen they start.
     */
    private Button IndNewHist1;
    private Button IndNewHist2;
    private Button IndNewHist3;
    private Button IndNewHist4;
    private Button IndNewHist5;
    private Button IndNewHist6;
    private Button IndNewHist7;
    private Button IndNewHist8;
    private Button IndNewHist9;
    private Button IndNewHist10;
    private Button IndNewHist11;
    private AdView mAdView;
    /**
     * Stays null until fireAds stores a loaded ad, and is reset to null on a failed load, which is
     * why onBackPressed tests it first.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Tag used by the two log lines in fireAds.
     */
    private final String TAG = "AdMob";
    /**
     * Wires up the screen step by step: layout, up arrow, banner container, both ad listeners, SDK
     * start, and finally the eleven button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhist);

        // With home-as-up enabled, the arrow arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner must be assigned before setAds2 runs, because the banner callback and onDestroy
        // both read it.
        Banner = findViewById(R.id.banner_container);
        // Both listeners stay registered for the life of the screen, so an id changed in the
        // database is applied without reopening it.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");
        setAds2("https://app-database.example/RailwayGKadmobAd/bannerad");
        // The initialization callback does nothing, and the ad requests already started above do
        // not wait on it.
        MobileAds.initialize(newhist.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        IndNewHist1 = findViewById(R.id.IndNewhist1);
        // finish() after startActivity drops this screen from the back stack, so Back from the
        // opened screen does not return here.
        IndNewHist1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button opens one of the sets in the app (HistoryNewIndian1, 4, 5 or 9).
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        // Buttons 2 and 3 repeat button 1 and open HistoryNewIndian1.
        IndNewHist2 = findViewById(R.id.IndNewhist2);
        IndNewHist2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist3 = findViewById(R.id.IndNewhist3);
        IndNewHist3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist4 = findViewById(R.id.IndNewhist4);
        IndNewHist4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 4 is one of three buttons with a target of its own; the other two are
                // buttons 5 and 9.
                Intent intent = new Intent(newhist.this, HistoryNewIndian4.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist5 = findViewById(R.id.IndNewhist5);
        IndNewHist5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 5 opens HistoryNewIndian5.
                Intent intent = new Intent(newhist.this, HistoryNewIndian5.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist6 = findViewById(R.id.IndNewhist6);
        IndNewHist6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buttons 6, 7, 8, 10 and 11 all go back to HistoryNewIndian1.
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist7 = findViewById(R.id.IndNewhist7);
        IndNewHist7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist8 = findViewById(R.id.IndNewhist8);
        IndNewHist8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist9 = findViewById(R.id.IndNewhist9);
        IndNewHist9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button 9 opens HistoryNewIndian9.
                Intent intent = new Intent(newhist.this, HistoryNewIndian9.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist10 = findViewById(R.id.IndNewhist10);
        IndNewHist10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });

        IndNewHist11 = findViewById(R.id.IndNewhist11);
        IndNewHist11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(newhist.this, HistoryNewIndian1.class);
                startActivity(intent);
                finish();
            }
        });
    }
    // Reads the interstitial ad unit id from the database and loads the ad
    public void setAds(String url) {
        // The legacy Firebase client must be given an Android context before a reference is built,
        // so setAds and setAds2 each set it first.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        // The first callback carries the current value and each later one a changed value, and
        // every one of them triggers a fresh interstitial load.
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null for a node with no value, and the id is passed to fireAds
                // as read.
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    private void fireAds(String adUnit) {
        // The request runs in the background, so this returns at once and either onAdLoaded or
        // onAdFailedToLoad reports the result later.
        InterstitialAd.load(newhist.this, adUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Each success replaces whatever ad was stored before, so only the newest loaded
                // ad is kept for onBackPressed.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // A failed load also discards any earlier ad, so Back shows nothing until a later
                // load succeeds.
                mInterstitialAd = null;
            }
        });
    }

    // Reads the banner ad unit id from the database and adds a banner to the layout
    public void setAds2(String url) {
        Firebase.setAndroidContext(this);
        Firebase reference2 = new Firebase(url);
        // Each value change puts another AdView in Banner. Earlier views are removed.
        bannerRef = reference2;
        bannerListener = reference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2 = dataSnapshot.getValue(String.class);
                // Each id gets its own new AdView, since an AdView accepts its unit id only once.
                AdView mAdView = new AdView(newhist.this);
                mAdView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // The loop above calls destroy(), which does not detach views, so it visits every
                // child at a fixed count; removeAllViews then clears Banner for the single new
                // view.
                Banner.removeAllViews();
                Banner.addView(mAdView);
                // Unit id and size are both in place before loadAd is called, as the request
                // requires.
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
     * getUnit and getUnit2 keep the last ids read for the interstitial and the banner. Banner is
     * the container for the banner AdView.
     */
    String getUnit,getUnit2;
    LinearLayout Banner;
    /**
     * If an interstitial is ready it is shown, then History is started at once and this screen
     * finished. super.onBackPressed is never called.
     */
    public void onBackPressed() {
        if(mInterstitialAd != null){
            mInterstitialAd.show(newhist.this);
        }
        Intent intent = new Intent(newhist.this, History.class);
        startActivity(intent);
        finish();
    }

    /**
     * Handles just the up arrow by going to History and finishing, and returns super's result for
     * this and every other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(newhist.this, History.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Both listeners were attached in onCreate, so by this point both references and listeners
        // are set.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The parent teardown comes last, after the listeners are removed and the banner
        // destroyed.
        super.onDestroy();
    }
}
