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
 * List of the medieval history topics. Ad unit ids are read at runtime from database paths instead
 * of being written into the code.
 */
public class OnelinerMidIndHistActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_oneliner_mid_ind_hist);

        // getSupportActionBar() is assumed to be non-null. This needs a theme that provides an
        // action bar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The banner container must exist before setAds2's callback calls addView on it.
        Banner = findViewById(R.id.banner_container);

        // Both listeners stay attached, so each change to the stored value runs its callback
        // again.
        setAds("https://quiz-app-db.example/RailwayGKadmobAd/interstial");
        setAds2("https://quiz-app-db.example/RailwayGKadmobAd/bannerad");

        // Initialization completes asynchronously. The completion callback is empty, so ad loading
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

         recyclerView = findViewById(R.id.recyclerview);

        // titles holds the rows shown in the list and keys the key at each position. Both
        // arrays have 14 entries and must keep the same length and order.
        String[] titles = {"मध्यकालीन भारतीय इतिहास 1","	मध्यकालीन भारतीय इतिहास 2","	मध्यकालीन भारतीय इतिहास 3", "	मध्यकालीन भारतीय इतिहास 4","	मध्यकालीन भारतीय इतिहास 5","	मध्यकालीन भारतीय इतिहास 6","	मध्यकालीन भारतीय इतिहास 7","	मध्यकालीन भारतीय इतिहास 8","	मध्यकालीन भारतीय इतिहास 9","	मध्यकालीन भारतीय इतिहास 10","	मध्यकालीन भारतीय इतिहास 11","	मध्यकालीन भारतीय इतिहास 12","	मध्यकालीन भारतीय इतिहास 13","	मध्यकालीन भारतीय इतिहास 14",};
        String[] keys = {"IndMidHist1","	IndMidHist2","	IndMidHist3", "	IndMidHist4","	IndMidHist5","	IndMidHist6","	IndMidHist7","	IndMidHist8","	IndMidHist9","	IndMidHist10","	IndMidHist11","	IndMidHist12","	IndMidHist13","IndMidHist14"};


        // CustomAdapter receives both arrays as they are. Position i pairs titles[i] with keys[i].
        customAdapter = new CustomAdapter(this, titles,keys);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(customAdapter);
    }

    /**
     * Registers a persistent listener on url. Each value it receives is treated as an interstitial
     * ad unit id and starts a new load.
     */
    public void  setAds(String url){
        Firebase.setAndroidContext(this);
        Firebase ref=new  Firebase(url);
        interstitialRef = ref;
        interstitialListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null if the node is missing, and that null is passed to fireAds
                // as it is.
                getUnit=dataSnapshot.getValue(String.class);
                fireAds( getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
    /**
     * Loads one interstitial. mInterstitialAd stays null until onAdLoaded runs, and it is set back
     * to null when a load fails.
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
     * Each value received puts a new BANNER AdView in the container in place of the one before.
     */
    public void  setAds2(String url){
        Firebase.setAndroidContext(this);
        Firebase ref=new  Firebase(url);
        bannerRef = ref;
        bannerListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2=dataSnapshot.getValue(String.class);

                // A new AdView is created for every callback and is not kept in mAdView.
                final AdView adView = new AdView(OnelinerMidIndHistActivity.this);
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
     * The first back press shows a loaded interstitial and stays on this screen. A later press, or
     * any press with no ad loaded, returns to the history submenu.
     */
    public void onBackPressed() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            // An interstitial can only be shown once; the next back press navigates.
            mInterstitialAd = null;
        } else {

            // A new submenu is started because the submenu finished itself when it opened this
            // screen. Finishing here stops this list from being stacked again.
            Intent intent = new Intent(OnelinerMidIndHistActivity.this, OnelinerHistoryActivity.class);
            startActivity(intent);
            finish();

        }
    }


    /**
     * Up skips the interstitial and goes straight to the history submenu.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(OnelinerMidIndHistActivity.this, OnelinerHistoryActivity.class);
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
