/*
 * Runs a ten-question multiple-choice quiz in a single activity, and loads a full-screen ad and a
 * banner ad around it. The questions are built in memory in onCreate, and the position field walks
 * through them. Each question is shown by playAnim: it fades the question view out, chains the
 * same fade across the four option buttons, swaps in the new text and tags, then fades them back
 * in. Tapping an option runs checkAnswer, which scores it, colours the buttons and unlocks Next.
 * Next advances position or, after the last question, hands the score and total to ScoreActivity.
 */
package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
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

public class HistoryWorld2 extends AppCompatActivity{

    /**
     * Holds the questions in play order. position indexes into it, and its size is both the end
     * condition and the total reported.
     */
    private List<QuestionModel> list;
    /**
     * Index of the next option button the animation cascade will hide and refill, from 0 to 4. At
     * 4 the cascade stops, so it must be zeroed before each new question.
     */
    private int count=0;
    /**
     * Zero-based index of the current question. It reaches list.size() only when Next is pressed
     * on the last question.
     */
    private int position=0;
    /**
     * Raised at most once per question, because checkAnswer disables all four options as soon as
     * one is tapped.
     */
    private int score=0;

    private TextView question,no_counter;
    private LinearLayout options_layout;
    private Button next_btn;

    private InterstitialAd interstitialAd;
    private AdView mAdView;

