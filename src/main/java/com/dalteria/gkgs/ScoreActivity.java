/*
 * Shows a finished quiz's score and total and leads back to QuizActivity, with ad unit ids read
 * from two database paths. onCreate registers one value listener that loads an interstitial into
 * mInterstitialAd and another that builds a banner AdView in the banner container. The done button
 * and back both show that interstitial when one is loaded, then start QuizActivity and finish.
 * onDestroy removes both listeners and destroys the banner views, so it needs the references that
 * onCreate set.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ScoreActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    private TextView score,total;
    private Button done_btn;
    /**
     * Every child is cast to AdView when banners are destroyed, so this container must hold only
     * the AdViews that setAds2 adds, or the cast throws ClassCastException.
     */
    LinearLayout Banner;

    /* -----ADS VIA DATABASE AND HOLD MOBILE AD START HERE---- */
    private final String TAG = "AdMob";
    private AdView mAdView;
    /* -----FOR INTER AD-------*/
    private InterstitialAd mInterstitialAd;
    /* -----AD UNIT IDS (INTER, BANNER)------*/
    String getUnit,getUnit2;
    /* ----ADS VIA DATABASE AND HOLD MOBILE ADs END HERE-----*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);

        // Looked up before the listeners are registered, because the banner callback reads Banner.
        Banner = findViewById(R.id.banner_container);

        // Each value at this path, the first one and every later change, starts a fresh
        // interstitial load through fireAds.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");
        // Banner unit id comes from this database path; every value change creates another
        // AdView in place of the one before.
        setAds2("https://app-database.example/RailwayGKadmobAd/bannerad");

        // The initialization result is ignored, and the load calls in the listeners do not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        score = findViewById(R.id.score);
        total = findViewById(R.id.total);
        done_btn = findViewById(R.id.done_btn);

        // The extras default to 0 when absent, so a quiz ending at 7 of 10 shows "7" and "10", and
        // a screen opened with no extras shows "0" and "0".
        score.setText(String.valueOf(getIntent().getIntExtra("score",0)));
        total.setText(String.valueOf(getIntent().getIntExtra("total",0)));

        done_btn = findViewById(R.id.done_btn);
        done_btn.setOnClickListener(new View.OnClickListener(){

            // The interstitial is shown only when one has loaded, while startActivity and finish
            // run either way.
            public void onClick(View view){
                /*---For done button inter Ad --*/
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ScoreActivity.this);
                }
                /* ------End--------*/

                Intent intent = new Intent(ScoreActivity.this,QuizActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }



    /**
     * Firebase.setAndroidContext is called before the Firebase reference is built. The returned
     * listener is kept in interstitialListener because onDestroy passes that same instance to
     * removeEventListener.
     */
    public void setAds(String url) {
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The stored value is read as a String and passed on as the interstitial unit id.
                getUnit = snapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /* -----FOR INTER AD-------*/
    private void fireAds(String adUnitId) {
        // The result lands in mInterstitialAd on success and clears it on failure. If the id
        // changes from A to B, two loads run, and the field ends as whichever callback finishes
        // last.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    /* -----END---- */


    /* --- FOR BANNER AD--*/

    public void setAds2(String url){

        // Follows the same pattern as setAds, but each value builds a banner instead of loading an
        // interstitial.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        bannerRef = reference;
        bannerListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                getUnit2 = snapshot.getValue(String.class);

                // The AdView is built with this activity as its context, and it lives only inside
                // Banner.
                AdView adView = new AdView(ScoreActivity.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // The views are destroyed before removal, since removeAllViews would drop
                // getChildCount to 0 and the loop would find nothing to destroy.
                Banner.removeAllViews();
                // The view is attached before the size and request are set.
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
    /* ----- BANNER END------ */




    @Override
    public void onBackPressed() {
        /*---For Backpress activity inter Ad --*/
        if (mInterstitialAd != null) {
            // This has the same flow as the done button, so back never returns to an earlier
            // screen and always lands on QuizActivity.
            mInterstitialAd.show(ScoreActivity.this);
        }
        /* ------End--------*/

        startActivity(new Intent(ScoreActivity.this, QuizActivity.class));
        finish();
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
        // The listeners and banners are released before the superclass teardown.
        super.onDestroy();
    }
}
