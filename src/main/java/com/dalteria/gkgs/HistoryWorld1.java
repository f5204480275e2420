/*
 * Runs a ten-question multiple-choice quiz in one screen and hands the final score to
 * ScoreActivity. onCreate fills the question list, wires the four option buttons and the next
 * button, then calls playAnim, which fades the question out and, through the shared counter count,
 * starts a fade-out for each option in turn. When each fade-out ends, the view gets its new text
 * and tag and fades back in. Tapping an option runs checkAnswer, which scores and tints it. The
 * next button then advances position and replays the sequence, or opens ScoreActivity after the
 * last question.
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

public class HistoryWorld1 extends AppCompatActivity {
    private TextView question,no_counter;
    private  LinearLayout options_layout;
    private Button next_btn;
    /**
     * count is how many option buttons have started their fade-out for the current question;
     * position indexes list; score counts correct answers.
     */
    private  int count=0;
    private int position=0;
    private List<QuestionModel> list;
    private  int score=0;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_world1);

        question=findViewById(R.id.question);
        no_counter=findViewById(R.id.no_counter);
        options_layout=findViewById(R.id.options_layout);
        next_btn=findViewById(R.id.next_btn);
        //for question
        list=new ArrayList<>();
        // Each entry's last string repeats one of the four before it character for character,
        // leading space included, because checkAnswer compares it with exact equality to button
        // text and tags.
        list.add(new QuestionModel("द्वितीय विश्व युद्ध के दौरान किस देश ने आधिकारिक रूप से तटस्थ रहते हुए रूस के विरुद्ध जर्मनी की सहायता की थी?"," स्विट्\u095bरलैंड"," स्पेन"," टर्की"," स्वीडन"," स्पेन"));
        list.add(new QuestionModel("पृथ्वी शिखर सम्मेलन (पृथ्वी बचाओ) का आयोजन किसने किया था?"," यूनेस्को ने"," यूएनसीईडी ने"," डब्ल्यू एच ओ ने"," यूनिसेफ ने"," यूएनसीईडी ने"));
        list.add(new QuestionModel("वह देश कौनसा है जिसने जनमत संग्रह के परिणाम के आधार पर संयुक्त राष्ट्र संघ में एक सदस्य के रूप में शामिल होने का निर्णय लिया गया है?"," बेल्जियम"," स्विट्\u095bरलैंड"," आस्ट्रिया"," फिनलैंड"," स्विट्\u095bरलैंड"));
        list.add(new QuestionModel("निम्नलिखित में से किसको संयुक्त राष्ट्र संघ सुरक्षा परिषद का स्थायी सदस्य बनाया गया था?"," प्रत्येक महाद्वीप से एक प्रतिनिधि को"," द्वितीय महायुद्ध में मित्र राष्ट्र सेनाओं की पाँच शक्तियों को"," प्रारम्भिक गठन के अवसर पर संयुक्त राष्ट्र संघ की महासभा द्वारा निर्वाचित पाँच सदस्यों को"," संयुक्त राष्ट्र संघ के धनदाता सदस्यों को"," द्वितीय महायुद्ध में मित्र राष्ट्र सेनाओं की पाँच शक्तियों को"));
        list.add(new QuestionModel("पर्यावरण और विकास पर संयुक्त राष्ट्र सम्मेलन को क्या कहते है? "," एयर समिट (वायु शिखर)"," रिसोर्स समिट (संसाधन शिखर)"," अर्थ समिट (पृथ्वी शिखर)"," वॉटर समिट (जल शिखर)"," अर्थ समिट (पृथ्वी शिखर)"));
        list.add(new QuestionModel("दलबीर भण्डारी अन्तर्राष्ट्रीय न्यायालय में निर्वाचित होने वाले कौनसे भारतीय न्यायाधीश है?"," चौथे"," पांचवें"," तीसरे"," पहले"," पांचवें"));
        list.add(new QuestionModel("27 अप्रैल 2012 को किस भारतीय को अन्तर्राष्ट्रीय न्यायालय का न्यायाधीश चुना गया है?"," एस. एच. कपा\u095cिया"," दलबीर भण्डारी"," जीवन रेड्डी"," एम. सी. चागला"," दलबीर भण्डारी"));
        list.add(new QuestionModel("“एक जीवित वास्तु पैदा हुई है”| राष्ट्रसंघ के बारें में यह कथन किसने कहा था?"," केनेडी"," वाशिंग्टन"," रूजवेल्ट"," विल्सन"," विल्सन"));
        list.add(new QuestionModel("राष्ट्रसंघ का अंतिम अधिवेशन कब हुआ था?"," 18 अप्रैल 1945"," 18 अप्रैल 1947"," 18 अक्टूबर 1946"," 18 अप्रैल 1946"," 18 अप्रैल 1946"));
        list.add(new QuestionModel("सेन फ्रांसिसको सम्मेलन में उद्घाटन भाषण किसने दिया था?"," ट्रूमैन ने"," एटली ने"," स्टालिन ने"," चर्चिल ने"," ट्रूमैन ने"));


        // Assumes the first four children of options_layout are Buttons, since checkAnswer casts
        // the clicked view to Button.
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button)v);
                }
            });
        }
        // Passing 0 starts the fade-out cascade with count still 0, so option A is the first
        // option loaded.
        playAnim(question,0,list.get(position).getQuestion());
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next button stays disabled until checkAnswer re-enables it, so an answer
                // must be picked before moving on.
                next_btn.setEnabled(false);
                next_btn.setAlpha(.07f);
                position++;
                // With ten questions, position reaches 10 only after the tenth answer, and the
                // score and total of 10 travel as extras.
                if (position==list.size()){
                    //score activity
                    Intent scoreIntent=new Intent(HistoryWorld1.this,ScoreActivity.class);
                    finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                // Resetting count lets the next cascade start again from option A.
                count=0;
                playAnim(question,0,list.get(position).getQuestion());
            }
        });
    }
    /**
     * Disabling leaves tints in place so the marked answers stay visible; enabling restores the
     * neutral tint for the next question.
     */
    private void enableoption(boolean enabled){
        for(int i=0;i<4;i++){
            options_layout.getChildAt(i).setEnabled(enabled);
            if (enabled){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }
    /**
     * value 0 fades the view out and collapses it horizontally, while value 1 restores it. Trace:
     * the question's start launches option A with count 0→1, A's start launches B, and so on,
     * until D's start leaves count at 4 and the chain stops.
     */
    private void playAnim(final View view, final int value, final String s) {
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Only fade-outs feed the cascade, so the fade-in passes started at the end of
                // each fade-out add no more animations.
                if (value==0 && count<4){
                    String option="";
                    if (count==0){
                        option=list.get(position).getOptionA();
                    }else  if (count==1){
                        option=list.get(position).getOptionB();
                    }else  if (count==2){
                        option=list.get(position).getOptionC();
                    }else  if (count==3){
                        option=list.get(position).getOptionD();
                    }
                    playAnim(options_layout.getChildAt(count),0,option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (value==0){
                    // Button subclasses TextView, so this cast also succeeds for option buttons,
                    // and the counter text, such as "3/10" at position 2, is written at each
                    // fade-out end.
                    try {
                        ((TextView)view).setText(s);
                        no_counter.setText(position+1+"/"+list.size());
                    }catch (ClassCastException ex){
                        ((Button)view).setText(s);
                    }
                    // The tag mirrors the text so checkAnswer can find the correct button with
                    // findViewWithTag.
                    view.setTag(s);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // The fade-in pass does nothing in its listener, because both callbacks act
                    // only when value is 0.
                    playAnim(view,1,s);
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
        // Going back drops this quiz's progress and score and reopens QuizActivity.
        Intent intent=new Intent(HistoryWorld1.this,QuizActivity.class);
        startActivity(intent);
        finish();
    }

    private void checkAnswer(Button selectedoption) {
        // Disabling all four options blocks a second answer on the same question.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);

        // The tapped button's text must equal getCorrectAns exactly, leading space included, or a
        // correct tap counts as wrong.
        if (selectedoption.getText().toString().equals(list.get(position).getCorrectAns())){
            score++;
            selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer",R.style.rightToast).show();
        }
        else {
            selectedoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));
            // This finds the button whose tag, set from its text at the end of its fade-out,
            // equals the correct answer, so the right option is marked even after a wrong tap.
            Button correctoption=options_layout.findViewWithTag(list.get(position).getCorrectAns());
            correctoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer",R.style.wrongToast).show();

        }

        // The ad SDK is initialized and a banner request is sent after every answer, not once per
        // screen.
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
