/*
 * Runs a ten-question multiple-choice quiz screen and shows an interstitial ad as soon as it
 * loads. onCreate builds the question list, wires the four option buttons and the next button,
 * then starts playAnim for the first question. playAnim fades the question out and, from each
 * animation's start, chains the fade-out of the next option. Each view gets its new text and tag
 * at the end of its fade-out, then fades back in. checkAnswer scores a tap and colours the
 * buttons, using the tags set by playAnim to find the correct option.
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

/**
 * Holds quiz progress in fields that the click handlers and animation callbacks share, so every
 * step runs on the main thread in the order the user's taps and the animations drive it.
 */
public class HistoryNewIndian9 extends AppCompatActivity {
    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;
    /**
     * Index of the next option that the playAnim chain will start animating. It runs from 0 to 4
     * for each question, and the next button resets it to 0 so the chain can run again.
     */
    private int count=0;
    /**
     * Index into list of the question now shown. It reaches list.size() only for the moment before
     * the score screen is opened.
     */
    private int position=0;
    /**
     * Number of questions answered correctly. It rises at most once per question because
     * checkAnswer disables the options straight away.
     */
    private int score=0;
    private AdView mAdView;
    private InterstitialAd interstitialAd;
    /**
     * Log tag used by every interstitial callback below.
     */
    private final String TAG = Chemistry2.class.getSimpleName();

