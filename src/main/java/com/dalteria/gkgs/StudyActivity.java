/*
 * Displays a bundled HTML page in a WebView, picking the asset from the "file" extra, with
 * JavaScript and zoom controls enabled. One database value listener supplies an interstitial unit
 * id, and each value loads an interstitial into mInterstitialAd. The overridden finish() shows
 * that interstitial when one has loaded, and the home button leaves through it after opening
 * OnelinerCategory_Activity. onDestroy removes the listener registered in onCreate.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StudyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listener.
    private Firebase interstitialRef;
    private ValueEventListener interstitialListener;

    WebView webView ;
    /* -----ADS VIA DATABASE AND HOLD MOBILE AD START HERE---- */
    private final String TAG = "AdMob";
    private AdView mAdView;
    /* -----FOR INTER AD-------*/
    private InterstitialAd mInterstitialAd;
    /* -----AD UNIT IDS (INTER, BANNER)------*/
    String getUnit,getUnit2;

    LinearLayout Banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);

        // Showing the up arrow makes the home button arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);   // full activity back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Banner = findViewById(R.id.banner_container);

        // Every value at this path, including the first, starts a new interstitial load in
        // fireAds.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");

        // The initialization callback is empty, and the ad load in setAds does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(true);

        String filename = getIntent().getStringExtra("file");
        webView.loadUrl("file:///android_asset/" + filename + ".html");

        // Force links and redirects to open in the WebView instead of in a browser
        webView.setWebViewClient(new WebViewClient());

    }


    /* ---FOR INTER AD---- */
    public void setAds(String url){

        // Firebase.setAndroidContext is called before the Firebase reference is created. The
        // listener object is kept because onDestroy needs that same instance to remove it.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                getUnit = snapshot.getValue(String.class);
                // Each change of the stored id passes the new value on, so a later id replaces an
                // earlier ad once its load finishes.
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /* -----FOR INTER AD-------*/
    private void fireAds(String adUnitId){
        // A successful load stores the ad for finish() to show, and a failed one clears the field,
        // so finish() skips the ad.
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
                mInterstitialAd = null;
            }
        });
    }

    /* -----END---- */







    /* -----FINISH WITH INTERSITIAL AD-------*/

    @Override
    public void finish() {
        // Every finish() in this class, including the one from the home button, passes through
        // here, so a loaded interstitial is shown as the screen closes.
        if(mInterstitialAd != null) {
            mInterstitialAd.show(StudyActivity.this);
        }
        else {
            super.finish();
        }
        super.finish();
    }
    /* ----HOME BUTTON OPENS ONELINER CAT. ACT--- */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here, and any other item goes straight to the superclass.
        if (id == android.R.id.home) {
            Intent intent = new Intent(StudyActivity.this,OnelinerCategory_Activity.class);
            startActivity(intent);
            // This calls the overridden finish(), so the interstitial logic runs after
            // OnelinerCategory_Activity is started.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listener, so that it neither keeps this finished screen nor loads
        // ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // The listener is removed before the superclass teardown.
        super.onDestroy();
    }
}
