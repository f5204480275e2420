/*
 * Runs a fixed quiz of eleven Hindi multiple-choice questions, one question and four option
 * buttons at a time, then hands the score to ScoreActivity. onCreate builds the question list and
 * wires the option and Next buttons. playAnim fades the question out, swaps its text, and starts
 * the same fade on each option button in turn, using the shared count field. checkAnswer grades
 * the tapped button, tints the buttons, turns Next back on and loads a banner ad. The callbacks
 * share their progress through the position, count and score fields.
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

public class AllcatActivity4 extends AppCompatActivity {
    private AdView mAdView;
    private TextView question, no_counter;
    /**
     * Index (0 to 3) of the next option button the animation chain will fill; it must be 0 when a
     * question's chain starts.
     */
    private  int count = 0;
    /**
     * Index into list of the question on screen; it equals list.size() only when the quiz is over.
     */
    private int position = 0;
    /**
     * Number of right answers so far; an int field starts at 0.
     */
    private  int score ;
    private List<QuestionModel> list;
    private LinearLayout options_layout;
    private Button next_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcat4);
        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);
        list = new ArrayList<>();
        list.add(new QuestionModel("प्रो. अमर्त्यसेन को किस क्षेत्र में उनके योगदान के लिए नोबल पुरुस्कार दिया गया ?","कल्याण अर्थशास्त्र","राजनीती शास्त्र","शांति  क्षेत्र","गणित","कल्याण अर्थशास्त्र"));
        list.add(new QuestionModel("निम्नलिखित में से किस व्यक्ति को भारत रत्न और निशाने पाकिस्तान दोनों मिलें है ?","जवाहर लाल नेहरू","दादा भाई नौरोजी","मोरारजी देसाई","मौलाना अबुल कलाम आजाद","मोरारजी देसाई"));
        list.add(new QuestionModel("कलिंग पुरुस्कार निम्नलिखित में से किस क्षेत्र में दिया जाता है ?","कला","विज्ञान","साहित्य","नृत्य","विज्ञान"));
        list.add(new QuestionModel("निम्नलिखित में से किस भारतीय पत्रकार को रमन मैग्सेस पुरुस्कार दिया गया ?","अरुण सौरी","राजदीप सरदेसाई","खुशवंत सिंह","रमन भारद्धाज","अरुण सौरी"));
        list.add(new QuestionModel("विज्ञान के दो भिन्न भिन्न विषयो में किसने नोबल पुरुस्कार प्राप्त किया ?","मैडम क्यूरी","ग्रैगेर मेण्डल","स्टीफेन","पाल बेयर","मैडम क्यूरी"));
        list.add(new QuestionModel("निम्नलिखित में से किस विषय में नोबल पुरुष्कार नहीं दिया जाता है ?","रसायन विज्ञान","जीव विज्ञान","गणित","भौतिक विज्ञान","गणित"));
        list.add(new QuestionModel("पुलित्\u095bर पुरुष्कार किस क्षेत्र में उत्कृष्ट कार्य के लिए जाता है  ?","कला","साहित्य और पत्रकारिता","विज्ञान","समाज सेवा","साहित्य और पत्रकारिता"));
        list.add(new QuestionModel("ग्रेमी  अवार्ड  किस क्षेत्र में  दिया जाता है ?","साहित्य","कला","संगीत","विज्ञान","संगीत"));
        list.add(new QuestionModel("सबसे पहला भारतीय नोबल पुरुष्कार विजेता कौन था ?","मदर टेरेसा","सर सी वी रमन","रविंद्र नाथ टैगोर","प्रेमचंद्र","रविंद्र नाथ टैगोर"));
        list.add(new QuestionModel("पहला भारतीय मूल का जीव विज्ञानी जिसने नोबल पुरुष्कार प्राप्त किया ?","डॉ हरगोविंद खुराना","सत्येंद्र नाथ बोस","सी वी रमन","जगदीश चंद्र बासु","डॉ हरगोविंद खुराना"));
        list.add(new QuestionModel("दद्रोणाचार्य पुरुस्कार में कितनी राशि दी जाती जाती है ?","10 लाख","20  लाख","5 लाख","7 लाख","5 लाख"));

        // Assumes the first four children of options_layout are Buttons, because the click handler
        // casts the clicked view to Button.
        for(int i = 0; i < 4; i++)
        {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }
        // Starts the first question's chain, with count still 0.
        playAnim(question, 0, list.get(position).getQuestion());

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next stays disabled and dimmed until checkAnswer turns it back on, so a question
                // cannot be skipped without an answer.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;

                // After Next on the eleventh question, position is 11, so the score screen opens
                // before list.get is called with an index out of range.
                if(position == list.size())
                {
                    //score activity
                    Intent intent = new Intent(AllcatActivity4.this, ScoreActivity.class);
                    // finish() only schedules this activity to close, so the extras and
                    // startActivity below still run.
                    finish();
                    intent.putExtra("score", score);
                    intent.putExtra("total", list.size());
                    startActivity(intent);
                    return;
                }
                // Resets the chain so the new question fills option A first.
                count = 0;
                playAnim(question, 0, list.get(position).getQuestion());
            }
        });

    }

    /**
     * Only enabling resets the tint to the neutral colour, so disabling after an answer keeps the
     * green and red marks from checkAnswer visible.
     */
    private void enableoption(boolean enabled) {

        for(int i = 0; i < 4; i++)
        {
            options_layout.getChildAt(i).setEnabled(enabled);
            if(enabled)
            {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }
    private void playAnim(final View view, final int value, final String data)
    {
        // With value 0 the view fades and collapses sideways, and with value 1 it returns; scaleY
        // stays at 1 either way. The listener tells the two phases apart by value.
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // each fade-out starts the next option button's animation, one after another
                if(value ==0 && count < 4) {
                    String option = "";
                    // count picks the option text: 0 is A, 1 is B, 2 is C and 3 is D.
                    if(count == 0)
                    {
                        option = list.get(position).getOptionA();
                    }
                    else if(count == 1){
                        option = list.get(position).getOptionB();
                    }
                    else if(count == 2){
                        option = list.get(position).getOptionC();
                    }
                    else if(count == 3){
                        option = list.get(position).getOptionD();
                    }
                    // The nested animation's start callback only runs once it actually starts
                    // after its delay, so count++ has already moved on when that callback reads
                    // count.
                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //DATA changing

                if(value == 0)
                {
                    try{
                        ((TextView)view).setText(data);
                        // For example, on the third question position is 2, so the counter shows
                        // 3/11.
                        no_counter.setText(position+1+"/"+list.size());
                    }catch (ClassCastException ex)
                    {
                        ((Button)view).setText(data);

                    }
                    // checkAnswer finds the correct button through this tag, so every option must
                    // hold its tag before any answer is checked.
                    view.setTag(data );
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // The value-1 animation expands the view back into sight; with value 1 both
                    // listener callbacks do nothing, so the chain stops here.
                    playAnim(view, 1,data);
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
        // Leaving goes to AllcatActivity and closes this quiz, so the current position and score
        // are lost.
        startActivity(new Intent(AllcatActivity4.this, AllcatActivity.class));
        finish();
    }

    private  void checkAnswer(Button selectedOption)
    {
        // Turning the options off right away means each question is graded only once.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // The tapped button's text must exactly match getCorrectAns(); a difference in spacing
        // between an option and the answer would grade a right tap as wrong.
        if(selectedOption.getText().toString().equals(list.get(position).getCorrectAns()))
        {
            //Right Answer

            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();

        }else{
            //wrong answer
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));

            // Searches only the option buttons for the tag set in playAnim, so this returns the
            // button whose text equals the correct answer.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();
        }

        //ad on question page
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //Ad visible
        mAdView = findViewById(R.id.adView);
        // Runs on every answered question, so each answer requests a fresh banner into the adView.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