    /**
     * Each entry is built from six strings, and the leading space in each option string is part of
     * its text. That matters because checkAnswer compares the button text with getCorrectAns()
     * using exact equals.
     */
    private List<QuestionModel> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_new_indian9);
        question = findViewById(R.id.question);
        no_counter =  findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        // The Audience Network SDK is initialised before the interstitial is created and loaded
        // below.
        AudienceNetworkAds.initialize(this);

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // All callbacks only log, except onAdLoaded, which shows the ad. As a result the
        // interstitial appears once, as soon as the load started in onCreate succeeds.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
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

            // Shows the ad at the moment it is ready, whatever the quiz is doing then.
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

        // Loading is asynchronous, so the quiz starts at once and the ad appears later through
        // onAdLoaded.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

        // Ten questions are added below, so list.size() is 10. It sets both the "n/10" counter and
        // the total sent to the score screen.
        list =new ArrayList<>();
        list.add(new QuestionModel("\u091c\u0932\u093f\u092f\u093e\u0902\u0935\u093e\u0932\u093e \u092c\u093e\u095a \u0939\u0924\u094d\u092f\u093e\u0915\u093e\u0902\u0921 \u0915\u0947 \u0935\u093f\u0930\u094b\u0927 \u092e\u0947\u0902 \u0915\u093f\u0938\u0928\u0947 \u0935\u093e\u0907\u0938\u0930\u093e\u092f \u0915\u0940 \u0915\u093e\u0930\u094d\u092f\u0915\u093e\u0930\u0940\u092a\u0930\u093f\u0937\u0926\u094d \u0938\u0947 \u0907\u0938\u094d\u0924\u0940\u095e\u093e \u0926\u093f\u092f\u093e \u0925\u093e?"," \u0938\u0940.\u092a\u0940. \u0930\u093e\u092e\u093e\u0938\u094d\u0935\u093e\u092e\u0940 \u0905\u092f\u094d\u092f\u0930"," \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0905\u0932\u0940 \u091c\u093f\u0928\u094d\u0928\u093e\u0939"," \u092c\u0940.\u090f\u0928.\u0936\u0930\u094d\u092e\u093e"," \u0936\u0902\u0915\u0930\u0923 \u0928\u093e\u092f\u0930"," \u0936\u0902\u0915\u0930\u0923 \u0928\u093e\u092f\u0930"));
        list.add(new QuestionModel("\u091c\u0932\u093f\u092f\u093e\u0902\u0935\u093e\u0932\u093e \u092c\u093e\u095a \u0939\u0924\u094d\u092f\u093e\u0915\u093e\u0902\u0921 \u0915\u0940 \u0918\u091f\u0928\u093e \u0915\u093f\u0938 \u0926\u093f\u0928 \u0918\u091f\u0940 \u0925\u0940?"," 16 \u0905\u092a\u094d\u0930\u0948\u0932 1919"," 13 \u0905\u092a\u094d\u0930\u0948\u0932 1919"," 3 \u0905\u092a\u094d\u0930\u0948\u0932 1919"," 14 \u0905\u092a\u094d\u0930\u0948\u0932 1919"," 13 \u0905\u092a\u094d\u0930\u0948\u0932 1919"));
        list.add(new QuestionModel(".\u095a\u0926\u0930 \u091c\u0930\u094d\u0928\u0932 \u0938\u092c\u0938\u0947 \u092a\u0939\u0932\u0947 \u0915\u093f\u0938 \u092d\u093e\u0937\u093e \u092e\u0947\u0902 \u092a\u094d\u0930\u0915\u093e\u0936\u093f\u0924 \u0939\u0941\u0908?"," \u0909\u0930\u094d\u0926\u0942"," \u0905\u0902\u0917\u094d\u0930\u0947\u091c\u0940"," \u092a\u0902\u091c\u093e\u092c\u0940"," \u092a\u0936\u094d\u0924\u0942"," \u0909\u0930\u094d\u0926\u0942"));
        list.add(new QuestionModel("\u091a\u0928\u094d\u0926\u094d\u0930\u0936\u0947\u0916\u0930 \u0906\u091c\u093e\u0926 \u0915\u0940 \u0936\u0939\u093e\u0926\u0924 \u0915\u093f\u0938 \u0924\u093e\u0930\u0940\u0916 \u0915\u094b \u0939\u0941\u0908 \u0925\u0940?"," 27 \u092b\u0930\u0935\u0930\u0940 1931"," 11 \u092b\u0930\u0935\u0930\u0940 1931"," 13 \u0905\u092a\u094d\u0930\u0948\u0932 1931"," 14 \u0905\u0917\u0938\u094d\u0924 1931"," 27 \u092b\u0930\u0935\u0930\u0940 1931"));
        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u092e\u0947\u0902 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u091c\u0928\u0917\u0923\u0928\u093e \u0915\u092c \u0915\u0940 \u0917\u092f\u0940?"," 1884"," 1872"," 1881"," 1891"," 1872"));
        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u0915\u0940 \u092a\u094d\u0930\u093e\u091a\u0940\u0928 \u0915\u0932\u093e \u0915\u094b \u092a\u0941\u0928\u0930\u094d\u091c\u0940\u0935\u093f\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0907\u0902\u0921\u093f\u092f\u0928 \u0938\u094b\u0938\u093e\u0907\u091f\u0940 \u0911\u095e\u0913\u0930\u093f\u090f\u0923\u094d\u091f\u0932 \u0906\u0930\u094d\u091f \u0915\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u093f\u0938\u0928\u0947 \u0915\u0940?"," \u0905\u092c\u0928\u093f\u0928\u094d\u0926\u094d\u0930\u0928\u093e\u0925 \u091f\u0948\u0917\u094b\u0930"," \u0930\u0935\u093f\u0902\u0926\u094d\u0930\u0928\u093e\u0925 \u091f\u0948\u0917\u094b\u0930"," \u0938\u0941\u0930\u0947\u0928\u094d\u0926\u094d\u0930\u0928\u093e\u0925 \u0917\u093e\u0902\u0917\u0941\u0932\u0940"," \u092e\u0941\u0915\u0941\u0932 \u0921\u0947"," \u0905\u092c\u0928\u093f\u0928\u094d\u0926\u094d\u0930\u0928\u093e\u0925 \u091f\u0948\u0917\u094b\u0930"));
        list.add(new QuestionModel("\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094c\u0928 \u0938\u0940 \u092a\u0941\u0938\u094d\u0924\u0915 \u0917\u093e\u0902\u0927\u0940\u091c\u0940 \u0926\u094d\u0935\u093e\u0930\u093e \u0932\u093f\u0916\u0940 \u0917\u092f\u0940 \u0925\u0940?"," \u0939\u093f\u0928\u094d\u0926\u0942 \u0935\u094d\u092f\u0942 \u0911\u095e \u0932\u093e\u0907\u092b"," \u0939\u093f\u0928\u094d\u0926 \u0938\u094d\u0935\u0930\u093e\u091c"," \u0921\u093f\u0938\u094d\u0915\u0935\u0930\u0940 \u0911\u095e \u0907\u0902\u0921\u093f\u092f\u093e"," \u092e\u093e\u092f \u091f\u094d\u0930\u0941\u0925"," \u0939\u093f\u0928\u094d\u0926 \u0938\u094d\u0935\u0930\u093e\u091c"));
        list.add(new QuestionModel("\u091c\u0932\u093f\u092f\u093e\u0902\u0935\u093e\u0932\u093e \u092c\u093e\u095a \u0939\u0924\u094d\u092f\u093e\u0915\u093e\u0902\u0921 \u0938\u0947 \u0920\u0940\u0915 \u092a\u0939\u0932\u0947 \u0915\u094c\u0928 \u0938\u0940 \u0918\u091f\u0928\u093e \u0918\u091f\u0940 \u0925\u0940?"," \u092c\u0902\u0917\u093e\u0932 \u0915\u093e \u0935\u093f\u092d\u093e\u091c\u0928"," \u0907\u0932\u094d\u092c\u0930\u094d\u091f \u092c\u093f\u0932"," \u0930\u094b\u0932\u0947\u091f \u090f\u0915\u094d\u091f \u0915\u093e \u092a\u093e\u0930\u093f\u0924 \u0939\u094b\u0928\u093e"," \u092e\u093f\u0928\u094d\u091f\u094b-\u092e\u094b\u0930\u094d\u0932\u0947 \u0938\u0941\u0927\u093e\u0930"," \u0930\u094b\u0932\u0947\u091f \u090f\u0915\u094d\u091f \u0915\u093e \u092a\u093e\u0930\u093f\u0924 \u0939\u094b\u0928\u093e"));
        list.add(new QuestionModel("\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094c\u0928 \u0938\u0940 \u0918\u091f\u0928\u093e \u0916\u093f\u0932\u093e\u092b\u0924 \u0906\u0928\u094d\u0926\u094b\u0932\u0928 \u0915\u0947 \u0932\u093f\u090f\u0905\u0938\u092b\u0932\u0924\u093e \u0915\u093e \u0915\u093e\u0930\u0923 \u092c\u0928\u0940?"," \u092c\u094d\u0930\u093f\u091f\u093f\u0936 \u0938\u0930\u0915\u093e\u0930 \u0926\u094d\u0935\u093e\u0930\u093e \u092e\u0941\u0938\u094d\u0932\u093f\u092e\u094b\u0902 \u0915\u094b \u091b\u0942\u091f"," \u0915\u093e\u0902\u0917\u094d\u0930\u0947\u0938 \u0914\u0930 \u092e\u0941\u0938\u094d\u0932\u093f\u092e \u0932\u0940\u0917 \u0915\u0947 \u092c\u0940\u091a \u0938\u092e\u091d\u094c\u0924\u093e"," \u0924\u0941\u0930\u094d\u0915\u0940 \u092e\u0947\u0902 \u0915\u094d\u0930\u093e\u0928\u094d\u0924\u093f"," \u091a\u094c\u0930\u0940-\u091a\u094c\u0930\u093e \u0915\u0940 \u0918\u091f\u0928\u093e"," \u0924\u0941\u0930\u094d\u0915\u0940 \u092e\u0947\u0902 \u0915\u094d\u0930\u093e\u0928\u094d\u0924\u093f"));
        list.add(new QuestionModel("\u0936\u093f\u0935\u093e\u091c\u0940 \u0928\u0947 8 \u092e\u0902\u0924\u094d\u0930\u093f\u092f\u094b\u0902 \u0915\u0947 \u092a\u0930\u093f\u0937\u0926\u094d \u0915\u093e \u0917\u0920\u0928 \u0915\u093f\u092f\u093e \u0925\u093e \u0909\u0938 \u092a\u0930\u093f\u0937\u0926\u094d \u0915\u093e \u0928\u093e\u092e\u0915\u094d\u092f\u093e \u0925\u093e?"," \u0928\u094d\u092f\u093e\u092f \u092a\u094d\u0930\u0927\u093e\u0928"," \u0905\u0937\u094d\u091f \u0938\u0947\u0928\u093e"," \u0905\u0937\u094d\u091f \u0938\u093f\u0926\u094d\u0927\u093f"," \u0905\u0937\u094d\u091f \u092a\u094d\u0930\u0927\u093e\u0928"," \u0905\u0937\u094d\u091f \u092a\u094d\u0930\u0927\u093e\u0928"));

        // Takes the first four children of options_layout as the option buttons. Each click is
        // cast to Button and passed to checkAnswer.
        for (int i= 0;i<4;i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button)v);

                }
            });
        }
        // Starts the fade-out of the question view. Its onAnimationStart then chains the
        // animations of options 0 to 3.
        playAnim(question,0,list.get(position).getQuestion());
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button stays disabled and almost invisible until checkAnswer runs, so
                // the user can't skip a question without answering it.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // After the tenth question position becomes 10, which equals list.size(). The
                // activity then finishes and opens ScoreActivity with "score" and "total" extras
                // instead of indexing past the end.
                if (position==list.size()) {
                    Intent scoreintent = new Intent(HistoryNewIndian9.this, ScoreActivity.class);
                    finish();
                    scoreintent.putExtra("score", score);
                    scoreintent.putExtra("total", list.size());
                    startActivity(scoreintent);
                    return;
                }
                // Resetting count lets onAnimationStart chain all four options again for the new
                // question.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());

            }
        });
    }

    /**
     * Passing true enables the four options and resets their tint to the neutral colour. Passing
     * false only disables them, so the red and green marks set by checkAnswer stay visible until
     * the next question.
     */
    private void enableoption(boolean enable){
        for (int i=0;i<4;i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }
    /**
     * When value is 0, the view fades out, takes data as its text and tag, and then calls playAnim
     * again with value 1 to fade back in. scaleY is always animated to 1, so only the horizontal
     * scale collapses.
     */
    private void playAnim(final View view, final int value, final String data){
        // With value 0 the view goes to alpha 0 and scaleX 0 over 100 ms after a 20 ms delay. With
        // value 1 it returns to full alpha and width.
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Only fade-out animations extend the chain. For example, the question's start
                // launches option 0 with count 0, option 0's start launches option 1, and so on,
                // until count reaches 4 and the chain stops.
                if (value==0 && count<4){
                    String option= "";
                    if (count==0){
                        option=list.get(position).getOptionA();
                    }else if (count==1){
                        option=list.get(position).getOptionB();
                    }else if (count==2){
                        option=list.get(position).getOptionC();
                    }else if (count==3){
                        option=list.get(position).getOptionD();
                    }
                    // Recursive call: this option's own onAnimationStart launches the next option,
                    // so the five fade-outs start one after another.
                    playAnim(options_layout.getChildAt(count),0,option);
                    // Incremented after the call. The nested onAnimationStart may still read count
                    // before this line runs, so the order depends on when the animator fires
                    // start.
                    count++;
                }


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //data change
                if (value==0){
                    // Buttons are TextViews too, so for the options this cast also succeeds and
                    // the counter line below runs for every view. With position 0 the counter
                    // shows "1/10".
                    try {
                        ((TextView)view).setText(data);
                        // Integer addition happens before string concatenation here: position + 1
                        // is evaluated first, then "/" and list.size() are appended.
                        no_counter.setText(position + 1 + "/" + list.size());
                    }catch (ClassCastException ex){
                        ((Button)view).setText(data);
                    }
                    // The tag equals the option text, so checkAnswer can find the correct button
                    // with findViewWithTag.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in with its new content. value 1 stops both the chain
                    // and this branch from running again.
                    playAnim(view,1,data);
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
    public void onBackPressed() {
        // Back returns to QuizActivity and finishes this screen, so the quiz progress is dropped.
        startActivity(new Intent(HistoryNewIndian9.this,QuizActivity.class));
        finish();
    }

    /**
     * Handles one tap per question: it scores the answer, colours the buttons, and requests a
     * banner ad.
     */
    private void checkAnswer(Button selectedOption){
        // Disabling the options first stops a second tap from scoring or recolouring the same
        // question.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1f);
        // The comparison is exact, so the button text must match getCorrectAns() character for
        // character, leading space included.
        if (selectedOption.getText().toString().equals(list.get(position).getCorrectAns())){
            //correct
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();
        }else{
            //incorrect
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // Finds the button whose tag equals the correct answer, as set at the end of its
            // fade-out. Tags are compared with equals, so the first matching button in
            // options_layout is returned.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();
        }
        //mobileAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // banner ad
        mAdView = findViewById(R.id.adView);
        // A new banner request is built and loaded on every answer, after the Mobile Ads SDK
        // initialisation call above.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, so that it neither keeps this finished quiz nor shows
        // over it.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
