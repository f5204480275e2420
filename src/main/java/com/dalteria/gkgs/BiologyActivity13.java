/*
 * Runs a ten-question multiple-choice quiz. onCreate builds the question list, wires four option
 * buttons and a next button, and calls playAnim, which fades the question and its options out,
 * swaps in the text for the question at position, and fades them back in. A tap on an option goes
 * to checkAnswer, which scores it, colours the buttons, locks the options, unlocks next and loads
 * a banner ad. The next button advances position and restarts the animation chain; after the last
 * question it passes score and total to ScoreActivity. The fields position, count and score are
 * the state these methods share.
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

public class BiologyActivity13 extends AppCompatActivity {
    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;
    private AdView mAdView;


    /**
     * count is the index of the next option child that playAnim's chain will animate, and it must
     * be 0 before each new question or the options keep their old text. position indexes list for
     * the question on screen. score counts answers whose text matched the correct answer.
     */
    private int count=0, position=0, score=0;
    private List<QuestionModel> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biology13);

        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);



        // Each QuestionModel takes the question, options A to D, then the correct answer. The
        // correct answer must match one option's text character for character, leading space
        // included, because checkAnswer compares strings and finds the right button by tag.
        list = new ArrayList<>();

        list.add(new QuestionModel("रंजकहीनता पाई जाती है मानव की?" ," सभी प्रजातियों में" ," गोरी प्रजाति में" ," काली प्रजाति में" ," मंगोलों में" ," सभी प्रजातियों में"));

        list.add(new QuestionModel("यदि माता-पिता दोनों रंजकहीन होंगे तो?" ," आधी संतानें रंजकहीन होंगी" ," सब संतानें रंजकहीन होंगी" ," 75% संतानें रंजकहीन होंगी" ," कोई संतान रंजकहीन नही होंगी" ," सब संतानें रंजकहीन होंगी"));

        list.add(new QuestionModel("यदि एक रंजकहीन पुरुष सामान्य स्त्री से विवाह करता है और इनकी संतानें आधी सामान्य व आधी रंजकहीन होती है तो स्त्री है?" ," हिटरोजाइगस सामान्य" ," होमोजाइगस सामान्य" ," होमोजाइगस अप्रबल" ," इनमें से कोई नहीं" ," हिटरोजाइगस सामान्य"));

        list.add(new QuestionModel("किसी व्यक्ति का रुधिर वर्ग किस पर निर्भर करता है?" ," लाल रुधिराणुओं की आकृति पर" ," हीमोग्लोबिन की उपस्थिति पर" ," व्यक्ति में उपस्थित जीन्स पर" ," लाल एवं श्वेत रुधिराणुओं की संख्या पर" ," व्यक्ति में उपस्थित जीन्स पर"));

        list.add(new QuestionModel("ऑटोसोम होता है?" ," अर्धगुणसूत्र" ," लिंग निर्धारित करने वाला गुणसूत्र" ," सूक्ष्मदर्शी से दिखने वाली एककोशीय रचना" ," लिंग गुणसूत्र के अतिरिक्त कोई भी अन्य गुणसूत्र" ," लिंग गुणसूत्र के अतिरिक्त कोई भी अन्य गुणसूत्र"));

        list.add(new QuestionModel("मानवों में भ्रात यमज तब बनते है जब?" ," एक अण्डाणु के दो शुक्राणु निषेचित कर देते है और जाईगोट के प्रथम विदलन के कोरक खण्ड पृथक् हो जाते है" ," अण्डाणु का निषेचन एक ही शुक्राणु द्वारा होता है और जाईगोट के प्रथम विदलन के कोरक खण्ड पृथक् हो जाते है" ," दो अण्डाणुओं का लगभग एक ही समय निषेचन हो जाता है" ," अण्डाणु का निषेचन के बिना ही परिवर्द्धन होने लगता है और प्रथम विदलन के कोरक खण्ड पृथक् हो जाते है" ," दो अण्डाणुओं का लगभग एक ही समय निषेचन हो जाता है"));

        list.add(new QuestionModel("एक वर्णान्ध पिता एवं सामान्य होमोजाइगस माता के पुत्र का विवाह एक सामान्य पिता और हिटरोजाइग्स माता की पुत्री से होता है| इनके बच्चे कैसे होंगे?" ," सब वर्णान्ध पुत्र" ," कुछ वर्णान्ध और कुछ सामान्य पुत्रियाँ" ," सब वर्णान्ध पुत्र एवं पुत्रियाँ" ," सब सामान्य या कुछ सामान्य और कुछ वर्णान्ध पुत्र" ," सब सामान्य या कुछ सामान्य और कुछ वर्णान्ध पुत्र"));

        list.add(new QuestionModel("कुछ लोगों के 5 6 या अधिक ल\u095cकियाँ ही होती है ल\u095cका कोई नही होता क्योंकि?" ," पिता केवल X गुणसूत्र वाले शुक्राणु बनाता है" ," पिता केवल Y गुणसूत्र वाले शुक्राणु बनाता है" ," पिता Y गुणसूत्र वाले शुक्राणुओं से X गुणसूत्र वाले शुक्राणु अधिक बनाता है" ," संयोग से केवल X गुणसूत्र वाले शुक्राणु ही अण्डाणुओं का संसेचन करते है" ," संयोग से केवल X गुणसूत्र वाले शुक्राणु ही अण्डाणुओं का संसेचन करते है"));

        list.add(new QuestionModel("मंगोली ज\u095cता (डाउन सिंड्रोम) किसके फलस्वरूप होती है?" ," 46 के बजाय 45 गुणसूत्र" ," 46 के बजाय 47 गुणसूत्र" ," गुणसूत्रों की 23वीं जो\u095cी में तीन गुणसूत्र" ," गुणसूत्रों की 21वीं जो\u095cी में केवल एक गुणसूत्र" ," 46 के बजाय 47 गुणसूत्र"));

        list.add(new QuestionModel(" शरीर की सबसे ब\u095cी ग्रंथि कौन है ?" ," लार ग्रंथि" ," थायरॉइड"," यकृत"," आमाशय"," यकृत"));

        // The first four children of options_layout must be Buttons, because the listener casts
        // the tapped view; they map to options A to D in order.
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button)v);
                }
            });
        }

        // Starts the chain for the first question; count is 0 here, so all four options are
        // refreshed.
        playAnim(question,0,list.get(position).getQuestion());


        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next is dimmed and disabled until checkAnswer runs for the following question.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // With ten questions, tapping next on the tenth makes position 10, which equals
                // list.size(), so the score screen opens instead of reading past the end of the
                // list.
                if(position == list.size()){


                    Intent scoreIntent = new Intent(BiologyActivity13.this,ScoreActivity.class);
                    BiologyActivity13.this.finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                count=0;
                playAnim(question,0,list.get(position).getQuestion());
            }
        });
    }

    /**
     * Toggles the first four options. Only enabling restores the neutral tint, so the red and
     * green marks from checkAnswer stay visible while the options are locked.
     */
    private void enableoption(boolean enable){
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if(enable) {
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }

    /**
     * A value of 0 fades the view out and shrinks it horizontally to nothing, and a value of 1
     * restores both; scaleY is always 1.
     */
    private void playAnim(final View view, final int value, final String data){


        view.animate().alpha(value).scaleX(value).scaleY(1)
                .setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener()
        { @Override public void onAnimationStart(Animator animation) {
            // Each fade-out start launches the fade-out of the option at count and then advances
            // count. The question's start triggers option A, A's start triggers B, and so on. When
            // option D starts, count is 4 and the chain stops.
            if(value==0 && count <4){
                String option ="";
                if(count == 0){
                    option = list.get(position).getOptionA();
                }else if(count==1){
                    option = list.get(position).getOptionB();
                }else if(count ==2 ){
                    option= list.get(position).getOptionC();
                }else if(count==3){
                    option = list.get(position).getOptionD();
                }

                playAnim(options_layout.getChildAt(count),0,option);
                count++;
            }
        }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the end of a fade-out swaps content and fades back in. The value 1 pass
                // does nothing here, which ends the recursion.
                if(value==0){
                    try {
                        ((TextView)view).setText(data);
                        // The counter is one-based: at position 2 of 10 it shows "3/10".
                        no_counter.setText(position +1 +"/"+ list.size());
                    }catch (ClassCastException ex){
                        ((Button)view).setText(data);
                    }
                    // The tag is what lets checkAnswer find the correct button with
                    // findViewWithTag.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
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
    public void onBackPressed()
    {

        // Back returns to BiologyActivity and finishes this activity, so the current score is
        // dropped.
        Intent i = new Intent(BiologyActivity13.this,BiologyActivity.class);
        startActivity(i);
        finish();
    }

    private void checkAnswer(Button selectedOption){

        // Locking the options at once stops a second tap from adding to score for the same
        // question.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);

        // A right answer is decided only by an exact text match between the tapped button and the
        // correct answer string.
        if(selectedOption.getText().toString().equals(list.get(position).getCorrectAns())){

            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(),"Right Answer",R.style.rightToast).show();


        }else{
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // On a wrong answer, the button tagged with the correct answer is marked green next to
            // the red choice, so the user sees both.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));

            StyleableToast.makeText(getApplicationContext(),"Wrong Answer",R.style.wrongToast).show();


        }
        // After each answer, Mobile Ads is initialized and a new banner request is loaded into
        // adView.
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
