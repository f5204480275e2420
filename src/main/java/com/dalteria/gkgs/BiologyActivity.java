/*
 * Shows a menu screen whose buttons each start BiologyActivity13 and close this screen, while two
 * remote database listeners supply ad unit IDs. The interstitial ID flows from the listener in
 * setAds into fireAds, which stores a loaded ad in mInterstitialAd for onBackPressed to show. The
 * banner ID flows from the listener in setAds2 straight into a fresh AdView placed in Banner. Both
 * listeners stay attached until onDestroy removes them through the references kept in fields, so
 * every later change to either node reloads the matching ad. Back and the up arrow both lead to
 * QuizActivity and finish this screen.
 */
package com.dalteria.gkgs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

/**
 * Topic menu for Biology. Each of the twenty buttons opens BiologyActivity13, the set in the app,
 * and the ad unit IDs are read from remote database nodes rather than fixed in code.
 */
public class BiologyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Log tag for both outcomes of an interstitial load.
     */
    private final String TAG = "AdMob";
    /**
     * Holds the latest interstitial that finished loading. fireAds sets it back to null after a
     * failed load, a later successful load replaces it, and onBackPressed shows it only when it is
     * non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Each button is assigned and given its click listener in onCreate; none is used anywhere else
     * in the class.
     */
    private Button Biologybtn1, Biologybtn2, Biologybtn3, Biologybtn4, Biologybtn5, Biologybtn6, Biologybtn7, Biologybtn8, Biologybtn9, Biologybtn10, Biologybtn11, Biologybtn12, Biologybtn13, Biologybtn14, Biologybtn15, Biologybtn16, Biologybtn17, Biologybtn18, Biologybtn19, Biologybtn20;
    /**
     * Last unit IDs read from the interstitial and banner nodes, overwritten on every data change.
     */
    String getUnit, getUnit2;
    /**
     * Container for the banner. setAds2 and onDestroy cast every child to AdView, so only AdViews
     * may be added to it.
     */
    LinearLayout Banner;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_biology);
        // Enables the up arrow, which is handled in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Banner must be assigned before setAds2 attaches its listener, because that callback adds
        // views to it.
        Banner = findViewById(R.id.banner_container);
        // Both listeners are attached before the ads SDK initialization call. Their callbacks
        // arrive later, and each delivered value starts a load.
        setAds("https://quiz-db.example/RailwayGKadmobAd/interstial");
        setAds2("https://quiz-db.example/RailwayGKadmobAd/bannerad");
        // The completion callback is empty, so nothing waits on initialization. Ad loads start
        // only from the database callbacks.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Biology

        Biologybtn1 = findViewById(R.id.Biologybtn1);
        // Every button below uses the same handler: start BiologyActivity13 and finish this
        // activity. Finishing takes this menu off the back stack, so onDestroy runs and detaches
        // the listeners.
        Biologybtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });
        Biologybtn2 = findViewById(R.id.Biologybtn2);
        Biologybtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });
        Biologybtn3 = findViewById(R.id.Biologybtn3);
        Biologybtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });
        Biologybtn4 = findViewById(R.id.Biologybtn4);
        Biologybtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn5 = findViewById(R.id.Biologybtn5);
        Biologybtn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn6 = findViewById(R.id.Biologybtn6);
        Biologybtn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn7 = findViewById(R.id.Biologybtn7);
        Biologybtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn8 = findViewById(R.id.Biologybtn8);
        Biologybtn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn9 = findViewById(R.id.Biologybtn9);
        Biologybtn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn10 = findViewById(R.id.Biologybtn10);
        Biologybtn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });

        Biologybtn11 = findViewById(R.id.Biologybtn11);
        Biologybtn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn12 = findViewById(R.id.Biologybtn12);
        Biologybtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn13 = findViewById(R.id.Biologybtn13);
        Biologybtn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn14 = findViewById(R.id.Biologybtn14);
        Biologybtn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn15 = findViewById(R.id.Biologybtn15);
        Biologybtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn16 = findViewById(R.id.Biologybtn16);
        Biologybtn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn17 = findViewById(R.id.Biologybtn17);
        Biologybtn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn18 = findViewById(R.id.Biologybtn18);
        Biologybtn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn19 = findViewById(R.id.Biologybtn19);
        Biologybtn19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


        Biologybtn20 = findViewById(R.id.Biologybtn20);
        Biologybtn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BiologyActivity.this, BiologyActivity13.class);
                startActivity(intent);
                finish();

            }
        });


    }


    /**
     * Attaches a value listener to the node at url. It fires once with the current value and again
     * on every later change, passing the string to fireAds each time, so a changed ID loads a
     * fresh interstitial. The reference and listener are stored so onDestroy can detach exactly
     * this listener.
     */
    public void setAds(String url) {
        // Sets the Android context for the Firebase client before any reference is created;
        // setAds2 repeats the same call.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue converts the node to a String, and fireAds receives it unchanged.
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }

            // Empty handler: if the read is cancelled, no interstitial load is started and
            // mInterstitialAd keeps whatever value it had.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }


    /**
     * Requests one interstitial for the given unit ID. Loading is asynchronous, and
     * mInterstitialAd is filled or cleared only when the callback runs later. If calls overlap,
     * each writes the field when it completes, so the last callback to arrive wins.
     */
    private void fireAds(String getUnit) {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getUnit, adRequest,
                new InterstitialAdLoadCallback() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        super.onAdFailedToLoad(loadAdError);
                        Log.i(TAG, loadAdError.getMessage());
                        // Clearing the field makes onBackPressed skip the show, even if an earlier
                        // load had succeeded.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Listens on the given path for the banner unit ID. Each delivered value, including later
     * changes, builds a new AdView that replaces any AdView already in Banner.
     */
    public void setAds2(String url) {
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        bannerRef = reference;
        bannerListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2 = dataSnapshot.getValue(String.class);
                // The Mobile Ads SDK lets an AdView's unit ID be set only once, so each delivered
                // value gets a new view.
                AdView adView = new AdView(BiologyActivity.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // The old views were destroyed just above so they stop loading ads. After this
                // removal the container holds exactly one banner, the new one.
                Banner.removeAllViews();
                Banner.addView(adView);
                AdSize adSize = AdSize.BANNER;
                // Size and unit ID must both be set before loadAd below requests the banner. The
                // view is already attached, so it can display as soon as it loads.
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            // Empty handler: on cancellation the current banner, if any, stays as it is.
            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /**
     * Replaces the default back behaviour, because super is not called. If an interstitial is
     * loaded it is shown, then QuizActivity is started and this screen finishes within the same
     * call.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        Intent intent = new Intent(this, QuizActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and leads to QuizActivity,
        // like back but without the interstitial. The method still falls through to the value
        // returned by super rather than returning true.
        if (item.getItemId() == android.R.id.home) {

            Intent intent = new Intent(this, QuizActivity.class);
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
        // The destroy loop below relies on Banner holding only AdViews, which setAds2 maintains.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // super.onDestroy runs last, after the cleanup above.
        super.onDestroy();
    }
}
