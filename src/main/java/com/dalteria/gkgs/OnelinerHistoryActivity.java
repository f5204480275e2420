/*
 * Shows the history submenu, whose three public methods that take a View each open one history
 * list, then show a StartApp ad and finish this screen. onCreate only sets the layout and keeps no
 * views. Back and the home item start a new OnelinerCategory_Activity and finish, because that
 * menu finished itself when it opened this one.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.startapp.sdk.adsbase.StartAppAd;

public class OnelinerHistoryActivity extends AppCompatActivity {

    private  final String TAG = "AdMob";
    private AdView mAdView;
    private  InterstitialAd mInterstitialAd;
    private Button onlinermidhist;
    private  Button onlineroldhist;
    private  Button onlinernewhist;
    LinearLayout Banner;
    String getUnit;
    String getUnit2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneliner_history);

        

    }

    /**
     * The next screen starts first, then a StartApp ad is shown over it. This screen finishes, as
     * each list's Back and Up start a new one.
     */
    public void onelineroldhist(View view) {

        Intent intent = new Intent(OnelinerHistoryActivity.this, OnelinerOldIndianHistActivity.class);
        startActivity(intent);
        StartAppAd.showAd(this);
        finish();

    }

    /**
     * Opens OnelinerMidIndHistActivity; its Back and Up start a new instance of this screen, so
     * this one is not needed on the stack.
     */
    public void onlinermidhist(View view) {
        Intent intent = new Intent(OnelinerHistoryActivity.this, OnelinerMidIndHistActivity.class);

        startActivity(intent);
        StartAppAd.showAd(this);
        finish();
    }

    public void onlinernewhist(View view) {
        Intent intent = new Intent(OnelinerHistoryActivity.this, OnelinerModernIndHistActivity.class);

        startActivity(intent);
        StartAppAd.showAd(this);
        finish();


    }
    /**
     * Back never pops the stack here: it restarts the category menu and removes this screen.
     */
    public void onBackPressed() {

        Intent intent = new Intent(OnelinerHistoryActivity.this, OnelinerCategory_Activity.class);
        startActivity(intent);
        finish();

    }
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(OnelinerHistoryActivity.this, OnelinerCategory_Activity.class);
                startActivity(intent);
                finish();
                break;
        }
        // Still called after the home branch has started the category menu and finished this
        // screen.
        return super.onOptionsItemSelected(item);
    }
}
