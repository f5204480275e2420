/*
 * Shows a menu of eleven buttons that each open History9 and finish this screen, with a banner ad
 * and an interstitial ad whose unit ids are read from a Firebase Realtime Database. onCreate
 * locates the banner container, attaches value listeners through setAds and setAds2, starts the
 * ads SDK and binds the buttons. The interstitial listener feeds fireAds, which keeps the loaded
 * ad for onBackPressed. The banner listener replaces the AdView in Banner whenever the stored id
 * changes. Back and the up arrow open History, and onDestroy detaches both listeners and destroys
 * the banner.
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

public class oldhist extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    /**
     * These keep the listeners that addValueEventListener returns, because removeEventListener in
     * onDestroy needs the same instances.
     */
    private ValueEventListener interstitialListener, bannerListener;
    /**
     * Each field is bound in onCreate to R.id.oldhist1 through oldhist11 and gets its own click
     * handler there.
     */
    private Button Indoldhist1;
    private Button Indoldhist2;
    private Button Indoldhist3;
    private Button Indoldhist4;
    private Button Indoldhist5;
    private Button Indoldhist6;
    private Button Indoldhist7;
    private Button Indoldhist8;
    private Button Indoldhist9;
    private Button Indoldhist10;
    private Button Indoldhist11;
    private AdView mAdView;
    /**
     * Stays null until fireAds stores a loaded ad and is reset when a load fails, and
     * onBackPressed shows it only when set.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Tag for the interstitial load messages logged in fireAds.
     */
    private final String TAG = "AdMob";
    /**
     * Runs setup in order: layout, up arrow, banner container, ad listeners, SDK start, then the
     * eleven button handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldhist);

        // The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Banner is found before setAds2 attaches its listener, so the banner callback and
        // onDestroy have a container to use.
        Banner = findViewById(R.id.banner_container);
        // The listeners attached here stay live until onDestroy, so the ads pick up new ids from
        // the database while the screen is open.
        setAds("https://app-database.example/RailwayGKadmobAd/interstial");
        setAds2("https://app-database.example/RailwayGKadmobAd/bannerad");
        // The completion callback is empty, and the ad loads begun above do not wait for it.
        MobileAds.initialize(oldhist.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        Indoldhist1 = findViewById(R.id.oldhist1);
        // Calling finish() right after startActivity removes this screen from the back stack, so
        // Back from History9 does not return here.
        Indoldhist1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every button opens History9, the set in the app.
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        // Buttons 2 to 11 use the same handler body and the same target as button 1.
        Indoldhist2 = findViewById(R.id.oldhist2);
        Indoldhist2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist3 = findViewById(R.id.oldhist3);
        Indoldhist3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist4 = findViewById(R.id.oldhist4);
        Indoldhist4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist5 = findViewById(R.id.oldhist5);
        Indoldhist5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist6 = findViewById(R.id.oldhist6);
        Indoldhist6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist7 = findViewById(R.id.oldhist7);
        Indoldhist7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist8 = findViewById(R.id.oldhist8);
        Indoldhist8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist9 = findViewById(R.id.oldhist9);
        Indoldhist9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist10 = findViewById(R.id.oldhist10);
        Indoldhist10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });

        Indoldhist11 = findViewById(R.id.oldhist11);
        Indoldhist11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(oldhist.this, History9.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * A loaded interstitial is shown, and then History is started and this screen finished without
     * waiting for the ad to close; super.onBackPressed is not called.
     */
    public void onBackPressed() {
        if(mInterstitialAd != null){
            mInterstitialAd.show(oldhist.this);
        }
        Intent intent = new Intent(oldhist.this, History.class);
        startActivity(intent);
        finish();
    }
    // Reads the interstitial ad unit id from the database and loads the ad
    public void setAds(String url) {
        // The legacy Firebase client needs an Android context before a reference can be created,
        // hence this call at the start of setAds and setAds2.
        Firebase.setAndroidContext(this);
        Firebase reference = new Firebase(url);
        interstitialRef = reference;
        // One callback arrives with the current value and another with each later change, and each
        // one starts a new interstitial load.
        interstitialListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node without a value yields null here, and the id is handed to fireAds as it
                // stands.
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    private void fireAds(String adUnit) {
        // The load happens in the background, so the result comes later through onAdLoaded or
        // onAdFailedToLoad.
        InterstitialAd.load(oldhist.this, adUnit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // A newer ad replaces any stored earlier, so Back shows the latest successful
                // load.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.i(TAG, loadAdError.getMessage());
                // On failure the stored ad is dropped as well, so Back shows no interstitial until
                // a later load succeeds.
                mInterstitialAd = null;
            }
        });
    }

    // Reads the banner ad unit id from the database and adds a banner to the layout
    public void setAds2(String url) {
        Firebase.setAndroidContext(this);
        Firebase reference2 = new Firebase(url);
        // Each change to the banner node puts a new AdView in Banner in place of the old one.
        bannerRef = reference2;
        bannerListener = reference2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                getUnit2 = dataSnapshot.getValue(String.class);
                // A new AdView is made for every id, since an AdView's unit id can only be set
                // once.
                AdView mAdView = new AdView(oldhist.this);
                mAdView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // destroy() in the loop above frees each ad without detaching it, so the child
                // count stays fixed and every index is reached; removeAllViews then empties
                // Banner.
                Banner.removeAllViews();
                Banner.addView(mAdView);
                // Size and unit id are both set before loadAd, which needs both; the size is set
                // after the view is already in Banner.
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
     * getUnit and getUnit2 store the last interstitial and banner ids read, and Banner is the
     * container for the current banner.
     */
    String getUnit,getUnit2;
    LinearLayout Banner;
    /**
     * Only the up arrow gets special handling, a move to History that finishes this screen, and
     * super's result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(oldhist.this, History.class));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Both references were stored in onCreate by setAds and setAds2, before any button was
        // bound.
        bannerRef.removeEventListener(bannerListener);
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The parent's teardown runs after this screen has released its listeners and its banner.
        super.onDestroy();
    }
}
