/*
 * Runs a ten-question multiple-choice quiz: onCreate builds the questions, and each one is shown
 * with a fade and squash animation before the tapped option is graded against its stored correct
 * answer. playAnim, the next-button handler and checkAnswer share the position, count and score
 * fields. The next button must reset count and advance position before each new question is
 * animated. The text each option receives is also stored as its tag, which checkAnswer uses to
 * find the right option. After the last question, the score and total are passed to ScoreActivity,
 * and a banner ad is requested after every answer.
 */
package com.dalteria.gkgs;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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

public class WorldgeographyActivity7 extends AppCompatActivity {

    private TextView question,no_counter;
    private LinearLayout options_layout;
    private Button next_btn;
    /**
     * Index of the next option for the animation chain to fill, from 0 to 4; it must be reset to 0
     * before each new question or no option gets new text.
     */
    private int count=0;
    /**
     * Count of correct answers, raised only in checkAnswer and sent on as the "score" extra.
     */
    private int score;
    /**
     * Index of the question on screen; it reaches list.size() only in the next handler, which then
     * leaves the activity.
     */
    private int position=0;
    private List<QuestionModel> list;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worldgeography7);


        question=findViewById(R.id.question);
        no_counter=findViewById(R.id.no_counter);
        options_layout=findViewById(R.id.options_layout);
        next_btn=findViewById(R.id.next_btn);

        // Each entry holds a question, four option texts and the correct answer, which must match
        // one option's text exactly, spaces included, because checkAnswer compares whole strings.
        list=new ArrayList<>();

        list.add(new QuestionModel("\u0935\u093f\u0936\u094d\u0935 \u0915\u0940 \u0938\u092c\u0938\u0947 \u0917\u0939\u0930\u0940 \u091d\u0940\u0932 \u0915\u093f\u0938 \u092e\u0939\u093e\u0926\u094d\u0935\u0940\u092a \u092e\u0947\u0902 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948 ?"," \u090f\u0936\u093f\u092f\u093e "," \u0905\u092e\u0947\u0930\u093f\u0915\u093e"," \u092f\u0942\u0930\u094b\u092a"," \u0905\u092b\u094d\u0930\u0940\u0915\u093e"," \u090f\u0936\u093f\u092f\u093e "));
        list.add(new QuestionModel("\u00a0\u0928\u093f\u092e\u094d\u0928\u092e\u0947\u0902 \u0938\u0947 \u092a\u094d\u0930\u093e\u091a\u0940\u0928 \u0935\u0932\u093f\u0924 \u092a\u0930\u094d\u0935\u0924 \u0939\u0948 ?"," \u0935\u093f\u0902\u0926\u094d\u092f\u093e\u091a\u0932 \u0935 \u0905\u0930\u093e\u0935\u0932\u0940 "," \u0935\u093f\u0902\u0926\u094d\u092f\u093e\u091a\u0932 \u0935 \u0939\u093f\u092e\u093e\u0932\u092f"," \u0905\u0930\u093e\u0935\u0932\u0940 \u0935 \u0938\u0924\u092a\u0941\u0921\u093e"," \u0909\u092a\u0930\u094d\u092f\u0941\u0915\u094d\u0924 \u0938\u092d\u0940"," \u0909\u092a\u0930\u094d\u092f\u0941\u0915\u094d\u0924 \u0938\u092d\u0940"));
        list.add(new QuestionModel("\u092f\u0942\u0930\u094b\u092a \u0915\u0940 \u0938\u092c\u0938\u0947 \u092c\u095c\u0940 \u0928\u0926\u0940 \u0915\u094c\u0928\u0938\u0940 \u0939\u0948 ?"," \u0921\u0947\u0928\u094d\u092f\u0941\u092c"," \u0935\u094b\u0932\u094d\u0917\u093e "," \u0930\u093e\u0907\u0928"," \u092e\u093f\u0938\u093f\u0938\u093f\u092a\u0940 \u092e\u0940\u0938\u094b\u0930\u0940 "," \u0935\u094b\u0932\u094d\u0917\u093e "));
        list.add(new QuestionModel("\u0905\u092a\u0935\u093e\u0939 \u0915\u094d\u0937\u0947\u0924\u094d\u0930 \u092e\u0947\u0902 \u0935\u093f\u0936\u094d\u0935 \u0915\u0940 \u0938\u092c\u0938\u0947 \u092c\u095c\u0940 \u0928\u0926\u0940 \u0939\u0948 ?"," \u0905\u092e\u0947\u095b\u0928 "," \u0928\u0940\u0932"," \u0928\u093e\u0907\u091c\u0930"," \u0935\u0949\u0932\u094d\u0917\u093e"," \u0905\u092e\u0947\u095b\u0928 "));
        list.add(new QuestionModel("\u0915\u094c\u0928\u0938\u0940 \u0928\u0926\u0940 \u092a\u0940\u0932\u0947 \u0938\u093e\u0917\u0930 \u092e\u0947\u0902 \u0917\u093f\u0930\u0924\u0940 \u0939\u0948 ?"," \u0939\u094d\u0935\u093e\u0901\u0917\u0939\u094b","\u092f\u093e\u0928\u094d\u0917\u094d\u091f\u093f\u0938\u093f\u0915\u094d\u092f\u093e\u0901\u0917 "," \u0935\u093f\u0938\u094d\u0924\u0942\u0932\u093e"," \u090f\u0932\u094d\u092c\u0947","\u092f\u093e\u0928\u094d\u0917\u094d\u091f\u093f\u0938\u093f\u0915\u094d\u092f\u093e\u0901\u0917 "));
        list.add(new QuestionModel("\u0907\u0930\u093e\u0935\u0926\u0940 \u0915\u093f\u0938 \u0926\u0947\u0936 \u0915\u0940 \u0928\u0926\u0940 \u0939\u0948 ?"," \u092e\u094d\u092f\u093e\u0902\u092e\u093e\u0930 "," \u0928\u0947\u092a\u093e\u0932"," \u092e\u0932\u0947\u0936\u093f\u092f\u093e"," \u0907\u0902\u0921\u094b\u0928\u0947\u0936\u093f\u092f\u093e"," \u092e\u094d\u092f\u093e\u0902\u092e\u093e\u0930 "));
        list.add(new QuestionModel("\u00a0\u0906\u0938\u0935\u093e\u0928 \u092c\u093e\u0901\u0927 \u0915\u093f\u0938 \u0928\u0926\u0940 \u092a\u0930 \u0939\u0948 ?"," \u0928\u0940\u0932 ","\u091c\u093e\u092f\u0930\u0940\u0928"," \u091c\u093e\u092e\u094d\u092c\u0947\u091c\u0940"," \u091f\u0947\u092e\u094d\u0938"," \u0928\u0940\u0932 "));
        list.add(new QuestionModel("\u00a0\u0926\u0930\u093e\u0930 \u0918\u093e\u091f\u0940 \u0915\u0947 \u0932\u093f\u092f\u0947 \u0935\u093f\u0916\u094d\u092f\u093e\u0924 \u0928\u0926\u0940 \u0915\u094c\u0928\u0938\u0940 \u0939\u0948 ?"," \u0921\u0949\u0928"," \u0911\u0935"," \u0930\u093e\u0907\u0928"," \u0930\u094b\u0902\u0928"," \u0930\u093e\u0907\u0928"));
        list.add(new QuestionModel("\u092a\u094d\u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u092e\u0947 \u0938\u0947 \u0915\u094c\u0928\u0938\u093e \u0917\u094d\u0930\u0939 \u0938\u0942\u0930\u094d\u092f \u0914\u0930 \u092a\u0943\u0925\u094d\u0935\u0940 \u0926\u094b\u0928\u094b \u0938\u0947 \u0938\u0930\u094d\u0935\u093e\u0927\u093f\u0915 \u0926\u0942\u0930\u0940 \u092a\u0930 \u0938\u094d\u0925\u093f\u0924 \u0939\u0948 ?"," \u092c\u0941\u0927 "," \u092e\u0902\u0917\u0932 "," \u0935\u0930\u0942\u0923"," \u0936\u0928\u093f "," \u0935\u0930\u0942\u0923"));
        list.add(new QuestionModel("\u0935\u093e\u0930\u0938\u093e \u0915\u093f\u0938 \u0926\u0947\u0936 \u0915\u0940 \u0930\u093e\u091c\u0927\u093e\u0928\u0940 \u0939\u0948 ?"," \u092b\u093f\u0928\u0932\u0948\u0923\u094d\u0921 "," \u0938\u094d\u0935\u0940\u0921\u0928 ","\u092a\u093e\u0945\u0932\u0948\u0923\u094d\u0921 "," \u0939\u093e\u0945\u0932\u0948\u0923\u094d\u0921","\u092a\u093e\u0945\u0932\u0948\u0923\u094d\u0921 "));



        // Wires only the first four children of options_layout and casts each to Button, so the
        // layout needs at least four children that are Buttons.
        for(int i=0;i<4;i++)
        {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkAnswer((Button) view);
                }
            });
        }

        // Fading out the question also starts the option chain, because count is 0 and the value
        // is 0.
        playAnim(question,0,list.get(position).getQuestion());



        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button stays dim and disabled until checkAnswer turns it back on, so a
                // question cannot be skipped without an answer.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // With ten questions, the tenth press of next raises position to 10 and ends the
                // quiz instead of indexing past the list.
                if (position ==list.size()) {
                    //scoring activity
                    Intent scoreIntent =new Intent(WorldgeographyActivity7.this,ScoreActivity.class);

                    // finish() only marks the activity to close, so the intent built after it is
                    // still started.
                    finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);



                    return;
                }
                // Resetting count here lets the new question's fade-out restart the chain from
                // option A.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());

            }
        });

    }

    /**
     * Passing true also repaints all four options with the neutral tint, clearing the green and
     * red of the last answer; false only disables them and keeps the colours.
     */
    private void enableoption(boolean enable)
    {
        for(int i=0;i<4;i++)
        {
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }

        }
    }

    /**
     * The value gives the target alpha and horizontal scale: 0 hides the view and 1 shows it,
     * while vertical scale always stays 1.
     */
    private void playAnim(final View view, final int value, final String data)
    {
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator()).setListener(new  Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each fade-out that starts with count below 4 launches the fade-out of option
                // number count, so the four options follow the question in turn. After option D,
                // count is 4 and the chain stops.
                if (value==0 && count<4)
                {
                    String option="";
                    if (count==0)
                    {
                        option=list.get(position).getOptionA();
                    }else if (count==1)
                    {
                        option=list.get(position).getOptionB();
                    }else if(count==2)
                    {
                        option=list.get(position).getOptionC();
                    }else if(count==3)
                    {
                        option=list.get(position).getOptionD();
                    }
                    playAnim(options_layout.getChildAt(count),0,option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                /// data change
                if(value==0)
                {
                    try {
                        ((TextView)view).setText(data);
                        // Position is zero-based, so the first question shows "1/10" when there
                        // are ten questions.
                        no_counter.setText(position+1+"/"+list.size());
                    }catch (ClassCastException ex)
                    {
                        ((Button) view).setText(data);
                    }
                    // The tag is what findViewWithTag in checkAnswer matches against the correct
                    // answer.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // The second pass uses value 1, so neither listener branch runs again and the
                    // view simply grows back into sight.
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

        // Opens WorldgeographyActivity and closes this quiz, so the current score and position are
        // dropped.
        Intent in=new Intent(WorldgeographyActivity7.this,WorldgeographyActivity.class);
        startActivity(in);

        finish();
    }

    private void checkAnswer(Button selectAnswer)
    {
        // Disabling the options at once allows only one answer per question; they are re-enabled
        // when the next question's last option is filled.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // The button's full text is compared with the correct answer, with no trimming, so the
        // spaces around option and answer strings must match.
        if (selectAnswer.getText().toString().equals(list.get(position).getCorrectAns())) {
            score++;
            selectAnswer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(),"Right Answer",R.style.rightToast).show();
        }else {
            selectAnswer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            //check for correct answer
            Button correctoption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(),"Wrong Answer",R.style.wrongToast).show();
        }

        // This runs on every answer, so the banner is initialized and a new ad request is sent
        // after each question rather than once per screen.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
