/*
 * Shows a menu of twenty-two buttons, and every one of them opens IndiageographyActivity9 and
 * closes this screen. Ad unit ids are read from two Firebase realtime locations. The interstitial
 * id goes to fireAds, which stores the loaded ad in mInterstitialAd for onBackPressed to show. The
 * banner id builds a fresh AdView inside the Banner container. The listeners and their references
 * are kept in fields so that onDestroy can detach them, and both back navigation paths lead to
 * QuizActivity.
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

public class IndiageographyActivity extends AppCompatActivity {
    // Held so that onDestroy can remove the value listeners.
    private Firebase interstitialRef, bannerRef;
    private ValueEventListener interstitialListener, bannerListener;
/**
 * All twenty-two buttons get handlers in onCreate with the same body, so changing the target
 * screen means editing every handler.
 */
private Button Igbtn1,Igbtn2,Igbtn3,Igbtn4,Igbtn5,Igbtn6,Igbtn7,Igbtn8,Igbtn9,Igbtn10,Igbtn11,Igbtn12, Igbtn13, Igbtn14, Igbtn15, Igbtn16, Igbtn17, Igbtn18, Igbtn19, Igbtn20,Igbtn21,Igbtn22;

    LinearLayout Banner;
    /**
     * Hold the latest ad unit ids read from the two Firebase locations, getUnit for the
     * interstitial and getUnit2 for the banner. Each stays null until its listener's first
     * onDataChange.
     */
    String getUnit, getUnit2;

    // Logcat tag
    private final String TAG = "AdMob";

    /**
     * Set only by a successful load and reset to null by a failed one. onBackPressed reads it to
     * decide whether to show an ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call, because the buttons and Banner come from this
        // layout.
        setContentView(R.layout.activity_indiageography);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Turns on the action bar's up arrow. Its clicks arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Banner has to be assigned before setAds2 runs, because the banner listener destroys,
        // removes and adds views in this container.
        Banner=findViewById(R.id.banner_container);
        String intersitialSource="https://ads-config.example/RailwayGKadmobAd/interstial";
        // The listeners start here, before MobileAds.initialize is called below. Their data
        // arrives asynchronously, so ad loads begin later.
        setAds(intersitialSource);
        String bannerSource="https://ads-config.example/RailwayGKadmobAd/bannerad";
        setAds2(bannerSource);
        // The completion callback is empty, so nothing here waits on or checks the initialization
        // status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
// Each id must exist in activity_indiageography, or the matching setOnClickListener call below
// throws a NullPointerException.
Igbtn1=findViewById(R.id.Igbtn1);
Igbtn2=findViewById(R.id.Igbtn2);
Igbtn3=findViewById(R.id.Igbtn3);
Igbtn4=findViewById(R.id.Igbtn4);
Igbtn5=findViewById(R.id.Igbtn5);
Igbtn6=findViewById(R.id.Igbtn6);
Igbtn7=findViewById(R.id.Igbtn7);
Igbtn8=findViewById(R.id.Igbtn8);
Igbtn9=findViewById(R.id.Igbtn9);
Igbtn10=findViewById(R.id.Igbtn10);
Igbtn11=findViewById(R.id.Igbtn11);
Igbtn12=findViewById(R.id.Igbtn12);
Igbtn13=findViewById(R.id.Igbtn13);
Igbtn14=findViewById(R.id.Igbtn14);
Igbtn15=findViewById(R.id.Igbtn15);
Igbtn16=findViewById(R.id.Igbtn16);
Igbtn17=findViewById(R.id.Igbtn17);
Igbtn18=findViewById(R.id.Igbtn18);
Igbtn19=findViewById(R.id.Igbtn19);
Igbtn20=findViewById(R.id.Igbtn20);
Igbtn21 =findViewById(R.id.Igbtn21);
Igbtn22 =findViewById(R.id.Igbtn22);

Igbtn1.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Each handler opens IndiageographyActivity9 and then finishes this activity, which
        // removes it from the back stack. Back from the next screen therefore does not return here
        // unless that screen starts this one again.
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();
    }
});

Igbtn2.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn3.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});

Igbtn4.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn5.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn6.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn7.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn8.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn9.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn10.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn11.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn12.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});

Igbtn13.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn14.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn15.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});

Igbtn16.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn17.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn18.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn19.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});
Igbtn20.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent=new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();

    }
});

Igbtn21.setOnClickListener (new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();
    }
});
Igbtn22.setOnClickListener (new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(IndiageographyActivity.this,IndiageographyActivity9.class);
        startActivity(intent);
        finish();
    }
});

    }
    public void setAds(final String source) {
        // Gives the Firebase client an Android context before a reference is built. setAds2
        // repeats the same call.
        Firebase.setAndroidContext(IndiageographyActivity.this);

        Firebase mRef = new Firebase(source);
        //Value Event Listener for realtime data update

        interstitialRef = mRef;
        // A value listener fires once with the current value and again on every later change. Each
        // change calls fireAds, which starts a fresh interstitial load that replaces
        // mInterstitialAd when it finishes.
        interstitialListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Reads the location as a String. An empty location yields null, and that null is
                // passed straight on to fireAds.
                getUnit = dataSnapshot.getValue(String.class);
                fireAds(getUnit);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }

    /**
     * Starts an asynchronous interstitial load for adUnitId with a default request. The result
     * reaches only mInterstitialAd, through the two callbacks below.
     */
    private void fireAds(String adUnitId){

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(IndiageographyActivity.this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // Keeps the newest loaded ad. If two loads overlap, the last one to finish
                        // wins.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                       // Handle the error
                        super.onAdFailedToLoad(loadAdError);
                        Log.i(TAG, loadAdError.getMessage());
                        // Clears any earlier ad so that onBackPressed skips showing it.
                        mInterstitialAd = null;
                    }
                });
    }

    public void setAds2(final String source) {
        Firebase.setAndroidContext(IndiageographyActivity.this);

        Firebase mRef = new Firebase(source);
        //Value Event Listener for realtime data update

        bannerRef = mRef;
        bannerListener = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each change in the banner location rebuilds the banner with the new id.
                getUnit2 = dataSnapshot.getValue(String.class);

                // A new AdView is created on every data change and replaces the one in Banner.
                AdView mAdView = new AdView(IndiageographyActivity.this);
                mAdView.setAdUnitId(getUnit2);
                // The banner for the new id replaces the one shown before.
                for (int i = 0; i < Banner.getChildCount(); i++) {
                    ((AdView) Banner.getChildAt(i)).destroy();
                }
                // Destroying each AdView before removeAllViews leaves Banner with exactly one
                // AdView. On the first change the loop does nothing and one view is added. On the
                // second change that view is destroyed and replaced.
                Banner.removeAllViews();
                Banner.addView(mAdView);

                AdSize adSize = AdSize.BANNER;
                // The ad size and unit id are both set before loadAd, because an AdView needs them
                // before it can request an ad.
                mAdView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest
                        .Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });

    }
    @Override
    public void onBackPressed() {
        // The ad is shown only once a load has succeeded.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(IndiageographyActivity.this);
        }
        // The move to QuizActivity and finish happen whether or not an ad was shown.
        Intent myIntent =new Intent(IndiageographyActivity.this, QuizActivity.class);
        startActivity(myIntent);
        finish();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // for back button
        if (item.getItemId() == android.R.id.home) {
            // The up arrow leads to QuizActivity in the same way as onBackPressed, but it shows no
            // interstitial.
            Intent myIntent =new Intent(IndiageographyActivity.this, QuizActivity.class);
            startActivity(myIntent);
            finish();
        }
        // Returns the superclass result even after handling home, so the caller receives the base
        // class's answer for this item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners and destroys the banners, so that nothing keeps this
        // finished screen or loads ads for it.
        interstitialRef.removeEventListener(interstitialListener);
        // Depends on setAds and setAds2 having filled these fields in onCreate.
        bannerRef.removeEventListener(bannerListener);
        // Destroys the single banner that setAds2 keeps in Banner.
        for (int i = 0; i < Banner.getChildCount(); i++) {
            ((AdView) Banner.getChildAt(i)).destroy();
        }
        // The superclass call comes last, after the listeners and banner are released.
        super.onDestroy();
    }
}
