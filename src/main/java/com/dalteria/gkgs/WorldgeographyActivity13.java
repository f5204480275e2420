/*
 * Runs a ten-question multiple-choice quiz screen. onCreate builds the question list, wires the
 * four option buttons to checkAnswer and the next button to move position forward, and playAnim
 * swaps each question's text into the views with a shrink-then-grow animation. The fields
 * position, count and score carry the quiz state between these callbacks. count drives a cascade
 * in which each option's animation is started from the previous view's start callback. After the
 * last question, score and total go to ScoreActivity, and every answer also loads a banner ad.
 */
package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.muddzdev.styleabletoastlibrary.StyleableToast;

import java.util.ArrayList;
import java.util.List;

public class WorldgeographyActivity13 extends AppCompatActivity {

    /**
     * question holds the current question text; no_counter shows progress as "position+1/size",
     * e.g. "1/10" on the first question.
     */
    private TextView question, no_counter;
    /**
     * The first four children of this layout are the option buttons, addressed by index 0 to 3
     * throughout; checkAnswer also searches it by tag for the correct option.
     */
    private LinearLayout options_layout;
    private Button next_btn;
    private List<QuestionModel> list;
    /**
     * Index of the next option the animation cascade will fill, running 0 to 4; it must be reset
     * to 0 before each new question or no option would be refilled.
     */
    private int count=0;
    /**
     * Index into list of the question on screen; when it reaches list.size() the quiz ends.
     */
    private int position=0;
    /**
     * Count of correct answers; it rises at most once per question because checkAnswer disables
     * the options right away.
     */
    private int score;

