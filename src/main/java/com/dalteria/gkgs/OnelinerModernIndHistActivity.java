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

/**
 * List of the modern history topics. It uses the same ad setup as the medieval list: the
 * interstitial and banner unit ids are read from the database at runtime.
 */
public class OnelinerModernIndHistActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;


    private  final String TAG = "AdMob";
    private AdView mAdView;
    private  InterstitialAd mInterstitialAd;
    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    LinearLayout Banner;
    String getUnit;
    String getUnit2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneliner_modern_ind_histain);
        // getSupportActionBar() is called without a null check, so the theme must provide an
        // action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Banner must be assigned before setAds2 is called, because its callback adds views to
        // this container.
        Banner = findViewById(R.id.banner_container);

        // Both paths keep live listeners. Any later change to the stored value triggers a new ad
        // load or adds a new banner.
        setAds("https://quiz-app-db.example/RailwayGKadmobAd/interstial");
        setAds2("https://quiz-app-db.example/RailwayGKadmobAd/bannerad");

        // This call is asynchronous and its callback is empty. The loads started above do not wait
        // for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

         recyclerView = findViewById(R.id.recyclerview);

        // titles holds the visible rows and keys the key at each position. Both have 11
        // entries and must stay the same length and in the same order.
        String[] titles = {"आधुनिक भारत का इतिहास 1","	आधुनिक भारत का इतिहास 2","	आधुनिक भारत का इतिहास 3", "	आधुनिक भारत का इतिहास 4","	आधुनिक भारत का इतिहास 5","	आधुनिक भारत का इतिहास 6","	आधुनिक भारत का इतिहास 7","	आधुनिक भारत का इतिहास 8","	आधुनिक भारत का इतिहास 9","	आधुनिक भारत का इतिहास 10","	आधुनिक भारत का इतिहास 11",};
        String[] keys = {"IndNewHist1","	IndNewHist2","	IndNewHist3", "	IndNewHist4","	IndNewHist5","	IndNewHist6","	IndNewHist7","	IndNewHist8","	IndNewHist9","	IndNewHist10","	IndNewHist11",};


        // The adapter pairs the entries by index: row i shows titles[i] and uses keys[i].
        customAdapter = new CustomAdapter(this, titles,keys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);
    }

    /**
     * Each value delivered from url is used as the interstitial ad unit id and starts a fresh
     * load.
     */
    public void  setAds(String url){
        Firebase.setAndroidContext(this);
        Firebase ref=new  Firebase(url);
        interstitialRef = ref;
        interstitialListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null here, and it is passed to the load call unchanged.
                getUnit=dataSnapshot.getValue(String.class);
                fireAds( getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    /**
     * mInterstitialAd is null until a load succeeds, and a failed load clears it again.
     */
    private void fireAds(String getUnit) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getUnit, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }

                });

    }


    /**
     * Every value received puts a new BANNER AdView in the container in place of the one before.
     */
    public void  setAds2(String url){
        Firebase.setAndroidContext(this);
        Firebase ref=new  Firebase(url);
        bannerRef = ref;
        bannerListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2=dataSnapshot.getValue(String.class);

                final AdView adView = new AdView(OnelinerModernIndHistActivity.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                Banner.removeAllViews();
                Banner.addView(adView);
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(new AdRequest.Builder().build());


            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    /**
     * Back shows a loaded interstitial once and then clears it. The next press, or the first press
     * if nothing loaded, goes back to the history submenu.
     */
    public void onBackPressed() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // An interstitial can only be shown once; the next back press navigates.
            mInterstitialAd = null;
        } else {

            // This starts a new history submenu and finishes this list, because the submenu
            // finished itself when it opened this list.
            Intent intent = new Intent(OnelinerModernIndHistActivity.this, OnelinerHistoryActivity.class);
            startActivity(intent);
            finish();

        }
    }
    /**
     * Up returns to the history submenu directly and never shows the interstitial.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(OnelinerModernIndHistActivity.this, OnelinerHistoryActivity.class);
                startActivity(intent);
                finish();
                break;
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
        super.onDestroy();
    }
}
