/*
 * Runs a chemistry quiz of ten Hindi questions on one screen and passes the result to
 * ScoreActivity. onCreate fills the question list, sends taps on the four option buttons to
 * checkAnswer and sets Next to step forward, then starts playAnim on the question view. playAnim
 * fades a view out, writes its new text and tag when the fade ends, and fades it back in; the four
 * options are chained off the question's fade. The fields position, count and score carry state
 * between these callbacks. An interstitial is requested at start and shown once it loads, and a
 * banner is requested after each answer.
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

public class Chemistry2 extends AppCompatActivity {

    /**
     * question shows the current question and no_counter shows progress as position+1 over the
     * list size, e.g. 3/10 on the third question.
     */
    private TextView question, no_counter;
    /**
     * options_layout must hold the four option buttons as its first four children, in order A to
     * D, because the loops over 0..3 and findViewWithTag rely on that.
     */
    private LinearLayout options_layout;
    private Button next_btn;
    private InterstitialAd interstitialAd;

    /**
     * Index of the next option to animate in. playAnim's start callback reads and increments it,
     * and Next sets it back to 0 before each question.
     */
    private int count = 0;
    private List<QuestionModel> list;
    /**
     * position indexes list for the question on screen. score counts right answers and is passed
     * on only when position reaches the list size.
     */
    private int position = 0, score = 0;
    private final String TAG = Chemistry2.class.getSimpleName();

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemistry2);
        this.question = findViewById(R.id.question);
        this.no_counter = findViewById(R.id.no_counter);
        this.options_layout = findViewById(R.id.options_layout);
        this.next_btn = findViewById(R.id.next_btn);

        AudienceNetworkAds.initialize(this);

        this.interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Every callback only logs except onAdLoaded, which shows the interstitial the moment it
        // loads, whatever the quiz is doing then.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // The interstitial is requested once per screen, and onDestroy releases it.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Each entry gives the question, options A to D and then the correct answer. The answer
        // repeats one option's text exactly, leading space included, because checkAnswer compares
        // button text with equals and finds the right button by its tag.
        this.list = new ArrayList<>();
        list.add(new QuestionModel("जल का रासायनिक सूत्र क्या है?"," H2O"," CO2"," NaCl"," O2"," H2O"));
        list.add(new QuestionModel("साधारण नमक का रासायनिक नाम क्या है?"," सोडियम क्लोराइड"," सोडियम कार्बोनेट"," कैल्शियम क्लोराइड"," पोटैशियम नाइट्रेट"," सोडियम क्लोराइड"));
        list.add(new QuestionModel("आवर्त सारणी का जनक किसे कहा जाता है?"," डाल्टन"," मेंडलीफ"," न्यूटन"," रदरफोर्ड"," मेंडलीफ"));
        list.add(new QuestionModel("शुद्ध जल का pH मान कितना होता है?"," 5"," 9"," 7"," 14"," 7"));
        list.add(new QuestionModel("हीरा किस तत्व का अपररूप है?"," सिलिकॉन"," सल्फर"," फॉस्फोरस"," कार्बन"," कार्बन"));
        list.add(new QuestionModel("सबसे हल्की गैस कौन सी है?"," ऑक्सीजन"," हाइड्रोजन"," नाइट्रोजन"," हीलियम"," हाइड्रोजन"));
        list.add(new QuestionModel("कमरे के ताप पर द्रव अवस्था में रहने वाली धातु कौन सी है?"," पारा"," सोडियम"," लोहा"," जस्ता"," पारा"));
        list.add(new QuestionModel("वायुमंडल में सबसे अधिक मात्रा में कौन सी गैस है?"," ऑक्सीजन"," कार्बन डाइऑक्साइड"," आर्गन"," नाइट्रोजन"," नाइट्रोजन"));
        list.add(new QuestionModel("खाने के सोडा का रासायनिक नाम क्या है?"," सोडियम हाइड्रॉक्साइड"," सोडियम बाइकार्बोनेट"," कैल्शियम कार्बोनेट"," सोडियम सल्फेट"," सोडियम बाइकार्बोनेट"));
        list.add(new QuestionModel("इलेक्ट्रॉन की खोज किसने की थी?"," जे. जे. थॉमसन"," रदरफोर्ड"," चैडविक"," नील्स बोर"," जे. जे. थॉमसन"));

        // Only the first four children of options_layout get the tap handler.
        for(int i=0; i<4; i++) {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }

        // Starts the first question's fade-out; the option texts arrive through the chained start
        // callbacks in playAnim.
        this.playAnim(this.question, 0, this.list.get(this.position).getQuestion());

        this.next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stays disabled and nearly transparent until checkAnswer enables it, so a
                // question cannot be skipped unanswered.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;

                // After the last question, position equals list.size() (10 of 10). The score
                // screen is then started with the score and the total, instead of indexing past
                // the end of the list.
                if(position==list.size()) {
                    Intent scoreIntent = new Intent(Chemistry2.this, ScoreActivity.class);
                    finish();
                    scoreIntent.putExtra("score", score);
                    scoreIntent.putExtra("total", list.size());
                    startActivity(scoreIntent);
                    return;
                }

                // count must be 0 again, or playAnim's start callback would not load the options
                // for the new question.
                count = 0;
                playAnim(question, 0, list.get(position).getQuestion());
            }
        });
    }

    /**
     * The tint is reset only when enabling, so the green and red marks from checkAnswer stay
     * visible while the options are locked.
     */
    private void enableoption(boolean enabled) {
        for(int i=0; i<4; i++) {
            options_layout.getChildAt(i).setEnabled(enabled);
            if(enabled) {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * A fade to value 0 hides the view; when it ends, the view gets data as its text and tag and
     * is replayed with value 1 to show it. The value 1 pass does nothing in either callback, so
     * each view is animated exactly twice per question.
     */
    private void playAnim(final View view,final int value, final String data) {
        view.animate().alpha(value).scaleX(value).scaleY(1.0f).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The start callback fires after the start delay, so count has already been
                // incremented when the queued option starts. In this way the question starts A, A
                // starts B, and so on up to D, where count reaches 4 and the chain stops.
                if(value==0 && count < 4) {
                    String option= "";
                    if(count==0) {
                        //from A option
                        option = list.get(position).getOptionA();
                    }
                    else if(count == 1) {
                        option = list.get(position).getOptionB();
                    }
                    else if(count==2) {
                        option = list.get(position).getOptionC();
                    }
                    else if(count==3) {
                        option = list.get(position).getOptionD();
                    }
                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(value==0) {
                    try {
                        ((TextView)view). setText(data);
                        // This runs for every view that finishes fading out, so the counter is
                        // rewritten up to five times with the same value.
                        no_counter.setText(position+1+"/"+list.size());
                    }
                    catch(ClassCastException ex) {
                        ((Button) view).setText(data);
                    }
                    // The tag lets checkAnswer find the right option with findViewWithTag after a
                    // wrong answer.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in with its new content.
                    playAnim(view, 1, data);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Chemistry2.this, ChemistryActivity.class));
        finish();
    }

    private void checkAnswer(Button selectedOption) {
        // All options are locked first, so only one tap per question can change score.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // The match is on exact text, so the leading space in the options and in correctAns must
        // agree.
        if(selectedOption.getText().toString().equals(list.get(position).getCorrectAns()))
        {
            //Right answer
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(),"Right Answer", R.style.rightToast).show();
        }

        else
        {
            //Wrong answer
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));

            // Finds the right option through the tag set in playAnim; if correctAns equals no
            // option's text, this lookup is null.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(),"Wrong Answer", R.style.wrongToast).show();
        }

        // This runs on every answer, so the Mobile Ads SDK is initialized and a fresh banner
        // request is sent each time a question is answered.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);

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
