/*
 * Runs a multiple-choice quiz of ten hard-coded questions and passes the score to ScoreActivity
 * after the last one. onCreate builds the question list, wires the first four children of
 * options_layout and the next button, and starts playAnim on the question view. playAnim fades
 * each view out and back in, and uses the shared counter count to chain the four options behind
 * the question. checkAnswer scores one pick, colours the buttons and enables next, and the next
 * listener advances position and replays the animation. An Audience Network interstitial is loaded
 * at creation and shown as soon as it loads, and a Google Mobile Ads banner is requested after
 * each answer.
 */
package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import java.util.ArrayList;
import java.util.List;

public class WorldgeographyActivity5 extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd interstitialAd;


    private TextView question,no_counter;
    private LinearLayout options_layout;
    private Button next_btn;
    /**
     * Index of the next option that playAnim will animate, from 0 to 4. Reaching 4 stops the
     * chain, and the next listener resets it to 0 for each new question.
     */
    private int count=0;
    private List<QuestionModel> list;
    /**
     * Index of the current question in list. Each press of next increments it, and when it equals
     * list.size() the quiz ends.
     */
    private int position=0;
    /**
     * Starts at the int default of 0 and rises by one for each correct pick.
     */
    private  int score;
    private final String TAG = Chemistry2.class.getSimpleName();




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldgeography5);


        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        AudienceNetworkAds.initialize(this);
        // The ad is only created here; the loadAd call below requests it asynchronously and
        // reports back to the listener.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Shows the ad the moment it arrives, so it can appear at any point in the quiz,
            // including over the first question.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };



        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // List order is question order. In every entry the last string repeats one of the four
        // option strings exactly, spaces included. checkAnswer relies on exact string equality, so
        // a changed space would make a right pick count as wrong.
        list = new ArrayList<>();

        list.add(new QuestionModel("\u00a0\u0938\u0935\u093e\u0928\u093e \u0918\u093e\u0938 \u0915\u0947 \u092e\u0948\u0926\u093e\u0928 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948 ?",
                " \u092c\u094d\u0930\u093e\u091c\u0940\u0932 \u0909\u091a\u094d\u091a \u092d\u0942\u092e\u093f",
                " \u0905\u092b\u094d\u0930\u0940\u0915\u093e", " \u092e\u0927\u094d\u092f \u091a\u0940\u0928",
                " A \u0914\u0930 B \u0926\u094b\u0928\u094b ", " A \u0914\u0930 B \u0926\u094b\u0928\u094b "));

        list.add(new QuestionModel("\u00a0\u0915\u094d\u0930\u0947\u0921\u0932 \u0911\u092b \u091a\u093e\u092f\u0928\u093e \u0915\u093f\u0938 \u0928\u0926\u0940 \u0915\u0940 \u0918\u093e\u091f\u0940 \u0915\u093e \u0928\u093e\u092e \u0939\u0948 ?",
                " \u0939\u093e\u0901\u0917\u0939\u094b", " \u0935\u0940 \u0939\u094b ",
                " \u0928\u093e\u0928\u0915\u0940\u0928",
                " \u092f\u0902\u0917\u0924\u093f\u0938\u093f\u0915\u094d\u092f\u093e\u0901\u0917",
                " \u0935\u0940 \u0939\u094b "));

        list.add(new QuestionModel("\u0915\u0940\u092e\u094d\u092c\u0930\u094d\u0932\u0947 \u0915\u093f\u0938\u0915\u0940 \u0916\u093e\u0928\u094b\u0902 \u0915\u0947 \u0932\u093f\u092f\u0947 \u0935\u093f\u0916\u094d\u092f\u093e\u0924 \u0939\u0948 ?",
                " \u0939\u0940\u0930\u093e", " \u0938\u094b\u0928\u093e", " \u091a\u093e\u0901\u0926\u0940",
                " \u0917\u094d\u0930\u0947\u0928\u093e\u0907\u091f", " \u0939\u0940\u0930\u093e"));

        list.add(new QuestionModel("\u00a0\u092a\u0941\u0932\u093f\u0915\u091f \u091d\u0940\u0932 \u0915\u0939\u093e \u0939\u0948 ?",
                " \u091c\u092e\u094d\u092e\u0942\u0915\u0936\u094d\u092e\u0940\u0930",
                " \u0924\u092e\u093f\u0932\u0928\u093e\u0921\u0941", " \u0909\u0921\u093f\u0938\u093e",
                " \u092a \u092c\u0902\u0917\u093e\u0932", " \u0924\u092e\u093f\u0932\u0928\u093e\u0921\u0941"));

        list.add(new QuestionModel("\u092c\u0902\u0917\u093e\u0932 \u0915\u093e \u0936\u094c\u0915 \u0915\u093f\u0938 \u0928\u0926\u0940 \u0915\u094b \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948 ?",
                " \u0915\u094b\u0938\u0940", " \u0915\u0943\u0937\u094d\u0923\u093e",
                " \u092c\u094d\u0930\u0939\u094d\u092e\u092a\u0941\u0924\u094d\u0930",
                " \u0926\u093e\u092e\u094b\u0926\u0930 ", " \u0926\u093e\u092e\u094b\u0926\u0930 "));

        list.add(new QuestionModel("\u00a0\u0920\u0902\u0921\u0940 \u0935 \u0917\u0930\u094d\u092e \u0938\u092e\u0941\u0926\u094d\u0930\u0940 \u091c\u0932 \u0927\u093e\u0930\u093e\u0913 \u0915\u0947 \u092e\u093f\u0932\u0928\u0947 \u0915\u0947 \u0938\u094d\u0925\u093e\u0928 \u092a\u0930 \u2014?",
                " \u092e\u094c\u0938\u092e \u0938\u0941\u0939\u093e\u0935\u0928\u093e \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948",
                " \u0918\u0928\u093e \u0915\u0941\u0939\u0930\u093e \u091b\u093e \u091c\u093e\u0924\u093e \u0939\u0948 ",
                " \u092e\u094c\u0938\u092e \u0936\u0941\u0937\u094d\u0915 \u0939\u094b \u091c\u093e\u0924\u093e \u0939\u0948",
                " \u092e\u094c\u0938\u092e \u0905\u092a\u0930\u093f\u0935\u0930\u094d\u0924\u0928\u0940\u092f \u0930\u0939\u0924\u093e \u0939\u0948",
                " \u0918\u0928\u093e \u0915\u0941\u0939\u0930\u093e \u091b\u093e \u091c\u093e\u0924\u093e \u0939\u0948 "));

        list.add(new QuestionModel("\u0939\u093f\u092e\u093e\u0932\u092f \u0915\u0947 \u092c\u093e\u0926 \u0935\u093f\u0936\u094d\u0935 \u0915\u0940 \u0926\u0942\u0938\u0930\u0940 \u0938\u0930\u094d\u0935\u093e\u0927\u093f\u0915 \u090a\u0901\u091a\u0940 \u092a\u0930\u094d\u0935\u0924 \u0936\u094d\u0930\u0947\u0923\u0940 \u0939\u0948 ?",
                " \u090f\u0902\u0921\u0940\u091c ", " \u0930\u094b\u0915\u0940",
                " \u0906\u0932\u094d\u092a\u094d\u0938", " \u0905\u0932\u093e\u0938\u094d\u0915\u093e",
                " \u090f\u0902\u0921\u0940\u091c "));

        list.add(new QuestionModel("\u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u0935\u093e\u092f\u0941\u092e\u0902\u0921\u0932\u0940\u092f \u0918\u091f\u0928\u093e \u0935\u093e\u092f\u0941\u092e\u0902\u0921\u0932 \u0915\u0947 \u0915\u093f\u0938 \u092d\u093e\u0917 \u092e\u0947\u0902 \u0918\u091f\u093f\u0924 \u0939\u094b\u0924\u0940 \u0939\u0948 ?",
                " \u0938\u092e\u0924\u093e\u092a \u092e\u0902\u0921\u0932",
                " \u0913\u091c\u094b\u0928 \u092e\u0902\u0921\u0932", " \u0906\u092f\u0928 \u092e\u0921\u0932",
                " \u0915\u094d\u0937\u094b\u092d \u092e\u0902\u0921\u0932 ",
                " \u0915\u094d\u0937\u094b\u092d \u092e\u0902\u0921\u0932 "));

        list.add(new QuestionModel("\u00a0\u0939\u094c\u0930\u092e\u0941\u091c \u091c\u0932 \u0938\u0902\u0927\u093f \u0915\u093f\u0928 \u0915\u093f\u0928 \u0915\u094b \u091c\u094b\u095c\u0924\u0940 \u0939\u0948 ?",
                " \u0915\u093e\u0932\u093e \u0938\u093e\u0917\u0930 \u0935 \u092d\u0942\u092e\u0927\u094d\u092f \u0938\u093e\u0917\u0930",
                " \u0913\u092e\u093e\u0928 \u0915\u0940 \u0916\u093e\u0921\u093f \u0935 \u092b\u093e\u0930\u0938 \u0915\u0940\u0916\u093e\u0921\u0940 ",
                " \u0906\u0926\u0928 \u0915\u0940 \u0916\u093e\u0921\u0940 \u0935 \u0932\u093e\u0932 \u0938\u093e\u0917\u0930",
                " \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0907 \u0928\u0939\u0940",
                " \u0913\u092e\u093e\u0928 \u0915\u0940 \u0916\u093e\u0921\u093f \u0935 \u092b\u093e\u0930\u0938 \u0915\u0940\u0916\u093e\u0921\u0940 "));

        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u0926\u094d\u0935\u093e\u0930\u093e \u0905\u0902\u091f\u093e\u0930\u094d\u0915\u091f\u093f\u0915\u093e \u092e\u0947\u0902 \u0938\u094d\u0925\u093e\u092a\u093f\u0924 \u0926\u094d\u0935\u093f\u0924\u0940\u092f \u0936\u094b\u0927 \u0915\u0947\u0902\u0926\u094d\u0930 \u0939\u0948 ?",
                " \u0926\u0915\u094d\u0937\u093f\u0923\u0940 \u0917\u0902\u0917\u094b\u0924\u094d\u0930\u0940",
                " \u092e\u0947\u0924\u094d\u0930\u0940 ", " \u092d\u093e\u0930\u0924\u0940",
                " \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902",
                " \u092e\u0947\u0924\u094d\u0930\u0940 "));




        // Assumes options_layout holds at least four children and that they are Buttons, since
        // each click casts its view to Button before checkAnswer runs.
        for (int i = 0; i < 4; i++){

            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    checkAnswer((Button) view);
                }
            });
        }


        // Starts the chain: fading out the question fires onAnimationStart with count 0, which
        // begins the first option's fade-out.
        playAnim(question, 0, list.get(position).getQuestion());

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Next stays disabled and almost invisible until checkAnswer enables it, so a
                // question cannot be skipped without a pick.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;

                // After the tenth question position becomes 10, which equals list.size(), so the
                // score screen opens instead of list.get(10) running out of range.
                if(position == list.size()){
                    //score activity
                    Intent scoreIntent = new Intent(WorldgeographyActivity5.this, ScoreActivity.class);
                    // finish() only marks the activity to close, so the extras and startActivity
                    // below still run from this context.
                    finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                // Resetting count lets the four option animations chain again for the new
                // question.
                count=0;
                playAnim(question, 0, list.get(position).getQuestion());

            }
        });
    }

    /**
     * Disabling leaves the current tints in place, so the green and red marks from checkAnswer
     * stay visible until the next question enables the options again.
     */
    private  void enableoption(boolean enable){
        for (int i = 0; i < 4; i++){
            options_layout.getChildAt(i).setEnabled(enable);

            if (enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }

    }

    /**
     * A value of 0 fades the view out and squeezes its width to 0, and a value of 1 restores both;
     * the height scale stays 1. Each step lasts 100 ms after a 20 ms delay.
     */
    private void playAnim(final View view, final int value, final String data){
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Each fade-out start launches the next option's fade-out. Tracing it: the
                // question starts with count 0, which launches option A and sets count to 1;
                // option A's start launches B, and so on, until option D's start finds count at 4
                // and stops. Fade-ins carry a value of 1, so they never chain.
                if(value== 0 && count < 4){
                    String option = "";
                    if(count== 0){
                        option = list.get(position).getOptionA();
                    }else if(count==1){
                        option = list.get(position).getOptionB();
                    }else if(count==2){
                        option = list.get(position).getOptionC();
                    }else if(count==3){
                        option = list.get(position).getOptionD();
                    }

                    // The option text is handed on as data and only written at that option's
                    // fade-out end, so each view changes while it is invisible.
                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Only the fade-out end changes content. The fade-in started below has a value of
                // 1, so its end does nothing.
                if(value == 0) {
                    try {
                        ((TextView) view).setText(data);
                        // Rewritten at every fade-out end, with the same text each time: for
                        // example "3/10" when position is 2.
                        no_counter.setText(position + 1 +"/"+ list.size());
                    }catch (ClassCastException ex){
                        ((Button) view).setText(data);
                    }
                    // The tag copies the displayed text so that checkAnswer can find the correct
                    // button with findViewWithTag after a wrong pick.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in with its new text, using a fresh listener whose value
                    // of 1 blocks further chaining.
                    playAnim(view, 1, data);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
    @Override
    public void onBackPressed(){
        // Leaves the quiz for WorldgeographyActivity and finishes this one, so position and score
        // are dropped.
        Intent intent = new Intent(this, WorldgeographyActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Scores the tapped option against the current question's answer, marks the right and wrong
     * buttons, and then requests a banner ad.
     */
    private void checkAnswer(Button selectedoption){

        // Locks all four options after one pick, so score can rise at most once per question until
        // the next question's options are in place.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1); 


     // Compares the exact text, so a leading or trailing space in an option or answer affects the
     // result.
     if (selectedoption.getText().toString().equals(list.get(position).getCorrectAns())){
            //correct
           score++;

           selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

           StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();



        }else{
            //Incorrect
         selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));

           // Finds the right button by the tag that playAnim set to its text. This works only when
           // the answer string equals one option's text exactly.
           Button correctoption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
           correctoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

           StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();


        }


        // The completion listener is empty, and the banner request below is sent without waiting
        // for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A new banner request is made on each answer, using the AdView declared in this
        // activity's layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, so that it neither keeps this finished quiz nor shows
        // over it.
        interstitialAd.destroy();
        // The superclass call comes after the ad is destroyed, so the activity teardown runs last.
        super.onDestroy();
    }
}
