/*
 * Shows a menu of seven subject buttons for one-liner lists. onCreate sets the layout, then looks
 * up each button and gives it a listener that starts the matching screen and finishes this one, so
 * this menu is not kept below that screen on the back stack. Back and the action bar's home item
 * both start HomeActivity and finish this screen the same way, instead of returning to whichever
 * screen came before.
 */
package com.dalteria.gkgs;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

public class OnelinerCategory_Activity extends AppCompatActivity {

    private  final String TAG = AllcatActivity4.class.getSimpleName();
    private AdView mAdView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private Button onlinervividh;
    private   Button onlinergeo;
    private   Button onlinerwgeo;
    private   Button onlinerhistory;
    private  Button onlinerphysics;
    private  Button onlinerbio;
    private  Button onlinerchem;

    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; without it they return null
        // and the first setOnClickListener throws.
        setContentView(R.layout.activity_oneliner_category_);


        onlinervividh=findViewById(R.id.onlinervividh);
        onlinervividh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, OnelinervividhActivity.class);
                startActivity(intent);
                // Finishing after startActivity means Back from the opened list does not land on
                // this instance; a screen that wants this menu again, as OnelinerHistoryActivity
                // does, has to start a new one.
                finish();
            }
        });
    onlinergeo=findViewById(R.id.onlinergeo);

        onlinergeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, OnelinerindiangeographyActivity.class);
                startActivity(intent);
                  finish();
            }
        });
        onlinerwgeo=findViewById(R.id.onlinerwgeo);

        onlinerwgeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, OnelinerWorldgeographyActivity.class);
                startActivity(intent);
                finish();
            }
        });
        onlinerhistory=findViewById(R.id.onlinerhistory);

        onlinerhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, OnelinerHistoryActivity.class);
                startActivity(intent);
                finish();


            }
        });
        onlinerphysics=findViewById(R.id.onlinerphysics);

        onlinerphysics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, Onelinerphysics.class);
                startActivity(intent);
                finish();


            }
        });
          onlinerbio=findViewById(R.id.onlinerbio);

        onlinerbio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, Onelinerbiology.class);
                startActivity(intent);
                finish();


            }
        });
        onlinerchem=findViewById(R.id.onlinerchem);

        onlinerchem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnelinerCategory_Activity.this, Onelinerchemistry.class);
                startActivity(intent);
                finish();


            }
        });
    }

    /**
     * Overrides Back without calling super, so the default pop of the back stack never happens
     * here; Back always goes to HomeActivity and removes this menu.
     */
    public void onBackPressed() {

        Intent intent = new Intent(OnelinerCategory_Activity.this, HomeActivity.class);
        startActivity(intent);
        finish();

    }


    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the id the action bar gives its Up/home button; it gets the
            // same navigation as Back.
            case android.R.id.home:
                Intent intent = new Intent(OnelinerCategory_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        // Reached for every item, including home after finish has already been called, so the
        // result is whatever the superclass returns.
        return super.onOptionsItemSelected(item);
    }
}
