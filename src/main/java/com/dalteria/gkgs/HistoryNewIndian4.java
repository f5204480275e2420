/*
 * Runs a ten-question multiple-choice quiz in Hindi, with one question at a time and four answer
 * buttons. onCreate fills the question list and wires the buttons, playAnim fades the question and
 * options out, writes the new texts and fades them back in, and checkAnswer scores a tap and
 * colours the buttons. The fields position, count and score are shared across these methods. After
 * each press of next, the options stay disabled until the fourth option holds its new text, and
 * next stays disabled until an answer is chosen. After the last question, the score and total are
 * handed to ScoreActivity.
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

public class HistoryNewIndian4 extends AppCompatActivity {

    /**
     * Looked up and loaded in checkAnswer on every answer, not in onCreate.
     */
    private AdView mAdView;
    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;

    /**
     * Index of the next option button to fill during one animation cascade; it runs 0 to 4 and
     * must be reset to 0 before each new question.
     */
    private int count = 0;
    private List<QuestionModel> list;
    /**
     * Index into list of the question on screen; the next button advances it.
     */
    private int position = 0 ;
    /**
     * Number of right answers so far; it is raised only in checkAnswer.
     */
    private int score = 0 ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_new_indian4);

        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);

        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        // Each option text and its answer text keep their leading space, because checkAnswer
        // compares button text with getCorrectAns() by exact equals and finds the right button by
        // a tag equal to that string.
        list = new ArrayList<>();
        list.add(new QuestionModel(
                "1857 की क्रान्ति के दौरान भारत का गवर्नर जनरल कौन था?", //question
                " लार्ड कैनिंग",  //option a
                " लार्ड एल्गिन", //option b
                " \u0932\u093e\u0930\u094d\u0921 \u0921\u0932\u0939\u094c\u095b\u0940",  //option c
                " लार्ड एलेनबोरो", //option d
                " लार्ड कैनिंग")); //correctAns


        list.add(new QuestionModel(
                "“स्वराज हा माजा जन्मसिद्ध अधिकार आहे अणि तो मी मिलाविनाच”मराठी में यह घोषणा बाल गंगाधर तिलक ने किस स्थान पर की थी?",  //question
                " पुणे जेल", //option a
                " यरवडा जेल",  //option b
                " कोर्ट में", //option c
                " मांडले जेल",  //option d
                " कोर्ट में"));  //correctAns

        list.add(new QuestionModel(
                "\u092d\u0917\u0924 \u0938\u093f\u0902\u0939 \u0930\u093e\u091c\u0917\u0941\u0930\u0941 \u0938\u0941\u0916\u0926\u0947\u0935 \u0914\u0930 \u091c\u092f \u0917\u094b\u092a\u093e\u0932 \u0915\u093f\u0938 \u0937\u095c\u092f\u0902\u0924\u094d\u0930 \u092e\u0947\u0902 \u0936\u093e\u092e\u093f\u0932 \u0925\u0947?",  //question
                " कानपूर षड्यंत्र", //option a
                " लाहौर षड्यंत्र",  //option b
                " भागलपुर षड्यंत्र", //option c
                " अलीपुर बम केस",  //option d
                " लाहौर षड्यंत्र"));  //correctAns

        list.add(new QuestionModel(
                "\u0906\u091c\u093e\u0926 \u0939\u093f\u0928\u094d\u0926 \u095e\u094c\u091c \u0915\u0940 \u0938\u094d\u0925\u093e\u092a\u0928\u093e \u0915\u093f\u0938 \u0926\u0947\u0936 \u092e\u0947\u0902 \u0915\u0940 \u0917\u092f\u0940 \u0925\u0940?",  //question
                " भारत", //option a
                " सिंगापुर",  //option b
                " जापान", //option c
                " जर्मनी",  //option d
                " सिंगापुर"));  //correctAns

        list.add(new QuestionModel(
                "गुरुमुखी लिपि किस सिख गुरु के द्वारा शुरू की गयी?",  //question
                " गुरु अंगद", //option a
                " गुरु गोबिंद सिंह",  //option b
                " गुरु अर्जुन सिंह", //option c
                " गुरु हरीराय",  //option d
                " गुरु अंगद"));  //correctAns

        list.add(new QuestionModel(
                "\u092c\u093e\u0930\u0940\u0928\u094d\u0926\u094d\u0930 \u0918\u094b\u0937 \u0915\u093f\u0938 \u0938\u092e\u093e\u091a\u093e\u0930 \u092a\u0924\u094d\u0930 \u0938\u0947 \u091c\u0941\u095c\u0947 \u0939\u0941\u090f \u0925\u0947?",  //question
                " इंडियन ओपिनियन", //option a
                " जुगांतर",  //option b
                " \u095a\u0926\u0930", //option c
                " महारात्ता",  //option d
                " जुगांतर"));  //correctAns

        list.add(new QuestionModel(
                "1946 के तेभेगा आन्दोलन किस वर्तमान राज्य से सम्बंधित है?",  //question
                " आंध्र प्रदेश", //option a
                " पश्चिम बंगाल",  //option b
                " बिहार", //option c
                " ओडिशा",  //option d
                " पश्चिम बंगाल"));  //correctAns

        list.add(new QuestionModel(
                "इंडियन यूनियन मुस्लिम लीग का मुख्यालय भारत के किस राज्य मेंस्थित है?",  //question
                " तमिलनाडु", //option a
                " केरल",  //option b
                " उत्तर प्रदेश", //option c
                " जम्मू-कश्मीर",  //option d
                " तमिलनाडु"));  //correctAns

        list.add(new QuestionModel(
                "कांग्रेस ने किस अधिवेशन में “पूर्ण स्वराज” का प्रस्ताव पारित किया?",  //question
                " कलकत्ता", //option a
                " लाहौर",  //option b
                " दिल्ली", //option c
                " कराची",  //option d
                " लाहौर"));  //correctAns

        list.add(new QuestionModel(
                "ढाका में स्थित अहसान मंजिल पैलेस किस कारण प्रसिद्ध है?",  //question
                " मुस्लिम लीग की स्थापना", //option a
                " पाकिस्तान प्रस्ताव",  //option b
                " जिन्नाह-गाँधी वार्ता", //option c
                " उपरोक्त में से कोई नहीं",  //option d
                " मुस्लिम लीग की स्थापना"));  //correctAns


        // Assumes options_layout has at least four children, each a Button. getChildAt returns
        // null past the end, so fewer children would throw here.
        for (int i = 0; i < 4; i++) {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }

        // Starts the first cascade: fading the question out also triggers filling the four
        // options.
        playAnim(question, 0, list.get(position).getQuestion());
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next is dimmed and disabled until checkAnswer re-enables it, so an unanswered
                // question cannot be skipped.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // With ten questions, the tenth press makes position 10 and ends the quiz. For
                // example, 7 right answers send score 7 and total 10.
                if (position == list.size()){
                    //score Activity
                    Intent intScore = new Intent(HistoryNewIndian4.this, ScoreActivity.class);
                    finish();
                    intScore.putExtra("score", score);
                    intScore.putExtra("total", list.size());
                    startActivity(intScore);
                    return;
                }
                // count must return to 0, or the onAnimationStart guard in playAnim would skip
                // refilling the options.
                count = 0;
                playAnim(question, 0, list.get(position).getQuestion());
            }
        });
    }

    /**
     * Disabling leaves the red and green tints from checkAnswer visible; only enabling restores
     * the neutral colour.
     */
    private void enableoption(boolean enable){
        for (int i = 0; i < 4; i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable) {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }


    }

    /**
     * value 0 fades the view out and squeezes it horizontally, then swaps in data. value 1
     * restores the view. scaleY stays 1 in both cases.
     */
    private void playAnim(final View view, final int value , final String data){

        // setListener replaces any earlier listener on this view's animator, so each call's value
        // and data decide what happens at start and end.
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Chains the options: the question's fade-out start launches option 0, whose start
                // launches option 1, and so on. Each nested animation starts after its 20 ms
                // delay, when count has already been incremented. The cascade stops once count
                // reaches 4, and value 1 animations never chain.
                if (value == 0 && count < 4){
                    String option = "";
                    if (count == 0){
                        option = list.get(position).getOptionA();
                    }else if (count == 1){
                        option = list.get(position).getOptionB();
                    }else if (count  == 2){
                        option = list.get(position).getOptionC();
                    }else if(count  == 3){
                        option = list.get(position).getOptionD();
                    }

                    // The option text is passed as data, so the button is relabelled only at the
                    // end of its fade-out.
                    playAnim(options_layout.getChildAt(count), 0, option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a fade-out changes content. The fade-in that follows uses value 1 and does
                // nothing on end.
                if (value == 0) {
                    try {
                        ((TextView) view).setText(data);
                        // Button is a TextView, so this line also runs for every option. The
                        // counter is rewritten each time, for example to 3/10 when position is 2.
                        no_counter.setText(position + 1 + "/" + list.size());
                    } catch (ClassCastException ex) {
                        ((Button) view).setText(data);
                    }
                    // checkAnswer uses this tag to find the button whose text matches the correct
                    // answer.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in, now showing its new text.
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
        // Back goes to QuizActivity and closes this quiz, so progress and score are lost.
        startActivity(new Intent(this, QuizActivity.class));
        finish();
    }

    /**
     * Called only from the option buttons' click listeners, with the tapped button.
     */
    private void checkAnswer(Button selectAns){

        // Disabling first stops a second tap from scoring the same question twice.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1f);

        // This is an exact string comparison, including the leading space stored in each option
        // and answer.
        if (selectAns.getText().toString().equals(list.get(position).getCorrectAns())){
            //Right Answer
            score++;
            selectAns.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();
        }else{
            //Wrong Answer
            selectAns.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));

            // For a wrong answer, the button tagged with the correct answer is found so it can be
            // shown in green beside the red choice. This relies on the tags set in playAnim for
            // the current question.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();

        }

        // The ad SDK is initialized and a new banner request is made on each answered question;
        // the completion callback does nothing.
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
