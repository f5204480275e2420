/*
 * Shows twenty buttons that all open the same category screen, plus a banner and an interstitial
 * ad whose ad unit ids are read live from the Firebase Realtime Database. onCreate registers two
 * value listeners through setAds and setAds2. Each value change either loads a new interstitial
 * through fireAds or rebuilds the banner inside the Banner container. The loaded interstitial is
 * kept in mInterstitialAd and shown only from onBackPressed, which then goes to QuizActivity; the
 * action bar home button goes there as well, without the ad. onDestroy depends on the references
 * and listeners that setAds and setAds2 store, so both must have run in onCreate.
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

public class AllcatActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    /**
     * These are the listener objects returned by addValueEventListener, and the same instances
     * must be passed to removeEventListener in onDestroy.
     */
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Written only by the callbacks in fireAds and read by onBackPressed. It stays null until a
     * load succeeds and is set back to null after a failed load.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag for the interstitial load results in fireAds.
     */
    private final String TAG = "AdMob";
    /**
     * Last interstitial unit id read from the database, which is passed straight to fireAds.
     */
    String getUnit;
    private Button Allbtn1;
    private Button Allbtn2;
    private Button Allbtn3;
    private Button Allbtn4;
    private Button Allbtn5;
    private Button Allbtn6;
    private Button Allbtn7;
    private Button Allbtn8;
    private Button Allbtn9;
    private Button Allbtn10;
    private Button Allbtn11;
    private Button Allbtn12;
    private Button Allbtn13;
    private Button Allbtn14;
    private Button Allbtn15;
    private Button Allbtn16;
    private Button Allbtn17;
    private Button Allbtn18;
    private Button Allbtn19;
    private Button Allbtn20;
    private AdView mAdView;
    /**
     * Last banner unit id read from the database, which is set on each new AdView in setAds2.
     */
    String getUnit2;
    /**
     * Holds only the AdViews that setAds2 adds, which is why setAds2 and onDestroy can cast every
     * child to AdView.
     */
    LinearLayout Banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcat);
        // Assumes the activity theme provides an action bar. Enabling home-as-up sends the home
        // button to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner must be found before setAds2 runs, because the banner listener adds views to this
        // container.
        Banner = findViewById(R.id.banner_container);
        String adlink1 = "https://quiz-ads-db.example/RailwayGKadmobAd/interstial";
        // Besides starting the ad loads, setAds and setAds2 store the reference and listener pairs
        // that onDestroy removes.
        setAds(adlink1);
        String adlink2 = "https://quiz-ads-db.example/RailwayGKadmobAd/bannerad";
        setAds2(adlink2);

        // The completion callback is empty. Ad loading is started by the database listeners
        // registered above, not by this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Every button repeats the same pattern: AllbtnN opens AllcatActivity4, the set in the app,
        // then finish() removes this screen from the back stack, so back from a category does not
        // return here.
        Allbtn1 = findViewById(R.id.Allbtn1);
        Allbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The Intent carries no extras, so AllcatActivity4 cannot tell which of the
                    // twenty buttons opened it.
                    Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();


            }
        });
        Allbtn2 = findViewById(R.id.Allbtn2);
        Allbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn3 = findViewById(R.id.Allbtn3);
        Allbtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn4 = findViewById(R.id.Allbtn4);
        Allbtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn5 = findViewById(R.id.Allbtn5);
        Allbtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn6 = findViewById(R.id.Allbtn6);
        Allbtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn7 = findViewById(R.id.Allbtn7);
        Allbtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn8 = findViewById(R.id.Allbtn8);
        Allbtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn9 = findViewById(R.id.Allbtn9);
        Allbtn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn10 = findViewById(R.id.Allbtn10);
        Allbtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn11 = findViewById(R.id.Allbtn11);
        Allbtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn12 = findViewById(R.id.Allbtn12);
        Allbtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn13 = findViewById(R.id.Allbtn13);
        Allbtn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn14 = findViewById(R.id.Allbtn14);
        Allbtn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn15 = findViewById(R.id.Allbtn15);
        Allbtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn16 = findViewById(R.id.Allbtn16);
        Allbtn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn17 = findViewById(R.id.Allbtn17);
        Allbtn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn18 = findViewById(R.id.Allbtn18);
        Allbtn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn19 = findViewById(R.id.Allbtn19);
        Allbtn19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });
        Allbtn20 = findViewById(R.id.Allbtn20);
        Allbtn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AllcatActivity.this, AllcatActivity4.class);
                    startActivity(i);
                    finish();
            }
        });

    }
    public void setAds(String url) {
        // The Firebase client needs an Android context before a reference is created. setAds2
        // repeats this call so that it can run on its own.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);

        interstitialRef = reference;
        // A value listener fires once with the current value and again on every later change, so
        // each change to the stored id starts a new interstitial load.
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });



    }

    /**
     * Starts an asynchronous interstitial load, and the result arrives later in one of the two
     * callbacks. If the id changes twice in quick succession, both loads run, and whichever
     * callback arrives last decides mInterstitialAd.
     */
    private void fireAds(String adUnitId) {
            AdRequest adRequest = new AdRequest.Builder().build();

           InterstitialAd.load(this,adUnitId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The mInterstitialAd reference will be null until
                            // an ad is loaded.
                            super.onAdLoaded(interstitialAd);
                            // Storing the ad here makes it available to onBackPressed, and a later
                            // successful load replaces it.
                            mInterstitialAd = interstitialAd;
                            Log.i(TAG, "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Handle the error
                            super.onAdFailedToLoad(loadAdError);
                            Log.i(TAG, loadAdError.getMessage());
                            // Clearing the field makes onBackPressed skip the ad, so a failed
                            // reload also drops an ad that loaded earlier.
                            mInterstitialAd = null;
                        }
                    });


    }
    /**
     * Builds the banner from the unit id stored at the given path. Each change to that value builds
     * a new AdView that replaces the one in Banner.
     */
    public void setAds2(String adsLink)
    {

        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(adsLink);
        bannerRef = reference;
        bannerListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Every change to this value builds a new AdView with the new id rather than
                // reusing the current banner.
                getUnit2 = snapshot.getValue(String.class);
                AdView adView = new AdView(AllcatActivity.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                Banner.removeAllViews();
                Banner.addView(adView);
                // The size and unit id have to be set before loadAd, which is why this comes after
                // addView but before the request.
                adView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            // If the read is cancelled, the banner already in Banner, if any, stays in place.
            @Override
            public void onCancelled(FirebaseError error) {

            }
        });



    }
    @Override
    public void onBackPressed() {


        // When no ad has loaded yet, or the last load failed, this is skipped and the user goes
        // straight to QuizActivity.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(AllcatActivity.this);
        }

        // super.onBackPressed is never called, so back always opens QuizActivity and finishes this
        // screen, whether or not an ad was shown.
        Intent intent = new Intent(AllcatActivity.this, QuizActivity.class);
        startActivity(intent);
        finish();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up button goes to the same place as back, but it never shows the interstitial.
        if (menuItem.getItemId() == android.R.id.home) {
            Intent i = new Intent(AllcatActivity.this, QuizActivity.class);
            startActivity(i);
            finish();
        }
        // Every item, including home after the finish above, still goes to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        bannerRef.removeEventListener(bannerListener);
        // Destroys each banner that setAds2 placed in Banner, which at most is the single current
        // one.
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The superclass call comes last, after the listeners and banners have been released.
        super.onDestroy();
    }
}
