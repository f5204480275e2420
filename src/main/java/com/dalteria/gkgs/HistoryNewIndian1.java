/*
 * Runs a ten-question Hindi multiple-choice quiz on Indian history, one question at a time, then
 * hands the score to a score screen. The question list is built once in onCreate. position picks
 * the current question, and count drives a chain of animations. The chain fades out the question
 * and each of the four option buttons in turn, swaps in the new text, and fades them back in.
 * Tapping an option calls checkAnswer, which locks the options, scores and tints the choice, and
 * unlocks Next. Next advances position and restarts the chain, which unlocks the options once the
 * fourth option gets its text.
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

public class HistoryNewIndian1 extends AppCompatActivity {

    private TextView question , no_counter ;
    private LinearLayout options_layout ;
    private Button next_btn ;

    /**
     * Index of the next option button the animation chain will refresh, from 0 to 3. Reaching 4
     * stops the chain, so it must be reset to 0 before each new question.
     */
    private int count = 0 ;
    /**
     * Index of the current question in list. It equals list.size() only at the moment the quiz
     * ends.
     */
    private  int position = 0  ;
    /**
     * Number of correct answers. It rises at most once per question because checkAnswer disables
     * the options before scoring.
     */
    private int score ;
    private List<QuestionModel> list ;
    private AdView mAdView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_new_indian1);

        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);
        next_btn = findViewById(R.id.next_btn);

        list = new ArrayList<QuestionModel>() ;
        // Each entry takes the question, options A to D, and the correct answer. The answer must
        // match one option string exactly, leading space included, because checkAnswer compares
        // button text and looks up tags with it.
        list.add( new QuestionModel( "अंग्रेजी संसद में भारत सरकार अधिनियम कब पारित हुआ?" ,
                " 1852" ,
                " 1856" ,
                " 1858" ,
                " 1860" ,
                " 1858"
        ) ) ;

        list.add( new QuestionModel( "भारतीय राष्ट्रीय कांग्रेस का 1896 का अधिवेशन निम्नलिखित में किसके लिए विख्यात है?" ,
                " पहली बार राष्ट्रगान गाया गया।" ,
                " पहली बार राष्ट्रीय गीत गाया गया।" ,
                " पहली बार तिरंगा लहराया गया।" ,
                " इनमें से कोई नहीं" ,
                " पहली बार राष्ट्रीय गीत गाया गया।"
        ) ) ;

        list.add( new QuestionModel( "निम्नलिखित में से किस गवर्नर जनरल को भारतीय प्रेस का मुक्तिदाता कहा जाता है?" ,
                " लार्ड विलियम बेंटिंक" ,
                " सर चार्ल्स मेटकाफ" ,
                " लार्ड ऑकलैंड" ,
                " लार्ड एलेनबोरो" ,
                " सर चार्ल्स मेटकाफ"
        ) ) ;

        list.add( new QuestionModel( "समुद्री व्यापार के सन्दर्भ में कार्ता\u095b व्यवस्था का उपयोग किसके द्वारा किया जाता था?" ,
                " डच" ,
                " \u095e्रांसिसी" ,
                " अंग्रे\u095b" ,
                " पुर्तगाली" ,
                " पुर्तगाली"
        ) ) ;

        list.add( new QuestionModel( "सुरेद्रनाथ बनर्जी के बारे में निम्नलिखित में कौन सा कथन सही नहीं है?" ,
                " वे इंडियन नेशनल एसोसिएशन के सह-संस्थापक थे" ,
                " वे कलकत्ता के रिपन कॉलेज के संस्थापक थे" ,
                " उन्हें राष्ट्रीय चेतना के कांसेप्ट के लिए जाना जाता है" ,
                " उन्होंने आनंदमोहन बोस के साथ मिलकर साधारण ब्रह्मो समाज की स्थापना की" ,
                " उन्होंने आनंदमोहन बोस के साथ मिलकर साधारण ब्रह्मो समाज की स्थापना की"
        ) ) ;

        list.add( new QuestionModel( "स्वतंत्रता आन्दोलन के दौरान रबिन्द्रनाथ टैगोर ने नाइटहुड की उपाधि किस घटना के विरोध में वापस कर दी थी?" ,
                " बंगाल विभाजन" ,
                " जलियांवाला बा\u095a हत्याकांड" ,
                " भगत सिंह राजगुरु और सुखदेव को मृत्युदंड" ,
                " उपरोक्त में से कोई नहीं" ,
                " जलियांवाला बा\u095a हत्याकांड"
        ) ) ;

        list.add( new QuestionModel( "मुस्लिमो के लिए अलग मतदाता दल के लिए किस कांग्रेस अधिवेशन को जाना जाता है?" ,
                " कराची अधिवेशन 1913" ,
                " बॉम्बे अधिवेशन 1915" ,
                " लखनऊ अधिवेशन 1916" ,
                " कलकत्ता अधिवेशन 1917" ,
                " लखनऊ अधिवेशन 1916"
        ) ) ;

        list.add( new QuestionModel( "भारत में पहली यूरोपीय बस्ती किस स्थान पर स्थापित की गयी थी?" ,
                " कोच्ची" ,
                " चिनसुरा" ,
                " सूरत" ,
                " चेन्नई" ,
                " कोच्ची"
        ) ) ;

        list.add( new QuestionModel( "निम्नलिखित में से किस राज्य ने अंग्रेजों को मुक्त व्यापार के लिए सुनहरा फरमान जारी किया?" ,
                " हैदराबाद" ,
                " बीजापुर" ,
                " गोलकुंडा" ,
                " अहमदनगर" ,
                " अहमदनगर"
        ) ) ;

        list.add( new QuestionModel( "सल्बाई की संधि किस युद्ध से सम्बंधित है?" ,
                " प्रथम आंग्ल-मैसूर युद्ध" ,
                " प्रथम आंग्ल-मराठा युद्ध" ,
                " द्वितीय-आंग्ल-मराठा युद्ध" ,
                " द्वितीय आंग्ल-मैसूर युद्ध" ,
                " प्रथम आंग्ल-मराठा युद्ध"
        ) ) ;

        // The first four children of options_layout serve as the answer buttons. Each is cast to
        // Button on tap, so those indexes must hold Buttons.
        for(int i = 0 ; i< 4 ; i++){
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer( (Button) v);
                }
            });
        }

        // Starts the chain for question 0 with count at 0, so option A is refreshed first.
        playAnim(question, 0 ,list.get(position).getQuestion()) ;

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The Next button stays disabled until an option is chosen.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                // With ten questions, a tap on the last one moves position to 10, which equals the
                // list size and ends the quiz.
                position++ ;
                if(position == list.size()){
                    //score activity
                    Intent scoreIntent = new Intent(HistoryNewIndian1.this , ScoreActivity.class) ;
                    // finish only marks the activity to close, so the intent is still filled with
                    // score and total and started below.
                    finish();
                    scoreIntent.putExtra("score" , score);
                    scoreIntent.putExtra("total" , list.size());
                    startActivity(scoreIntent);
                    return;
                }

                // Without this reset, count would stay at 4 from the last chain. The options would
                // then keep the old question's text and stay disabled.
                count = 0 ;
                playAnim(question, 0 ,list.get(position).getQuestion()) ;
            }
        });

    }

    /**
     * Disabling leaves each button's current tint alone. The answer marking therefore stays
     * visible until the next question's chain enables the options again.
     */
    private void enableoption( boolean enable){
        for(int i =0 ;i<4 ; i++){
            options_layout.getChildAt(i).setEnabled(enable) ;
            if(enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf( Color.parseColor( "#4d4d33" )));
            }
        }

    }

    /**
     * A value of 0 squeezes the view horizontally and fades it out, while 1 restores it; scaleY
     * stays at 1. Each call replaces the view's animator listener, but only value-0 passes act in
     * their callbacks.
     */
    private void playAnim(View view , final int value , final String data){

        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                // Only fade-out passes extend the chain. The question's start triggers A, A
                // triggers B, B triggers C, and C triggers D; after that count is 4 and D's start
                // does nothing.
                if(value == 0 && count <4 ){

                    String option = "" ;
                    if(count == 0){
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

                    // count is bumped right after this option's animation is scheduled. When that
                    // animation's own start callback fires later, it refreshes the following
                    // option.
                    playAnim(  options_layout.getChildAt(count)  , 0 , option) ;
                    count++ ;

                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if(value == 0){
                    try{
                        ((TextView) view).setText(data);
                        // Shows the question number counting from 1; position 2 of ten questions
                        // gives "3/10".
                        no_counter.setText(position+1 + "/" + list.size()) ;
                    }
                    catch (ClassCastException ex){
                        ((Button) view).setText(data) ;
                    }
                    // The tag holds the option string so checkAnswer can find the correct button
                    // with findViewWithTag.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // Fades the view back in with its new text. This pass's listener ignores its
                    // callbacks, so the chain stops here for this view.
                    playAnim(view , 1 , data);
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
        // Back opens QuizActivity and closes this quiz, so the current position and score are
        // dropped.
        startActivity(new Intent(HistoryNewIndian1.this , QuizActivity.class));
        finish();
        return;

    }

    private void checkAnswer( Button btn ){
        // Locking all four options stops a second tap from scoring the same question again.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);

        // Compares the tapped button's text with the correct answer as an exact string match,
        // leading space included.
        if( btn.getText().toString().equals( list.get(position).getCorrectAns() ) ){
            score++ ;
            btn.setBackgroundTintList(ColorStateList.valueOf( Color.parseColor( "#00b300" )));
            StyleableToast.makeText(getApplicationContext(),"Right Answer", R.style.rightToast).show();
        }
        else{
            btn.setBackgroundTintList(ColorStateList.valueOf( Color.parseColor( "#ff0000" )));
            // Relies on the tags set in playAnim to find the button holding the correct answer, so
            // it can be marked alongside the wrong choice.
            Button correctOption = options_layout.findViewWithTag(list.get(position).getCorrectAns()) ;
            correctOption.setBackgroundTintList(ColorStateList.valueOf( Color.parseColor( "#00b300" )));
            StyleableToast.makeText(getApplicationContext(),"Wrong Answer", R.style.wrongToast).show();
        }

        // The ad SDK is initialized and a new banner request is sent each time an answer is
        // checked, so once per question.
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
