/*
 * A ten-question multiple-choice quiz screen: onCreate fills an in-memory list of QuestionModel
 * entries, wires the first four children of the options layout to checkAnswer, and calls playAnim
 * on the question view. playAnim chains itself, so that one fade-out of the question also starts a
 * fade-out on each option button in turn, driven by the shared count field. Each view then takes
 * its new text and fades back in. checkAnswer scores and colours the tapped option, locks the
 * options and enables the next button. The next button either advances position, resetting count,
 * or after the last question passes score and total to ScoreActivity.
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

public class History9 extends AppCompatActivity {

    private TextView question, no_counter;
    private LinearLayout options_layout;
    private Button next_btn;

    /**
     * Index of the next option child that playAnim's cascade will refresh; it must be 0 when a
     * question's animation starts, or fewer options receive new text.
     */
    private int count = 0;
    private List<QuestionModel> list;
    /**
     * Index of the current question in list; reaching list.size() ends the quiz.
     */
    private int position = 0;
    /**
     * Count of questions where the tapped option text equalled the correct answer, so it ranges
     * from 0 to list.size().
     */
    private int score;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history9);


        question = findViewById(R.id.question);
        no_counter = findViewById(R.id.no_counter);
        options_layout = findViewById(R.id.options_layout);

        next_btn = findViewById(R.id.next_btn);

        list = new ArrayList<>();
        // Arguments are the question, four option texts, then the correct answer, which must equal
        // one option string exactly, leading space included, because checkAnswer matches it
        // against button text and tags.
        list.add(new QuestionModel(
                "किस वंश के राजाओं ने ब्राह्मणों को अनुदान में भूमि दी?"
                ,  " कण्व"
                ,  " शुंग"
                ,  " सातवाहन"
                ,  " मौर्य"
                ,  " सातवाहन"));


        list.add(new QuestionModel("अशोक के अपने शिलालेख में किस क्षेत्र को करमुक्त बनाने और मात्र 1/8 कर लगाने की जानकारी दी है?",
                " लुम्बिनी"
                ,  " कुशीनगर"
                ,  " जूनाग\u095d"
                ,  " भाब्रू"
                ,  " लुम्बिनी"));


        list.add(new QuestionModel(
                "शतपथ ब्राह्मण और तैत्तिरीय ब्राह्मण किसके ब्राह्मण ग्रंथ हैं।"
                ,  " ऋग्वेद"
                ,  " सामवेद"
                ,  " यजुर्वेद"
                ,  " अथर्ववेद"
                ,  " यजुर्वेद"));


        list.add(new QuestionModel(
                "निम्नलिखित में से सिंधु घाटी सभ्यता के ढोलवीरा स्थल की सबसे अनोखी विशेषता क्या है?"
                ,  " इसके शहरों को क्षैतिज रूप से कई भागों में विभाजित किया गया था"
                ,  " इसके शहर असमान रूप से विभाजित थे"
                ,  " इसके शहरों को 3 भागों में विभाजित किया गया था"
                ,  " इनमें से कोई नहीं"
                ,  " इसके शहरों को 3 भागों में विभाजित किया गया था"));

        list.add(new QuestionModel(
                "कौन से राज्य गौतम बुध्द के जीवन से सम्बंधित थे?1- अवंति2- गांधार3- कोसल4- मगधसही विकल्प चुनिए:-"
                ,  " 12 और 3"
                ,  " 2 और 4"
                ,  " 3 और 4"
                ,  " 1 3 और 4"
                ,  " 3 और 4"));

        list.add(new QuestionModel(
                "ऋग्वेदिक काल की अर्थव्यवस्था के बारे में कौन सा कथन असत्य है?"
                ,  " मुख्यतः देहाती अर्थव्यवस्था"
                ,  " कई अनाज की खेती"
                ,  " कृषि आधारित समाज"
                ,  " वेतन की अधिकता"
                ,  " वेतन की अधिकता"));

        list.add(new QuestionModel(
                "कौन सा शब्द वेदों और वेदों की शाखाओं को सिखाने के विद्यालय के लिए प्रयोग किया गया है?"
                ,  " शाखा"
                ,  " चरण"
                ,  " रथ"
                ,  " यज्ञ"
                ,  " चरण"));

        list.add(new QuestionModel(
                "प्राकृत भाषा की व्याकरण प्राकृत प्रकाश की रचना किसने की?"
                ,  " पिंगल"
                ,  " यास्क"
                ,  " वररुचि"
                ,  " शौनक"
                ,  " वररुचि"));

        list.add(new QuestionModel(
                "मेगस्थनीज द्वारा भारत के बारे में कहे गए कथनों में कौन सा सत्य नहीं है?"
                ,  " भारत में प्रचुर सोना चांदी तांबा और लोहा है।"
                ,  " भारत में सुव्यवस्थित जाति व्यवस्था है।"
                ,  " भारत में अक्सर अकाल प\u095cता है "
                ,  " डाइनोसियस ने भारत पर आक्रमण किया।"
                ,  " भारत में अक्सर अकाल प\u095cता है "));

        list.add(new QuestionModel(
                "निम्नलिखित में भारत के बारे में सर्वप्रथम किस ग्रीक विद्वान ने लिखा है?"
                ,  " हीरोडोट्स"
                ,  " स्टेसीएस"
                ,  " सायलैक्स"
                ,  " हिप्प्लस"
                ,  " सायलैक्स"));




        // This assumes options_layout holds at least four children and that each is a Button, as
        // both getChildAt and the cast in the listener require.
        for (int i = 0; i < 4; i++) {
            options_layout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }

        // A value of 0 starts a fade-out, whose onAnimationStart launches the option cascade, so
        // this single call refreshes the question and all four options.
        playAnim(question, 0 , list.get(position).getQuestion());

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until checkAnswer re-enables it, so position advances
                // only once per answered question.
                next_btn.setEnabled(false);
                next_btn.setAlpha(0.07f);
                position++;
                // With ten questions, pressing next after the tenth answer moves position from 9
                // to 10, which equals list.size(), so ScoreActivity receives the score and a total
                // of 10.
                if (position == list.size()){
                    //score activity
                    Intent scoreIntent = new Intent(History9.this,ScoreActivity.class);
                    History9.this.finish();
                    scoreIntent.putExtra("score",score);
                    scoreIntent.putExtra("total",list.size());
                    startActivity(scoreIntent);
                    return;
                }
                // Resetting count lets the cascade begin again at option child 0 for the new
                // question.
                count = 0;
                playAnim(question , 0 , list.get(position).getQuestion());

            }
        });


    }

    /**
     * Disabling leaves the tints alone, so the red and green marks from checkAnswer stay visible;
     * enabling restores the neutral colour before the next question.
     */
    private void enableoption(boolean enable) {
        for (int i = 0 ;i < 4 ; i++){
            options_layout.getChildAt(i).setEnabled(enable);
            if (enable){
                options_layout.getChildAt(i).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4d4d33")));
            }
        }
    }



    /**
     * A value of 0 fades the view out and squeezes it horizontally, and a value of 1 restores it;
     * scaleY is 1 in both cases.
     */
    private void playAnim(final View view, final int value , final String data){
        view.animate().alpha(value).scaleX(value).scaleY(1).setDuration(100).setStartDelay(20).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener(){


            @Override
            public void onAnimationStart(Animator animation) {

                // Trace for a new question: the question's fade-out start sees count 0 and
                // launches option A, whose start launches B with count 1, then C, then D; once
                // count reaches 4 the chain stops. Fade-in passes are skipped here by the value
                // check.
                if (value == 0 && count < 4){
                    String option = "";
                    if (count == 0){
                        option = list.get(position).getOptionA();
                    }else if (count == 1){
                        option = list.get(position).getOptionB();
                    }else if (count == 2){
                        option = list.get(position).getOptionC();
                    }else if (count == 3){
                        option = list.get(position).getOptionD();
                    }

                    playAnim(options_layout.getChildAt(count),0,option);
                    count++;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Only the end of a fade-out swaps content; the fade-in pass also ends here with
                // value 1 and does nothing, which ends the recursion.
                if (value == 0) {
                    // Button is a subclass of TextView, so this cast succeeds for the option
                    // buttons as well, and each of the five views rewrites the counter, for
                    // example "1/10" at position 0.
                    try{
                        ((TextView) view).setText(data);
                        no_counter.setText(position+1 + "/" +list.size());
                    } catch (ClassCastException ex){
                        ((Button)view).setText(data);
                    }
                    // The tag mirrors the displayed text so that checkAnswer can find the correct
                    // option with findViewWithTag.
                    view.setTag(data);
                    // The options take taps only once the last one holds its new text and tag;
                    // enabling them also resets their tint.
                    if (view == options_layout.getChildAt(3)) enableoption(true);
                    // The view fades back in carrying the same data; that pass only reaches the
                    // value-1 branches.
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
        // Going back reopens QuizActivity and finishes this screen, so the current position and
        // score are not kept.
        startActivity(new Intent(this,QuizActivity.class));
        finish();
    }


    private  void checkAnswer(Button selectedOption){
        // All options are locked first so that only one tap per question can score, and the next
        // button becomes usable.
        enableoption(false);
        next_btn.setEnabled(true);
        next_btn.setAlpha(1);
        // The displayed button text is compared with the stored correct answer string using exact
        // equality.
        if (selectedOption.getText().toString().equals(list.get(position).getCorrectAns())){
            //right answer
            score++;
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Right Answer", R.style.rightToast).show();
        } else {
            //Wrong answer
            selectedOption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ff0000")));

            //for right answer
            Button correctoption = options_layout.findViewWithTag(list.get(position).getCorrectAns());
            // The correct button is looked up by the tag playAnim gave it, which works because
            // tags equal the option texts.
            correctoption.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#00b300")));
            StyleableToast.makeText(getApplicationContext(), "Wrong Answer", R.style.wrongToast).show();

        }

        //Google Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Google Ads
        mAdView = findViewById(R.id.adView);
        // Each answered question starts ad SDK initialization and loads a fresh ad request into
        // the adView from the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


}
