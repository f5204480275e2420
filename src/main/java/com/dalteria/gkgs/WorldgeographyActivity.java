/*
 * Topic menu screen that also hosts a banner and an interstitial ad. onCreate looks up the banner
 * container and registers two database value listeners: one loads an interstitial into
 * mInterstitialAd, and the other puts a new banner AdView into the container on each value. It
 * then wires the topic buttons. Back and the action bar home button both go to QuizActivity and
 * finish, but only back shows the loaded interstitial first. onDestroy removes both listeners and
 * destroys the banner views, relying on the references that onCreate set.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * Topic menu: each of the fourteen buttons opens one of the sets in the app (5, 7 or 13)
 * and closes this one, so back does not return here. Interstitial and banner unit ids are read
 * from the database.
 */
public class WorldgeographyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    /**
     * These are the objects returned by addValueEventListener, and removeEventListener in
     * onDestroy needs these same instances.
     */
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Each button is wired once in onCreate to an intent for a single target class, and no button
     * carries extras.
     */
    private Button  Wgbtn1, Wgbtn2, Wgbtn3, Wgbtn4, Wgbtn5, Wgbtn6, Wgbtn7, Wgbtn8, Wgbtn9, Wgbtn10, Wgbtn11, Wgbtn12, Wgbtn13, Wgbtn14;

    /* -----ADS VIA DATABASE AND HOLD MOBILE AD START HERE---- */
    private final String TAG = "AdMob";
    private AdView mAdView;
    /* -----FOR INTER AD-------*/
    private InterstitialAd mInterstitialAd;
    /* -----AD UNIT IDS (INTER, BANNER)------*/
    String getUnit,getUnit2;
    /* ----ADS VIA DATABASE AND HOLD MOBILE ADs END HERE-----*/

    LinearLayout Banner;


    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldgeography);

        getSupportActionBar().setDisplayShowHomeEnabled(true);   // full activity back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Looked up before setAds2 registers its listener, because that callback adds and destroys
        // views in Banner.
        Banner = findViewById(R.id.banner_container);

        // Each value at this path, the first one included, starts an interstitial load in fireAds,
        // and a loaded ad is shown only on back.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");
        // Banner unit id path; every value change puts a new AdView in Banner in place of the old.
        setAds2("https://app-database.example/RailwayGKadmobAd/bannerad");

        // The initialization callback is empty, and the loads in both listeners go ahead without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Buttons 1 to 6, 8 to 12 and 14 all open WorldgeographyActivity5, and only buttons 7 and
        // 13 open another class.
        Wgbtn1 = findViewById(R.id.Wgbtn1);
        // finish() is called right after startActivity so that this menu closes once the set
        // opens.
        Wgbtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn2 = findViewById(R.id.Wgbtn2);
        Wgbtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn3 = findViewById(R.id.Wgbtn3);
        Wgbtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn4 = findViewById(R.id.Wgbtn4);
        Wgbtn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn5 = findViewById(R.id.Wgbtn5);
        Wgbtn5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn6 = findViewById(R.id.Wgbtn6);
        Wgbtn6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        // Button 7 is the only one that targets WorldgeographyActivity7.
        Wgbtn7 = findViewById(R.id.Wgbtn7);
        Wgbtn7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity7.class);
                startActivity(intent);
                finish();
            }
        });

        // From here to button 12 the target is again WorldgeographyActivity5.
        Wgbtn8 = findViewById(R.id.Wgbtn8);
        Wgbtn8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn9 = findViewById(R.id.Wgbtn9);
        Wgbtn9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn10 = findViewById(R.id.Wgbtn10);
        Wgbtn10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn11 = findViewById(R.id.Wgbtn11);
        Wgbtn11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        Wgbtn12 = findViewById(R.id.Wgbtn12);
        Wgbtn12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });

        // Button 13 is the only one that targets WorldgeographyActivity13.
        Wgbtn13 = findViewById(R.id.Wgbtn13);
        Wgbtn13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity13.class);
                startActivity(intent);
                finish();
            }
        });

        // The last button, 14, targets WorldgeographyActivity5 like most of the others.
        Wgbtn14 = findViewById(R.id.Wgbtn14);
        Wgbtn14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WorldgeographyActivity.this,WorldgeographyActivity5.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /* ---FOR INTER AD---- */
    public void setAds(String url){

        // Firebase.setAndroidContext is called before the Firebase reference is built. The
        // listener stays registered until onDestroy, so changing the stored id while this screen
        // is open loads a fresh interstitial.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The stored value is read as a String. If the id changes from A to B, two loads
                // start, and mInterstitialAd ends as whichever callback arrives last.
                getUnit = snapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /* -----FOR INTER AD-------*/
    private void fireAds(String adUnitId){
        // A successful load stores the ad for onBackPressed, while a failed load clears the field
        // so that back skips the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback(){

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG,"onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG,loadAdError.getMessage());
                // Clearing the field means a failed load also drops an ad loaded earlier.
                mInterstitialAd = null;
            }
        });
    }

    /* -----END---- */

    /* ----- FOR BANNER ------ */

    public void setAds2(String url){
        // Follows the same pattern as setAds, but the value becomes a banner unit id instead of an
        // interstitial one.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        bannerRef = reference;
        bannerListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The stored id is applied to a fresh AdView on each change, which replaces the one
                // in the container.
                getUnit2 = snapshot.getValue(String.class);

                // The AdView uses this activity as its context and is only ever referenced from
                // Banner.
                AdView adView = new AdView(WorldgeographyActivity.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // The views are destroyed while they are still children, since removeAllViews
                // would drop getChildCount to 0 and leave the loop nothing to destroy.
                Banner.removeAllViews();
                // The view is attached before the size and request are set; one view is added per
                // data event, in place of the one before.
                Banner.addView(adView);
                // The unit id and the size are both set before loadAd, which needs them.
                adView.setAdSize(AdSize.BANNER);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });


    }

    /* -----END------ */

    /* -----BACK PRESS FOR ACTIVITY SHIFT WITH INTER AD-------*/

    @Override
    public void onBackPressed() {
        /*---For Backpress activity inter Ad --*/
        if (mInterstitialAd != null) {
            // The ad is shown only when one has loaded, and startActivity and finish run either
            // way.
            mInterstitialAd.show(WorldgeographyActivity.this);
        }
        /* ------End--------*/
        startActivity(new Intent(WorldgeographyActivity.this, QuizActivity.class));
        // Closing this screen after starting QuizActivity keeps back from cycling between the two.
        finish();
    }

    /* ----HOME BUTTON OPENS QUIZ ACT--- */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Unlike back, this path shows no interstitial before leaving.
        if (id == android.R.id.home) {
            Intent intent = new Intent(WorldgeographyActivity.this,QuizActivity.class);
            startActivity(intent);
            finish();
        }
        // Other menu items, and the home item after it is handled, are also passed to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Both removals need onCreate to have set the references and listeners.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The listeners and banners are released before the superclass teardown.
        super.onDestroy();
    }
}
