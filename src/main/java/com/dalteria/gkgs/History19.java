/*
 * Runs a ten-question multiple-choice quiz. onCreate builds a fixed list of QuestionModel entries,
 * wires four option buttons to checkAnswer and the next button to advance position, then starts
 * playAnim on the question view. playAnim fades a view out, swaps in its new text and tag and
 * fades it back in, while its start callback passes the same animation down the four options
 * through the shared count field. checkAnswer scores a tap, tints the buttons and unlocks the next
 * button, which restarts the animation for the next question or hands score and total to
 * ScoreActivity.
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

public class History19 extends AppCompatActivity {

    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;
    private InterstitialAd interstitialAd;


    /**
     * Index of the next option that the animation chain will fill, from 0 to 4; reaching 4 stops
     * the chain.
     */
    private int count = 0;
    private List<QuestionModel> list;
    /**
     * position is the index into list of the question on screen; score counts right answers and is
     * sent to ScoreActivity.
     */
    private int position = 0, score = 0;
    private final String TAG = Chemistry2.class.getSimpleName();

    /**
     * Banner view looked up in checkAnswer, not here, so it stays null until the first answer.
     */
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history19);
        this.question = findViewById(R.id.question);
        this.no_counter = findViewById(R.id.no_counter);
        this.options_layout = findViewById(R.id.options_layout);
        this.next_btn = findViewById(R.id.next_btn);



        AudienceNetworkAds.initialize(this);

        this.interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Each callback only logs, except onAdLoaded, which shows the interstitial at once, so it
        // appears whenever loading finishes, possibly over a question already on screen.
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

        // The listener is attached through the load config, so the callbacks above fire for this
        // one request.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        // Each entry takes the question, options A to D, then the correct answer. The answer is
        // matched by exact string equality against button text and option tags, so it must repeat
        // one option string character for character, leading space included; in the first entry
        // the sixth argument is the same string as the second.
        this.list = new ArrayList<>();
        list.add(new QuestionModel("\u092e\u0941\u0917\u0932 \u0915\u093e\u0932 \u092e\u0947\u0902 \u0928\u094d\u092f\u093e\u092f \u0915\u093e \u0938\u0930\u094d\u0935\u094b\u091a\u094d\u091a \u0905\u0927\u093f\u0915\u093e\u0930\u0940 \u0915\u094c\u0928 \u0925\u093e?"," \u0958\u093e\u095b\u0940-\u0905\u0932- \u0915\u0941\u091c\u093e\u0924"," \u092e\u0928\u0938\u092c\u0926\u093e\u0930\u2019"," \u0958\u093e\u095b\u0940 \u0905\u0932 \u0939\u091c\u093e\u0924"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0958\u093e\u095b\u0940-\u0905\u0932- \u0915\u0941\u091c\u093e\u0924"));
        list.add(new QuestionModel("\u091c\u0939\u093e\u0901\u0917\u0940\u0930 \u0915\u0947 \u0926\u0930\u092c\u093e\u0930 \u092e\u0947\u0902 \u092c\u094d\u0930\u093f\u091f\u0947\u0928 \u0915\u0947 \u0936\u093e\u0938\u0915 \u091c\u0947\u092e\u094d\u0938 \u092a\u094d\u0930\u0925\u092e \u0915\u093e \u0915\u094c\u0928 \u0938\u093e \u0930\u093e\u091c\u0926\u0942\u0924 \u0906\u092f\u093e \u0925\u093e?"," \u0925\u094b\u092e\u0938 \u0930\u094b"," \u091c\u0947\u092e\u094d\u0938 \u0939\u0947"," \u0925\u094b\u092e\u0938 \u0939\u094b\u0935\u093e\u0930\u094d\u0921"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0925\u094b\u092e\u0938 \u0930\u094b"));
        list.add(new QuestionModel("\u092e\u0941\u0917\u0932 \u0936\u093e\u0938\u0915 \u092e\u0941\u0939\u092e\u094d\u092e\u0926\u0936\u093e\u0939 \u0915\u094b \u0915\u093f\u0938 \u0928\u093e\u092e \u0938\u0947 \u091c\u093e\u0928\u093e \u091c\u093e\u0924\u093e \u0925\u093e?"," \u0936\u093e\u0939\u0947 \u092c\u0947\u0916\u092c\u0930"," \u0930\u0902\u0917\u0940\u0932\u093e"," \u092a\u093e\u0917\u0932 \u092c\u093e\u0926\u0936\u093e\u0939"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0930\u0902\u0917\u0940\u0932\u093e"));
        list.add(new QuestionModel("\u092e\u0941\u0917\u0932 \u0930\u093e\u091c\u093e \u0936\u093e\u0939 \u0906\u0932\u092e \u0926\u094d\u0935\u093f\u0924\u0940\u092f \u0915\u093e \u0905\u0938\u0932\u0940 \u0928\u093e\u092e \u0925\u093e:-"," \u0905\u0932\u092e\u0917\u0940\u0930"," \u0905\u0932\u0940 \u0917\u094c\u0939\u0930"," \u091c\u0942\u0928\u093e \u0916\u093e\u0902"," \u0930\u094b\u0936\u0928 \u0905\u0916\u094d\u0924\u0930"," \u0905\u0932\u0940 \u0917\u094c\u0939\u0930"));
        list.add(new QuestionModel("\u092e\u0941\u0917\u0932 \u0936\u093e\u0938\u0915 \u092e\u0941\u0939\u092e\u094d\u092e\u0926 \u0936\u093e\u0939 \u0915\u093e \u0905\u0938\u0932\u0940 \u0928\u093e\u092e \u0915\u094d\u092f\u093e \u0925\u093e?"," \u0930\u094b\u0936\u0928 \u0905\u0916\u094d\u0924\u0930"," \u0916\u0941\u091c\u0938\u094d\u0924\u093e \u0905\u0916\u094d\u0924\u0930"," \u091c\u0942\u0928\u093e \u0916\u093e\u0928"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0930\u094b\u0936\u0928 \u0905\u0916\u094d\u0924\u0930"));
        list.add(new QuestionModel("\u0905\u0932\u093e\u0908 \u0926\u0930\u0935\u093e\u091c\u093e \u0915\u094b \u0915\u093f\u0938\u0928\u0947 \u092c\u0928\u0935\u093e\u092f\u093e?"," \u0915\u0941\u0924\u0941\u092c\u0941\u0926\u094d\u0926\u0940\u0928 \u0910\u092c\u0915"," \u0905\u0932\u093e\u0909\u0926\u094d\u0926\u0940\u0928 \u0916\u093f\u0932\u091c\u0940"," \u0907\u0932\u094d\u0924\u0941\u0924\u092e\u093f\u0936"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u0905\u0932\u093e\u0909\u0926\u094d\u0926\u0940\u0928 \u0916\u093f\u0932\u091c\u0940"));
        list.add(new QuestionModel("\u092c\u0940\u091c\u093e\u092a\u0941\u0930 \u0938\u0932\u094d\u0924\u0928\u0924 \u0915\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u093f\u0938\u0928\u0947 \u0915\u0940?"," \u092f\u0942\u0938\u0941\u095e \u0906\u0926\u093f\u0932\u0936\u093e\u0939"," \u092e\u0941\u0930\u093e\u0926 \u0926\u094d\u0935\u093f\u0924\u0940\u092f"," \u092e\u0939\u092e\u0942\u0926 \u0926\u094d\u0935\u093f\u0924\u0940\u092f"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u092f\u0942\u0938\u0941\u095e \u0906\u0926\u093f\u0932\u0936\u093e\u0939"));
        list.add(new QuestionModel("\u092c\u093e\u092c\u0930\u0928\u093e\u092e\u093e \u092e\u0942\u0932 \u0930\u0942\u092a \u0938\u0947 \u0915\u093f\u0938 \u092d\u093e\u0937\u093e \u092e\u0947\u0902 \u0925\u0940?"," \u092b\u093e\u0930\u0938\u0940"," \u091a\u0917\u0924\u093e\u0908"," \u092e\u0902\u0917\u094b\u0932\u0940"," \u0905\u0930\u092c\u0940"," \u091a\u0917\u0924\u093e\u0908"));
        list.add(new QuestionModel("\u092e\u0902\u0917\u094b\u0932\u094b\u0902 \u0915\u0947 \u0938\u092c\u0938\u0947 \u091c\u094d\u092f\u093e\u0926\u093e \u0906\u0915\u094d\u0930\u092e\u0923 \u0915\u093f\u0938\u0915\u0947 \u0915\u093e\u0932 \u092e\u0947\u0902 \u0939\u0941\u090f?"," \u0907\u0932\u094d\u0924\u0941\u0924\u092e\u093f\u0936"," \u092c\u0932\u092c\u0928"," \u0905\u0932\u093e\u0909\u0926\u094d\u0926\u0940\u0928 \u0916\u093f\u0932\u091c\u0940"," \u091c\u0932\u093e\u0932\u0941\u0926\u094d\u0926\u0940\u0928 \u092b\u093f\u0930\u094b\u091c"," \u0905\u0932\u093e\u0909\u0926\u094d\u0926\u0940\u0928 \u0916\u093f\u0932\u091c\u0940"));
        list.add(new QuestionModel("70\u0915\u0941\u0924\u0941\u092c\u092e\u0940\u0928\u093e\u0930 \u0915\u093e \u0928\u093e\u092e \u0915\u093f\u0938\u0915\u0947 \u0928\u093e\u092e \u092a\u0930 \u0930\u0916\u093e \u0917\u092f\u093e?"," \u092c\u0916\u094d\u0924\u093f\u092f\u093e\u0930 \u0915\u093e\u0915\u0940"," \u0915\u0941\u0924\u0941\u092c\u0941\u0926\u094d\u0926\u094d\u0926\u0940\u0928 \u0910\u092c\u0915"," \u0907\u0932\u094d\u0924\u0941\u0924\u092e\u093f\u0936"," \u0907\u0928\u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0908 \u0928\u0939\u0940\u0902"," \u092c\u0916\u094d\u0924\u093f\u092f\u093e\u0930 \u0915\u093e\u0915\u0940"));




        // Only the first four children of options_layout act as options, in A to D order, and
        // checkAnswer casts the tapped one to Button.
        for(int i=0; i<4; i++) {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }


        // Starts the first chain with count at 0; value 0 means fade out, swap content, then fade
        // back in.
        this.playAnim(this.question, 0, this.list.get(this.position).getQuestion());

        this.next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is dimmed and disabled until checkAnswer enables it again, so
                // position can advance only once per answered question.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;

                // With ten entries, pressing next on index 9 makes position 10, which equals
                // list.size(), so the quiz ends instead of reading list.get(10).
                if(position==list.size()) {
                    Intent scoreIntent = new Intent(History19.this, ScoreActivity.class);
                    finish();
                    scoreIntent.putExtra("score", score);
                    scoreIntent.putExtra("total", list.size());
                    startActivity(scoreIntent);
                    return;
                }

                // Without this reset count would stay at 4, onAnimationStart would skip all
                // options, and the previous question's options and disabled state would remain.
                count = 0;
                playAnim(question, 0, list.get(position).getQuestion());
            }
        });
    }

    /**
     * This method is used to enable or disable the options when an answer is clicked */
    private void enableoption(boolean enabled) {
        // Disabling leaves tints alone so the green and red marks from checkAnswer stay visible;
        // enabling restores the neutral tint, clearing those marks once the new options are in
        // place.
        for(int i=0; i<4; i++) {
            options_layout.getChildAt(i).setEnabled(enabled);
            if(enabled) {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * Animates alpha and scaleX to value while scaleY stays 1, over 100 ms after a 20 ms delay, so
     * 0 hides the view and squeezes it horizontally and 1 restores it. A value-0 pass changes the
     * view's content at its end and then calls playAnim again with value 1, whose callbacks do
     * nothing.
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
                // Each option's start callback launches the next one: the question's start fills
                // child 0 with A and sets count to 1, child 0's start fills child 1 with B, and so
                // on until child 3's start sees count 4 and stops.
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
                    // count is raised after this call, and the child's own start callback reads
                    // the raised value to pick the next option.
                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the fade-out pass swaps content. The counter is refreshed as each view
                // finishes, showing position plus one over the list size, e.g. 3/10 for index 2.
                if(value==0) {
                    try {
                        ((TextView)view). setText(data);
                        no_counter.setText(position+1+"/"+list.size());
                    }
                    catch(ClassCastException ex) {
                        ((Button) view).setText(data);
                    }
                    // The tag holds the option text so checkAnswer can find the correct button
                    // with findViewWithTag. It is only set once the fade-out ends.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in; passing value 1 keeps this second pass from
                    // repeating the swap.
                    playAnim(view, 1, data);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Returns to midhist and finishes this activity, so the current position and score are not
        // kept.
        startActivity(new Intent(History19.this, midhist.class));
        finish();
    }

    /**
     * Judges a tapped option, marks the result in colour, and locks the options until the next
     * question's animation enables them again.
     */
    private void checkAnswer(Button selectedOption) {
        // Options are locked first so a second tap cannot add to score for the same question.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // Compares the button's text, which playAnim set from the option string, with the stored
        // correct answer.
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

            // The correct button is found by the tag playAnim set to each option's text, so this
            // works only after all four fade-outs have ended and only when one option equals the
            // correct answer.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(),"Wrong Answer", R.style.wrongToast).show();
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Each answer runs MobileAds initialization again and sends a new banner request to this
        // activity's adView.
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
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