    /**
     * Tag for the ad callback log lines below.
     */
    private final String TAG = Chemistry2.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_world2);

        question = findViewById(R.id.question);
        no_counter=findViewById(R.id.no_counter);
        options_layout=findViewById(R.id.options_layout);
        next_btn=findViewById(R.id.next_btn);

        // The Audience Network SDK is initialized before the interstitial below is created and
        // loaded.
        AudienceNetworkAds.initialize(this);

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

            // The ad is shown as soon as it finishes loading, whatever the quiz is doing at that
            // moment.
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
        // Loading is asynchronous, and every outcome arrives through the listener attached in this
        // config.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());



        // The entries are asked in the order they are added, ten in all.
        list=new ArrayList<>();

        // Answers are matched with String.equals against the option text, so the answer string has
        // to repeat one option character for character, including the leading space every option
        // carries.
        list.add(new QuestionModel("\u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0938\u0902\u0918 \u0915\u0947 \u0938\u0902\u0935\u093f\u0927\u093e\u0928 \u092a\u0930 \u0905\u0902\u0924\u093f\u092e \u0938\u094d\u0935\u0940\u0915\u0943\u0924\u093f \u0915\u093f\u0938 \u0938\u092e\u094d\u092e\u0947\u0932\u0928 \u092e\u0947\u0902 \u092e\u093f\u0932\u0940 \u0925\u0940?"," \u092f\u093e\u0932\u094d\u091f\u093e \u0938\u092e\u094d\u092e\u0947\u0932\u0928"," \u092e\u093e\u0938\u094d\u0915\u094b \u0938\u092e\u094d\u092e\u0947\u0932\u0928"," \u0938\u0947\u0928 \u092b\u094d\u0930\u093e\u0902\u0938\u093f\u0938\u0915\u094b \u0938\u092e\u094d\u092e\u0947\u0932\u0928"," \u0924\u0947\u0939\u0930\u093e\u0928 \u0938\u092e\u094d\u092e\u0947\u0932\u0928"," \u0938\u0947\u0928 \u092b\u094d\u0930\u093e\u0902\u0938\u093f\u0938\u0915\u094b \u0938\u092e\u094d\u092e\u0947\u0932\u0928"));
        list.add(new QuestionModel("\u0938\u0947\u0928 \u092b\u094d\u0930\u093e\u0902\u0938\u093f\u0938\u0915\u094b \u0938\u092e\u094d\u092e\u0947\u0932\u0928 \u0915\u092c \u0939\u0941\u0906 \u0925\u093e?"," 25 \u0905\u092a\u094d\u0930\u0948\u0932 1942"," 25 \u0905\u092a\u094d\u0930\u0948\u0932 1947"," 25 \u0905\u092a\u094d\u0930\u0948\u0932 1946"," 25 \u0905\u092a\u094d\u0930\u0948\u0932 1945"," 25 \u0905\u092a\u094d\u0930\u0948\u0932 1945"));
        list.add(new QuestionModel("\u092d\u093e\u0930\u0924 \u0915\u093f\u0924\u0928\u0947 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926 \u0938\u093e\u0924\u0935\u0940\u0902 \u092c\u093e\u0930 \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092a\u0930\u093f\u0937\u0926 \u0915\u093e \u0905\u0938\u094d\u0925\u093e\u092f\u0940 \u0938\u0926\u0938\u094d\u092f \u091a\u0941\u0928\u093e \u0917\u092f\u093e \u0939\u0948?"," 17 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926"," 19 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926"," 14 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926"," 21 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926"," 19 \u0935\u0930\u094d\u0937\u094b\u0902 \u092c\u093e\u0926"));
        list.add(new QuestionModel("\u0935\u093f\u0936\u094d\u0935 \u0935\u094d\u092f\u093e\u092a\u093e\u0930 \u0938\u0902\u0917\u0920\u0928 \u0915\u092c \u0905\u0938\u094d\u0924\u093f\u0924\u094d\u0935 \u092e\u0947\u0902 \u0906\u092f\u093e \u0925\u093e?"," 1 \u0926\u093f\u0938\u092e\u094d\u092c\u0930 1995"," 1 \u091c\u0928\u0935\u0930\u0940 1995"," 1 \u0928\u0935\u0902\u092c\u0930 1994"," 15 \u0905\u092a\u094d\u0930\u0948\u0932 1994"," 1 \u091c\u0928\u0935\u0930\u0940 1995"));
        list.add(new QuestionModel("\u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0938\u0902\u0918 \u091a\u093e\u0930\u094d\u091f\u0930 \u092a\u0930 \u0939\u0938\u094d\u0924\u093e\u0915\u094d\u0937\u0930 \u0915\u0930\u0928\u0947 \u0935\u093e\u0932\u093e 51\u0935\u093e\u0902 \u0926\u0947\u0936 \u0925\u093e?"," \u091c\u093e\u092a\u093e\u0928"," \u091c\u0930\u094d\u092e\u0928\u0940"," \u092a\u094b\u0932\u0948\u0902\u0921"," \u0907\u091f\u0932\u0940"," \u092a\u094b\u0932\u0948\u0902\u0921"));
        list.add(new QuestionModel("\u092e\u0939\u093e\u0938\u092d\u093e \u092e\u0947\u0902 \u201c\u0936\u093e\u0902\u0924\u093f \u0915\u0947 \u0932\u093f\u090f \u090f\u0915\u0924\u093e \u092a\u094d\u0930\u0938\u094d\u0924\u093e\u0935\u201d \u0915\u092c \u0938\u094d\u0935\u0940\u0915\u093e\u0930 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0925\u093e?"," 22 \u0905\u0915\u094d\u091f\u0942\u092c\u0930 1995"," 1 \u091c\u0928\u0935\u0930\u0940 1985"," 24 \u0905\u0915\u094d\u091f\u0942\u092c\u0930 1945"," 3 \u0928\u0935\u0902\u092c\u0930 1950"," 3 \u0928\u0935\u0902\u092c\u0930 1950"));
        list.add(new QuestionModel("\u0906\u091c\u0915\u0932 \u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0938\u0902\u0918 \u0915\u0947 \u0915\u093f\u0938 \u0905\u0902\u0917 \u0915\u0940 \u0938\u0926\u0938\u094d\u092f\u0924\u093e \u0915\u0947 \u0935\u093f\u0938\u094d\u0924\u093e\u0930 \u0915\u0940 \u092e\u093e\u0902\u0917 \u0915\u0940 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948?"," \u0928\u094d\u092f\u093e\u092f \u092a\u0930\u093f\u0937\u0926"," \u0905\u0928\u094d\u0924\u0930\u094d\u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0928\u094d\u092f\u093e\u092f\u093e\u0932\u092f"," \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092a\u0930\u093f\u0937\u0926"," \u092e\u0939\u093e\u0938\u092d\u093e"," \u0938\u0941\u0930\u0915\u094d\u0937\u093e \u092a\u0930\u093f\u0937\u0926"));
        list.add(new QuestionModel("\u092a\u0942\u0930\u094d\u0935\u0940 \u0924\u093f\u092e\u094b\u0930 \u0938\u093f\u0924\u0902\u092c\u0930 2002 \u092e\u0947\u0902 \u0915\u093f\u0938 \u0926\u0947\u0936 \u0915\u0947 \u0938\u093e\u0925 \u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0938\u0902\u0918 \u0915\u093e \u0938\u0926\u0938\u094d\u092f \u092c\u0928\u093e \u0925\u093e?"," \u0932\u0948\u091f\u0935\u093f\u092f\u093e \u0915\u0947 \u0938\u093e\u0925"," \u0938\u094d\u0935\u093f\u091f\u094d\u095b\u0930\u0932\u0948\u0902\u0921 \u0915\u0947 \u0938\u093e\u0925"," \u0907\u0930\u093f\u091f\u094d\u0930\u093f\u092f\u093e \u0915\u0947 \u0938\u093e\u0925"," \u090f\u0938\u094d\u091f\u094b\u0928\u093f\u092f\u093e \u0915\u0947 \u0938\u093e\u0925"," \u0938\u094d\u0935\u093f\u091f\u094d\u095b\u0930\u0932\u0948\u0902\u0921 \u0915\u0947 \u0938\u093e\u0925"));
        list.add(new QuestionModel("\u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0915\u094b \u0915\u093f\u0938\u0938\u0947 \u0935\u093f\u0924\u094d\u0924\u0940\u092f \u0938\u0939\u093e\u092f\u0924\u093e \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0939\u0948?"," \u0905\u092e\u0947\u0930\u093f\u0915\u093e \u0938\u0947"," \u0930\u0942\u0938 \u0938\u0947"," \u0938\u094d\u0935\u093f\u091f\u094d\u095b\u0930\u0932\u0948\u0902\u0921 \u0938\u0947"," \u0938\u0926\u0938\u094d\u092f \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u094b\u0902 \u0938\u0947"," \u0938\u0926\u0938\u094d\u092f \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u094b\u0902 \u0938\u0947"));
        list.add(new QuestionModel("\u0928\u093f\u092e\u094d\u0928 \u092e\u0947\u0902 \u0938\u0947 \u0915\u093f\u0938 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0915\u094b \u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u0937\u094d\u091f\u094d\u0930 \u0935\u093f\u0909\u092a\u0928\u093f\u0935\u0947\u0936\u0940\u0915\u0930\u0923 \u0938\u092e\u093f\u0924\u093f \u0915\u093e \u092a\u094d\u0930\u0925\u092e \u0905\u0927\u094d\u092f\u0915\u094d\u0937 \u0928\u093f\u092f\u0941\u0915\u094d\u0924 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0925\u093e?"," \u091c\u093e\u092a\u093e\u0928"," \u092d\u093e\u0930\u0924"," \u0938\u094d\u0935\u0940\u0921\u0928"," \u0905\u092e\u0947\u0930\u093f\u0915\u093e"," \u092d\u093e\u0930\u0924"));


        // Only the first four children of options_layout are wired here. Each one has to be a
        // Button, because the click handler casts the tapped view to Button.
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }


        // Starts the hide-and-refill cascade for the first question; value 0 means hide.
        playAnim(question,0,list.get(position).getQuestion());

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stays disabled and almost transparent until checkAnswer runs again. This
                // stops a question from being skipped without an answer.
                next_btn.setEnabled(false);
                next_btn.setAlpha(.07f);
                position++;
                // With ten questions, pressing Next on the tenth raises position to 10 and ends
                // the quiz here, before list.get would go out of range.
                if(position==list.size()){
                    //score
                    Intent scoreIntent=new Intent(HistoryWorld2.this,ScoreActivity.class);
                    finish();
                    // ScoreActivity receives the right-answer count and the question count, for
                    // example 7 and 10.
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                // Without this reset, count would stay at 4 from the previous question. The
                // options would then keep their old text and tags, and only the question would
                // change.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());

            }
        });

    }

    /**
     * Enabling also puts back the neutral tint, which clears the right and wrong colours.
     * Disabling leaves the tint alone, so those colours stay visible until the next question
     * loads.
     */
    private void enableoption(boolean enable){
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if(enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * Animates a view in one of two phases. With value 0 it fades the view out and squeezes it
     * horizontally, then sets data as its text and tag. With value 1 it restores the view and does
     * nothing further.
     */
    private void playAnim(final View view, final int value, final String data){

        // alpha and scaleX both go to value while scaleY stays at 1. Each run takes 100 ms after a
        // 20 ms delay.
        view.animate().alpha(value).scaleX(value).scaleY(1.0f).setDuration(100)
                .setStartDelay(20).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                        // This check drives the cascade. The question's hide starts option 0,
                        // option 0's start triggers option 1, and so on through option 3, when
                        // count reaches 4. Each option therefore begins about 20 ms after the one
                        // before it.
                        if(value==0 && count<4){
                            String option="";
                            if(count==0){
                                option=list.get(position).getOptionA();
                            }else if(count==1){
                                option=list.get(position).getOptionB();
                            }else if(count==2){
                                option=list.get(position).getOptionC();
                            }else if(count==3){
                                option=list.get(position).getOptionD();
                            }
                            // Options are picked by count, so option A goes into child 0 and
                            // option D into child 3.
                            playAnim(options_layout.getChildAt(count),0,option);
                            count++;
                        }

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // Content is swapped only at the end of the hide phase, while the view is
                        // invisible, so the new text never flashes at full size.
                        if(value==0){
                            try{
                                ((TextView)view).setText(data);
                                // position is zero-based, so the first question shows 1/10.
                                no_counter.setText(position+1+"/"+list.size());
                            }catch (ClassCastException ex){
                                ((Button)view).setText(data);
                            }
                            // The tag duplicates the text so that checkAnswer can find the correct
                            // option's button with findViewWithTag.
                            view.setTag(data);
                            // The options take taps only once the last one holds its new text and
                            // tag; enabling them also resets their tint.
                            if (view == options_layout.getChildAt(3)) enableoption(true);
                            // Setting a new listener replaces this one. Because the show phase's
                            // value of 1 fails both checks, the recursion stops here.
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
        // Back goes to QuizActivity instead of the previous screen. Finishing drops this quiz and
        // its progress.
        startActivity(new Intent(this, QuizActivity.class));
        finish();
    }

    private void checkAnswer(Button selectedOption){
        // Blocking further taps keeps each question to one answer, so the score cannot be raised
        // twice.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // Compares the displayed option text with the stored answer. Both carry the same leading
        // space, so they match exactly.
        if(selectedOption.getText().toString().equals(list.get(position).getCorrectAns())){
            //right answer
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();
        }else{
            //wrong answer
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // Finds the button whose tag, set during the last refill, equals the correct answer.
            // This succeeds only if one option matches the answer exactly; otherwise the lookup
            // yields null.
            Button correctOption=options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();
        }

        // The Mobile Ads SDK is initialized, and a fresh banner request is loaded into the adView,
        // every time an answer is checked.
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
