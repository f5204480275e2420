/*
 * A menu screen for world-history topics: ten buttons each open a history activity and close this
 * screen, while two ads are set up from ad unit ids stored in Firebase. setAds keeps a value
 * listener whose every value loads an interstitial into mInterstitialAd, which onBackPressed shows
 * if one has loaded. setAds2 keeps a second listener that rebuilds the banner in the Banner
 * container each time the id changes. onDestroy removes both listeners and destroys the banners,
 * so it depends on onCreate having called setAds and setAds2.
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

public class HistoryWorld extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
    private Button WorldHist1,WorldHist2,WorldHist3,WorldHist4,WorldHist5,WorldHist6,WorldHist7,WorldHist8,WorldHist9,WorldHist10;
    /**
     * The banner container; setAds2 puts only AdViews in it, and both it and onDestroy rely on
     * this when they cast each child to AdView.
     */
    LinearLayout Banner;

    //Firebase
    String getUnit2,getUnit;

    /**
     * Null until a load succeeds, and set back to null when a load fails; onBackPressed reads it
     * to decide whether to show an ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private final String TAG = "AdMob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_world);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Shows the Up arrow, whose clicks come to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Banner=findViewById(R.id.banner_container);

        //set ads using firebase
        setAds("https://quiz-ads-db.example/RailwayGKadmobAd/interstial");
        // These two calls set interstitialRef, bannerRef and both listeners; onDestroy uses all
        // four without a null check, so the calls must stay in onCreate.
        setAds2("https://quiz-ads-db.example/RailwayGKadmobAd/bannerad");
        // The completion callback is empty, so nothing here waits for initialization before the
        // Firebase callbacks request ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Each click starts the target activity and then calls finish(), so this screen does not
        // stay on the back stack behind it.
        WorldHist1=findViewById(R.id.Worldhist1);
        WorldHist1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist2=findViewById(R.id.Worldhist2);
        WorldHist2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld2.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist3=findViewById(R.id.Worldhist3);
        WorldHist3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist4=findViewById(R.id.Worldhist4);
        WorldHist4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist5=findViewById(R.id.Worldhist5);
        WorldHist5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist6=findViewById(R.id.Worldhist6);
        WorldHist6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist7=findViewById(R.id.Worldhist7);
        WorldHist7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist8=findViewById(R.id.Worldhist8);
        WorldHist8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist9=findViewById(R.id.Worldhist9);
        WorldHist9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });

        WorldHist10=findViewById(R.id.Worldhist10);
        WorldHist10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( HistoryWorld.this, HistoryWorld1.class);
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Firebase calls onDataChange once with the current value and again on every change, so each
     * delivered id starts a new interstitial load.
     */
    public void setAds(String url){
        // The Android context has to be set before the Firebase reference below is built.
        Firebase.setAndroidContext( this);
        Firebase rootref=new Firebase(url);
        interstitialRef = rootref;
        interstitialListener = rootref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The stored value is read as a String, then passed straight on to fireAds.
                getUnit=snapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    /**
     * The load is asynchronous: the call returns at once and the result only arrives in one of the
     * two callbacks below. When loads overlap, the callback that runs last decides which ad
     * mInterstitialAd holds.
     */
    private void fireAds(String adUnitId){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // Clearing the field means a failed load also discards an ad loaded earlier, so
                // onBackPressed then shows nothing.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Reads the banner ad unit id from Firebase. Because the listener stays attached, each change
     * builds another AdView that replaces the earlier one in the banner container.
     */
    public void setAds2(String url){
        Firebase.setAndroidContext( this);
        Firebase rootref=new Firebase(url);
        bannerRef = rootref;
        bannerListener = rootref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The same listener stays attached for the life of the screen, so a new id in
                // Firebase gives a new banner without a restart.
                getUnit2=snapshot.getValue(String.class);

                // A new AdView is built for each value, because its ad unit id can be set only
                // once.
                AdView adView = new AdView(HistoryWorld.this);
                adView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // The old banners are destroyed before they are removed, so only the new AdView
                // stays in the container.
                Banner.removeAllViews();
                Banner.addView(adView);
                // The size and unit id are both set before loadAd, which needs them; adding the
                // view to the layout first has no effect on that.
                adView.setAdSize(AdSize.BANNER);
                adView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }

    @Override
    public void onBackPressed() {

        // If an interstitial has loaded it is shown. In either case the quiz screen is started
        // next and this activity finishes, instead of the default back behaviour.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

        }
        startActivity(new Intent( HistoryWorld.this, QuizActivity.class));
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // app icon in action bar clicked; go home
        if (item.getItemId()==android.R.id.home) {
            // The Up arrow goes to the quiz screen, the same as the back button but without an
            // interstitial.
            startActivity(new Intent( HistoryWorld.this, QuizActivity.class));
            finish();
        }
        // The result of the superclass is returned for every item, including home after it has
        // been handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        bannerRef.removeEventListener(bannerListener);
        // The banners are destroyed here as well as in setAds2, so that the last banner is also
        // released when the screen closes.
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The superclass is called last, after the listeners and ad views have been released.
        super.onDestroy();
    }
}