    /**
     * Only looked up and loaded inside checkAnswer, so no ad request is made until the first
     * answer.
     */
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldgeography13);

        question=findViewById(R.id.question);
        no_counter=findViewById(R.id.no_counter);
        options_layout=findViewById(R.id.options_layout);
        next_btn=findViewById(R.id.next_btn);
        list=new ArrayList<>();

        // Each entry passes a question and five more strings; checkAnswer compares the tapped text
        // with getCorrectAns and finds the right button by a tag equal to it, so the correct
        // answer must match one option's text exactly, spaces included.
        list.add(new QuestionModel("\u00a0\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094b\u0928\u0938\u093e \u0915\u0925\u0928 \u0938\u0939\u0940 \u0928\u0939\u0940 \u0939\u0948 ?"," \u0915\u0940\u0932 \u0928\u0939\u0930 \u091c\u0930\u094d\u092e\u0928\u0940 \u092e\u0947 \u0939\u0948 \u092f\u0939 \u0909\u0924\u094d\u0924\u0930\u0940 \u0938\u093e\u0917\u0930 \u0914\u0930 \u092c\u093e\u0932\u094d\u091f\u093f\u0915 \u0938\u093e\u0917\u0930 \u0915\u0947 \u092c\u0940\u091a \u0939\u0948"," \u0938\u094d\u0935\u0948\u091c \u0928\u0939\u0930 \u092e\u093f\u0938\u094d\u0924\u094d\u0930 \u092e\u0947 \u0939\u0948 \u092f\u0939 \u0932\u093e\u0932 \u0938\u093e\u0917\u0930 \u090f\u0935\u0902 \u092d\u0942\u092e\u0927\u094d\u092f \u0938\u093e\u0917\u0930 \u0915\u094b \u091c\u094b\u0921\u0924\u0940 \u0939\u0948"," \u092a\u0928\u093e\u092e\u093e \u0928\u0939\u0930 \u092a\u0928\u093e\u092e\u093e \u092e\u0948 \u0939\u0948 \u092f\u0939 \u0915\u0948\u0930\u0940\u092c\u093f\u092f\u0928 \u0938\u093e\u0917\u0930 \u0914\u0930 \u092a\u094d\u0930\u0936\u093e\u0928\u094d\u0924 \u092e\u0939\u093e\u0938\u093e\u0917\u0930 \u0915\u094b \u091c\u094b\u0921\u0924\u0940 \u0939\u0948"," \u0938\u0942 \u0928\u0939\u0930 \u0938\u094d\u0935\u0940\u0921\u0928 \u092e\u0947 \u0939\u0948 \u092f\u0939 \u0938\u094d\u091f\u093e\u0915\u0939\u094b\u092e \u0924\u0925\u093e \u0917\u094b\u091f\u0947\u092c\u0930\u094d\u0917 \u0915\u0947 \u092c\u0940\u091a \u0939\u0948"," \u0938\u0942 \u0928\u0939\u0930 \u0938\u094d\u0935\u0940\u0921\u0928 \u092e\u0947 \u0939\u0948 \u092f\u0939 \u0938\u094d\u091f\u093e\u0915\u0939\u094b\u092e \u0924\u0925\u093e \u0917\u094b\u091f\u0947\u092c\u0930\u094d\u0917 \u0915\u0947 \u092c\u0940\u091a \u0939\u0948"));

        list.add(new QuestionModel("\u00a0\u201c\u0915\u0930\u093e\u0915\u094b\u0930\u092e \u0930\u093e\u091c\u092e\u093e\u0930\u094d\u0917\u0926\u0930\u094d\u0930\u093e\u201d \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u093f\u0928 \u0926\u094b \u0926\u0947\u0936\u094b\u0902 \u0915\u094b \u091c\u094b\u0921\u093c\u0924\u093e \u0939\u0948 ?"," \u092d\u093e\u0930\u0924-\u0928\u0947\u092a\u093e\u0932"," \u091a\u0940\u0928-\u0928\u0947\u092a\u093e\u0932"," \u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928-\u0905\u092b\u0917\u093e\u0928\u093f\u0938\u094d\u0924\u093e\u0928"," \u092a\u093e\u0915\u093f\u0938\u094d\u0924\u093e\u0928-\u091a\u0940\u0928"," \u092d\u093e\u0930\u0924-\u0928\u0947\u092a\u093e\u0932"));

        list.add(new QuestionModel("\u201c\u0938\u0902\u092f\u0941\u0915\u094d\u0924 \u0930\u093e\u091c\u094d\u092f \u0905\u092e\u0947\u0930\u093f\u0915\u093e \u0924\u0925\u093e \u0915\u0928\u093e\u0921\u093e\u201d \u0915\u0940 \u0938\u0940\u092e\u093e \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u093f\u0938 \u0932\u093e\u0907\u0928 \u0938\u0947 \u0928\u093f\u0930\u094d\u0927\u093e\u0930\u093f\u0924 \u0939\u094b\u0924\u0940 \u0939\u0948 ?","38 \u0935\u0940 \u0938\u092e\u093e\u0902\u0924\u0930"," 17 \u0935\u0940 \u0938\u092e\u093e\u0902\u0924\u0930"," 49 \u0935\u0940 \u0938\u092e\u093e\u0902\u0924\u0930"," 24 \u0935\u0940 \u0938\u092e\u093e\u0902\u0924\u0930","38 \u0935\u0940 \u0938\u092e\u093e\u0902\u0924\u0930"));

        list.add(new QuestionModel("\u201c\u0935\u093e\u0930\u0938\u093e\u201d \u0915\u093f\u0938 \u0926\u0947\u0936 \u0915\u0940 \u0930\u093e\u091c\u0927\u093e\u0928\u0940 \u0939\u0948 ?"," \u0938\u094d\u0935\u0940\u0921\u0928"," \u092b\u093f\u0928\u0932\u0948\u0902\u0921"," \u092a\u094b\u0932\u0948\u0902\u0921"," \u0939\u094b\u0932\u0948\u0902\u0921"," \u092a\u094b\u0932\u0948\u0902\u0921"));

        list.add(new QuestionModel("\u201c\u090f\u0932 \u092e\u093f\u0938\u094d\u091f\u0940 (el misthi) \u091c\u094d\u0935\u093e\u0932\u093e\u092e\u0941\u0916\u0940 \u0915\u093f\u0938 \u0926\u0947\u0936 \u092e\u0947\u0902 \u0939\u0948 ?"," \u092a\u0947\u0930\u0942"," \u0907\u091f\u0932\u0940"," \u091a\u093f\u0932\u0940"," \u0915\u094b\u0932\u0902\u092c\u093f\u092f\u093e"," \u091a\u093f\u0932\u0940"));

        list.add(new QuestionModel("\u201c\u0938\u0930\u093e\u091c\u0947\u0935\u094b \u0915\u093f\u0938\u0915\u0940 \u0930\u093e\u091c\u0927\u093e\u0928\u0940 \u0939\u0948 ?"," \u0938\u0930\u094d\u092c\u093f\u092f\u093e "," \u092c\u094b\u0938\u094d\u0928\u093f\u092f\u093e \u0914\u0930 \u0939\u0930\u094d\u091c\u0947\u0917\u094b\u0935\u093f\u0928\u093e"," \u0915\u094d\u0930\u094b\u0936\u093f\u092f\u093e"," \u092e\u094b\u0902\u091f\u0947\u0928\u0947\u0917\u094d\u0930\u094b"," \u092c\u094b\u0938\u094d\u0928\u093f\u092f\u093e \u0914\u0930 \u0939\u0930\u094d\u091c\u0947\u0917\u094b\u0935\u093f\u0928\u093e"));

        list.add(new QuestionModel("\u00a0\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u094c\u0928-\u0938\u0940 \u0938\u093e\u092e\u0941\u0926\u094d\u0930\u093f\u0915 \u0928\u0939\u0930 \u201c\u0909\u0924\u094d\u0924\u0930\u0940 \u0938\u093e\u0917\u0930 \u0914\u0930 \u092c\u093e\u0932\u094d\u091f\u093f\u0915 \u0938\u093e\u0917\u0930\u201d \u0915\u094b \u091c\u094b\u0921\u093c\u0924\u0940 \u0939\u0948 ?"," \u0938\u094d\u0935\u0947\u091c \u0928\u0939\u0930"," \u0915\u0940\u0932 \u0928\u0939\u0930"," \u0936\u0942 \u0928\u0939\u0930"," \u092e\u093e\u0928\u091a\u0947\u0938\u094d\u091f\u0930 \u0928\u0939\u0930"," \u0915\u0940\u0932 \u0928\u0939\u0930"));

        list.add(new QuestionModel("\u201c\u092a\u093f\u0930\u0947\u0928\u0940\u091c \u092a\u0930\u094d\u0935\u0924\u201d \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u093f\u0928 \u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u092c\u0940\u091a \u0938\u094d\u0925\u093f\u0924 \u0939\u0948 ?"," \u092b\u094d\u0930\u093e\u0902\u0938 \u0914\u0930 \u0938\u094d\u092a\u0947\u0928"," \u0907\u0902\u0917\u094d\u0932\u0948\u0902\u0921 \u0914\u0930 \u0906\u092f\u0930\u0932\u0948\u0902\u0921"," \u0907\u091f\u0932\u0940 \u0935 \u092b\u094d\u0930\u093e\u0902\u0938"," \u092c\u0941\u0932\u0917\u093e\u0930\u093f\u092f\u093e \u0914\u0930 \u092f\u0942\u0928\u093e\u0928"," \u092b\u094d\u0930\u093e\u0902\u0938 \u0914\u0930 \u0938\u094d\u092a\u0947\u0928"));

        list.add(new QuestionModel("\u00a0\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947\u0902 \u0938\u0947 \u0915\u093f\u0938\u0915\u094b \u201c\u0935\u0947\u0928\u093f\u0936\u093f\u0902\u0917 \u0913\u0936\u0928\u201d \u091b\u093f\u092a\u0924\u093e \u0939\u0941\u0906 \u092e\u0939\u093e\u0938\u093e\u0917\u0930 \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948 ?"," \u0905\u091f\u0932\u093e\u0902\u091f\u093f\u0915 \u092e\u0939\u093e\u0938\u093e\u0917\u0930"," \u0906\u0930\u094d\u0915\u091f\u093f\u0915 \u092e\u0939\u093e\u0938\u093e\u0917\u0930"," \u092a\u094d\u0930\u0936\u093e\u0902\u0924 \u092e\u0939\u093e\u0938\u093e\u0917\u0930"," \u0939\u093f\u0902\u0926 \u092e\u0939\u093e\u0938\u093e\u0917\u0930"," \u0906\u0930\u094d\u0915\u091f\u093f\u0915 \u092e\u0939\u093e\u0938\u093e\u0917\u0930"));

        list.add(new QuestionModel("\u00a0\u201c\u092f\u0942\u0930\u094d\u091f\u201d \u0915\u093f\u0938 \u092a\u094d\u0930\u091c\u093e\u0924\u093f \u0915\u093e \u0918\u0930 \u0939\u0948 ?"," \u090f\u0938\u094d\u0915\u093f\u092e\u094b"," \u092a\u093f\u0917\u094d\u092e\u0940"," \u092c\u0941\u0936\u092e\u0948\u0928"," \u0916\u093f\u0930\u0917\u0940\u091c"," \u092c\u0941\u0936\u092e\u0948\u0928"));


        // Only children 0 to 3 become answer buttons, matching the four option getters used in
        // playAnim.
        for(int j=0; j<4;  j++){

            options_layout.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button)v);
                }
            });
        }

        // Starting a value-0 animation on the question view also starts the option cascade, so
        // this one call fills the question and all four options.
        playAnim(question, 0,list.get(position).getQuestion());
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button stays disabled and nearly invisible until checkAnswer turns it
                // back on, so a question can't be skipped unanswered.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // With ten questions, pressing next on position 9 makes position 10, equal to the
                // size, so the score and total of 10 are sent on instead of indexing past the
                // list.
                if (position==list.size()){
                    Intent scoreintent=new Intent(WorldgeographyActivity13.this,ScoreActivity.class);
                    // Finishing removes the quiz from the back stack, so going back from the score
                    // screen doesn't return to a finished quiz.
                    finish();
                    scoreintent.putExtra("score",score);
                    scoreintent.putExtra("total",list.size());
                    startActivity(scoreintent);
                    return;
                }
                // Resetting count lets the start callback feed options A through D again for the
                // new position.
                count=0;
                playAnim(question, 0,list.get(position).getQuestion());

            }
        });

    }

    /**
     * Enabling also resets every option to the neutral tint, but disabling leaves tints alone, so
     * the green and red marks from checkAnswer stay visible until the next question's options are
     * filled.
     */
    private void enableoption(boolean enable) {
        for (int i=0; i<4; i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable) {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * With value 0 the view fades out and collapses horizontally, gets its new text and tag, then
     * animates again with value 1 to fade back and grow to full width; scaleY stays 1 in both
     * phases.
     */
    private void playAnim(final View view , final int value, final String data ){
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each shrinking view starts the shrink of the next option: the question starts A,
                // A starts B, B starts C and C starts D, and D's start finds count at 4 and stops.
                if(value==0 && count<4) {
                    // count picks which option string goes to child count; the count<4 guard means
                    // the empty fallback is not reached.
                    final String myoption = count == 0 ? list.get(position).getOptionA() :
                            count == 1 ? list.get(position).getOptionB() :
                                    count == 2 ? list.get(position).getOptionC() :
                                            count == 3 ? list.get(position).getOptionD() : "";
                    playAnim(options_layout.getChildAt(count), 0, myoption);
                    // The 20 ms start delay makes the child's start callback run later, so count
                    // is already increased when that callback reads it.
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the shrink phase swaps content; the grow phase started below ends with no
                // further work.
                if(value==0) {
                    try {
                        ((TextView) view).setText(data);
                        no_counter.setText(position+1+"/"+list.size());
                    }catch (ClassCastException ex){
                        ((Button) view).setText(data);
                    }
                    // The tag mirrors the displayed text so checkAnswer can find the correct
                    // option with findViewWithTag.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Passing 1 sets a new listener whose callbacks do nothing, so the grow phase
                    // does not restart the cascade.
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
    public void onBackPressed() {
        startActivity(new Intent(WorldgeographyActivity13.this,WorldgeographyActivity.class));
        finish();
    }

    /**
     * Handles a tap on an option: it locks all options, unlocks next, tints the result, adds to
     * the score on a match, and then requests a banner ad.
     */
    private void checkAnswer(Button selectedoption) {

        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // The match uses the button's visible text, which playAnim set from the current question's
        // options.
        if (selectedoption.getText().toString().equals(list.get(position).getCorrectAns())){
            score++;
            selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(),"Right Answer", R.style.rightToast).show();

        }else{
            selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // When the choice is wrong, the correct button is found by the tag playAnim gave it
            // and tinted green next to the red choice.
            Button correctOption=options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(),"Wrong Answer", R.style.wrongToast).show();
        }
        // Every answer calls initialize with an empty completion callback and then builds and
        // loads a new ad request into adView.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


}
