/*
 * Runs a ten-question multiple-choice quiz with ads: onCreate builds the question list, wires the
 * four option buttons and the next button, and starts the first question's animation. playAnim
 * fades the question out and chains one option button after another, so the text and tags change
 * while each view is hidden, and the options are enabled once the fourth one is refilled. A tap
 * goes to checkAnswer, which scores, colours and locks the options and unlocks the next button.
 * Next advances position or, after the last question, hands score and total to ScoreActivity.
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

public class HistoryNewIndian5 extends AppCompatActivity {

    /**
     * Filled once in onCreate; position indexes into it, and its size is both the end test and the
     * total shown to the user.
     */
    private List<QuestionModel> list;
    private TextView question,no_counter;
    private Button next_btn;
    private LinearLayout options_layout;
    /**
     * Index of the next option button that playAnim will refill, 0 through 4; it must be reset to
     * 0 before each new question or no options are animated.
     */
    private int count = 0;
    /**
     * Index of the question on screen; it only moves forward, in the next button's handler.
     */
    private int position = 0;
    /**
     * Counts right answers; checkAnswer adds at most one per question because it disables the
     * options before scoring.
     */
    private int score;
    private final String TAG = Chemistry2.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_new_indian5);

        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout =findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);



        AudienceNetworkAds.initialize(this);

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Its onAdLoaded callback shows the interstitial as soon as loading finishes, so the ad
        // can appear over the quiz at any point, not at a chosen break.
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

        // load the ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());


        // Each entry is a question, options A to D in display order, then the correct answer;
        // checkAnswer compares that last string to the tapped button's text with equals, so it
        // must match one option exactly, leading space included.
        list=new ArrayList<>();
        list.add(new QuestionModel("\u092a\u0940. \u092e\u093f\u0924\u094d\u0930\u093e \u0915\u093e \u0928\u093e\u092e \u0915\u093f\u0938 \u0915\u094d\u0930\u093e\u0902\u0924\u093f\u0915\u093e\u0930\u0940 \u0938\u0902\u0917\u0920\u0928 \u0915\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u0947 \u0938\u093e\u0925 \u091c\u0941\u095c\u093e \u0939\u0941\u0906\u0939\u0948?"," \u0905\u0928\u0941\u0936\u0940\u0932\u0928 \u0938\u092e\u093f\u0924\u093f"," \u0907\u0902\u0921\u093f\u092f\u093e \u0939\u093e\u0909\u0938"," \u091c\u0941\u0917\u093e\u0902\u0924\u0930"," \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0905\u0928\u0941\u0936\u0940\u0932\u0928 \u0938\u092e\u093f\u0924\u093f"));
        list.add(new QuestionModel("\u201c\u090f\u0915\u0947\u0921\u092e\u093f\u0915 \u090f\u0938\u094b\u0938\u093f\u090f\u0936\u0928\u201d \u0915\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u093f\u0938\u0928\u0947 \u0915\u0940 \u0925\u0940?"," \u0939\u0947\u0928\u0930\u0940 \u0935\u093f\u0935\u093f\u092f\u0928 \u0921\u0947\u0930\u094b\u091c\u093f\u092f\u094b"," \u092e\u0927\u0941\u0938\u0942\u0926\u0928 \u0926\u0924\u094d\u0924\u093e"," \u092e\u0926\u0928 \u092e\u094b\u0939\u0928 \u0924\u093e\u0930\u0915\u093e\u0932\u0902\u0915\u0930"," \u0938\u0941\u0930\u0947\u0928\u094d\u0926\u094d\u0930\u0928\u093e\u0925 \u091f\u0948\u0917\u094b\u0930"," \u0939\u0947\u0928\u0930\u0940 \u0935\u093f\u0935\u093f\u092f\u0928 \u0921\u0947\u0930\u094b\u091c\u093f\u092f\u094b"));
        list.add(new QuestionModel("\u092c\u0902\u0917\u093e\u0932 \u0915\u093e \u0905\u0902\u0924\u093f\u092e \u0938\u094d\u0935\u0924\u0902\u0924\u094d\u0930 \u0928\u0935\u093e\u092c \u0915\u093f\u0938\u0947 \u092e\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948?"," \u0938\u093f\u0930\u093e\u091c\u0941\u0926\u094d\u0926\u094c\u0932\u093e"," \u092e\u0940\u0930 \u0915\u093e\u0938\u093f\u092e"," \u092e\u0940\u0930 \u091c\u093e\u092b\u0930"," \u0936\u0941\u091c\u093e\u0909\u0926\u094d\u0926\u094c\u0932\u093e"," \u0938\u093f\u0930\u093e\u091c\u0941\u0926\u094d\u0926\u094c\u0932\u093e"));
        list.add(new QuestionModel("\u0938\u094d\u0935\u0924\u0902\u0924\u094d\u0930\u0924\u093e \u0938\u0947 \u092a\u0939\u0932\u0947 \u092d\u093e\u0930\u0924 \u0915\u0947 \u0915\u093f\u0938 \u0930\u093e\u091c\u094d\u092f \u092e\u0947\u0902 \u092a\u094d\u0930\u093e\u0925\u092e\u093f\u0915 \u0936\u093f\u0915\u094d\u0937\u093e \u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u0925\u0940?"," \u092c\u095c\u094b\u0926\u093e"," \u0905\u0930\u094d\u0915\u093e\u091f"," \u0915\u0941\u0930\u094d\u0917"," \u0939\u0948\u0926\u0930\u093e\u092c\u093e\u0926"," \u092c\u095c\u094b\u0926\u093e"));
        list.add(new QuestionModel("1896 \u0915\u093e \u0915\u093e\u0902\u0917\u094d\u0930\u0947\u0938 \u0905\u0927\u093f\u0935\u0947\u0936\u0928 \u0915\u093f\u0938 \u0932\u093f\u090f \u091c\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0939\u0948?"," \u092d\u093e\u0930\u0924 \u0915\u093e \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0917\u0940\u0924 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0917\u093e\u092f\u093e \u0917\u092f\u093e"," \u092d\u093e\u0930\u0924 \u0915\u093e \u0930\u093e\u0937\u094d\u091f \u0917\u093e\u0928 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0917\u093e\u092f\u093e \u0917\u092f\u093e"," \u092d\u093e\u0930\u0924 \u0915\u093e \u0924\u093f\u0930\u0902\u0917\u093e \u091d\u0902\u0921\u093e \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u092b\u0939\u0930\u093e\u092f\u093e \u0917\u092f\u093e"," \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u092d\u0940 \u0928\u0939\u0940\u0902"," \u092d\u093e\u0930\u0924 \u0915\u093e \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0917\u0940\u0924 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0917\u093e\u092f\u093e \u0917\u092f\u093e"));
        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u0915\u0947 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0917\u093e\u0928 \u0915\u093e \u0936\u0940\u0930\u094d\u0937\u0915 \u0915\u094d\u092f\u093e \u0925\u093e?"," \u091c\u0928 \u0917\u0928 \u092e\u0928"," \u092d\u093e\u0930\u0924 \u092d\u093e\u0917\u094d\u092f"," \u092d\u093e\u0930\u0924 \u092d\u093e\u0917\u094d\u092f \u0935\u093f\u0927\u093e\u0924\u093e"," \u092d\u093e\u0930\u0924 \u0935\u093f\u0927\u093e\u0924\u093e"," \u092d\u093e\u0930\u0924 \u0935\u093f\u0927\u093e\u0924\u093e"));
        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u0915\u093e \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0917\u093e\u0928 \u092a\u0939\u0932\u0940 \u092c\u093e\u0930 \u0915\u092c \u0917\u093e\u092f\u093e \u0917\u092f\u093e \u0925\u093e?"," 1911 \u0915\u0932\u0915\u0924\u094d\u0924\u093e"," 1912 \u0932\u0916\u0928\u090a"," 1913 \u0926\u093f\u0932\u094d\u0932\u0940"," 1914 \u092c\u0949\u092e\u094d\u092c\u0947"," 1911 \u0915\u0932\u0915\u0924\u094d\u0924\u093e"));
        list.add(new QuestionModel("\u092a\u094d\u0932\u093e\u0938\u0940 \u0915\u0940 \u0932\u095c\u093e\u0908 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u092a\u094d\u0932\u093e\u0938\u0940 \u0935\u0930\u094d\u0924\u092e\u093e\u0928 \u092e\u0947\u0902 \u0915\u093f\u0938 \u0930\u093e\u091c\u094d\u092f \u092e\u0947\u0902 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948?"," \u092a\u0936\u094d\u091a\u093f\u092e \u092c\u0902\u0917\u093e\u0932"," \u092c\u093f\u0939\u093e\u0930"," \u091b\u0924\u094d\u0924\u0940\u0938\u0917\u095d"," \u091d\u093e\u0930\u0916\u0923\u094d\u0921"," \u092a\u0936\u094d\u091a\u093f\u092e \u092c\u0902\u0917\u093e\u0932"));
        list.add(new QuestionModel("\u092a\u094d\u0930\u0938\u093f\u0926\u094d\u0927 \u0935\u093f\u0926\u094d\u092f\u093e\u0938\u093e\u0917\u0930 \u0938\u0947\u0924\u0941 \u0915\u093f\u0938 \u0936\u0939\u0930 \u092e\u0947\u0902 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948?"," \u092a\u091f\u0928\u093e"," \u0915\u0932\u0915\u0924\u094d\u0924\u093e"," \u0932\u0916\u0928\u090a"," \u091a\u0947\u0928\u094d\u0928\u0908"," \u0915\u0932\u0915\u0924\u094d\u0924\u093e"));
        list.add(new QuestionModel("\u201c\u0935\u0947\u0926\u094b\u0902 \u0915\u0940 \u0913\u0930 \u0932\u094c\u091f\u094b\u201d \u0915\u093e \u0928\u093e\u0930\u093e \u0915\u093f\u0938\u0928\u0947 \u0926\u093f\u092f\u093e \u0925\u093e?"," \u0938\u094d\u0935\u093e\u092e\u0940 \u0935\u093f\u0935\u0947\u0915\u093e\u0928\u0902\u0926"," \u0938\u094d\u0935\u093e\u092e\u0940 \u0926\u092f\u093e\u0928\u0902\u0926 \u0938\u0930\u0938\u094d\u0935\u0924\u0940"," \u0930\u093e\u092e\u0915\u0943\u0937\u094d\u0923 \u092a\u0930\u092e\u0939\u0902\u0938"," \u0909\u092a\u0930\u094b\u0915\u094d\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0938\u094d\u0935\u093e\u092e\u0940 \u0926\u092f\u093e\u0928\u0902\u0926 \u0938\u0930\u0938\u094d\u0935\u0924\u0940"));




        // Assumes the first four children of options_layout are the Buttons; the cast in the click
        // handler would fail otherwise.
        for (int i=0 ; i<4 ;i++)
        {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);

                }
            });
        }

        // A start value of 0 hides the question first; the options for this question are filled in
        // by the chain that this animation starts.
        playAnim(question,0,list.get(position).getQuestion());


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next button stays dimmed and disabled until checkAnswer runs, so a question
                // cannot be skipped without answering.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // After the tenth question position reaches 10 and the score screen opens instead
                // of indexing past the list.
                if (position==list.size())
                {
                    Intent scoreIntent = new Intent(HistoryNewIndian5.this, ScoreActivity.class);

                    finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                // Resets the option counter so the chain in playAnim starts again at option A for
                // the new question.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());

            }
        });


    }

    /**
     * Touches only the first four children; tints are reset only when enabling, so the red and
     * green marks from checkAnswer stay visible until the next question's options are refilled.
     */
    private void enableoption(boolean enabled){

        for (int i=0;i<4;i++){

            options_layout.getChildAt(i).setEnabled(enabled);
            if (enabled)
            {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }

    }

    /**
     * A value of 0 fades the view out and squeezes it horizontally, and scaleY stays 1; a value of
     * 1 restores it. Only the value-0 pass changes text and tags and starts further animations.
     */
    private void playAnim(final View view, final int value,final String data){

        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                        // This cascades one view at a time. When the question's fade-out starts,
                        // count is 0, so option A's button is animated and count becomes 1; when
                        // that button's animation starts, count is 1, so B's button follows, and
                        // so on until count reaches 4 and the chain stops.
                        if (value==0 && count<4)
                        {
                            String option="";
                            if (count==0){
                                option=list.get(position).getOptionA();
                            }else if (count==1)
                            {
                                option = list.get(position).getOptionB();
                            }else if (count==2)
                            {
                                option=list.get(position).getOptionC();
                            }else if (count==3) {
                                option=list.get(position).getOptionD();
                            }

                            // The option string goes into this view's own animation and is applied
                            // in onAnimationEnd, while the button is invisible.
                            playAnim(options_layout.getChildAt(count), 0, option);
                            count++;

                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        // Button extends TextView, so the first cast succeeds for the question and
                        // for every option, and the counter text is rewritten on each call; for
                        // position 2 and ten questions it reads 3/10.
                        if (value==0){
                            try {
                                ((TextView)view).setText(data);
                                no_counter.setText(position+1+"/"+list.size());
                            }catch (ClassCastException ex){
                                ((Button)view).setText(data);
                            }
                            // The tag lets checkAnswer find the correct button by its answer text
                            // with findViewWithTag.
                            view.setTag(data);
                            // The options take taps only once the last one holds its new text and
                            // tag; enabling them also resets their tint.
                            if (view == options_layout.getChildAt(3)) enableoption(true);
                            // Fades the view back in with the new text; with value 1 this pass
                            // neither refills text nor starts the chain again.
                            playAnim(view,1,data);
                        }

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

    }



    @Override
    public void onBackPressed() {

        // Goes back to QuizActivity and finishes this one, so the current score is dropped and not
        // passed on.
        startActivity(new Intent(this,QuizActivity.class));
        finish();

    }

    private void checkAnswer(Button selectedOption){

        // Locking all four options right away means a second tap cannot score again or change the
        // colours.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);



        // Compares the visible text, which onAnimationEnd set from the same option strings, with
        // the stored correct answer.
        if (selectedOption.getText().toString().equals(list.get(position).getCorrectAns()))
        {
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();

        }else {
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // The matching button is found through the tag set in onAnimationEnd, so the correct
            // answer can be marked green next to the red wrong choice.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();

        }

        // Runs on every answer: the Mobile Ads SDK is initialised and the banner below gets a new
        // request after each question is answered.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView= findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);



    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, so that it neither keeps this finished quiz nor shows
        // over it.
        interstitialAd.destroy();
        // The destroy call comes before the superclass call, while the ad object is still in place
        // for this activity.
        super.onDestroy();
    }
}
