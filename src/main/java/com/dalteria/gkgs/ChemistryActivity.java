/*
 * Shows a menu of twenty chemistry buttons, each of which opens Chemistry2 and closes this screen,
 * and shows ads whose unit ids are read from a realtime database. onCreate sets the layout and the
 * up arrow, starts two database listeners through setAds and setAds2, and then wires the buttons.
 * The interstitial listener hands each id it receives to fireAds, which keeps the loaded ad in
 * mInterstitialAd for onBackPressed to show. The banner listener rebuilds the banner inside the
 * Banner container. Back and the up arrow both open QuizActivity and finish this screen, and
 * onDestroy detaches both listeners and destroys the banners.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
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

public class ChemistryActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Log tag for the interstitial load messages written in fireAds.
     */
    private final String TAG = "AdMob";
    /**
     * Last interstitial unit id read from the database; each data change overwrites it.
     */
    String getUnit;
    /**
     * Last banner unit id read from the database; each data change overwrites it.
     */
    String getUnit2;
    /**
     * Null until a load succeeds and set back to null when a load fails; onBackPressed shows it
     * only when it is not null.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView ;
    /**
     * Holds the current banner; the loops in setAds2 and onDestroy cast every child to AdView, so
     * only AdViews may be added to it.
     */
    LinearLayout Banner;
    /**
     * One field per layout id, Chembtn1 to Chembtn20, each bound in onCreate.
     */
    private Button Chembtn1;
    private Button Chembtn2;
    private Button Chembtn3;
    private Button Chembtn4;
    private Button Chembtn5;
    private Button Chembtn6;
    private Button Chembtn7;
    private Button Chembtn8;
    private Button Chembtn9;
    private Button Chembtn10;
    private Button Chembtn11;
    private Button Chembtn12;
    private Button Chembtn13;
    private Button Chembtn14;
    private Button Chembtn15;
    private Button Chembtn16;
    private Button Chembtn17;
    private Button Chembtn18;
    private Button Chembtn19;
    private Button Chembtn20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById call below searches it.
        setContentView(R.layout.chemistry);

        ActionBar actionBar = getSupportActionBar();
        // Assumes the activity theme supplies an action bar, since the result is used without a
        // null check.
        actionBar.setDisplayShowHomeEnabled(true);
        // Shows the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Banner is assigned before setAds2 runs, because the banner listener adds views to this
        // container when data arrives.
        Banner = findViewById(R.id.banner_container);

        setAds("https://quizapp-db.example/RailwayGKadmobAd/interstial");
        setAds2("https://quizapp-db.example/RailwayGKadmobAd/bannerad");

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Each of the twenty buttons gets the same kind of listener: it starts Chemistry2 with no
        // extras and then finishes this activity. Chemistry2 is not told which button was pressed,
        // and this screen is no longer on the back stack.
        Chembtn1 = findViewById(R.id.Chembtn1);
        Chembtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                // Finishing here means leaving Chemistry2 with Back will not return to this menu.
                finish();

            }
        });
        Chembtn2 = findViewById(R.id.Chembtn2);
        Chembtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn3 = findViewById(R.id.Chembtn3);
        Chembtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn4 = findViewById(R.id.Chembtn4);
        Chembtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn5 = findViewById(R.id.Chembtn5);
        Chembtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn6 = findViewById(R.id.Chembtn6);
        Chembtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn7 = findViewById(R.id.Chembtn7);
        Chembtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn8 = findViewById(R.id.Chembtn8);
        Chembtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn9 = findViewById(R.id.Chembtn9);
        Chembtn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn10 = findViewById(R.id.Chembtn10);
        Chembtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn11 = findViewById(R.id.Chembtn11);
        Chembtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn12 = findViewById(R.id.Chembtn12);
        Chembtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn13 = findViewById(R.id.Chembtn13);
        Chembtn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn14 = findViewById(R.id.Chembtn14);
        Chembtn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn15 = findViewById(R.id.Chembtn15);
        Chembtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn16 = findViewById(R.id.Chembtn16);
        Chembtn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn17 = findViewById(R.id.Chembtn17);
        Chembtn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn18 = findViewById(R.id.Chembtn18);
        Chembtn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        Chembtn19 = findViewById(R.id.Chembtn19);
        Chembtn19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
        // Last of the twenty buttons, wired the same way as the others.
        Chembtn20 = findViewById(R.id.Chembtn20);
        Chembtn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(ChemistryActivity.this, Chemistry2.class);
                startActivity(startIntent);
                finish();

            }
        });
    }
    // Reads the interstitial ad unit id from the database and loads the ad.
    public void setAds(String link) {
        // The legacy Firebase client needs an Android context before any reference is built, so
        // this call comes before new Firebase(link).
        Firebase.setAndroidContext(this);
        Firebase ref = new Firebase(link);
        interstitialRef = ref;
        // The listener fires once with the current value and again on each later change. Each call
        // runs fireAds, so a newer load can replace mInterstitialAd after an older one has
        // succeeded.
        interstitialListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit = dataSnapshot.getValue(String.class);
                // The id goes straight to fireAds, which loads an ad for it on every call.
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    /**
     * Starts an asynchronous interstitial load and records the outcome in mInterstitialAd through
     * the callback.
     */
    private void fireAds(String getUnit) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // load returns at once; the ad can be shown only after onAdLoaded has run.
        InterstitialAd.load(this, getUnit, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Keeping the ad in the field is what lets onBackPressed show it later.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field makes onBackPressed skip showing an ad from an earlier
                // successful load.
                mInterstitialAd = null;
            }

        });
    }
    // Reads the banner ad unit id from the database and adds a banner to the container.
    public void setAds2(String link) {
        Firebase.setAndroidContext(this);
        // setAndroidContext is called again here because setAds2 may also be called on its own.
        Firebase ref = new Firebase(link);
        bannerRef = ref;
        bannerListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This listener also fires on every change of the stored value, and each call
                // builds another AdView that replaces the one in the container.
                getUnit2 = dataSnapshot.getValue(String.class);
                AdView adView = new AdView(ChemistryActivity.this);
                // The unit id is set on the new view before loadAd, which needs both the id and
                // the size.
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // After the old banners are destroyed, they are detached, so the container holds
                // at most the one new AdView.
                Banner.removeAllViews();
                Banner.addView(adView);
                // The standard banner size is set before loadAd, because a load needs a size.
                AdSize adSize = AdSize.BANNER ;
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
        if (mInterstitialAd != null) {
            // show is called only on an ad whose load succeeded. The code then goes straight on to
            // start QuizActivity and finish this screen.
            mInterstitialAd.show(ChemistryActivity.this);
        }
        Intent startIntent = new Intent(ChemistryActivity.this, QuizActivity.class);
        startActivity(startIntent);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The same navigation as Back, but without an interstitial.
        if (id == android.R.id.home) {
            Intent startIntent = new Intent(ChemistryActivity.this,QuizActivity.class);
            startActivity(startIntent);
            finish();
        }
        // Every item, home included, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Both references were set in onCreate through setAds and setAds2, so onDestroy depends on
        // those calls having run.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The superclass call comes after cleanup, so the listeners and banners are released while
        // this activity still holds them.
        super.onDestroy();
    }
}
